/*
 * Checks the main screen with user 10002 signed in: tab switching, the first-visit and update
 * dialogs, the mood balls and cache clean-up on resume. main() goes through the splash screen and
 * follows the intent it starts, so the main screen is built as the app opens it. Dialogs are read
 * as the latest one shown through ShadowDialog, and clicks wait through idleUntil before each
 * assertion.
 */
package com.tree.sheep;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_ChatActivity;
import com.tree.sheep.activity.Sh_SplashActivity;
import com.tree.sheep.bean.User;
import com.tree.sheep.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.tree.sheep.AppDriver.follow;
import static com.tree.sheep.AppDriver.idleUntil;
import static com.tree.sheep.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and update dialog, the mood balls and the rooms. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void signedIn() throws Exception {
        AppDriver.startBackend();
        User user = new User();
        user.setId(10002);
        UserModel.getInstance().updateUser(user);
    }

    private static MainActivity main() {
        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        return follow(MainActivity.class);
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        idleUntil("the click", () -> true);
    }

    @Test
    public void tabsSwitchFragmentsAndRoomsOpenTheChat() {
        MainActivity main = main();
        // The ball tab starts selected; the rooms tab selects its own icon and shows the rooms
        // instead of the balls.
        assertTrue(main.findViewById(R.id.qiu_iv).isSelected());
        click(main.findViewById(R.id.conversation_iv));
        assertTrue(main.findViewById(R.id.conversation_iv).isSelected());
        assertFalse(main.findViewById(R.id.qiu_iv).isSelected());
        assertTrue(main.findViewById(R.id.room3).isShown());
        assertFalse(main.findViewById(R.id.qiu_layout).isShown());

        // Room 3 starts the chat with roomID 0x103 and its title as extras.
        click(main.findViewById(R.id.room3));
        Intent chat = nextStarted();
        assertEquals(Sh_ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(0x103, chat.getIntExtra("roomID", 0));
        assertEquals("天狼星", chat.getStringExtra("title"));

        // The me tab shows the head image and hides the rooms.
        click(main.findViewById(R.id.my_iv));
        assertTrue(main.findViewById(R.id.my_iv).isSelected());
        assertTrue(main.findViewById(R.id.head_iv).isShown());
        assertFalse(main.findViewById(R.id.room3).isShown());
    }

    /** A recreated main screen reuses its restored tabs instead of stacking a new one. */
    @Test
    public void recreatedMainKeepsOneFragmentPerTab() {
        // The ball tab and then the me tab are visited before recreating.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.my_iv));
        controller.recreate();
        MainActivity main = controller.get();
        // After recreate the fragment container holds two children, one per visited tab rather
        // than a third; the ball tab is shown again.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.fragment_layout)).getChildCount());
        assertTrue(main.findViewById(R.id.qiu_layout).isShown());
        assertFalse(main.findViewById(R.id.head_iv).isShown());
        // Tapping me again switches to the restored me fragment.
        click(main.findViewById(R.id.my_iv));
        assertTrue(main.findViewById(R.id.head_iv).isShown());
        assertFalse(main.findViewById(R.id.qiu_layout).isShown());
    }

    @Test
    public void updateDialogDownloadsTheConfiguredFile() {
        main();
        // The clock is moved 700 ms before the update dialog is read as the latest one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Its close icon is visible; tapping the content dismisses it and starts the download.
        assertEquals(View.VISIBLE, dialogView().findViewById(R.id.img_close).getVisibility());
        click(dialogView().findViewById(R.id.img_content));
        assertFalse(dialog.isShowing());
        Intent[] install = new Intent[1];
        // When the download is done, the installer is started as ACTION_VIEW with the
        // package-archive MIME type.
        idleUntil("the installer", () -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // A second main screen is built only to reach the external files dir; the downloaded file
        // must not be empty.
        File apk = new File(Robolectric.setupActivity(MainActivity.class).getExternalFilesDir(null), "download/sheep_update.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void resumeClearsTheCacheFolder() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A file two levels below myCache in the cache dir; pause then resume must remove the
        // whole myCache folder.
        File cache = new File(controller.get().getCacheDir(), "myCache/a/b.txt");
        cache.getParentFile().mkdirs();
        assertTrue(cache.createNewFile());
        controller.pause().resume();
        assertFalse(cache.getParentFile().getParentFile().exists());
    }

    @Test
    public void firstVisitShowsTheStartDialogOnce() {
        // The first visit shows the start dialog; tapping start shows the write button and clears
        // UserModel's isOne flag.
        MainActivity main = main();
        View start = dialogView().findViewById(R.id.dialog_start);
        assertFalse(main.findViewById(R.id.send_tv).isShown());
        click(start);
        assertTrue(main.findViewById(R.id.send_tv).isShown());
        assertFalse(UserModel.getInstance().isOne());

        // After the shadow is reset, a new main screen shows no dialog, so the start dialog
        // appears once.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ballsShowMoodsThatTakeOnlyRealComments() {
        MainActivity main = main();
        ViewGroup balls = main.findViewById(R.id.qiu_layout);
        // Between 5 and 14 balls are laid out.
        assertTrue(balls.getChildCount() >= 5 && balls.getChildCount() <= 14);
        // The ball is tapped again on each check until the latest dialog has a nickname view.
        idleUntil("a ball's mood", () -> {
            balls.getChildAt(0).performClick();
            return dialogView().findViewById(R.id.nick_tv) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View mood = dialogView();
        assertFalse(((TextView) mood.findViewById(R.id.nick_tv)).getText().toString().isEmpty());
        assertFalse(((TextView) mood.findViewById(R.id.msg_tv)).getText().toString().isEmpty());
        // After 1.1 s the countdown line starts with the remaining-time prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(((TextView) mood.findViewById(R.id.time_tv)).getText().toString().startsWith(" 剩余"));

        // An empty comment is refused with a toast and the dialog stays open.
        click(mood.findViewById(R.id.send_tv));
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) mood.findViewById(R.id.comment_et)).setText("加油");
        click(mood.findViewById(R.id.send_tv));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // After a reopened mood dialog is closed, its countdown stops: 2.1 s later the text is
        // unchanged.
        click(balls.getChildAt(0));
        View closed = dialogView();
        click(closed.findViewById(R.id.close_iv));
        TextView time = closed.findViewById(R.id.time_tv);
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(left, time.getText().toString());
    }

    @Test
    public void writingAMoodTakesIconsAndRefusesEmptyText() {
        MainActivity main = main();
        View write = main.findViewById(R.id.send_tv);
        // The start dialog is dismissed first; the write button then opens the writing dialog and
        // hides itself.
        click(dialogView().findViewById(R.id.dialog_start));
        click(write);
        assertFalse(write.isShown());
        View dialog = dialogView();
        // Sending with no text shows the empty-content toast.
        click(dialog.findViewById(R.id.sendMood_tv));
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        // Each mood icon inserts one ImageSpan, so five taps give five spans.
        int[] icons = {R.id.mood_1, R.id.mood_2, R.id.mood_3, R.id.mood_4, R.id.mood_5};
        for (int icon : icons) {
            click(dialog.findViewById(icon));
        }
        EditText text = dialog.findViewById(R.id.mag_et);
        assertEquals(5, text.getText().getSpans(0, text.length(), ImageSpan.class).length);
        // Icons alone count as content: the mood is sent and the write button shows again.
        click(dialog.findViewById(R.id.sendMood_tv));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isShown());
    }
}
