/*
 * Table indexed by DevCmd ordinal that lets a switch branch on ints: getSoundLightAlarm maps to 1,
 * setSoundLightAlarm to 2, and every other command stays 0.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import com.obravia.platform.device.result.DevResult;

// Maps DevCmd ordinals to the case indices of the sound/light alarm switch.
class SoundLightDevCmdOrdinalMap {
  static final int[] $SwitchMap$com$gos$platform$device$result$DevResult$DevCmd = new int[DevResult.DevCmd.values().length];

  static {
    // If the constant is absent from DevCmd at run time, the catch lets loading continue and
    // leaves that slot at 0, so it matches no case.
    try {
      $SwitchMap$com$gos$platform$device$result$DevResult$DevCmd[DevResult.DevCmd.getSoundLightAlarm.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$gos$platform$device$result$DevResult$DevCmd[DevResult.DevCmd.setSoundLightAlarm.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
