/*
 * Stand-in for the device and the Lua game (the host): runs the program under Robolectric from its
 * launcher activity, then reads from standard input the calls that the Lua code makes through the
 * bridge, one a line:
 *   pkg.Class.method arg...   a static call (String, int, long, boolean, Map as k=v&k=v, int[] as
 *                             1,2; a Context or Activity parameter gets the running activity)
 *   .method arg...            a call on the object that the last static call returned
 *   click TEXT                presses that button of the dialog that is showing
 *   alarms                    fires the alarms that are set
 *   wait MS                   lets that much time pass
 * After each line it runs what the program started (main looper, services, activities, the GL
 * thread) and prints the return value, the dialog now showing and the notifications posted; what
 * reaches Lua is logged by the bridge stand-in (tag "Lua").
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


import fly.fish.othersdk.Quick2_SplashActivity;
import fly.fish.tools.FilesTool;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lua.platform.NativeProxy;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    private Activity activity;
    private Object last;
    private Dialog shownDialog;
    private int notificationCount;
    private String screen = "";
    private int startId;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The account server's address comes from the app's own asset, so the program and the
        // local server read the same URL.
        AccountServer.start(FilesTool.readAsset("accountserver.txt"));
        // the certificate the device found the app signed with
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The signature that the package manager reports for the app is replaced by the bytes of
        // the file named in the host.certificate system property.
        installed.signatures = new Signature[] {new Signature(Files.readAllBytes(Paths.get(System.getProperty("host.certificate"))))};
        // the device's own id
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(System.getProperty("host.imei"));
        activity = Robolectric.buildActivity(Quick2_SplashActivity.class).setup().get();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                execute(line);
            } catch (InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void execute(String line) throws Exception {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(line);
        while (matcher.find()) {
            // A quoted token keeps its spaces without the quotes, so `a "b c"` gives the two
            // tokens a and b c.
            tokens.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        }
        String command = tokens.remove(0);
        if (command.equals("click")) {
            // The button text is the rest of the raw line after "click ", so quotes typed there
            // are kept and not stripped.
            click(line.substring(6).trim());
        } else if (command.equals("alarms")) {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
                alarms.fireAlarm(alarm);
            }
        } else if (command.equals("wait")) {
            long millis = Long.parseLong(tokens.get(0));
            Thread.sleep(millis);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(millis));
        } else if (command.startsWith(".")) {
            call(last.getClass(), last, command.substring(1), tokens);
        } else {
            int dot = command.lastIndexOf('.');
            call(Class.forName(command.substring(0, dot)), null, command.substring(dot + 1), tokens);
        }
    }

    private void call(Class<?> type, Object target, String name, List<String> tokens) throws Exception {
        List<Method> methods = new ArrayList<>(Arrays.asList(type.getMethods()));
        // Overloads are tried in a fixed order, sorted by their signature text. The first one
        // whose parameters take every token wins.
        methods.sort(Comparator.comparing(Method::toString));
        for (Method method : methods) {
            if (!method.getName().equals(name) || (target == null) != Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Object[] args = convert(method.getParameterTypes(), tokens);
            if (args == null) {
                continue;
            }
            Object result = method.invoke(target, args);
            if (method.getReturnType() != void.class) {
                System.out.println("= " + result);
            }
            if (target == null) {
                // Only a static call sets last. A ".method" result is printed, but the next
                // ".method" still goes to the object from the earlier static call.
                last = result;
            }
            return;
        }
        throw new NoSuchMethodException(type.getName() + "." + name + " for " + tokens);
    }

    private Object[] convert(Class<?>[] types, List<String> tokens) {
        Object[] args = new Object[types.length];
        int next = 0;
        try {
            for (int i = 0; i < types.length; i++) {
                // A Context parameter uses no token, so `Foo.bar 5` can match bar(Context, int).
                if (Context.class.isAssignableFrom(types[i])) {
                    args[i] = activity;
                    continue;
                }
                String token = tokens.get(next++);
                if (types[i] == String.class) {
                    args[i] = token;
                } else if (types[i] == int.class || types[i] == Integer.class) {
                    args[i] = Integer.parseInt(token);
                } else if (types[i] == long.class || types[i] == Long.class) {
                    args[i] = Long.parseLong(token);
                } else if (types[i] == boolean.class || types[i] == Boolean.class) {
                    if (!token.equals("true") && !token.equals("false")) {
                        return null;
                    }
                    args[i] = Boolean.parseBoolean(token);
                } else if (types[i] == int[].class) {
                    args[i] = Arrays.stream(token.split(",")).mapToInt(Integer::parseInt).toArray();
                } else if (types[i] == Map.class) {
                    Map<String, Object> map = new HashMap<>();
                    for (String pair : token.split("&")) {
                        String[] entry = pair.split("=", 2);
                        map.put(entry[0], entry.length > 1 ? entry[1] : "");
                    }
                    args[i] = map;
                } else {
                    return null;
                }
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return null;
        }
        // Tokens left over reject the overload. For example, two tokens against a single String
        // parameter give null, and call tries the next method.
        return next == tokens.size() ? args : null;
    }

    private void click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (Button button : buttons(dialog)) {
                if (text.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no button " + text);
    }

    /**
     * The visible buttons of an alert dialog, positive first.
     */
    private static List<Button> buttons(Dialog dialog) {
        List<Button> buttons = new ArrayList<>();
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : null;
            if (button != null && button.getVisibility() == View.VISIBLE) {
                buttons.add(button);
            }
        }
        return buttons;
    }

    /**
     * Runs what the program has started until nothing more happens for a while.
     */
    private void settle() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        int quiet = 0;
        // The loop ends only after five passes in a row find nothing to do. With the 40 ms sleep,
        // that is at least 200 ms after the last activity.
        while (quiet < 5) {
            boolean busy = false;
            if (!ShadowLooper.shadowMainLooper().isIdle()) {
                ShadowLooper.shadowMainLooper().idle();
                busy = true;
            }
            Intent intent;
            while ((intent = shadowOf(application).getNextStartedService()) != null) {
                Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
                busy = true;
            }
            while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(started, intent).setup().get();
                } else {
                    System.out.println("intent: " + intent + " " + intent.getData());
                }
                busy = true;
            }
            if (NativeProxy._activity != null) {
                CountDownLatch latch = new CountDownLatch(1);
                NativeProxy._activity.runOnGLThread(latch::countDown);
                // A round trip through the GL thread lets earlier runOnGLThread work finish before
                // this pass can count as quiet. If it does not finish, the wait gives up after two
                // seconds.
                latch.await(2, TimeUnit.SECONDS);
            }
            busy |= report();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(40);
        }
    }

    private boolean report() {
        boolean changed = false;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
            shownDialog = dialog;
            StringBuilder text = new StringBuilder("dialog:");
            if (dialog instanceof AlertDialog) {
                text.append(" ").append(shadowOf((AlertDialog) dialog).getTitle())
                        .append(" | ").append(shadowOf((AlertDialog) dialog).getMessage());
                for (Button button : buttons(dialog)) {
                    text.append(" [").append(button.getText()).append("]");
                }
            }
            System.out.println(text);
            changed = true;
        } else if (shownDialog != null && !shownDialog.isShowing()) {
            System.out.println("dialog closed");
            shownDialog = null;
            changed = true;
        }
        // the views over the engine's: those of the content, then any added to the window
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        StringBuilder views = new StringBuilder();
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            views.append(" ").append(content.getChildAt(i).getClass().getSimpleName());
        }
        for (int i = 1; i < window.getChildCount(); i++) {
            views.append(" ").append(window.getChildAt(i).getClass().getSimpleName());
            if (window.getChildAt(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) window.getChildAt(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.append(j == 0 ? "(" : " ").append(group.getChildAt(j).getClass().getSimpleName());
                }
                views.append(group.getChildCount() > 0 ? ")" : "");
            }
        }
        if (!views.toString().equals(screen)) {
            screen = views.toString();
            System.out.println("screen of " + activity.getClass().getSimpleName() + ":" + screen);
            changed = true;
        }
        List<Notification> notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (int i = notificationCount; i < notifications.size(); i++) {
            Notification notification = notifications.get(i);
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " icon 0x" + Integer.toHexString(notification.getSmallIcon().getResId()));
            changed = true;
        }
        // Remembering the count means each later report prints only the notifications posted since
        // the last report.
        notificationCount = notifications.size();
        return changed;
    }
}
