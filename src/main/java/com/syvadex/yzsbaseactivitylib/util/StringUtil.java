package com.syvadex.yzsbaseactivitylib.util;

public class StringUtil {
    /**
     *
     *  判断是否为 null 或空串
     * @param cs 字符串
     */
    public static boolean isEmpty(CharSequence cs) {
            // Whitespace counts as content, so " " returns false.
            return cs == null || cs.length() == 0;
    }
}
