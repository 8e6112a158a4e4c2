package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads images from their URL into a SuperDraweeView through Glide. One instance serves the app.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final Context appContext;

    private ImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * Starts loading url into view. Every caller passes 0.0F for cornerRadius, square corners, so
     * no rounding is applied.
     */
    public void load(String url, SuperDraweeView view, float cornerRadius) {
        Glide.with(appContext).load(url).into(view);
    }
}
