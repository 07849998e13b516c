/*
 * Presenter contract for the web page screen; it adds nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import com.zaldefen.ulifeplus.base.Presenter;

interface WebPagePresenterContract extends Presenter<WebPageView> {

}
