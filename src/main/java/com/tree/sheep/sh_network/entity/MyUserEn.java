package com.tree.sheep.sh_network.entity;

/**
 * A user from the backend's user list; face is the avatar's URL.
 */
public class MyUserEn {

    private long userId;
    private String face;
    private String nick;
    private String where;

    public long getUserId() {
        return userId;
    }

    public String getFace() {
        return face;
    }

    public String getNick() {
        return nick;
    }

    public String getWhere() {
        return where;
    }
}
