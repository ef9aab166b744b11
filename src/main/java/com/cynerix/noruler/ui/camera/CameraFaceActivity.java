/*
 * Takes one photo for the face step. It starts the system camera at once, saves the small bitmap
 * the camera returns in its "data" extra as a JPEG under Pictures/noruler, and finishes with that
 * file's name. It finishes with RESULT_CANCELED when the picture is missing or cannot be written.
 */
package com.cynerix.noruler.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.cynerix.noruler.utils.PhotoUtils;

import java.io.IOException;

/**
 * Takes the face photo through the device's camera, keeps it under Pictures/noruler and answers
 * RESULT_OK with its file name (extra fileName).
 */
public class CameraFaceActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
            // The name is fixed before saving so the returned extra names the very file written;
            // it carries a timestamp to the second.
            String fileName = PhotoUtils.getPhotoFileName();
            try {
                PhotoUtils.saveFile((Bitmap) data.getExtras().get("data"),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler", fileName);
                setResult(RESULT_OK, new Intent().putExtra("fileName", fileName));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
