/*
 * Orders BackPlayData newest first by parsing each getTime string as a long. For example, times 5
 * and 9 compare as 1, which puts 9 first. A time string that is not a number throws
 * NumberFormatException.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.zaldefen.ulifeplus.entity.BackPlayData;

import java.util.Comparator;

class TimeDescComparator implements Comparator<BackPlayData> {
    final BackPlayFileListPresenter presenter;

    @Override
    public int compare(BackPlayData o1, BackPlayData o2) {
        Long a = Long.parseLong(o1.getTime());
        Long b = Long.parseLong(o2.getTime());
        int r = 0;
        // The comparison runs on unboxed values, so equal times give 0 and keep their relative
        // order.
        if (a < b) {
            r = 1;
        } else if (a > b) {
            r = -1;
        }

        return r;
    }

    TimeDescComparator(final BackPlayFileListPresenter presenter) {
        this.presenter = presenter;
    }


}
