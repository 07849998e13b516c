/*
 * Presenter contract tied to PackageOrderView that declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.base.Presenter;

interface PackageOrderContract extends Presenter<PackageOrderView> {
}
