// Stand-in for Matisse's selection builder (com.zhihu.matisse.SelectionCreator). The system chooser
// has no counters, orientation, thumbnails or filters, so only the count and mime type are used.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

public final class SelectionCreator {

    private final Matisse matisse;
    private final MimeType mimeType;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, MimeType mimeType) {
        this.matisse = matisse;
        this.mimeType = mimeType;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * This stub has no range check, while Matisse throws IllegalArgumentException for a value
     * below one. Any value above one only allows picking several, with no cap.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType.type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.startForResult(intent, requestCode);
    }
}
