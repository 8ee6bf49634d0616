package com.tree.sheep.base;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * One row per room a user has joined; the unique (id, roomid) index makes a repeated join
 * replace its own row only.
 */
@Entity(indexes = {@Index(value = "id, roomid", unique = true)})
public class MyRoomBean {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long key;
    // 用户id
    private long id;
    private int roomid;

    public MyRoomBean(long id, int roomid) {
        this.id = id;
        this.roomid = roomid;
    }

    public MyRoomBean(Long key, long id, int roomid) {
        this.key = key;
        this.id = id;
        this.roomid = roomid;
    }

    public MyRoomBean() {
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }
}
