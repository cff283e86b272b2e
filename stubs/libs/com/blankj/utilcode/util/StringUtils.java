// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x), class StringUtils.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null-safe comparison of the characters of two sequences. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        return a.toString().contentEquals(b);
    }
}
