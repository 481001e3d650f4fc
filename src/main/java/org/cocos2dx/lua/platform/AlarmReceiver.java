/*
 * Turns an alarm broadcast into a status-bar notification. The "msg" extra becomes the text and
 * the "id" extra becomes the notification id; both are filled in by
 * NativeProxy.registerLocalNotification. Tapping the notification brings AppActivity to the front.
 */
package org.cocos2dx.lua.platform;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allavex.hymht.R;

import org.cocos2dx.lua.AppActivity;

public class AlarmReceiver extends BroadcastReceiver {
    private NotificationManager mManager;
	@Override
	public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // A null or empty message posts nothing, so an alarm without text is dropped silently.
        if(msg == null || msg.equals("")) {
            return; 
        }

		// The manager is looked up once and then reused by later broadcasts handled by the same
		// receiver instance.
		if(mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.icon);
        builder.setTicker("通知");
        builder.setContentTitle("通知");
        builder.setContentText(msg);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        Intent notifyIntent = new Intent(context.getApplicationContext(), AppActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running AppActivity instead of stacking a new copy on
        // top of it.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingNotify = PendingIntent.getActivity(context.getApplicationContext(), 0, notifyIntent , PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingNotify);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;

		// The id is the count value NativeProxy had before it incremented; a missing extra gives
		// 0, and posting again with an id already shown replaces that notification.
		int id = intent.getIntExtra("id", 0);
		mManager.notify(id, notification);
    }


}
