/*
 * Checks the sign-in flow: the consent dialog the login screen shows, the agreement screen its
 * links open, and signing in against the backend AppDriver starts before each test. Screens
 * reached through a started intent are read with nextStarted or built with AppDriver.follow. Each
 * click is followed by an idleUntil call so posted work has run before the assertions.
 */
package com.tree.sheep;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tree.sheep.activity.MainActivity;
import com.tree.sheep.activity.Sh_AgreementActivity;
import com.tree.sheep.activity.Sh_LoginActivity;
import com.tree.sheep.activity.Sh_SplashActivity;
import com.tree.sheep.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tree.sheep.AppDriver.follow;
import static com.tree.sheep.AppDriver.idleUntil;
import static com.tree.sheep.AppDriver.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The consent dialog, the agreement screen and signing in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    private static Sh_LoginActivity login() {
        // Each call builds a new login screen and with it a new consent dialog, read through
        // ShadowDialog.getLatestDialog.
        return Robolectric.buildActivity(Sh_LoginActivity.class).setup().get();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The condition is already true, so the wait ends as soon as idleUntil first checks it.
        idleUntil("the click", () -> true);
    }

    @Test
    public void consentDialogTicksOnAgreeOnly() {
        Sh_LoginActivity login = login();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the box unticked; agree, on a fresh login screen,
        // ticks it.
        click(dialog.getWindow().getDecorView(), R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertFalse(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());

        login = login();
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.tv_agree);
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void consentLinksOpenBothAgreements() {
        login();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The two links start the agreement screen with the AGREEMENT and PRIVACY type extras; 0
        // is the default if the extra is missing.
        click(dialog, R.id.text1);
        assertEquals(Sh_AgreementActivity.AGREEMENT, nextStarted().getIntExtra("type", 0));
        click(dialog, R.id.text2);
        Intent privacy = nextStarted();
        assertEquals(Sh_AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Sh_AgreementActivity.PRIVACY, privacy.getIntExtra("type", 0));
    }

    @Test
    public void agreementScreenShowsTheChosenTextAndCloses() {
        Sh_LoginActivity login = login();
        // The privacy type shows the privacy text and hides the agreement text.
        click(login.getWindow().getDecorView(), R.id.tv_privacy);
        Sh_AgreementActivity privacy = follow(Sh_AgreementActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_privace).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_agree).getVisibility());

        // The agreement type shows the agreement text instead.
        click(login.getWindow().getDecorView(), R.id.tv_agreement);
        Sh_AgreementActivity agreement = follow(Sh_AgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_agree).getVisibility());
        // The left arrow finishes the agreement screen.
        click(agreement.getWindow().getDecorView(), R.id.left_iv);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void signInStoresOneUserAndOpensMain() {
        // Starting at the splash screen leads to the login screen, which is followed.
        Robolectric.buildActivity(Sh_SplashActivity.class).setup();
        Sh_LoginActivity login = follow(Sh_LoginActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // With the box unticked, next shows a new consent dialog rather than signing in.
        consent.dismiss();
        click(login.getWindow().getDecorView(), R.id.tv_next);
        assertNotSame("unticked, the consent shows again", consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Once ticked, next opens main and finishes login.
        click(login.getWindow().getDecorView(), R.id.tv_next);
        follow(MainActivity.class);
        assertTrue(login.isFinishing());
        // The new id is above 10000, is stored both in UserModel and under key id in the sheep
        // preferences, and comes with a nickname.
        long id = UserModel.getInstance().getUser().getId();
        assertTrue(id > 10000);
        assertEquals(id, RuntimeEnvironment.getApplication().getSharedPreferences("sheep", 0).getLong("id", 0));
        assertFalse(UserModel.getInstance().getUser().getNick().isEmpty());
    }

    @Test
    public void signInWithoutBackendToasts() throws Exception {
        Sh_LoginActivity login = login();
        // The backend is stopped after the screen is built, so only the sign-in request meets the
        // failure.
        AppDriver.stopBackend();
        try {
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            click(login.getWindow().getDecorView(), R.id.tv_next);
            // The failure shows the network toast, keeps login open and leaves the user id 0.
            idleUntil("the failure", () -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.isFinishing());
            assertEquals(0, UserModel.getInstance().getUser().getId());
        } finally {
            AppDriver.startBackend();
        }
    }
}
