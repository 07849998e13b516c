package com.zaldefen.ulifeplus.util;

import java.util.regex.Pattern;

/**
 * Whole-text regular expression checks; null text never matches.
 */
public class RegexUtils {

    public static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isMatch(String regex, String input) {
        return matches(regex, input);
    }
}
