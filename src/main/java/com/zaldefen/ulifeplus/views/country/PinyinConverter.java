package com.zaldefen.ulifeplus.views.country;

import android.icu.text.Transliterator;

/**
 * Writes Chinese characters as toneless pinyin; other text is returned as it is.
 */
public class PinyinConverter {
    private static Transliterator transliterator;

    public static synchronized String toPinyin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
