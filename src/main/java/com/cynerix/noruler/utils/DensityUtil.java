/*
 * Reads the screen size in pixels and converts dp to pixels from the context's display metrics.
 */
package com.cynerix.noruler.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size in pixels and dp-to-pixel conversion.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 10 dp at density 1.5 is 15 pixels, and 11 dp gives 16.5, so 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
