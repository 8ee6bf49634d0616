/*
 * Drives the chat rooms under Robolectric. Before each test AppDriver starts the backend and user
 * 7 is signed in. open() then taps a room button on MainActivity's rooms tab and builds
 * Sh_ChatActivity from the intent that tap started. Assertions compare what the message list shows
 * with the rows stored through DbSQL for the same user id and room id, so list, rows and lastType
 * are read together. The main and chat controllers are kept across calls to open, and one main
 * screen serves a whole test.
 */
package com.tree.sheep;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_ChatActivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.base.DaoSession;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.bean.ChatMessageBeanDao;
import com.tree.sheep.bean.User;
import com.tree.sheep.db.DbSQL;
import com.tree.sheep.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.tree.sheep.AppDriver.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rooms tab and the chat room (text, picture, voice), with the local data rules. The chat screen's
 * package is instrumented (robolectric.properties) so that its System.currentTimeMillis follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Room ids used as the Roomid filter in rows(); each test pairs ROOM1 with the R.id.room1
     * button and ROOM2 with R.id.room2.
     */
    private static final int ROOM1 = 0x101, ROOM2 = 0x102;
    /**
     * Built on the first open and then reused, so later room taps land on the same rooms tab
     * without selecting it again.
     */
    private ActivityController<MainActivity> main;
    /**
     * The chat screen now open; open() takes it through pause, stop and destroy before building
     * the next, so at most one chat screen is alive.
     */
    private ActivityController<Sh_ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before the first room opens; the network-failure test shows a
        // room gets no seeded rows without it.
        AppDriver.startBackend();
        // Every test starts as user 7, which is the Id filter that rows(7, ...) reads back.
        signIn(7);
    }

    /**
     * Signs in by putting a User with only an id into UserModel; calling it mid-test switches
     * users, and the chat screen then stores and reads rows under the new id.
     */
    private static void signIn(long id) {
        User user = new User();
        user.setId(id);
        UserModel.getInstance().updateUser(user);
    }

    /** Leaves the open room and taps a room button on MainActivity's rooms tab. */
    private Sh_ChatActivity open(int button, boolean waitRows) {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        // The rooms tab is selected only when the main screen is first built; it stays selected
        // for later opens.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            click(main.get(), R.id.conversation_iv);
        }
        click(main.get(), button);
        Intent[] started = new Intent[1];
        // The room tap starts the chat through an intent, so the test takes it from
        // AppDriver.nextStarted; the one-element array carries it out of the lambda.
        idleUntil("chat", () -> (started[0] = AppDriver.nextStarted()) != null);
        assertEquals(Sh_ChatActivity.class.getName(), started[0].getComponent().getClassName());
        // Building from the captured intent hands the chat screen the extras the tap put in;
        // MainTest shows these are roomID and title.
        chat = Robolectric.buildActivity(Sh_ChatActivity.class, started[0]).setup();
        Sh_ChatActivity a = chat.get();
        // Loading counts as done once the adapter exists and the online-count line starts with 此刻;
        // the network-failure test passes false and waits on the adapter alone.
        if (waitRows) {
            idleUntil("rows", () -> list(a).getAdapter() != null && text(a, R.id.sum_tv).startsWith("此刻"));
        }
        return a;
    }

    /** Taps a view; idling lets ButterKnife's click debounce reset. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rclv_chatMag);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The newest row's view type tells what kind of message was added last, using the same numbers
     * the stored rows carry: 34 seeded, 35 sent text, 18 picture, 52 voice. With an empty adapter
     * the index would be -1.
     */
    private static int lastType(Activity a) {
        RecyclerView.Adapter<?> adapter = list(a).getAdapter();
        return adapter.getItemViewType(adapter.getItemCount() - 1);
    }

    private static DaoSession db() {
        return DbSQL.getInstance().getDaoSession(DbSQL.WRITE);
    }

    /**
     * Reads stored messages through the write session, filtered by both user id and room id, so
     * while a room is open for that user this count must equal the adapter's.
     */
    private static List<ChatMessageBean> rows(long user, int room) {
        return db().getChatMessageBeanDao().queryBuilder().where(ChatMessageBeanDao.Properties.Id.eq(user),
                ChatMessageBeanDao.Properties.Roomid.eq(room)).list();
    }

    /**
     * Counts joined-room records of every user; this checks that a repeated join adds nothing and
     * that sign-out empties the table.
     */
    private static long joined() {
        return db().getMyRoomBeanDao().count();
    }

    /**
     * Builds a one-pointer event at x 10 and the given y, with down time equal to event time. The
     * hold length therefore comes from idleFor between down and up. A negative y puts the finger
     * above the button.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    /**
     * Advances Robolectric's clock and runs what falls due; the chat screen's time follows this
     * clock, so recording length and press spacing are set here.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next chooser started for a result, past the permission requests. */
    private static ShadowActivity.IntentForResult picker(ShadowActivity sa) {
        // Skips queued start-for-result intents until one has ACTION_GET_CONTENT; returns null
        // once the queue runs out, which the denial case asserts.
        ShadowActivity.IntentForResult next;
        while ((next = sa.getNextStartedActivityForResult()) != null
                && !Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
        }
        return next;
    }

    /**
     * Returns the same activity so a join can be chained onto open.
     */
    private static Sh_ChatActivity join(Sh_ChatActivity a) {
        click(a, R.id.add_tv);
        return a;
    }

    @Test
    public void roomSeedsJoinsAndKeepsItsHistory() {
        Sh_ChatActivity a = open(R.id.room1, true);
        assertTrue(AppDriver.visibleTexts(a).contains("织女星"));
        // A fresh room gets at least two seeded rows, and the list shows exactly the stored rows
        // of user 7 in room 1.
        List<ChatMessageBean> seeded = rows(7, ROOM1);
        int n = list(a).getAdapter().getItemCount();
        assertTrue(n >= 2 && n == seeded.size());
        for (ChatMessageBean row : seeded) {
            assertEquals(34, row.getType());
            assertFalse(row.getMessage().isEmpty());
            // The head URL is the failure message, so a mismatch shows the value.
            assertTrue(row.getHeadurl(), row.getHeadurl().matches("http://.*/static/face\\d+\\.png"));
        }
        // Strips every non-digit from the count line, so a line whose only digit is 4 gives 4;
        // that number must equal the avatar list's item count.
        int online = Integer.parseInt(text(a, R.id.sum_tv).replaceAll("\\D", ""));
        assertTrue(online >= 3 && online <= 5);
        assertEquals(online, ((RecyclerView) a.findViewById(R.id.sum_recyclervire)).getAdapter().getItemCount());
        // Before joining, the input bar is hidden; joining shows it and hides the join button.
        assertFalse(shown(a, R.id.include_chat));

        join(a);
        assertTrue(shown(a, R.id.include_chat));
        assertFalse(shown(a, R.id.add_tv));

        // Reopening must not seed again: list and stored rows both keep count n.
        a = open(R.id.room1, true);
        assertEquals(n, list(a).getAdapter().getItemCount());
        assertEquals(n, rows(7, ROOM1).size());
        assertTrue(shown(a, R.id.include_chat));
        assertFalse(shown(a, R.id.add_tv));

        // Room 2 is separate: not joined, with its own rows, while room 1's count stays n.
        a = open(R.id.room2, true);
        assertTrue(AppDriver.visibleTexts(a).contains("天璇星"));
        assertTrue(shown(a, R.id.add_tv));
        assertEquals(list(a).getAdapter().getItemCount(), rows(7, ROOM2).size());
        assertEquals(n, rows(7, ROOM1).size());
    }

    @Test
    public void textIsSentAndStoredPerUserAndRoom() {
        Sh_ChatActivity a = join(open(R.id.room1, true));
        EditText edit = a.findViewById(R.id.edit_msg);
        int n = list(a).getAdapter().getItemCount();
        // Typing swaps the voice button for the send button.
        edit.setText("你好");
        assertTrue(shown(a, R.id.btn_chat_send));
        assertFalse(shown(a, R.id.btn_chat_voice));
        click(a, R.id.btn_chat_send);
        // Sending adds one row of type 35, clears the field and brings the voice button back.
        assertEquals(n + 1, list(a).getAdapter().getItemCount());
        assertEquals(35, lastType(a));
        assertEquals("", edit.getText().toString());
        assertTrue(shown(a, R.id.btn_chat_voice));
        assertFalse(shown(a, R.id.btn_chat_send));
        // A second send with the emptied field adds nothing.
        click(a, R.id.btn_chat_send);
        assertEquals(n + 1, list(a).getAdapter().getItemCount());
        // The sent text is stored as the row right after the n seeded ones.
        ChatMessageBean sent = rows(7, ROOM1).get(n);
        assertEquals("你好", sent.getMessage());
        assertEquals(35, sent.getType());

        // Room 1 still ends with the sent text after reopening, room 2 does not, so messages are
        // kept per room.
        a = open(R.id.room1, true);
        assertEquals(35, lastType(a));
        assertNotEquals(35, lastType(open(R.id.room2, true)));
        // As user 8, room 1 gets its own seeded rows with no sent text, while user 7 keeps n + 1
        // rows.
        signIn(8);
        a = open(R.id.room1, true);
        assertNotEquals(35, lastType(a));
        for (ChatMessageBean row : rows(8, ROOM1)) {
            assertEquals(34, row.getType());
        }
        assertEquals(n + 1, rows(7, ROOM1).size());
    }

    @Test
    public void pictureFromAlbumAfterPermission() {
        Sh_ChatActivity a = join(open(R.id.room1, true));
        ShadowActivity sa = shadowOf(a);
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The add button asks for read storage with request code 4 before any chooser.
        click(a, R.id.btn_chat_add);
        ShadowActivity.PermissionsRequest asked = sa.getLastRequestedPermission();
        assertEquals(4, asked.requestCode);
        assertArrayEquals(read, asked.requestedPermissions);
        // A denial neither asks again nor opens the chooser.
        a.onRequestPermissionsResult(4, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, sa.getLastRequestedPermission());
        assertNull(picker(sa));

        // The permission is granted in the shadow application before the callback reports it, so
        // the app's state matches the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        a.onRequestPermissionsResult(4, read, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = picker(sa);
        assertEquals("image/*", pick.intent.getType());
        assertEquals(4, pick.requestCode);
        int n = list(a).getAdapter().getItemCount();
        // A cancelled pick adds no row.
        sa.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(n, list(a).getAdapter().getItemCount());

        click(a, R.id.btn_chat_add);
        // picker passes over any permission request that this second tap may queue.
        pick = picker(sa);
        Uri uri = Uri.parse("content://media/external/images/media/5");
        // The chosen URI string becomes the message of a row of type 18.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(18, lastType(a));
        ChatMessageBean row = rows(7, ROOM1).get(n);
        assertEquals(18, row.getType());
        assertEquals(uri.toString(), row.getMessage());
    }

    @Test
    public void holdToTalkRecordsAndPlaysVoice() {
        Sh_ChatActivity a = join(open(R.id.room1, true));
        String[] mic = {Manifest.permission.RECORD_AUDIO};
        // The voice button asks for the microphone with request code 2 and keeps the hold-to-talk
        // button hidden until it is granted.
        click(a, R.id.btn_chat_voice);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertArrayEquals(mic, asked.requestedPermissions);
        assertFalse(shown(a, R.id.btn_speak));
        // A denial does not lead to another request.
        a.onRequestPermissionsResult(2, mic, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(a).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(mic);
        click(a, R.id.btn_chat_voice);
        assertTrue(shown(a, R.id.btn_speak));
        assertFalse(shown(a, R.id.edit_msg));
        View speak = a.findViewById(R.id.btn_speak);
        int n = list(a).getAdapter().getItemCount();

        // Each press follows a 1.5 s wait; the press right after a release, below, is refused with
        // a toast and no recording layout.
        idleFor(1500);
        touch(speak, MotionEvent.ACTION_DOWN, 5);
        assertTrue(shown(a, R.id.layout_record));
        // Releasing after 300 ms is under one second, so a toast shows and nothing is sent, as the
        // count n + 1 after the next recording confirms.
        idleFor(300);
        touch(speak, MotionEvent.ACTION_UP, 5);
        assertEquals("语言不建议少于1秒", ShadowToast.getTextOfLatestToast());
        touch(speak, MotionEvent.ACTION_DOWN, 5);
        assertEquals("请长按", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a, R.id.layout_record));

        idleFor(1500);
        touch(speak, MotionEvent.ACTION_DOWN, 5);
        // A 2000 ms hold sends one row of type 52.
        idleFor(2000);
        touch(speak, MotionEvent.ACTION_UP, 5);
        assertEquals(n + 1, list(a).getAdapter().getItemCount());
        assertEquals(52, lastType(a));
        ChatMessageBean voice = rows(7, ROOM1).get(n);
        assertEquals(52, voice.getType());
        // Its stored size is the hold in milliseconds, accepted from 2000 up to 2299, and it
        // points at an .amr file.
        assertTrue(voice.getSize() >= 2000 && voice.getSize() < 2300);
        assertTrue(voice.getVoiceurl().endsWith(".amr"));

        idleFor(1500);
        touch(speak, MotionEvent.ACTION_DOWN, 5);
        // Moving to y -50 while holding switches the tip to the cancel text; releasing there
        // stores nothing, so both counts stay n + 1.
        touch(speak, MotionEvent.ACTION_MOVE, -50);
        assertEquals("手指松开，取消发送", text(a, R.id.tv_voice_tips));
        idleFor(2000);
        touch(speak, MotionEvent.ACTION_UP, -50);
        assertEquals(n + 1, list(a).getAdapter().getItemCount());
        assertEquals(n + 1, rows(7, ROOM1).size());

        // ShadowMediaPlayer needs media info registered for the file's data source before
        // playback; the clip is declared 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getVoiceurl()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Lets the list lay out so a view holder exists at position n.
        idleFor(100);
        ImageView icon = list(a).findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.iv_voice);
        // Tapping the voice icon starts its frame animation; 1.5 s later, past the 1000 ms clip,
        // the icon no longer holds an AnimationDrawable.
        icon.performClick();
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        idleFor(1500);
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void joinsAreKeptAndSignOutEmptiesTables() {
        join(open(R.id.room1, true));
        Sh_ChatActivity a = join(open(R.id.room2, true));
        // Joining room 2 a second time still leaves two records, one per room.
        join(a);
        assertEquals(2, joined());
        assertTrue(shown(open(R.id.room1, true), R.id.include_chat));

        // Delivering the singout extra to the main screen starts login and empties both the
        // joined-room and message tables.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("singout", true));
        assertEquals(Sh_LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals(0, joined());
        assertEquals(0, db().getChatMessageBeanDao().count());

        // After signing back in, room 1 is not joined and is seeded anew; one join gives one
        // record.
        signIn(7);
        a = open(R.id.room1, true);
        assertTrue(shown(a, R.id.add_tv));
        assertEquals(list(a).getAdapter().getItemCount(), rows(7, ROOM1).size());
        join(a);
        assertEquals(1, joined());
    }

    /** A room whose seed failed opens empty and still takes messages. */
    @Test
    public void networkFailureToastsAndSeedsLater() throws Exception {
        AppDriver.stopBackend();
        try {
            // With the backend stopped, open is told not to wait for seeded rows.
            Sh_ChatActivity a = open(R.id.room1, false);
            // The failure shows the network toast and stores no rows.
            idleUntil("toast", () -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, list(a).getAdapter().getItemCount());
            assertEquals(0, rows(7, ROOM1).size());

            // Room 2 can still be joined while offline, and a text is shown and stored.
            Sh_ChatActivity b = join(open(R.id.room2, false));
            idleUntil("the empty room", () -> list(b).getAdapter() != null);
            ((EditText) b.findViewById(R.id.edit_msg)).setText("你好");
            click(b, R.id.btn_chat_send);
            assertEquals(1, list(b).getAdapter().getItemCount());
            assertEquals("你好", rows(7, ROOM2).get(0).getMessage());
        } finally {
            AppDriver.startBackend();
        }
        // With the backend back, reopening room 1 seeds it.
        open(R.id.room1, true);
        assertTrue(rows(7, ROOM1).size() >= 2);
    }
}
