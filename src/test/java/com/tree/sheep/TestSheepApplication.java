package com.tree.sheep;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Robolectric runs SheepApplication through this class (its name is "Test" + the manifest's). Java
 * statics outlive a test in Robolectric's sandbox, so the singletons that hold the previous test's
 * Application, database or player are dropped before the app starts again.
 */
public class TestSheepApplication extends SheepApplication {
    private static final String[] SINGLETONS = {
            "com.tree.sheep.model.UserModel", "com.tree.sheep.db.DbSQL", "com.tree.sheep.sh_utils.MediaUtils",
            "com.tree.sheep.sh_utils.ConfigUtil", "com.tree.sheep.sh_utils.PropertiesUtil", "com.tree.sheep.sh_utils.UrlValueUtils"};

    @Override
    public void onCreate() {
        try {
            set(ARouter.class.getDeclaredField("hasInit"), false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                        set(field, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, value);
    }
}
