/*
 * Walks up the view hierarchy from a view's parent to find the nearest ScrollView,
 * NestedScrollView or RecyclerView ancestor, logging and returning null when the start view or its
 * parent is missing.
 */
package viewscroll

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import logutil.LogHelper

import logging.Logger2

object ScrollViewFinder {

    /**
     * Find parent scroll view for specified view. If not found a scrollable parent then *null* - is returned.
     */
    @JvmStatic
    fun findScrollParent(view: View?): ViewGroup? {
        if (view == null || view.parent == null) {
            LogHelper.log(
                Logger2,
                "Initial ViewGroup for auto-detect anchorView is null",
                "msg",
                "VISX_SDK --->",
                "Initial ViewGroup for auto-detect anchorView is null"
            )
            return null
        }

        // The start view itself is never tested, so a scrollable view passed in yields its own
        // scrollable ancestor, not itself.
        var current: ViewGroup? = view.parent as ViewGroup
        while (current != null) {
            when (current) {
                is ScrollView,
                is NestedScrollView,
                is RecyclerView
                -> {
                    return current
                }
                else -> {
                    // Climbing ends with null once a parent is not a ViewGroup, as at the window
                    // root.
                    current = if (current.parent is ViewGroup) {
                        current.parent as ViewGroup
                    } else {
                        null
                    }
                }
            }
        }

        return null
    }
}
