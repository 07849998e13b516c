/*
 * Presenter contract bound to AddWiFiView that adds nothing beyond the base Presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddWiFiContractPresenter extends Presenter<AddWiFiView> {

}
