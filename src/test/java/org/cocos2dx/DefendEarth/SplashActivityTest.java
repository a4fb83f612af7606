/*
 * Drives SplashActivity under Robolectric through the launcher intent and checks its start screen,
 * the first-open tips, the agreement link, the checkbox that gates the login button, the exit
 * prompt on back, and behaviour on restart and destroy. Every test enters through launch(), so the
 * manifest's launcher has to be SplashActivity. A second launch within one test sees the
 * first-open flag that the earlier launch left in InitUtil. Dialogs are compared through
 * ShadowDialog's latest dialog. Each test expects its first launch to find no stored flag.
 */
package org.cocos2dx.DefendEarth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.cocos2dx.lua.AppApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher activity, as a launcher does. */
    private static ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the launcher is another activity, so no test can bypass the real entry
        // point.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so any dialog or toast shown
        // during start-up already exists when this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static CheckBox checkbox(SplashActivity activity) {
        return activity.findViewById(R.id.checkbox);
    }

    private static void clickAgreementLink(SplashActivity activity) {
        // The text has 17 characters, so the range 0 to 17 covers all of it; the link's
        // ClickableSpan is invoked directly, as a tap on it would.
        TextView textView = activity.findViewById(R.id.textView2);
        ((Spanned) textView.getText()).getSpans(0, 17, ClickableSpan.class)[0].onClick(textView);
    }

    private static void assertStartsLoginAndFinishes(SplashActivity activity) {
        // Reads and removes the next recorded start, so a later call on the same activity sees
        // only starts made after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsSplashWithRedAgreementLink() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        SplashActivity activity = launch().get();
        assertFalse(((Button) activity.findViewById(R.id.button3)).getText().toString().isEmpty());
        assertNotNull(checkbox(activity));
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.textView2)).getText();
        assertEquals("我已同意《用户服务协议及隐私政策》", text.toString());
        for (Class<?> type : new Class<?>[] {ForegroundColorSpan.class, UnderlineSpan.class, ClickableSpan.class}) {
            Object span = text.getSpans(0, text.length(), type)[0];
            // Colour, underline and click spans all run from 4, the 《 after the four characters
            // 我已同意, up to 17, the end, so only the bracketed title looks and acts like a link.
            assertEquals(4, text.getSpanStart(span));
            assertEquals(17, text.getSpanEnd(span));
        }
        assertEquals(Color.RED, text.getSpans(0, 17, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void firstLaunchShowsTipsOnce() {
        SplashActivity first = launch().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof FirstOpenAppTipsDialog && tips.isShowing());
        assertEquals("首次进入请先阅读隐私指引", ShadowToast.getTextOfLatestToast());
        assertTrue(checkbox(first).isChecked());
        assertTrue(first.loginButton.isEnabled());
        // The first launch already stores false, so the second launch below counts as a repeat.
        assertFalse(InitUtil.getInstance().isOpenFirst());

        SplashActivity second = launch().get();
        // The latest dialog is still the first one, which proves the repeat launch showed no tips;
        // there the box starts unchecked and entry is disabled.
        assertSame(tips, ShadowDialog.getLatestDialog());
        assertFalse(checkbox(second).isChecked());
        assertFalse(second.loginButton.isEnabled());
    }

    @Test
    public void agreementLinkOpensAgreementDialog() {
        SplashActivity activity = launch().get();
        clickAgreementLink(activity);
        assertSame(activity.agreementDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.agreementDialog.isShowing());
    }

    @Test
    public void checkboxGatesEntryAndBringsTipsBack() {
        SplashActivity first = launch().get();
        Dialog firstTips = ShadowDialog.getLatestDialog();
        checkbox(first).setChecked(false);
        assertFalse(first.loginButton.isEnabled());
        // Unchecking both disables entry and sets the flag back to true, so the next launch shows
        // a new tips dialog.
        assertTrue(InitUtil.getInstance().isOpenFirst());

        SplashActivity second = launch().get();
        Dialog secondTips = ShadowDialog.getLatestDialog();
        assertTrue(secondTips instanceof FirstOpenAppTipsDialog && secondTips != firstTips);
        checkbox(second).setChecked(false);
        checkbox(second).setChecked(true);
        // Checking the box again re-enables the button and clears the flag once more.
        assertTrue(second.loginButton.isEnabled());
        assertFalse(InitUtil.getInstance().isOpenFirst());
    }

    @Test
    public void enterOpensLogin() {
        SplashActivity activity = launch().get();
        activity.loginButton.performClick();
        assertStartsLoginAndFinishes(activity);
    }

    @Test
    public void backAsksBeforeExit() {
        SplashActivity activity = launch().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Returning true consumes the back key, so only the prompt's buttons decide whether the
        // game is left.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle() runs the pending dismissal before isShowing is checked; the negative button
        // neither finishes nor exits.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // An array lets the anonymous SecurityManager hand the exit code back to the test.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, which turns System.exit into a catchable SecurityException without
        // ending the JVM; the empty checkPermission keeps setting and restoring the manager
        // allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The neutral button schedules the exit: nothing has happened at 900 ms, and the extra
            // 200 ms reaches System.exit, so the delay falls between 900 and 1100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertFalse(activity.isFinishing());
            assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)));
        } finally {
            // Restored in finally, so a failed assertion cannot leave the trapping manager in
            // place for later tests.
            System.setSecurityManager(previous);
        }
        // Within that window the activity was finished and System.exit was called with 0.
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void restartOpensLoginOnlyWhenAgreed() {
        ActivityController<SplashActivity> controller = launch();
        // Coming back through stop and restart with the box checked goes straight on to
        // LoginActivity.
        controller.pause().stop().restart();
        assertStartsLoginAndFinishes(controller.get());

        ActivityController<SplashActivity> unchecked = launch();
        checkbox(unchecked.get()).setChecked(false);
        unchecked.pause().stop().restart();
        // With the box unchecked, a restart starts nothing and the splash stays open.
        assertNull(shadowOf(unchecked.get()).getNextStartedActivity());
        assertFalse(unchecked.get().isFinishing());
    }

    @Test
    public void destroyDismissesBothDialogs() {
        ActivityController<SplashActivity> controller = launch();
        Dialog tips = ShadowDialog.getLatestDialog();
        clickAgreementLink(controller.get());
        Dialog agreement = controller.get().agreementDialog;
        // Destroying while both dialogs are showing has to dismiss each one, or their windows
        // would outlive the activity.
        controller.pause().stop().destroy();
        assertFalse(tips.isShowing());
        assertFalse(agreement.isShowing());
    }
}
