package com.tree.sheep;

import android.app.Activity;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.activity.Sh_SplashActivity;
import com.tree.sheep.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tree.sheep.AppDriver.follow;

/**
 * The app's start (README): the backend stand-in, then the launcher activity on Robolectric, and
 * the screen it reaches, printed with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        AppDriver.startBackend();
        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        Activity screen = UserModel.getInstance().getUser().getId() == 0
                ? follow(Sh_LoginActivity.class) : follow(MainActivity.class);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        AppDriver.stopBackend();
    }
}
