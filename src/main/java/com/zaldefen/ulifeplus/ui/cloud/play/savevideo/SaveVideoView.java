/*
 * Callbacks the presenter uses to fill the minute and second wheels and show the chosen duration.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import java.util.List;

public interface SaveVideoView {

    void showWheels(List<String> minuteData, List<String> secondData, int i, int i1);

    void showTimeText(String s);

    void showSecondWheel(List<String> secondData, int position);
}
