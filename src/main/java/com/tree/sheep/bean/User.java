/*
 * Mutable profile record with a numeric id, six String fields and three int fields, each behind a
 * getter and setter. NetWorkRequest.UpdateUser hands an instance to Gson, so the field names here
 * are the JSON keys the backend receives. The copy constructor yields a separate object whose
 * changes can be sent before the original is updated.
 */
package com.tree.sheep.bean;

/**
 * The signed-in user, as kept by UserModel.
 */
public class User {

    /**
     * Zero until set; AppLauncher treats an id of 0 as nobody signed in and expects the login
     * screen.
     */
    private long id;
    private String nick;
    private String headurl;
    private String sign;
    private String where;
    private String occupation;
    private int age;
    private int height;
    private int weight;

    public User() {
    }

    // 复制一份，编辑时不影响原对象
    public User(User other) {
        // Every field is a primitive or an immutable String, so copying the references is enough:
        // setters on the copy never change other.
        this.id = other.id;
        this.nick = other.nick;
        this.headurl = other.headurl;
        this.sign = other.sign;
        this.where = other.where;
        this.occupation = other.occupation;
        this.age = other.age;
        this.height = other.height;
        this.weight = other.weight;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Unset strings print as null, e.g. a fresh User gives id=0, nick='null'.
        return "User{" +
                "id=" + id +
                ", nick='" + nick + '\'' +
                ", headurl='" + headurl + '\'' +
                ", sign='" + sign + '\'' +
                ", where='" + where + '\'' +
                ", occupation='" + occupation + '\'' +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                '}';
    }
}
