// Stand-in for Matisse's picker filter base (com.zhihu.matisse.filter.Filter).
package com.zhihu.matisse.filter;

public abstract class Filter {

    /** Bytes in a kilobyte, for size limits. */
    public static final int K = 1024;
}
