package com.welvino.comomlib.util;

public class NumberParser {

    /**
     * Parses a decimal number; null, blank or malformed text gives defaultValue.
     */
    public static double parseDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
