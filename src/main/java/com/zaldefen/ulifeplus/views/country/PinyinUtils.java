/*
 * Tells whether bytes decode to any Han character, and hands text to PinyinConverter for pinyin.
 */
package com.zaldefen.ulifeplus.views.country;

/**
 * Chinese-text checks for the country search.
 */
public class PinyinUtils {

    public static boolean containsChinese(byte[] bytes) {
        // Decoded with the platform default charset, then checked one char at a time.
        String text = new String(bytes);
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    public static String toPinyin(String text) {
        return PinyinConverter.toPinyin(text);
    }
}
