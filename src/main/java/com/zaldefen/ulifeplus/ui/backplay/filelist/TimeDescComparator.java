/*
 * Orders playback items newest first by reading each time string as a number: a larger value sorts
 * earlier and equal values compare as 0.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import com.zaldefen.ulifeplus.entity.BackPlayData;

import java.util.Comparator;

 class TimeDescComparator implements Comparator<BackPlayData> {
    final FileListPresenter presenter;

     TimeDescComparator(final FileListPresenter presenter1) {
        super();
        presenter = presenter1;
    }

    @Override
    public int compare(final BackPlayData data, final BackPlayData data1) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric time, which aborts
        // the sort.
        final Long a = Long.parseLong(data.getTime());
        final Long b = Long.parseLong(data1.getTime());
        int flag;
        if (a < b) {
            flag = 1;
        } else if (a > b) {
            flag = -1;
        } else {
            flag = 0;
        }

        return flag;
    }
}
