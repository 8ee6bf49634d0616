package com.tree.sheep.sh_network.entity;

/**
 * The app's config from loadData. backState 1 shows the update dialog with the backFace image;
 * forceState 0 lets it close; face is the update file's URL.
 */
public class LoadDataBean {

    private int backState;
    private String backFace;
    private int forceState;
    private String face;
    private long uniqueId;

    public int getBackState() {
        return backState;
    }

    public String getBackFace() {
        return backFace;
    }

    public int getForceState() {
        return forceState;
    }

    public String getFace() {
        return face;
    }

    public long getUniqueId() {
        return uniqueId;
    }
}
