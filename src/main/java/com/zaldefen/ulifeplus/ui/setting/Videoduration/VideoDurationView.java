package com.zaldefen.ulifeplus.ui.setting.Videoduration;

/**
 * Description：VideoDurationView<br>
 */
interface VideoDurationView {
}
