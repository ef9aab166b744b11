/*
 * Measures body landmarks in an image through the native "measure" library and OpenCV, keeping all
 * state in static fields. The first process call scales the image to 720 pixels wide, maps the
 * marked rows into that scale and runs process1, which returns a chest row. The second process
 * call runs process2 between two rows and reads the native output into a shared buffer.
 * results(int) then converts the first pass's rows and the second pass's buffer into scaled
 * values, so the calls must come in that order.
 */
package com.garrazo.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class Processor {
    public static final String DATA = "data";
    public static final String SHOULDER = "shoulder";
    public static final String CROTCH = "crotch";
    /**
     * Holds the latest scaled image; each process call recycles the previous bitmap, so an old
     * reference a caller kept becomes unusable.
     */
    public static Bitmap bitmap;
    private static String cascade;
    /**
     * Filled by the native results call; count is that call's return value and is used as the
     * number of ints to read.
     */
    private static int[] results;
    private static int top = 0;
    private static int bottom = 0;
    private static int shoulder = 0;
    private static int chest = 0;
    private static int crotch = 0;
    private static int count = 0;
    private static int imageHeight = 0;
    private static double angle1 = 0;
    private static double angle2 = 0;

    static {
        // Loaded in the static initializer so the native methods are bound before any of them can
        // run.
        System.loadLibrary("measure");
        results = new int[400];
    }

    private static native long process1(long imageAddr, int top, int shoulder, int crotch, int bottom, String cascade);

    private static native long process2(long imageAddr, int minY, int maxY);

    private static native int results(int[] results);

    // Copies the cascade asset to internal storage once and remembers its path.
    private static void loadCascade(Context context) {
        try {
            if (cascade == null) {
                File dir = new File(context.getFilesDir().getAbsolutePath());
                dir.mkdirs();
                File file = new File(dir.getAbsolutePath() + "/cascade.xml");
                file.createNewFile();
                OutputStream os = new FileOutputStream(file);
                InputStream is = context.getAssets().open("cascade.xml");
                byte[] buffer = new byte[1024];
                for (int len = is.read(buffer); len > 0; len = is.read(buffer)) {
                    os.write(buffer, 0, len);
                }
                is.close();
                os.flush();
                os.close();
                // The path is set only after a full copy, so if any step throws, cascade stays
                // null and the next call tries the copy again.
                cascade = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The old bitmap is recycled first, then a new ARGB_8888 bitmap of the Mat's size receives the
     * pixels.
     */
    private static Bitmap bitmapFromImage(Bitmap src, Mat image) {
        if (src != null) {
            src.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, bitmap);
        return bitmap;
    }

    // Converts the bitmap to a Mat scaled to a width of 720, keeping the aspect ratio.
    private static org.opencv.core.Mat imageFromBitmap(Bitmap src) {
        org.opencv.core.Mat image = new org.opencv.core.Mat(src.getWidth(), src.getHeight(), CvType.CV_8UC4);
        Utils.bitmapToMat(src, image);
        // The new height uses integer arithmetic, e.g. a 1080x1920 bitmap gives 1920*720/1080 =
        // 1280.
        Imgproc.resize(image, image, new Size(720.0, image.height() * 720 / image.width()));
        return image;
    }

    public static long process(Context context, Bitmap bitmap, int top, int shoulder, int crotch, int bottom, float angle) {
        loadCascade(context);
        org.opencv.core.Mat mat = imageFromBitmap(bitmap);
        // Rows are given in bitmap coordinates and are rescaled to the Mat, e.g. top 300 with
        // heights 1920 and 1280 gives 300/1920*1280 = 200.
        top = (int) ((float) top / (float) bitmap.getHeight() * (float) mat.height());
        shoulder = (int) ((float) shoulder / (float) bitmap.getHeight() * (float) mat.height());
        crotch = (int) ((float) crotch / (float) bitmap.getHeight() * (float) mat.height());
        bottom = (int) ((float) bottom / (float) bitmap.getHeight() * (float) mat.height());
        imageHeight = mat.height();
        // An angle of -90 is replaced by -89.9, so the stored value is 0.1 instead of 0; an angle
        // of 0 gives 90.
        angle1 = (angle == -90f ? -89.9 : angle) + 90.0;
        long result = process1(mat.getNativeObjAddr(), top, shoulder, crotch, bottom, cascade);
        Processor.bitmap = bitmapFromImage(Processor.bitmap, mat);
        // A positive result is taken as the chest row, stored with the other rows for
        // results(int), and reported as 0; any other value is returned unchanged.
        if (result > 0) {
            Processor.top = top;
            Processor.bottom = bottom;
            Processor.shoulder = shoulder;
            Processor.chest = (int) result;
            Processor.crotch = crotch;
            result = 0;
        }
        return result;
    }

    public static long process(Bitmap bitmap, int top, int bottom, float angle) {
        org.opencv.core.Mat mat = imageFromBitmap(bitmap);
        top = (int) ((float) top / (float) bitmap.getHeight() * (float) mat.height());
        bottom = (int) ((float) bottom / (float) bitmap.getHeight() * (float) mat.height());
        angle2 = (angle == -90f ? -89.9 : angle) + 90.0;
        long result = process2(mat.getNativeObjAddr(), top, bottom);
        Processor.bitmap = bitmapFromImage(Processor.bitmap, mat);
        // On a zero result the native output is copied into the buffer, and count is set from the
        // call's return value.
        if (result == 0) {
            count = results(results);
            result = 0;
        }
        return result;
    }

    public static Map<String, Object> results(int height) {
        List<int[]> data = new ArrayList<>();
        int i = 0;
        int shoulder = 0, chest = 0, crotch = 0;
        // Maps image rows to the caller's height units, e.g. height 170 with top 200 and bottom
        // 1000 gives 0.2125.
        float ratio = ((float) height) / (bottom - top);
        // The native results come in groups of four values per entry.
        while (i < count) {
            int[] result = new int[4];
            // The first value of each group is a row, so it is measured up from bottom; the other
            // three are scaled as lengths, e.g. row 600 gives 10*400*0.2125 = 850.
            result[0] = (int) (10.0 * (bottom - results[i++]) * ratio);
            result[1] = (int) (10.0 * results[i++] * ratio);
            result[2] = (int) (10.0 * results[i++] * ratio);
            result[3] = (int) (10.0 * results[i++] * ratio);
            data.add(result);
            // The landmark heights are filled only once, on the first group, so when count is 0
            // they stay 0 and the data list is empty.
            if (shoulder == 0) {
                shoulder = (int) (10.0 * (bottom - Processor.shoulder) * ratio);
                chest = (int) (10.0 * (bottom - Processor.chest) * ratio);
                crotch = (int) (10.0 * (bottom - Processor.crotch) * ratio);
            }
        }
        Map<String, Object> res = new HashMap<>();
        res.put(DATA, data);
        res.put(Processor.SHOULDER, shoulder);
        res.put("chest", chest);
        res.put(Processor.CROTCH, crotch);
        return res;
    }
}
