/*
 * Test helper: starts the program from its launcher activity, as the device does, and runs what
 * it starts (main looper, services, the game activity, the GL thread) until it is quiet.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.util.Log;

import fly.fish.othersdk.Quick2_SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lua.platform.NativeProxy;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public final class Game {
    /**
     * This field is static, so it holds the AppActivity that settle built last, even across tests.
     * start returns its activity, which belongs to the current start only if settle saw
     * AppActivity being launched.
     */
    public static ActivityController<AppActivity> controller;

    public static AppActivity start() {
        // The launch starts from the splash activity, as on a device. The splash is expected to
        // start AppActivity, which settle then builds.
        Robolectric.buildActivity(Quick2_SplashActivity.class).setup();
        settle();
        return controller.get();
    }

    public static void settle() {
        Application application = RuntimeEnvironment.getApplication();
        // quiet counts passes in a row that found no work. Any work resets it to 0, and five idle
        // passes end the loop, so work queued by other work is still drained. The loop has no
        // fixed limit.
        for (int quiet = 0; quiet < 5; ) {
            boolean busy = false;
            if (!ShadowLooper.shadowMainLooper().isIdle()) {
                ShadowLooper.shadowMainLooper().idle();
                busy = true;
            }
            Intent intent;
            try {
                // Robolectric only records startService calls, so each queued service is built
                // here and given one start command with flags 0 and start id 1.
                while ((intent = shadowOf(application).getNextStartedService()) != null) {
                    Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                    Robolectric.buildService(service, intent).create().startCommand(0, 1);
                    busy = true;
                }
                // Peeking first leaves other started activities, such as VIEW or install intents,
                // queued for tests to inspect. Only an intent naming AppActivity is taken and
                // built.
                intent = shadowOf(application).peekNextStartedActivity();
                if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(AppActivity.class.getName())) {
                    shadowOf(application).getNextStartedActivity();
                    controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
                    busy = true;
                }
                if (NativeProxy._activity != null) {
                    CountDownLatch latch = new CountDownLatch(1);
                    // This posts a countdown to the GL thread and waits for it to run. The result
                    // of await is ignored, so a wait over 2 seconds neither fails the test nor
                    // counts as work.
                    NativeProxy._activity.runOnGLThread(latch::countDown);
                    latch.await(2, TimeUnit.SECONDS);
                }
                // The pause gives background threads, such as downloads, time to progress between
                // passes.
                Thread.sleep(30);
            } catch (ReflectiveOperationException | InterruptedException e) {
                // Checked failures from Class.forName or the waits become an AssertionError, so
                // the calling test fails.
                throw new AssertionError(e);
            }
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /**
     * What reached Lua through the bridge stand-in.
     */
    public static List<String> lua() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * Messages logged under a tag at info level or above.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Log priorities rise from VERBOSE to ASSERT, so this keeps INFO, WARN, ERROR and
            // ASSERT entries.
            if (item.type >= Log.INFO) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /**
     * Runs the action and returns the status it asked System.exit for, or null if it did not exit.
     */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so the test keeps running and this manager can be
        // replaced in finally. Only checkExit differs, and it turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitException(status);
            }
        });
        try {
            action.run();
            settle();
            return null;
        } catch (Throwable thrown) {
            // The exit exception may arrive wrapped by code that catches and rethrows, so the
            // cause chain is searched. Anything else is rethrown unchanged.
            for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
                if (cause instanceof ExitException) {
                    return ((ExitException) cause).status;
                }
            }
            throw thrown;
        } finally {
            // The previous manager is restored whether the action exited, returned or failed.
            System.setSecurityManager(previous);
        }
    }

    /**
     * It extends SecurityException because that is the unchecked type checkExit is declared to
     * throw.
     */
    private static final class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }
}
