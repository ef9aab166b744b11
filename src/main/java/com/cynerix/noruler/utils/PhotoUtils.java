/*
 * Gets a photo for an activity. Popupwindow shows a bottom sheet whose choices start the camera
 * (request 1) or the album picker (request 2) for that activity's result, and the activity then
 * hands the answer Intent to getPhotographInfo or getAlbumInfophoto. Both write the picture as a
 * quality-80 JPEG under Pictures/noruler and return the file, or null when writing fails. Album
 * pictures are first scaled down by comp.
 */
package com.cynerix.noruler.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerix.noruler.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Photos for a screen: the camera/album popup (item_firm_info_popupwindow), whose choices start
 * the camera with request 1 or the album with request 2, and the files that their answers are
 * kept in under Pictures/noruler.
 */
public class PhotoUtils {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    /**
     * The upper bound in pixels for the longer side of album pictures, used by comp.
     */
    private static final int MAX_SIDE = 800;
    private final Activity activity;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the alpha of the whole activity window; the popup's dismiss listener resets it to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void Popupwindow(View parent) {
        View view = View.inflate(activity, R.layout.item_firm_info_popupwindow, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_b);
        // The popup is built around layout_b, but its content is then set to the whole inflated
        // view, filling the screen width.
        final PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        ((TextView) view.findViewById(R.id.tvphotograph)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        ((TextView) view.findViewById(R.id.tvPhoto)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            }
        });
        ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it, and focusable lets it take key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** The camera's answer (its "data" picture) kept in a new file. */
    public File getPhotographInfo(Intent data) {
        try {
            // Uses the small bitmap the camera returns in its "data" extra; the name comes from
            // getPhotoFileName.
            return saveFile((Bitmap) data.getExtras().get("data"), picturesDir(), getPhotoFileName());
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture chosen in the album, made smaller and kept under the given name. */
    public File getAlbumInfophoto(Intent data, String fileName) {
        // try-with-resources closes the album stream whether or not saving succeeds.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            return saveFile(comp(BitmapFactory.decodeStream(in)), picturesDir(), fileName);
        } catch (IOException e) {
            return null;
        }
    }

    private static String picturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noruler";
    }

    public static String getPhotoFileName() {
        // The name carries the time to the second, so two photos saved within the same second get
        // the same name and the second overwrites the first.
        return new SimpleDateFormat("'noRuler_Andrid'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    /** Writes the bitmap as JPEG into path/fileName, making the folder when needed. */
    public static File saveFile(Bitmap bm, String path, String fileName) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also makes any missing parent folders.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // The JPEG is written at quality 80; FileOutputStream overwrites a file that already
        // exists.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return file;
    }

    /** The bitmap scaled down so that its longer side is at most 800 pixels. */
    public static Bitmap comp(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        // Keeps the aspect ratio: 1600x1200 gives scale 0.5 and 800x600, and 1000x333 gives scale
        // 0.8 and 800x266 after rounding 266.4.
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
