package com.sdk.core.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class StringUtils {

    /** Day of a log file's name. */
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Time stamp of a log line. */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * True when the text holds something besides whitespace.
     */
    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }
}
