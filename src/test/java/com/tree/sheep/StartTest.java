/*
 * Robolectric tests that launch the splash activity against the local backend, which is started
 * before each test. Each test passes the activity the splash should open next to follow. The
 * assertions then read the config that ConfigUtil holds once the splash has run.
 */
package com.tree.sheep;

import android.app.Activity;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.activity.Sh_SplashActivity;
import com.tree.sheep.bean.User;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_utils.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import static com.tree.sheep.AppDriver.follow;
import static com.tree.sheep.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The splash checks the backend, saves its config and opens login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        // Every test starts with the backend running. The no-config test stops it, and its finally
        // block starts it again.
        AppDriver.startBackend();
    }

    @Test
    public void freshInstallOpensLoginAndSavesTheConfig() {
        Activity splash = Robolectric.buildActivity(Sh_SplashActivity.class).setup().get();
        follow(Sh_LoginActivity.class);
        // Waiting for isFinishing checks that the splash closes itself after handing over to
        // login.
        idleUntil("the splash to close", splash::isFinishing);
        assertEquals(1, ConfigUtil.config().getBackState());
        // Only the end of the link is checked, since the backend starts it with whatever address
        // it was reached at.
        assertTrue(ConfigUtil.config().getFace().endsWith("/static/sheep_update.apk"));
        assertNotEquals(0, ConfigUtil.config().getUniqueId());
    }

    @Test
    public void signedInUserOpensMainAndKeepsItsUniqueId() {
        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        follow(Sh_LoginActivity.class);
        // Saved from the first run so the test can show that a second splash does not replace the
        // id.
        long uniqueId = ConfigUtil.config().getUniqueId();
        User user = new User();
        user.setId(10003);
        // Storing a user with an id is what makes the next splash open main rather than login.
        UserModel.getInstance().updateUser(user);

        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        follow(MainActivity.class);
        assertEquals(uniqueId, ConfigUtil.config().getUniqueId());
    }

    /** With no backend, or one whose config can't be read, the splash still opens login. */
    @Test
    public void withoutConfigTheSplashStillOpensLogin() throws Exception {
        AppDriver.stopBackend();
        HttpServer empty = null;
        try {
            Activity splash = Robolectric.buildActivity(Sh_SplashActivity.class).setup().get();
            follow(Sh_LoginActivity.class);
            // The failed request still leaves at least one entry under the splash's log tag.
            assertFalse(ShadowLog.getLogsForTag("启动界面").isEmpty());
            idleUntil("the splash to close", splash::isFinishing);

            empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 18321), 0);
            empty.createContext("/", ex -> {
                ex.sendResponseHeaders(200, -1);
                ex.close();
            });
            empty.start();
            Robolectric.buildActivity(Sh_SplashActivity.class).setup();
            follow(Sh_LoginActivity.class);
            // With no config read, backState is 0, not the 1 a working backend gave above.
            assertEquals(0, ConfigUtil.config().getBackState());
        } finally {
            if (empty != null) {
                // empty stays null if create threw, for example while the port was still held.
                empty.stop(0);
            }
            AppDriver.startBackend();
        }
    }
}
