/*
 * Presenter contract bound to SoundLightView that adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import com.zaldefen.ulifeplus.base.Presenter;

interface SoundLightPresenterContract extends Presenter<SoundLightView> {
}
