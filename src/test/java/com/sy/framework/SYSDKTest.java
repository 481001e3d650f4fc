/*
 * Robolectric tests of the SY framework. They check that the SYSDKPlatform and SYSDKShare facades
 * fail until a plugin is registered. They also check that login waits for the protocol dialog when
 * the settings turn it on and that repeated logins within two seconds are ignored. A further test
 * confirms that each call reaches the demo plugins, whose actions are read back from the Game log
 * under "SYDemo". Every test starts from fresh singletons reset by reflection.
 */
package com.sy.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.s.core.config.ConfigManager;
import com.s.core.plugin.PluginManager;
import com.sy.demo.DemoPlatformPlugin;
import com.sy.demo.DemoSharePlugin;
import com.sy.framework.platform.SYSDKPlatform;
import com.sy.framework.share.SYSDKShare;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.Game;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SYSDKTest {
    private SYSDKPlatform platform;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The singletons would carry state from one test to the next in the same JVM. Setting each
        // static field named instance to null makes the next getInstance build a fresh object. A
        // class without such a field makes getDeclaredField throw.
        for (Class<?> type : new Class<?>[] {PluginManager.class, ConfigManager.class, SYSDK.class, SYSDKPlatform.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup drives the activity through create, start and resume, so it can host the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        platform = SYSDKPlatform.getInstance();
    }

    private void register() {
        // init reads sy_config.properties from the test assets, and this is what turns on the
        // protocol dialog for the tests that call register.
        SYSDK.getInstance().init(activity);
        // register inserts at the front and getPlugin returns the first instance of the asked
        // type, so the newest plugin of a type is the one used.
        PluginManager.getInstance().register(new DemoPlatformPlugin());
        PluginManager.getInstance().register(new DemoSharePlugin());
    }

    private void answerProtocol(int button) {
        // Runs the work posted to the main thread, so the dialog opened by doLogin is showing
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button constant chooses agree (positive) or refuse (negative). Idling again runs the
        // work the click posted.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing the latest-dialog record keeps the next answerProtocol from finding this dialog
        // again.
        ShadowDialog.reset();
    }

    @Test
    public void callsBeforeAPluginIsRegisteredFail() {
        // These are the exact messages the facades throw when no plugin of their type is
        // registered.
        assertEquals("SPluginPlatform未初始化", assertThrows(RuntimeException.class, platform::doExit).getMessage());
        assertEquals("SPluginShare未初始化", assertThrows(RuntimeException.class,
                () -> SYSDKShare.getInstance().doShare(Collections.emptyMap())).getMessage());
    }

    @Test
    public void loginWaitsForTheProtocolAndIsThrottledForTwoSeconds() throws Exception {
        register();
        platform.doLogin();
        // Refusing only closes the dialog, so no login takes place.
        answerProtocol(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(platform.isLogined());

        platform.doLogin();
        answerProtocol(DialogInterface.BUTTON_POSITIVE);
        Map<String, String> user = platform.getUser();
        assertTrue(platform.isLogined());

        // This login comes within two seconds of the last one, so even after agreeing it is
        // dropped and the user map stays the same.
        platform.doLogin();
        answerProtocol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(user, platform.getUser());

        // Waiting past the two-second window lets the next login through, and it yields a new user
        // map.
        Thread.sleep(2100);
        platform.doLogin();
        answerProtocol(DialogInterface.BUTTON_POSITIVE);
        assertNotEquals(user, platform.getUser());
    }

    @Test
    public void withoutTheProtocolSettingLoginGoesStraightToThePlugin() {
        PluginManager.getInstance().register(new DemoPlatformPlugin());
        platform.doLogin();
        // Without SYSDK.init the settings are empty, so needShowProtocol is false and no dialog is
        // ever shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(platform.isLogined());
    }

    @Test
    public void everyCallReachesItsPlugin() {
        register();
        platform.doAccountSwitch();
        platform.onRoleLevelUpgrade(3);
        platform.onRoleNameUpdate("bob");
        platform.doPay(Collections.singletonMap("price", "6"));
        platform.doExit();
        platform.doAntiAddictionQuery();
        platform.doEnterPlatform();
        platform.setRoleInfo(Collections.singletonMap("roleId", "1"));
        platform.setHoverButtonLocation(2);
        platform.setHoverButtonHidden(true);
        assertEquals("demo", platform.getPlatformSDKVersion());
        assertFalse(platform.hasPlatformUserCenter());
        SYSDKShare.getInstance().doShare(Collections.singletonMap("title", "hi"));
        SYSDKShare.getInstance().doShare(Collections.singletonMap("title", "hi"), 3);
        SYSDKShare.getInstance().doShare(Collections.singletonMap("title", "hi"), new int[] {1, 2});
        // The demo plugins log each call in order under "SYDemo"; doPay logs its outcome as "->
        // unpaid".
        List<String> log = Game.logs("SYDemo");
        assertEquals(List.of("doAccountSwitch", "onRoleLevelUpgrade 3", "onRoleNameUpdate bob", "doPay {price=6} -> unpaid",
                "doExit", "doAntiAddictionQuery", "doEnterPlatform", "setRoleInfo {roleId=1}", "setHoverButtonLocation 2",
                "setHoverButtonHidden true", "getPlatformSDKVersion", "hasPlatformUserCenter", "doShare {title=hi}",
                "doShare {title=hi} to channel 3", "doShare {title=hi} to channels [1, 2]"), log);
    }
}
