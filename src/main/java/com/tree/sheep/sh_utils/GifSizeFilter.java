package com.tree.sheep.sh_utils;

import com.zhihu.matisse.filter.Filter;

/**
 * Image picker limit: smallest width and height in px, largest size in bytes.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
