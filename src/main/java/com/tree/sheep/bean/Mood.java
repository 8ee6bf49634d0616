package com.tree.sheep.bean;

/**
 * One mood as DialogSeeMood shows it: who wrote it, the text, how many lit it up, avatar and place.
 */
public class Mood {
    private String nick;
    private String msg;
    private int sum;
    private String headurl;
    private String where;

    public Mood(String nick, String msg, int sum, String headurl, String where) {
        this.nick = nick;
        this.msg = msg;
        this.sum = sum;
        this.headurl = headurl;
        this.where = where;
    }

    public String getNick() {
        return nick;
    }

    public String getMsg() {
        return msg;
    }

    public int getSum() {
        return sum;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getWhere() {
        return where;
    }
}
