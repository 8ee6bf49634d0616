/*
 * Checks the me tab of the main screen, the nickname editor, settings, sign-out and feedback
 * against the backend AppDriver starts. signedIn stores a User in UserModel, builds MainActivity
 * and finds the MyFragemt view, which text, pick and save then drive. Screens started for a result
 * are taken from the main activity's shadow and their results fed back with receiveResult. The
 * fragment's permission request is answered the same way, through its intent extras.
 */
package com.tree.sheep;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_AgreementActivity;
import com.tree.sheep.activity.Sh_EditAcivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.activity.Sh_ProposalActivity;
import com.tree.sheep.activity.Sh_SetActivity;
import com.tree.sheep.activity.Sh_SplashActivity;
import com.tree.sheep.activity.fragment.MyFragemt;
import com.tree.sheep.base.MyRoomBean;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tree.sheep.AppDriver.follow;
import static com.tree.sheep.AppDriver.idleUntil;
import static com.tree.sheep.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, settings and feedback, from the me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by signedIn or openMeTab and shared by the helpers below for the rest of a test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View me;
    /**
     * Extra under which the platform's permission request intent carries the names;
     * answerPermission reads it and sends the names back with the results.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the click's posted work before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent started() {
        // Waits until some screen has been started and returns its intent, carried out of the
        // lambda in the array.
        Intent[] intent = new Intent[1];
        idleUntil("a started screen", () -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    private void openMeTab(MainActivity activity) {
        main = activity;
        click(main.getWindow().getDecorView(), R.id.my_iv);
        // The me tab's fragment is found among the main screen's fragments by type; if several
        // matched, the last would win.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragemt) {
                me = ((MyFragemt) f).getView();
            }
        }
    }

    private void signedIn(long id, String nick) {
        User user = new User();
        user.setId(id);
        user.setNick(nick);
        UserModel.getInstance().updateUser(user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        openMeTab(controller.get());
    }

    /**
     * Taps a profile row and chooses the item at that index in the list dialog it opens: index 24
     * on age gives "25 岁" and index 0 on weight gives "25 Kg", as the tests assert.
     */
    private void pick(int row, int item) {
        click(me, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void save(String toast) {
        // The toast shadow is reset first, so an earlier toast with the same text cannot end the
        // wait.
        ShadowToast.reset();
        click(me, R.id.right_tv);
        idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private ShadowActivity.IntentForResult forResult() {
        // Takes the main screen's next start-for-result, then calls nextStarted once so that queue
        // moves on as well.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        nextStarted();
        return started;
    }

    private void answerPermission(int result) {
        // The fragment's permission request reaches the activity as an intent for result; the
        // first name must be read storage.
        Intent ask = forResult().intent;
        String[] names = ask.getStringArrayExtra(NAMES);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, names[0]);
        // The answer is RESULT_OK carrying the names and one result code.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    /**
     * Signed in after the splash cached id 0, the saved
     * profile keeps the user's id, and the backend gets the edits.
     */
    @Test
    public void signedInUserEditsAndSavesProfile() {
        // The full path: splash, consent agreed, next, then the me tab on the main screen that
        // login opens.
        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        Activity login = follow(Sh_LoginActivity.class);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_agree);
        click(login.getWindow().getDecorView(), R.id.tv_next);
        openMeTab(follow(MainActivity.class));
        // Sign-in stored a non-zero id and a nickname in the sheep preferences, and the tab shows
        // that nickname.
        long id = prefs("sheep").getLong("id", 0);
        assertNotEquals(0, id);
        assertEquals(prefs("sheep").getString("nick", null), text(R.id.nick_tv));

        // The nick row starts the editor for a result with type 2, and the editor is built from
        // that intent.
        click(me, R.id.nick);
        ShadowActivity.IntentForResult edit = forResult();
        assertEquals(2, edit.intent.getIntExtra("type", 0));
        Sh_EditAcivity editor = Robolectric.buildActivity(Sh_EditAcivity.class, edit.intent).setup().get();
        EditText field = editor.findViewById(R.id.edit_text);
        // An empty nickname is refused with a toast and the editor stays open.
        field.setText("");
        click(editor.getWindow().getDecorView(), R.id.complete_btn);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        field.setText("青草地");
        click(editor.getWindow().getDecorView(), R.id.complete_btn);
        assertTrue(editor.isFinishing());
        // Completing returns result code 66; handing that result to the main screen puts the new
        // nickname on the tab.
        assertEquals(66, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(edit.intent, 66, shadowOf(editor).getResultIntent());
        assertEquals("青草地", text(R.id.nick_tv));
        pick(R.id.age, 24);
        assertEquals("25 岁", text(R.id.age_tv));

        // Saving keeps the id from sign-in, stores the edits in UserModel and sends them to the
        // backend, read back through AppDriver.backend.profile.
        save("保存成功");
        User user = UserModel.getInstance().getUser();
        assertEquals("青草地", user.getNick());
        assertEquals(25, user.getAge());
        assertEquals(id, user.getId());
        assertEquals(id, prefs("sheep").getLong("id", 0));
        assertEquals("青草地", AppDriver.backend.profile(id).get("nick").getAsString());
        assertEquals(25, AppDriver.backend.profile(id).get("age").getAsInt());
    }

    /** A failed save keeps the stored profile; the edits stay on the tab and a later save stores them. */
    @Test
    public void saveWithoutBackendKeepsOldProfile() throws Exception {
        signedIn(10003, "南风知我意");
        // Index 0 of the weight list shows 25 Kg before any save.
        pick(R.id.weight, 0);
        assertEquals("25 Kg", text(R.id.weight_tv));
        AppDriver.stopBackend();
        try {
            // The failed save shows the network toast and leaves weight 0 both in UserModel and in
            // the preferences; the -1 default proves the key is present there.
            save("网络异常！");
            assertEquals(0, UserModel.getInstance().getUser().getWeight());
            assertEquals(0, prefs("sheep").getInt("weight", -1));
        } finally {
            AppDriver.startBackend();
        }
        // The edit stayed on the tab, so a save with the backend back stores 25.
        save("保存成功");
        assertEquals(25, UserModel.getInstance().getUser().getWeight());
    }

    /**
     * The storage permission is asked by the fragment, so a grant opens the chooser.
     * A denial is not asked again at once.
     */
    @Test
    public void avatarAsksPermissionThenOpensChooser() {
        signedIn(10001, "小羊咩咩");
        click(me, R.id.head);
        // A denial shows the not-authorized toast and starts no chooser.
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("没有授权,请授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // Tapping again asks again; once granted, the chooser follows.
        click(me, R.id.head);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult chooser = forResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());

        // The picked URI becomes the head URL stored on save.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        save("保存成功");
        assertEquals("content://media/external/images/1", UserModel.getInstance().getUser().getHeadurl());
    }

    /** Agreement and feedback rows, cancel leaves, confirmed sign-out wipes the user and opens login. */
    @Test
    public void settingsRowsAndSignOut() {
        signedIn(10002, "星河漫步");
        // Clearing the isOne flag and inserting a joined room give sign-out something to reset.
        UserModel.getInstance().setone();
        DbSQL.getInstance().getDaoSession(DbSQL.WRITE).getMyRoomBeanDao().insert(new MyRoomBean(10002, 3));
        click(me, R.id.set);
        Sh_SetActivity set = follow(Sh_SetActivity.class);
        View rows = set.getWindow().getDecorView();
        // Each agreement row starts the agreement screen with its type.
        int[][] links = {{R.id.set1_tv, Sh_AgreementActivity.AGREEMENT}, {R.id.set2_tv, Sh_AgreementActivity.PRIVACY}};
        for (int[] link : links) {
            click(rows, link[0]);
            Intent intent = started();
            assertEquals(Sh_AgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(link[1], intent.getIntExtra("type", 0));
        }
        click(rows, R.id.set3_tv);
        assertEquals(Sh_ProposalActivity.class.getName(), started().getComponent().getClassName());

        // The neutral button of the set4 row's dialog closes it and keeps the settings screen
        // open.
        click(rows, R.id.set4_tv);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注销账号", shadowOf(dialog).getTitle().toString());
        click(dialog.getWindow().getDecorView(), android.R.id.button3);
        assertFalse(dialog.isShowing() || set.isFinishing());
        // The positive button of the sign-out dialog finishes settings and starts main with
        // singout true.
        click(rows, R.id.set5_tv);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出登录", shadowOf(dialog).getTitle().toString());
        click(dialog.getWindow().getDecorView(), android.R.id.button1);
        Intent out = started();
        assertTrue(set.isFinishing() && out.getBooleanExtra("singout", false));
        assertEquals(MainActivity.class.getName(), out.getComponent().getClassName());

        // Delivering that intent opens login.
        controller.newIntent(out);
        follow(Sh_LoginActivity.class);
        // Sign-out also resets the user id to 0, empties the sheep preferences, sets isOne again
        // and empties the joined-room table.
        assertEquals(0, UserModel.getInstance().getUser().getId());
        assertTrue(prefs("sheep").getAll().isEmpty() && UserModel.getInstance().isOne());
        assertEquals(0, DbSQL.getInstance().getDaoSession(DbSQL.READ).getMyRoomBeanDao().count());
    }

    /** Feedback: content first, then contact; both filled thanks and closes. */
    @Test
    public void feedbackNeedsContentThenContact() {
        signedIn(10004, "橘子汽水");
        click(me, R.id.set);
        click(follow(Sh_SetActivity.class).getWindow().getDecorView(), R.id.set3_tv);
        Sh_ProposalActivity feedback = follow(Sh_ProposalActivity.class);
        View screen = feedback.getWindow().getDecorView();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText(" \u3000");
        click(screen, R.id.tv_commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("希望多一些房间");
        click(screen, R.id.tv_commit);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("sheep@example.com");
        click(screen, R.id.tv_commit);
        assertEquals("我们已经收到您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
