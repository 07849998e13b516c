/*
 * Presenter contract for the mobile data add screen. It adds nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import com.zaldefen.ulifeplus.base.Presenter;

interface Add4GPresenterContract extends Presenter<Add4GView> {
}
