/*
 * Plain greenDAO entity for a chat message. ChatMessageBeanDao stores its fields in the
 * CHAT_MESSAGE_BEAN table in declared order and reads them back through the nine-argument
 * constructor.
 */
package com.tree.sheep.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * One chat message kept for a user (id) in a room (roomid); rows have their own key.
 */
@Entity
public class ChatMessageBean {
    /**
     * Null until the entity is inserted; the DAO then sets it to the new row id.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long key;
    // 所属用户id
    private long id;
    private int roomid;
    /**
     * ChatAdaper uses this value as the view type that picks the chat row layout.
     */
    private int type;
    /**
     * This and the two URL fields are the only nullable columns; the primitive fields are stored
     * as NOT NULL integers.
     */
    private String message;
    // 发送者id
    private long userid;
    private String headurl;
    private String voiceurl;
    private int size;

    /**
     * Argument order matches the table's column order, which is how readEntity calls it.
     */
    public ChatMessageBean(Long key, long id, int roomid, int type, String message, long userid,
                           String headurl, String voiceurl, int size) {
        this.key = key;
        this.id = id;
        this.roomid = roomid;
        this.type = type;
        this.message = message;
        this.userid = userid;
        this.headurl = headurl;
        this.voiceurl = voiceurl;
        this.size = size;
    }

    public ChatMessageBean() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
