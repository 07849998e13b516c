/*
 * Callbacks the presenter uses to hand its list to the screen and to redraw one row.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import java.util.List;
import java.util.Map;

public interface SoothingMusicView {
    void showMusicList(List<Map<SoothingMusicPresenter.PlayItemKey, Object>> list);

    void refreshItem(int selectedIndex);
}
