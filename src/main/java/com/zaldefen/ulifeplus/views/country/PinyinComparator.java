package com.zaldefen.ulifeplus.views.country;

import java.util.Comparator;

/**
 * Orders countries by their sort letters, with "#" (not a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.sortLetters);
        boolean other2 = "#".equals(o2.sortLetters);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.sortLetters.compareTo(o2.sortLetters);
    }
}
