/*
 * Reversing the arguments gives descending order. For equal-length yyyyMMdd strings, string order
 * matches date order, so newer days sort first.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.Comparator;

/**
 * Orders TF-card record days newest first by their yyyyMMdd date.
 */
class RecordDateComparator implements Comparator<CloudRecordInfo> {
    final CloudPlayPresenter presenter;

    RecordDateComparator(CloudPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(CloudRecordInfo left, CloudRecordInfo right) {
        return right.date.compareTo(left.date);
    }
}
