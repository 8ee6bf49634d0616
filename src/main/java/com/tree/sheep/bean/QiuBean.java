package com.tree.sheep.bean;

import com.tree.sheep.sh_network.entity.MyUserEn;

import java.util.List;

/**
 * One mood ball: its look (type 10 to 13), the moods it holds and the users they are shown with.
 */
public class QiuBean {
    private int type;
    private List<String> moods;
    private List<MyUserEn> users;

    public QiuBean(int type, List<String> moods, List<MyUserEn> users) {
        this.type = type;
        this.moods = moods;
        this.users = users;
    }

    public int getType() {
        return type;
    }

    public List<String> getMoods() {
        return moods;
    }

    public List<MyUserEn> getUsers() {
        return users;
    }
}
