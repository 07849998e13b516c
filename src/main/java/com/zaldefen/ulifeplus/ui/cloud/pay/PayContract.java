/*
 * Presenter contract tied to PayView that declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.base.Presenter;

interface PayContract extends Presenter<PayView> {
}
