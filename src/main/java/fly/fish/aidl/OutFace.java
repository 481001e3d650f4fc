/*
 * The game's face of the channel SDK. Each call is handed to Quick2SDK (or QuickSDK itself for the
 * logout); results come back through MyRemoteService to the FlyFishSDK callback given here, except
 * the start's result, which the listener of init reports directly.
 */
package fly.fish.aidl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.RemoteException;

import com.quicksdk.User;

import fly.fish.othersdk.Quick2SDK;
import fly.fish.tools.FilesTool;

public class OutFace {
	public interface FlyFishSDK {
		void initback(String status) throws RemoteException;
		void loginback(String sessionid, String accountid, String status, String custominfo) throws RemoteException;
		void payback(String msg, String sum, String chargetype, String custominfo, String customorderid, String status) throws RemoteException;
		void queryback(String msg, String status, String custominfo, String extra) throws RemoteException;
	}

	/**
	 * Read by MyRemoteService, which reports every result to it.
	 */
	static FlyFishSDK callback;
	private final Activity mActivity;

	public OutFace(Activity activity, FlyFishSDK callback) {
		mActivity = activity;
		OutFace.callback = callback;
	}

	public void init(String cpid, String gameid, String gamekey, String gamename) {
		// The account server's address is shipped as assets/accountserver.txt; Quick2SDK reads it
		// from the preferences when a login is to be validated.
		mActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("accountserver", FilesTool.readAsset("accountserver.txt")).commit();
		boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		Quick2SDK.InitLaunch(mActivity, landscape, new CallBackListener() {
			@Override
			public void callback(int code, boolean isInit) {
				try {
					callback.initback(String.valueOf(code));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});
		Quick2SDK.initSDK(mActivity);
	}

	public void login(Activity activity, String callBackData, String gamekey) {
		Intent intent = new Intent();
		intent.putExtra("callBackData", callBackData);
		Quick2SDK.loginSDK(activity, intent);
	}

	public void outLogout(Activity activity) {
		User.getInstance().logout(activity);
	}

	public void outInGame(String roleInfo) {
		Quick2SDK.submitData(roleInfo);
	}

	public void pay(Activity activity, String orderID, String payurl, String price, String desc, String extendInfo, String gamekey) {
		Intent intent = new Intent();
		intent.putExtra("account", price);
		intent.putExtra("desc", desc);
		intent.putExtra("callBackData", extendInfo);
		intent.putExtra("merchantsOrder", orderID);
		Quick2SDK.paySDK(activity, intent, orderID, payurl, desc, orderID, gamekey);
	}

	public void outQuit(Activity activity) {
		Quick2SDK.exit(activity);
	}
}
