/*
 * Receives the SDK's results as Intents with a "flag" and reports them to the game's FlyFishSDK
 * callback: "login" and "pay" as they are, "sec_confirmation" as a paid order, and "gamelogin"
 * after the account server has validated the session.
 */
package fly.fish.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import fly.fish.tools.MLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MyRemoteService extends Service {
	private static final String TAG = "MyRemoteService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final Bundle extras = intent.getExtras();
		String flag = extras.getString("flag");
		MLog.a(TAG, "flag=" + flag);
		try {
			if ("login".equals(flag)) {
				OutFace.callback.loginback(extras.getString("sessionid"), extras.getString("accountid"),
						extras.getString("status"), extras.getString("custominfo"));
			} else if ("pay".equals(flag)) {
				OutFace.callback.payback(extras.getString("msg"), extras.getString("sum"), extras.getString("chargetype"),
						extras.getString("custominfo"), extras.getString("customorderid"), extras.getString("status"));
			} else if ("sec_confirmation".equals(flag)) {
				OutFace.callback.payback(extras.getString("desc"), extras.getString("account"), "pay",
						extras.getString("callBackData"), extras.getString("merchantsOrder"), "0");
			} else if ("gamelogin".equals(flag)) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						validateLogin(extras);
					}
				}).start();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return START_NOT_STICKY;
	}

	/**
	 * Asks the account server whether the session is good; its JSON answer gives the account id
	 * and the status, and a server that cannot be reached counts as status "1".
	 */
	private void validateLogin(Bundle extras) {
		String sessionid = extras.getString("sessionid");
		String accountid = "0";
		String status = "1";
		try {
			URL url = new URL(extras.getString("server") + "&username=" + URLEncoder.encode(extras.getString("username"), "UTF-8")
					+ "&sessionid=" + URLEncoder.encode(sessionid, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				answer.append(line);
			}
			reader.close();
			JSONObject json = new JSONObject(answer.toString());
			accountid = json.getString("accountid");
			status = json.getString("status");
		} catch (Exception e) {
			MLog.a(TAG, "gamelogin failed: " + e);
		}
		try {
			OutFace.callback.loginback(sessionid, accountid, status, extras.getString("callBackData"));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
