/*
 * Sorts cloud record entries newest first by parsing each startTime string as a long and comparing
 * in descending order.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.Comparator;

class ReverseTimeComparator implements Comparator<CloudRecordInfo> {
    final TFMessagePresenter presenter;

    ReverseTimeComparator(TFMessagePresenter cloudPlayPresenter) {
        this.presenter = cloudPlayPresenter;
    }

    @Override
    public int compare(CloudRecordInfo cloudRecordInfo, CloudRecordInfo cloudRecordInfo2) {
        // startTime must hold a decimal long, or Long.parseLong throws NumberFormatException. For
        // example, 200 against 100 returns -1, so 200 sorts first.
        long parseLong = Long.parseLong(cloudRecordInfo.startTime);
        long parseLong2 = Long.parseLong(cloudRecordInfo2.startTime);
        if (parseLong < parseLong2) {
            return 1;
        }
        return parseLong > parseLong2 ? -1 : 0;
    }
}
