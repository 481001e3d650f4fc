/*
 * Robolectric tests that drive the NativeProxy bridge against a running AppActivity and check what
 * can be observed from outside it: Lua events read through Game.lua(), views added to the
 * activity, alarms, notifications, started intents, dialogs and exit statuses. Every test starts
 * the program with Game.start() and registers Lua handler 7, so each expected event string is
 * addressed to function 7. Each bridge call with an effect is followed by Game.settle() so that
 * looper, service and GL-thread work has run before the asserts. Calls to System.exit are caught
 * by Game.exitStatus so they do not end the test JVM.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavex.hymht.R;

import fly.fish.othersdk.Quick2_SplashActivity;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import org.cocos2dx.lua.platform.NativeProxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The expected log line for an event sent to handler 7. %s is the event name, ret is 1 and
     * param is an empty JSON object, so exit_from_game gives function 7 <-
     * {"event":"exit_from_game","ret":1,"param":"{}"}.
     */
    private static final String EVENT = "function 7 <- {\"event\":\"%s\",\"ret\":1,\"param\":\"{}\"}";
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Game.start();
        // Handler 7 is the id that EVENT and the getScriptHandler check expect. After
        // unregistering, the id is expected to read 0.
        NativeProxy.registerScriptHandler(7);
    }

    /**
     * Returns the first ImageView that is a direct child of the content view, or null if there is
     * none. The launch-image tests read null as the image having been removed.
     */
    private ImageView launchImage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) {
                return (ImageView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void startShowsLaunchImageAndInitialisesSdk() throws Exception {
        assertEquals(activity, NativeProxy._activity);
        assertEquals(R.drawable.splash, shadowOf(launchImage().getDrawable()).getCreatedFromResId());
        // isinit is private and static, so it is read by reflection, and get takes null because
        // there is no instance.
        Field isinit = NativeProxy.class.getDeclaredField("isinit");
        isinit.setAccessible(true);
        assertTrue((Boolean) isinit.get(null));
    }

    @Test
    public void thirdGetAppVersionAndRemoveLaunchImageHideTheLaunchImage() {
        // The test expects getAppVersion to count its calls. The launch image is still shown after
        // the second call and is gone after the third.
        assertEquals("1.0.0", NativeProxy.getAppVersion());
        NativeProxy.getAppVersion();
        Game.settle();
        assertTrue(launchImage() != null);
        NativeProxy.getAppVersion();
        Game.settle();
        assertNull(launchImage());

        // A fresh start shows the image again, so removeLaunchImage can be checked on its own and
        // is expected to remove it at once.
        activity = Game.start();
        NativeProxy.removeLaunchImage();
        Game.settle();
        assertNull(launchImage());
    }

    @Test
    public void eventsReachTheRegisteredLuaFunctionUntilUnregistered() {
        assertEquals(7, NativeProxy.getScriptHandler());
        NativeProxy.exit_from_game();
        NativeProxy.exit_from_platform();
        NativeProxy.showGameRequestPermission();
        Game.settle();
        assertTrue(Game.lua().contains(String.format(EVENT, "exit_from_game")));
        assertTrue(Game.lua().contains(String.format(EVENT, "exit_from_platform")));
        // showGameRequestPermission is expected to report the event name showRequestPermission,
        // not its own method name.
        assertTrue(Game.lua().contains(String.format(EVENT, "showRequestPermission")));

        NativeProxy.unregisterScriptHandler();
        // Comparing the number of log lines before and after shows that no event reaches Lua once
        // the handler is unregistered.
        int before = Game.lua().size();
        NativeProxy.exit_from_game();
        Game.settle();
        assertEquals(before, Game.lua().size());
        assertEquals(0, NativeProxy.getScriptHandler());
    }

    @Test
    public void networkMemoryAndDeviceInfoAreRead() {
        assertTrue(NativeProxy.hasNetwork());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(connectivity.getActiveNetworkInfo().getType(), NativeProxy.getCurNetworkType());
        // With no active network the test expects hasNetwork to be false and the network type to
        // be -1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NativeProxy.hasNetwork());
        assertEquals(-1, NativeProxy.getCurNetworkType());

        // totalMemory is in bytes, so dividing by 1024 gives KiB. The delta of 4096 allows 4 MiB
        // of drift between the two reads: 262144 against 265000 still passes.
        assertEquals(Runtime.getRuntime().totalMemory() / 1024, NativeProxy.getUsedMemory(), 4096);
        assertEquals(Build.MODEL, NativeProxy.getDeviceType());
        // A value such as 1.5 GB or 512 B matches: digits and dots, a space, an optional K, M, G
        // or T, then B.
        assertTrue(NativeProxy.getDeviceMemory().matches("[\\d.]+ [KMGT]?B"));
        assertTrue(NativeProxy.getDeviceCpu().matches("\\d+"));
    }

    @Test
    public void platformShaderIsTheMd5OfEachSigningCertificate() throws Exception {
        // While the package has no signatures, an empty string is expected.
        assertEquals("", NativeProxy.getPlatformShader());
        byte[] certificate = {1, 2, 3, 4};
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        installed.signatures = new Signature[] {new Signature(certificate), new Signature(certificate)};
        // %032x zero-pads the 128-bit digest to 32 hex digits, keeping leading zeros that
        // BigInteger alone would drop. With two equal signatures the expected value is that hex
        // twice, and toLowerCase lets the bridge use either case.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate)));
        assertEquals(md5 + md5, NativeProxy.getPlatformShader().toLowerCase());
    }

    @Test
    public void localNotificationIsPostedWhenItsAlarmFiresAndClearedOnUnregister() {
        NativeProxy.registerLocalNotification(5, "hello");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Registering with 5 means about five seconds from now, so the trigger must fall within
        // 1000 ms of now plus 5000 ms.
        assertEquals(System.currentTimeMillis() + 5000, alarm.getTriggerAtMs(), 1000);
        alarms.fireAlarm(alarm);
        Game.settle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("hello", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, posted.get(0).getSmallIcon().getResId());
        // getSavedIntent reads the intent wrapped by the notification's PendingIntent.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());

        NativeProxy.registerLocalNotification(60, "later");
        // unregisterAllLocalNotifications is expected to clear both the notification already
        // posted and the pending 60-second alarm.
        NativeProxy.unregisterAllLocalNotifications();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertNull(alarms.peekNextScheduledAlarm());

        // A registration made after clearing must still schedule and post as before.
        NativeProxy.registerLocalNotification(30, "again");
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Game.settle();
        assertEquals("again", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void embeddedWebViewOpensOverTheGameAndCloses() {
        NativeProxy.openEmbedUrl("http://127.0.0.1/page", 400, 300, 200, 100);
        Game.settle();
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The embedded layout is expected to be the last child of the decor view, with its WebView
        // first.
        LinearLayout layout = (LinearLayout) window.getChildAt(window.getChildCount() - 1);
        WebView webView = (WebView) layout.getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals(300, layout.getPaddingLeft());
        assertEquals(250, layout.getPaddingTop());
        // Opening a second URL while one is shown is expected to add a second WebView to the same
        // layout, so the new page sits at index 1.
        NativeProxy.openEmbedUrl("http://127.0.0.1/next", 400, 300, 200, 100);
        Game.settle();
        assertEquals("http://127.0.0.1/next", shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());

        NativeProxy.closeEmbedUrl();
        Game.settle();
        // Closing is expected to detach the whole layout from the window.
        assertNull(layout.getParent());
    }

    @Test
    public void packagesUrlsAndRestart() {
        assertEquals("com.allavex.hymht", NativeProxy.getPackageName());
        assertTrue(NativeProxy.isPackageNameExist("com.allavex.hymht"));
        assertFalse(NativeProxy.isPackageNameExist("no.such.pkg"));
        NativeProxy.openURL("http://127.0.0.1/news");
        Game.settle();
        // The VIEW intent is still queued here because Game.settle only takes started activities
        // that name AppActivity.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/news", view.getDataString());

        // restartGameActivity is expected to exit with status 0 after scheduling an alarm whose
        // intent opens the splash activity.
        assertEquals(Integer.valueOf(0), Game.exitStatus(NativeProxy::restartGameActivity));
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(Quick2_SplashActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void exitAsksFirstCancelStaysConfirmEnds() {
        assertFalse(NativeProxy.hasExitBoxFun());
        // With hasExitBoxFun false, onExitGame is expected to show the app's own confirmation
        // dialog.
        NativeProxy.onExitGame();
        Game.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.settle();
        assertFalse(dialog.isShowing());
        // The negative button only dismisses the dialog, and the activity stays registered with
        // NativeProxy.
        assertNotEquals(null, NativeProxy._activity);

        NativeProxy.exit();
        Game.settle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is expected to call System.exit(0), which exitStatus catches and
        // returns.
        assertEquals(Integer.valueOf(0), Game.exitStatus(() -> again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
    }
}
