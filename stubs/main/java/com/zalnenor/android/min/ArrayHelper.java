// Stand-in for the FeedAd SDK's array helper (not served): whether an array holds a value.
package com.zalnenor.android.min;

public final class ArrayHelper {

    private ArrayHelper() {
    }

    public static <T> boolean contains(T value, T[] array) {
        for (T item : array) {
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
