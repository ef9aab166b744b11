/*
 * Groups a title, an icon and an intent as one mutable record.
 */
package com.cynerix.noruler.utils;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
