/*
 * Matisse picker filter built with a minimum width, a minimum height and a byte ceiling, each held
 * in its own final field.
 */
package com.xj.tool.trans.function;

import com.zhihu.matisse.filter.Filter;

/**
 * 选择器过滤：GIF 的最小宽高与最大字节数
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
