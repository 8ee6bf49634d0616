// Stand-in for Matisse's MimeType (com.zhihu.matisse.MimeType): the kind of file to pick.
package com.zhihu.matisse;

public final class MimeType {

    final String type;

    private MimeType(String type) {
        this.type = type;
    }

    public static MimeType ofImage() {
        return new MimeType("image/*");
    }
}
