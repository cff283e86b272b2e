package com.welvino.comomlib.util;

public class IntParser {

    /**
     * Parses a decimal int; null, blank or malformed text gives defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
