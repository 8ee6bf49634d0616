/*
 * Keeps the signed-in user's profile in the "sheep" SharedPreferences file and caches it as one
 * User object in a lazily created singleton. getUser fills the cache from preferences on first
 * use, and updateUser writes to both the preferences and the cache. SignOut clears both preference
 * files, empties the database tables and drops the cache, so the next getUser reads the emptied
 * store. A separate "xfg" file holds the flag that isOne reads and setone clears.
 */
package com.tree.sheep.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tree.sheep.SheepApplication;
import com.tree.sheep.bean.User;
import com.tree.sheep.db.DbSQL;

public class UserModel {

    private static UserModel model;
    /**
     * Cache behind getUser; null means the next read rebuilds it from preferences.
     */
    private User user = null;
    /**
     * Set to the application context each time an instance is built, so the model is not tied to
     * an activity.
     */
    private static Context context;

    public UserModel() {
        context = SheepApplication.getInstance().getApplicationContext();
    }

    public static UserModel getInstance() {
        if (model == null) {
            model = new UserModel();
        }
        return model;
    }


    //使用User，当User已经被注销，UserModel的user对象属于初始状态，需要重新写入数据。
    public User getUser() {
        //使用的user==null
        if (user == null) {
            // Missing keys fall back to 0 or empty strings, so after SignOut this yields a user
            // whose id is 0.
            user = new User();
            SharedPreferences preferences = context.getSharedPreferences("sheep", Context.MODE_PRIVATE);
            user.setId(preferences.getLong("id", 0));
            user.setNick(preferences.getString("nick", ""));
            user.setHeadurl(preferences.getString("head", ""));
            user.setAge(preferences.getInt("age", 0));
            user.setHeight(preferences.getInt("height", 0));
            user.setOccupation(preferences.getString("occupation", ""));
            user.setSign(preferences.getString("sign", ""));
            user.setWhere(preferences.getString("where", ""));
            user.setWeight(preferences.getInt("weight", 0));
        }
        return user;
    }

    public boolean isOne() {
        SharedPreferences preferences = context.getSharedPreferences("xfg", Context.MODE_PRIVATE);
        // Defaults to true, so it stays true until setone runs and becomes true again after
        // SignOut clears this file.
        return preferences.getBoolean("one", true);
    }

    public void setone() {
        SharedPreferences preferences = context.getSharedPreferences("xfg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("one", false);
        // commit writes synchronously, so the flag is stored before this method returns.
        edit.commit();
    }


    public void updateUser(User user) {
        SharedPreferences preferences = context.getSharedPreferences("sheep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("id", user.getId());
        edit.putInt("age", user.getAge());
        edit.putString("nick",user.getNick());
        edit.putString("sign", user.getSign());
        edit.putString("where", user.getWhere());
        edit.putString("occupation", user.getOccupation());
        edit.putString("head", user.getHeadurl());
        edit.putInt("height", user.getHeight());
        edit.putInt("weight", user.getWeight());
        edit.commit();
        // Fields are copied into the cached object instead of keeping the argument, so later edits
        // to the caller's User do not reach the cache.
        if (this.user == null) {
            this.user = new User();
        }
        this.user.setId(user.getId());
        this.user.setNick(user.getNick());
        this.user.setWhere(user.getWhere());
        this.user.setSign(user.getSign());
        this.user.setOccupation(user.getOccupation());
        this.user.setHeight(user.getHeight());
        this.user.setWeight(user.getWeight());
        this.user.setAge(user.getAge());
        this.user.setHeadurl(user.getHeadurl());
    }

    public void SignOut() {
        SharedPreferences preferences = context.getSharedPreferences("sheep", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
        SharedPreferences preferences1 = context.getSharedPreferences("xfg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = preferences1.edit();
        edit1.clear();
        edit1.commit();
        // Builds the DbSQL singleton first if it does not exist yet, then empties every table.
        DbSQL.getInstance().deleSQL();
        // Cleared after the preferences, so the next getUser reads the emptied files and returns
        // default values.
        user = null;
        Log.e("UserModel-->", "SignOut");

    }

}
