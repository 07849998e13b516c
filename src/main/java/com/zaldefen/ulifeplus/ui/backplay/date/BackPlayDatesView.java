/*
 * Callbacks the presenter uses to push the day list or the no-card state to the screen.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.List;

interface BackPlayDatesView {
    void showDates(List<CloudRecordInfo> dates);

    void showNoTf();
}
