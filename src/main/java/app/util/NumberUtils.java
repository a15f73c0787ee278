package app.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/// Utility class for number formatting and parsing.
public class NumberUtils {

    /// US number format with thousands separator.
    private static final NumberFormat groupingFormat = NumberFormat.getNumberInstance(Locale.US);

    /// Abbreviates a large number (thousands, millions, billions, trillions).
    public static String abbreviate(String number) {

        // The literal text "null", in any letter case, is treated like a missing value and shows
        // as 0.
        if (number == null || number.equalsIgnoreCase("null") || number.length() == 0) {
            return "0";
        }

        long num;

        try {
            num = Long.parseLong(number);
        } catch (NumberFormatException e) {
            return "0";
        }

        // Allows up to two decimals and drops trailing zeros. For example, 1500 gives "1.5K" and
        // 2345678 gives "2.35M".
        NumberFormat formatter = new DecimalFormat("#.##");

        if (num > 1000000000000L) {
            return formatter.format(num / 1000000000000f) + "T";
        } else if (num > 1000000000L) {
            return formatter.format(num / 1000000000f) + "B";
        } else if (num > 1000000L) {
            return formatter.format(num / 1000000f) + "M";
        } else if (num > 1000L) {
            return formatter.format(num / 1000f) + "K";
        } else {
            // Because the checks use strict greater-than, exactly 1000 and all negatives return
            // the input text unchanged.
            return number;
        }
    }

    /// Parses a numeric string after stripping commas and dots.
    public static long parseCount(String raw) {
        if (raw == null || raw.isEmpty()) return 0;

        // Both separator styles are removed, so "1,234" and "1.234" each give 1234.
        String cleaned = raw.trim().replace(",", "").replace(".", "");
        if (!isDigits(cleaned)) return 0;

        try {
            return Long.parseLong(cleaned);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /// Checks if a string contains only digits.
    public static boolean isDigits(String s) {
        if (s == null) return false;
        return s.matches("\\d+");
    }

    /// Formats a long with US thousands separator.
    public static String formatGrouped(long n) {
        return groupingFormat.format(n);
    }
}
