/*
 * Banner image loader backed by Glide. Images load through the application context, at high
 * priority and with no disk caching, into RoundImageView instances that the banner gets from
 * createImageView.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xj.banner.loader.ImageLoader;

/**
 * 轮播图加载
 */
public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Using the application context ties the request to the application's lifetime rather than
        // the hosting activity's.
        Glide.with(context.getApplicationContext()).load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundImageView imageView = new RoundImageView(context);
        return imageView;
    }

}
