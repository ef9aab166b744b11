/*
 * Static helpers load images into views or bitmaps through Glide's builder chain. Each loader that
 * takes a String URL first passes it through getUrl. The loaders differ only in decode mode,
 * scaling, placeholder, caching and transform. getImage alone skips Glide and reads the URL over a
 * plain HTTP connection.
 */
package com.cynerix.noruler.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.cynerix.noruler.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GlideUtil {

    public static String getUrl(String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl) && "/".equals(photoUrl.substring(0, 1)) || TextUtils.isEmpty(photoUrl)
                || !".".equals(photoUrl.substring(0, 1))) {
        }
        return photoUrl;
    }

    /**
     * 按指定宽高加载图片并显示
     */
    public static void loadImageBySize(int width, int height, String imageUrl, final ImageView imageView) {
        // The SimpleTarget asks Glide to decode at the given width and height. The callback then
        // sets the bitmap directly, not through Glide's ImageView target.
        Glide.with(imageView.getContext())
                .load(getUrl(imageUrl))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载图片bitmap: waits for the load, so it is called off the main thread; null when it fails.
     */
    public static Bitmap loadBitmap(String imageUrl, Context context) {
        try {
            // SIZE_ORIGINAL keeps the source's own dimensions, and get() blocks until the decode
            // ends.
            return Glide.with(context)
                    .load(getUrl(imageUrl))
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            // Every Exception subtype lands here, including interruption of the blocking get().
            return null;
        }
    }

    /**
     * 加载首页图片
     */
    public static void loadHomeImage(String imageUrl, ImageView imageView) {
        // DiskCacheStrategy.ALL caches both the source and the center-cropped result. asBitmap
        // decodes even an animated source as a still image.
        Glide.with(imageView.getContext())
                .load(getUrl(imageUrl))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadNewImage(File imagefile, ImageView imageView) {
        // The file is loaded with no placeholder, no error image and no disk-cache setting, then
        // passed through CircleTransform.
        Glide.with(imageView.getContext())
                .load(imagefile)
                .transform(new CircleTransform(imageView.getContext()))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void loaderImage(String imageUrl, ImageView imageView) {
        // The placeholder and the error image are the same default_photo, so a failed load looks
        // like one still in progress.
        Glide.with(imageView.getContext())
                .load(getUrl(imageUrl))
                .fitCenter()
                .placeholder(R.mipmap.default_photo)
                .error(R.mipmap.default_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loaderImage(int imageRes, ImageView imageView) {
        // This is the resource-id twin of the String overload, with the same placeholder, caching
        // and scaling.
        Glide.with(imageView.getContext())
                .load(imageRes)
                .fitCenter()
                .placeholder(R.mipmap.default_photo)
                .error(R.mipmap.default_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public static void loaderphotoImage(String imageUrl, ImageView imageView) {
        // This matches loaderImage(String, ImageView) except that the loaded image also goes
        // through CircleTransform.
        Glide.with(imageView.getContext())
                .load(getUrl(imageUrl))
                .fitCenter()
                .placeholder(R.mipmap.default_photo)
                .error(R.mipmap.default_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(imageView.getContext()))
                .dontAnimate()
                .into(imageView);
    }


    /**
     * 加载图片
     */
    public static void loadImageNoPlaceHolder(String imageUrl, ImageView imageView) {
        // There is no placeholder; the image fades in over 200 ms once loaded.
        Glide.with(imageView.getContext())
                .load(getUrl(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade(200)
                .into(imageView);
    }

    /**
     * 加载图片,自定义SimpleTarget
     */
    public static void loadThumbImage(Context context, String imageUrl, SimpleTarget<Bitmap> simpleTarget) {
        // The caller's target receives the center-cropped bitmap and decides its size and what to
        // do with it.
        Glide.with(context)
                .load(getUrl(imageUrl))
                .asBitmap()
                .centerCrop()
                .into(simpleTarget);
    }

    /**
     * Blocks on network I/O, so on Android it has to run off the main thread. Any connection or
     * read failure propagates to the caller.
     */
    public static Bitmap getImage(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The stream closes before the finally block disconnects. decodeStream returns null for
        // data it cannot decode.
        try (InputStream is = conn.getInputStream()) {
            return BitmapFactory.decodeStream(is);
        } finally {
            conn.disconnect();
        }
    }
}
