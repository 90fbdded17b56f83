/*
 * Loads network or local images into ImageViews through one shared instance. Glide.with(imageView)
 * ties each request to the view's host, so Glide ends it with that screen.
 */
package com.sollavel.lexueka.base.base_utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide. An empty URL shows the placeholder without a request.
 */
public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url, int placeholder, int error) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // The placeholder shows while loading, and the error image shows if the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius) {
        // An empty URL clears the view, so a reused view does not keep an older picture.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Takes a local path as is, with no placeholder and no empty check.
     */
    public void loadImageLoacl(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
