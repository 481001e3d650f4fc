/*
 * Robolectric tests that run the channel glue end to end. A local account server starts at the
 * address in assets/accountserver.txt, and Game.start launches AppActivity. The OutFace callback
 * is then wrapped, so each login and pay result is recorded before it reaches the game's own
 * handler. The tests steer QuickSDK through system properties such as quicksdk.account. Results
 * are read from the recorded lists, from the strings sent to Lua and from the log tags.
 */
package fly.fish.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;

import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.notifier.PayNotifier;

import fly.fish.othersdk.Quick2SDK;
import fly.fish.tools.FilesTool;

import host.AccountServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.Game;
import org.cocos2dx.lua.platform.NativeProxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Each recorded login is [accountid, status, custominfo] and each pay is [sum, custominfo,
     * customorderid, status], so the indexes used in the asserts follow this order.
     */
    private final List<List<String>> logins = new ArrayList<>();
    private final List<List<String>> pays = new ArrayList<>();
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // This is the same address that OutFace.init copies into the user_info preferences for
        // validating logins, so gamelogin requests reach this server.
        AccountServer.start(FilesTool.readAsset("accountserver.txt"));
        System.setProperty("quicksdk.account", "alice");
        activity = Game.start();
        // isLogin is static, so it is cleared to keep one test's login from carrying into the
        // next.
        NativeProxy.isLogin = false;
        NativeProxy.registerScriptHandler(3);
        // The game's own callback, set when AppActivity built its OutFace, is kept so the wrapper
        // can forward every result to it unchanged.
        final OutFace.FlyFishSDK game = OutFace.callback;
        OutFace.callback = new OutFace.FlyFishSDK() {
            public void initback(String status) throws RemoteException {
                game.initback(status);
            }

            public void loginback(String sessionid, String accountid, String status, String custominfo) throws RemoteException {
                logins.add(Arrays.asList(accountid, status, custominfo));
                game.loginback(sessionid, accountid, status, custominfo);
            }

            public void payback(String msg, String sum, String chargetype, String custominfo, String customorderid, String status) throws RemoteException {
                pays.add(Arrays.asList(sum, custominfo, customorderid, status));
                game.payback(msg, sum, chargetype, custominfo, customorderid, status);
            }

            public void queryback(String msg, String status, String custominfo, String extra) throws RemoteException {
                game.queryback(msg, status, custominfo, extra);
            }
        };
    }

    @After
    public void tearDown() {
        // Removes all three steering properties, so the next test starts from the defaults
        // whichever of them this test set.
        System.clearProperty("quicksdk.account");
        System.clearProperty("quicksdk.exitDialog");
        System.clearProperty("quicksdk.functions");
    }

    private boolean luaHeard(String part) {
        // Matches by substring against each string the game sent to Lua.
        for (String call : Game.lua()) {
            if (call.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginReachesLuaAndIsValidatedByTheAccountServer() {
        NativeProxy.login();
        Game.settle();
        // The userId sits inside a JSON string nested in the event, so its quotes arrive escaped
        // with backslashes.
        assertTrue(luaHeard("\"event\":\"login\"") && luaHeard("\\\"userId\\\":\\\"alice\\\""));
        // The account server's answer gives accountid "alice" and status "0" for a session it
        // accepts.
        assertEquals(Arrays.asList("alice", "0", "yx"), logins.get(0));
    }

    @Test
    public void failedLoginAndUnreachableServerReportStatusOne() {
        // An empty account makes the login fail, and it is reported with accountid "0" and status
        // "1".
        System.setProperty("quicksdk.account", "");
        NativeProxy.login();
        Game.settle();
        assertEquals(Arrays.asList("0", "1", "yx"), logins.get(0));

        System.setProperty("quicksdk.account", "alice");
        // Nothing listens on port 1 of the loopback address, so validateLogin's request fails and
        // its default status "1" is reported.
        activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("accountserver", "http://127.0.0.1:1/account?").commit();
        NativeProxy.login();
        Game.settle();
        assertEquals("1", logins.get(1).get(1));
    }

    @Test
    public void logoutTellsLuaAndTheNextUserGetsItsOwnId() {
        NativeProxy.login();
        Game.settle();
        NativeProxy.logout();
        Game.settle();
        // A logout is reported through loginback with status "2", recorded as the second login
        // result.
        assertEquals("2", logins.get(1).get(1));
        assertTrue(luaHeard("\"event\":\"logout\""));

        System.setProperty("quicksdk.account", "bob");
        NativeProxy.login();
        Game.settle();
        // The next user is validated with its own account id rather than the previous user's.
        assertEquals(Arrays.asList("bob", "0", "yx"), logins.get(2));
    }

    @Test
    public void accountSwitchLogsOutThenValidatesTheNewUser() throws Exception {
        NativeProxy.login();
        Game.settle();
        // An account switch first reports a logout (status "2"). The new user's validated login
        // arrives only after a delay, which the 2.2-second sleep waits out.
        User.switchAccount("carol");
        Game.settle();
        assertEquals("2", logins.get(1).get(1));
        Thread.sleep(2200);
        Game.settle();
        assertEquals(Arrays.asList("carol", "0", "yx"), logins.get(2));
    }

    @Test
    public void roleReportReachesTheSdk() {
        NativeProxy.login();
        Game.settle();
        NativeProxy.updateInfo("10", "r1", "guild", "3", "S1", "20", "s1", "Hero", "c", "1", "mage", "e", "5", "p", "1600000000", "2");
        Game.settle();
        // The newest QuickSDK log line holds the role report that submitData passed on.
        String reported = Game.logs("QuickSDK").get(Game.logs("QuickSDK").size() - 1);
        assertTrue(reported, reported.startsWith("role info (create false)") && reported.contains("gameRoleName=Hero")
                && reported.contains("gameRoleGender=女") && reported.contains("professionId=mage"));
    }

    @Test
    public void payIsAnsweredUnpaidAndAPaidOrderIsConfirmed() throws Exception {
        NativeProxy.pay("p1", "Gems", "6", "r1", "20", "s1", "order-1", "S1", "Hero", "3", "10", "guild", "Gems x60",
                "1", "5", "0", "0", "1");
        Game.settle();
        // The pay call itself is answered unpaid, with status "1" for customorderid "order-1".
        assertEquals("1", pays.get(0).get(3));
        assertEquals("order-1", pays.get(0).get(2));

        // Reflection reaches the pay notifier that QuickSDK holds, so the test can confirm the
        // order as the SDK would. The confirmation comes back as paid, with status "0", for the
        // same order.
        Field notifier = QuickSDK.class.getDeclaredField("payNotifier");
        notifier.setAccessible(true);
        ((PayNotifier) notifier.get(QuickSDK.getInstance())).onSuccess("dk-1", "order-1", "");
        Game.settle();
        assertEquals("0", pays.get(1).get(3));
        assertEquals("order-1", pays.get(1).get(2));
    }

    @Test
    public void exitThroughTheSdksOwnDialogEndsTheProgram() {
        System.setProperty("quicksdk.exitDialog", "true");
        NativeProxy.login();
        Game.settle();
        // exitStatus runs NativeProxy.exit and returns the status the program ends with, which is
        // 0 when the SDK's own exit dialog is used.
        assertEquals(Integer.valueOf(0), Game.exitStatus(NativeProxy::exit));
    }

    @Test
    public void forumOpensOnlyWhereSupportedAndLifecycleIsForwarded() {
        // Before quicksdk.functions lists 259001, the forum call logs nothing. After it is set the
        // call goes through once, so exactly one "callFunction 259001" line is expected.
        Quick2SDK.callPerformFeatureBBS(activity);
        System.setProperty("quicksdk.functions", "259001");
        Quick2SDK.callPerformFeatureBBS(activity);
        assertEquals(1, Game.logs("QuickSDK").stream().filter(m -> m.equals("callFunction 259001")).count());

        // Pausing then stopping the activity must reach Quick2SDK, which logs onPause and onStop
        // once each, two lines in all.
        Game.controller.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("QuickSDK").stream().filter(item -> item.msg.matches("onPause|onStop")).count() == 2);
    }
}
