// Stand-in for the banner module's carousel view: shows the first image through the image loader and reports taps on it.
package com.xj.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xj.banner.listener.OnBannerListener;
import com.xj.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
    private List<?> images;
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the first image is shown, with no paging, and any tap reports position 0; the carousel
     * this imitates pages through every image and reports the index of the page tapped.
     */
    public Banner start() {
        removeAllViews();
        if (images.isEmpty()) {
            return this;
        }
        ImageView imageView = imageLoader.createImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoader.displayImage(getContext(), images.get(0), imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(0);
                }
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }
}
