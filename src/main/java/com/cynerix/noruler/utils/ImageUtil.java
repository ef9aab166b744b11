package com.cynerix.noruler.utils;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Image helpers; CropHandler receives the outcome of a photo crop.
 */
public class ImageUtil {

    public interface CropHandler {
        void onPhotoCropped(Bitmap photo, int requestCode);

        void onCropCancel();

        void onCropFailed(String message);

        Activity getContext();
    }
}
