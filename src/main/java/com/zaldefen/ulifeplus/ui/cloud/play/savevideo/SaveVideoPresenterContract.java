/*
 * Presenter contract for the save-video screen, adding nothing beyond the base presenter.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.ulifeplus.base.Presenter;

public interface SaveVideoPresenterContract extends Presenter<SaveVideoView> {

}
