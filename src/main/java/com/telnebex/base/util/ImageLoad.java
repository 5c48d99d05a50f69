/*
 * Static Glide helpers that load a URL or resource into an ImageView, optionally with a
 * placeholder, a circle crop or rounded corners. Rounded loads apply GlideRoundTransform, which
 * converts its dp radius to pixels once and center-crops before rounding.
 */
package com.telnebex.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Glide 加载图片; 圆角半径单位 dp
 */
public class ImageLoad {
    /**
     * In dp; GlideRoundTransform turns it into pixels.
     */
    private static final int DEFAULT_RADIUS = 5;

    public static RequestOptions getOptions(int placeholder) {
        RequestOptions options = new RequestOptions();
        // 0 means no placeholder; otherwise the same drawable shows while loading and on error.
        return placeholder == 0 ? options : options.placeholder(placeholder).error(placeholder);
    }

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).apply(getOptions(placeholder)).into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRound(Context context, ImageView imageView, String url) {
        // Uses the 5dp default radius and no placeholder.
        loadRound(context, DEFAULT_RADIUS, imageView, url, 0);
    }

    /**
     * Rounds a drawable resource with the default radius.
     */
    public static void loadRound(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId)
                .apply(getOptions(0).transform(new GlideRoundTransform(context, DEFAULT_RADIUS))).into(imageView);
    }

    public static void loadRound(Context context, int radius, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(getOptions(placeholder).transform(new GlideRoundTransform(context, radius))).into(imageView);
    }

    /**
     * 居中裁剪后切圆角
     */
    public static class GlideRoundTransform extends BitmapTransformation {
        private final int radius;

        public GlideRoundTransform(Context context, int dp) {
            // Pixels are fixed at construction, e.g. 5dp at density 3 gives 15px.
            radius = DisplayUtil.dip2px(context, dp);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping to the target size first places the corners on the visible edges.
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return TransformationUtils.roundedCorners(pool, cropped, radius);
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations to reuse cached results, so instances with equal
            // pixel radius count as the same.
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return GlideRoundTransform.class.getName().hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key includes the radius, so images rounded with different radii are
            // stored separately.
            messageDigest.update((GlideRoundTransform.class.getName() + radius).getBytes());
        }
    }
}
