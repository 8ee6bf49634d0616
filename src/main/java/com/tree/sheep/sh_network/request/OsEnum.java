/*
 * Numeric platform codes; ANDROID maps to 1 through getType.
 */
package com.tree.sheep.sh_network.request;

public enum OsEnum {
    ANDROID(1);

    private final int type;

    OsEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
