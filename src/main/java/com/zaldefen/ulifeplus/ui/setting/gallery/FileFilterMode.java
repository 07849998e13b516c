/*
 * The three choices for which gallery files to show.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

public enum FileFilterMode {
    OnlyShowVideo,
    OnlyShowPicture,
    ShowAll
}
