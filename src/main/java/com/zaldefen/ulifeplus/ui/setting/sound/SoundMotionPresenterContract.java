package com.zaldefen.ulifeplus.ui.setting.sound;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * 类说明：检测音报警Contract类
 */

interface SoundMotionPresenterContract extends Presenter<SoundMotionView> {
}
