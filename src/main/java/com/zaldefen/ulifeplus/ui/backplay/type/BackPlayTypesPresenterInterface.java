/*
 * Presenter contract for the playback type screen, adding nothing beyond the base Presenter.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import com.zaldefen.ulifeplus.base.Presenter;

interface BackPlayTypesPresenterInterface extends Presenter<BackPlayTypesView> {

}
