/*
 * Presenter contract for AP-mode adding, typed to AddApView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddApPresenterContract extends Presenter<AddApView> {
}
