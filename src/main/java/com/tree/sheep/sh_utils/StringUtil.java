package com.tree.sheep.sh_utils;

public class StringUtil {

    /**
     * True for null, empty, or whitespace only (full-width spaces included).
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
