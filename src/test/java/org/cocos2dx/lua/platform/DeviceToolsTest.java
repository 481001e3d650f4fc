/*
 * Robolectric tests for the download-and-install flow behind NativeProxy.download and for
 * PhoneTool.getImei. The download helper asks for the file, clicks the chosen button on the
 * confirm dialog, settles and returns whatever dialog is latest, so a failure dialog opened later
 * is what the test inspects. The success test serves bytes from a local HttpServer and expects
 * them saved and an install intent started. The failure test uses a port with no server.
 */
package org.cocos2dx.lua.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.welteto.gameloan.device.PhoneTool;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.Game;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Game.start();
    }

    private AlertDialog download(String url, int button) {
        NativeProxy.download(url);
        Game.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        Game.settle();
        // The latest dialog is read again because a failed download is expected to open a new
        // dialog rather than change the first.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmedDownloadSavesTheFileAndStartsItsInstall() throws Exception {
        byte[] body = new byte[70000];
        // Seed 1 makes the 70000-byte body the same on every run.
        new java.util.Random(1).nextBytes(body);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            download("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk", DialogInterface.BUTTON_POSITIVE);
        } finally {
            // The server is stopped in finally so a failing download does not leave it bound.
            server.stop(0);
        }
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path is expected to be the saved file, whose bytes must equal the
        // served body.
        assertArrayEquals(body, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void cancelOnlyClosesAndAFailedDownloadSaysSo() {
        // Port 1 on the loopback address is used as one where nothing listens, so a confirmed
        // download there fails.
        AlertDialog after = download("http://127.0.0.1:1/game.apk", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(after.isShowing());
        // Cancelling must not start any install.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        after = download("http://127.0.0.1:1/game.apk", DialogInterface.BUTTON_POSITIVE);
        assertEquals("下载失败", shadowOf(after).getTitle().toString());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void imeiIsTheTelephonyIdOrTheDefaultWhenTheLookupThrows() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("358240051111110");
        assertEquals("358240051111110", PhoneTool.getImei(activity));
        // Without READ_PHONE_STATE the telephony lookup throws, and getImei is expected to return
        // its default instead.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("a1s2d3f4t5", PhoneTool.getImei(activity));
    }
}
