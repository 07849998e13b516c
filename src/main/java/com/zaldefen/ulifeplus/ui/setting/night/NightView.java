/*
 * Lets the presenter redraw all three night mode items from one on flag and one auto flag.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

interface NightView {
    void updateNightMode(boolean nightMode,boolean auto);
}
