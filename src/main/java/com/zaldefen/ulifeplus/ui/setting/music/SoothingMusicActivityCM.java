/*
 * Subclass of SoothingMusicActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

public class SoothingMusicActivityCM extends SoothingMusicActivity {
}
