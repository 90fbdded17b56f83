/*
 * Routes each image load PictureSelector asks for to Glide, through the one shared instance
 * createGlideEngine hands out. Folder covers and grid cells are centre-cropped, and the plain
 * preview loads as is. The preview that has a long-image view first decodes to a Bitmap, so the
 * result can go to whichever of the two views is showing.
 */
package com.sollavel.lexueka.base.base_picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done by Glide. In the preview, a long picture goes into the
 * scaling view that PictureSelector shows instead of the plain one.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because the scaling view takes its picture as a Bitmap wrapped in
        // ImageSource, not as a Drawable.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Glide calls setResource with null when it clears the target or has no image to
                // show; returning here leaves both views as they were.
                if (resource == null) {
                    return;
                }
                // The visibility decides the target. A visible scaling view gets the bitmap with
                // scale 0, centre (0,0) and orientation 0 as its starting state.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
