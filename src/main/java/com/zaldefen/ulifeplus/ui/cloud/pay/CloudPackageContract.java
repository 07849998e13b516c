/*
 * Presenter contract tied to CloudPackageView that declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.base.Presenter;

interface CloudPackageContract extends Presenter<CloudPackageView> {
}
