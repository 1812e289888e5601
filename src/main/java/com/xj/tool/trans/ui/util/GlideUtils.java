/*
 * Static helpers that start Glide loads of a URL into an ImageView with placeholder and error
 * drawables and optional transforms. The short overloads fill in defaults and delegate to three
 * full forms: loadCircleImage, loadRoundedCornersImage with a radius, and the six-argument
 * loadImage. Each call builds a fresh RequestOptions and starts the request at once.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.xj.tool.trans.R;

public class GlideUtils {

    // 圆形图片
    public static void loadCircleImage(Context context, String picUrl, int defaultImage, ImageView imageView) {
        // One resource serves as both the placeholder and the error image, and CircleCrop crops
        // the result to a circle.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(defaultImage)
                .error(defaultImage)
                .transforms(new CircleCrop());
        Glide.with(context).load(picUrl).apply(requestOptions).into(imageView);
    }

    // 默认展示图片
    public static void loadImage(Context context, String picUrl,
                                 ImageView imageView) {
        // Resource 0 is passed as both placeholder and error image, and no cross-fade is used.
        loadImage(context, picUrl, 0, 0, false, imageView);
    }

    // 圆角 16
    public static void loadRoundedCornersImage(Context context, String picUrl, int defaultImage,
                                               ImageView imageView) {
        // The radius of 16 goes straight to RoundedCorners, which takes pixels, so it is not
        // scaled by screen density.
        loadRoundedCornersImage(context, 16, picUrl, defaultImage, imageView);
    }

    // 圆角
    public static void loadRoundedCornersImage(Context context, int radius, String picUrl, int defaultImage,
                                               ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(defaultImage)
                .error(defaultImage)
                .transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(picUrl).apply(requestOptions).into(imageView);
    }

    // 圆环图片
    public static void loadRingCircleImage(Context context, String picUrl, int defaultImage, ImageView imageView) {
        // Delegates unchanged to loadCircleImage, so the result matches a plain circle crop.
        loadCircleImage(context, picUrl, defaultImage, imageView);
    }

    // 渐入展示图片
    public static void loadImage(Context context, String picUrl, int defaultImage, boolean transition,
                                 ImageView imageView) {
        // defaultImage fills both the placeholder and the error slot.
        loadImage(context, picUrl, defaultImage, defaultImage, transition, imageView);
    }

    // 默认展示图片
    public static void loadImage(Context context, String picUrl, int defaultImage,
                                 ImageView imageView) {
        // The same as the transition overload with transition set to false.
        loadImage(context, picUrl, defaultImage, defaultImage, false, imageView);
    }

    // 是否展示动画 和 占位符
    public static void loadImage(Context context, String picUrl, int image, int defaultImage, boolean
            transition,
                                 ImageView imageView) {
        // image is shown while loading and defaultImage on failure; no transform is set in these
        // options.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(image)
                .error(defaultImage);
        if (transition) {
            // The cross-fade blends from the placeholder to the loaded drawable.
            Glide.with(context).load(picUrl).transition(DrawableTransitionOptions.withCrossFade()).apply
                    (requestOptions).into(imageView);
        } else {
            Glide.with(context).load(picUrl).apply(requestOptions).into(imageView);
        }
    }

    // 默认图片
    public static int getDefaultImg() {
        // Returns only a resource id; nothing is loaded here.
        return R.mipmap.mine_deauflt_bg;
    }
}
