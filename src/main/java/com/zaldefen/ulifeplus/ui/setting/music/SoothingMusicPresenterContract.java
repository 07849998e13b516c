/*
 * Presenter contract tied to SoothingMusicView; it declares no members of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import com.zaldefen.ulifeplus.base.Presenter;

public interface SoothingMusicPresenterContract extends Presenter<SoothingMusicView> {

}
