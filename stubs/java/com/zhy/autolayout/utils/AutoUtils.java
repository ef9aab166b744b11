package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

/**
 * Small replacement for the AutoLayout library's helper (not served): auto(View) scales a view
 * written for the design size to the screen, widths and horizontal padding by the width ratio,
 * heights and vertical padding by the height ratio.
 */
public class AutoUtils {

    public static void auto(View view) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (config.getDesignWidth() == 0) {
            config.init(view.getContext());
        }
        float sx = (float) config.getScreenWidth() / config.getDesignWidth();
        float sy = (float) config.getScreenHeight() / config.getDesignHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * sx);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * sy);
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * sx), (int) (view.getPaddingTop() * sy),
                (int) (view.getPaddingRight() * sx), (int) (view.getPaddingBottom() * sy));
    }
}
