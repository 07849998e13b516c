/*
 * Presenter contract for the video-duration screen, typed to VideoDurationView and adding nothing
 * beyond Presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import com.zaldefen.ulifeplus.base.Presenter;

interface VideoDurationContract extends Presenter<VideoDurationView> {

}
