/*
 * The single callback the presenter uses to pass an add outcome string to the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

interface SensorItemView {
    void showResult(String addStatus);
}
