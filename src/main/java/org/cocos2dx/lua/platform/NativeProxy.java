/*
 * Static bridge between the Lua game code, Android services and the OutFace SDK. Lua calls these
 * static methods, which all rely on the stored AppActivity, so setActivity must run first, and
 * setoutface must run before any SDK call; most work is posted to the UI thread or the main
 * looper. Results go back to Lua through defaultCallback, which wraps an event name, a code and a
 * parameter string as JSON and calls the Lua function registered with registerScriptHandler on the
 * GL thread. Login state is shared between the SDK callbacks, onLoginSuc and onLogoutSuc, and
 * local notifications are scheduled here and posted by AlarmReceiver.
 */
package org.cocos2dx.lua.platform;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import fly.fish.aidl.OutFace;
import fly.fish.tools.MLog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class NativeProxy {
	public static AppActivity _activity;						// 保存游戏activity引用
	/**
	 * Counter shared by registerLocalNotification: its value before incrementing becomes the
	 * notification id, and its value after incrementing becomes the PendingIntent request code.
	 */
	public static int count;
	/**
	 * Container for the embedded WebView; it is non-null only between openEmbedUrl and
	 * closeEmbedUrl.
	 */
	public static LinearLayout embedLayout;
	/**
	 * 0 means no Lua function is registered, and defaultCallback then only logs.
	 */
	private static int _luaFunctionId = 0;						// C++中Lua回调接口的注册ID
	private static int s_getAppVersionCount = 0;				// getAppVersion调用次数，第3次调用时关闭闪屏
	/**
	 * Only assigned here, so hasExitBoxFun always returns false.
	 */
	private static boolean hasExitBox = false;					// 没有退出框
	private static String TAG = "SYSDK";
	private static ProgressDialog dialog; 
	
	private static boolean isinit = false;
	/**
	 * SDK entry point used by login, logout, pay, updateInfo and the exit methods; any of them
	 * fails with a NullPointerException if it has not been set.
	 */
	private static OutFace outFace;
	public static void setoutface(OutFace out) {
		outFace = out;
	}

	
	/**
     * 设置当前的AppActivity
     */
    public static void setActivity(AppActivity activity) {
        _activity = activity;
    }
    
    /**
	 * 注册回调接口(保留)
	 * Lua端回调函数接受一个json字符串，格式为{"event":"","ret":0,"param":""}
	 * event表示回调的事件名称
	 * param为json字符串，根据不同的event参数，会设置为不同的值
	 * 
	 * @param handler 表示Lua function的注册ID
	 */
	public static void registerScriptHandler(int handler) {
		Log.v("cocos2d-x", "jv-NativeProxy:  registerScriptHandler");
		// The retain keeps the Lua function alive across calls until unregisterScriptHandler
		// releases it; an id of 0 is stored but never retained.
		_luaFunctionId = handler;
		if(handler != 0) {
			Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
		}
	}
	
	/**
	 * 注册回调接口Copy(保留)
	 */
	public static void registerScriptHandler() {
		Log.v("cocos2d-x", "jv-NativeProxy:  registerScriptHandler222");
	}
	
	/**
	 * 获取回调接口(保留)
	 *@return 当前设置的Lua回调函数ID
	 */
	public static int getScriptHandler() {
		return _luaFunctionId;
	}
	
	/**
	 * 反注册回调接口(保留)
	 */
	public static void unregisterScriptHandler() {
		Log.v("cocos2d-x", "jv-NativeProxy:  unregisterScriptHandler");
		if(_luaFunctionId != 0) {
			// Releases only when something was registered, then resets to 0 so defaultCallback
			// stops calling into Lua.
			Cocos2dxLuaJavaBridge.releaseLuaFunction(_luaFunctionId);
		}
		_luaFunctionId = 0;
	}

	/**
	 * 回调接口(保留)
	 *@param event defined function name
	 */
	public static void defaultCallback(String event, int ret, String param) {
		// Without an activity there is no GL thread to post to, so the event is dropped.
		if(_activity == null) {
			return;
		}
		final String _event = event;
		final int _ret = ret;
		final String _param = param;
		// Lua must be called on the GL thread, so the JSON is built and sent there. _luaFunctionId
		// is read when the runnable runs, not when it is posted.
		_activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.v("cocos2d-x", "callback running..");
				try {
					JSONObject json = new JSONObject();
					json.put("event", _event);
					json.put("ret", _ret);
					// param is stored as a JSON string, not as a nested object. For example,
					// ("logout", 1, "{}") reaches Lua as {"event":"logout","ret":1,"param":"{}"},
					// and Lua must decode param a second time.
					json.put("param", _param);
					Log.v("cocos2d-x", json.toString());
					if(_luaFunctionId != 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_luaFunctionId, json.toString());
					} else {
						Log.v("cocos2d-x", "no lua callback found");
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 是否有网络(保留)
	 *@return boolean
	 */
	public static boolean hasNetwork() {
		if(_activity == null) {
			return false;
		}
		ConnectivityManager conn = (ConnectivityManager)_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conn.getActiveNetworkInfo();
        // No active network, or no activity, counts as offline.
        if(netInfo == null){
            return false;
        }
        return netInfo.isAvailable();	
	}
	
		/**
	 * 当前网络类型(保留)
	 *@return   -1:无网络 0: 移动网络 1: WIFI
	 */
	public static int getCurNetworkType() {
		
        final ConnectivityManager manager = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        final NetworkInfo info = manager.getActiveNetworkInfo();
        if(info == null){
            return -1;
        }
        // Returns the ConnectivityManager type constant, so 0 is mobile and 1 is Wi-Fi, and other
        // network types come back as their own constants. -1 means there is no active network.
        int type = info.getType();
        Log.i("status", "statuswifi = " + type);
        return type;
	}
	
	public static int getUsedMemory() {
    	long nativeHeapSize = Runtime.getRuntime().totalMemory();
    	Log.v("cocos2d-x","totalMemory:"+nativeHeapSize);
    	// totalMemory is in bytes, so the result is in kilobytes; for example, 33554432 bytes
    	// returns 32768.
    	return (int)(nativeHeapSize/1024);
	}
	

	public static void download(final String url) {
		if(_activity == null) {
			return;
		}
		// Downloader builds a dialog, so it is created on the UI thread.
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Downloader downloader = new Downloader(_activity, url);
				downloader.showDownloadDialog();
			}
		});
	}
	
    public static void openEmbedUrl(final String url, final int centerX, final int centerY, final int width, final int height) {
		Log.v("cocos2d-x", "jv-NativeProxy:  openEmbedUrl:");
    	if(_activity == null) {
    		return;
    	}
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An existing layout is reused, so each call adds one more WebView to it.
				if(embedLayout == null) {
					embedLayout = new LinearLayout(_activity);
				}
				DisplayMetrics dm = new DisplayMetrics();  
				_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		       
				WebView webView = new WebView(_activity);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			            // Loading the link in the same view and returning true keeps navigation
			            // inside the embedded WebView instead of handing it to an external
			            // browser.
			            view.loadUrl(url);
			            return true;
			        } 
				});

		        LinearLayout.LayoutParams webViewParam = new LinearLayout.LayoutParams(width, height);
		        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				webView.setLayoutParams(webViewParam);
				embedLayout.addView(webView);
				// Padding places the WebView so that its centre lands at (centerX, centerY). For
				// example, on a 1080x1920 screen with center 540,960 and size 600x400, the padding
				// is left 240, top 760, right 1080-540-300=240 and bottom 1920-960-200=760.
				embedLayout.setPadding(centerX - width/2, centerY-height/2, dm.widthPixels - centerX - width/2, dm.heightPixels - centerY - height/2);
				
				
				webView.loadUrl(url);
				ViewGroup parent = (ViewGroup)(_activity.getWindow().getDecorView());
				// The layout is attached to the window's decor view, so it is drawn above the
				// game's view; a reused layout is attached already.
				if(embedLayout.getParent() == null) {
					parent.addView(embedLayout);
				}
			}
		});
    }
    
    public static void closeEmbedUrl() {
		if(_activity == null) {
			return;
		}
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(embedLayout != null) {
					ViewGroup parent = (ViewGroup)(_activity.getWindow().getDecorView());
					parent.removeView(embedLayout);
					// Clearing the field lets the next openEmbedUrl start with a fresh layout.
					embedLayout = null;
				}
			}
		});
    }
    
    
    public static String getDeviceType() {
		Log.v("cocos2d-x", "jv-NativeProxy:  getDeviceType:");
    	return DeviceUtils.getDeviceType();
    }
    
    public static String getDeviceMemory() {
		Log.v("cocos2d-x", "jv-NativeProxy:  getDeviceMemory:");
    	return DeviceUtils.getTotalMemory(_activity);
    }
    
    public static String getDeviceCpu() {
		Log.v("cocos2d-x", "jv-NativeProxy:  getDeviceCpu:");
    	return DeviceUtils.getCurCpuFreq();
    }
    
    public static void onExitGame() {
    	Log.d("cocos2d-x", "NativeProxy onExitGame");
    	if (_activity == null) {
    		// A null activity is only logged with a stack trace, and execution then continues to
    		// the next line.
    		try {
    			throw new Exception("cocos2d-x context is null");
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
		_activity.runOnUiThread(new Runnable() {             
		        @Override
		        public void run() {
		        	// Exit handling is left to the SDK's quit flow.
		        	outFace.outQuit(NativeProxy._activity);
		        }
		});
    }
    
    
	  private static final String getMessagePlatformShader(byte[] shader)
	     {
	         String message = "";
	         char[] hexDigits = {  
	             '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',  
	             'a', 'b', 'c', 'd', 'e', 'f' };  
	    
	         try{
	             MessageDigest messagedigest = MessageDigest.getInstance("MD5");
	             messagedigest.update(shader);
	             byte[] digest = messagedigest.digest();
	             // MD5 always yields 16 bytes, so the result is 32 lowercase hex characters.
	             int i = digest.length;
	             char hexChars[] = new char[i * 2];
	             int k = 0;
	             for (int j = 0; j < i; j++) {  
	                 byte value = digest[j];  
	                 // value is sign-extended to int, so the mask is needed. For example, byte
	                 // 0xA3 becomes 0xFFFFFFA3, >>>4 gives 0x0FFFFFFA, and &0xf gives 0xA, which
	                 // is 'a'; the low nibble gives '3'.
	                 hexChars[k++] = hexDigits[value >>> 4 & 0xf];  
	                 hexChars[k++] = hexDigits[value & 0xf];  
	            }
	            message = new String(hexChars);
	        }catch (Exception e){
	            // If the digest fails, the message stays empty, so the caller appends nothing for
	            // that signature.
	            e.printStackTrace();
	       }
	       
	        return message;
	    }
    
    private static Signature[] getRawPlatformShader(final Context context, final String packageName)
    {
        // A null or empty name, an unknown package, or missing package info all return null.
        if (null == packageName || 0 == packageName.length())
        {
            return null;
        }

        PackageManager pm = context.getPackageManager();

        PackageInfo pi = null;
        try
        {
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        }
        catch (PackageManager.NameNotFoundException e)
        {		 
            return null;
        }
        if (null == pi)
        {
            return null;
        }
        return pi.signatures;
    }
  
	public static String getPlatformShader()
	{
		String packageName = _activity.getPackageName();
		
        Signature[] raw = getRawPlatformShader(_activity, packageName);
        String message = "";
        if (null == raw || 0 == raw.length)
        {
            return message;
        }

        // Each signing certificate contributes its own 32-character MD5 hex, concatenated in array
        // order, so two signatures give 64 characters.
        for (Signature sig : raw)
        {
            byte[] bytes = sig.toByteArray();
            message += getMessagePlatformShader(bytes);
        }
		return message;
	}
    /**
     * 重新启动游戏
     */
    public static void restartGameActivity() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                Context context = _activity;
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    return;
                }
                Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    return;
                }
                // The launch intent is scheduled with AlarmManager 100 ms ahead before System.exit
                // ends the process, so the app starts again after it dies. FLAG_CANCEL_CURRENT
                // replaces any earlier restart intent with the same request code.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent restartIntent = PendingIntent.getActivity(context, 22334411, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                manager.set(AlarmManager.RTC, System.currentTimeMillis()+100, restartIntent);
                System.exit(0);
			}
		});
    }
    /**
     * 通知
     */
    public static void  registerLocalNotification(int interval, String msg) {
    	Context context = _activity;
    	AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); 
		Intent intent = new Intent(_activity, AlarmReceiver.class);
		intent.putExtra("msg", msg);
		// The receiver sees the pre-increment count as the id. Because PendingIntent matching
		// ignores extras, only the distinct request code (++count) keeps each scheduled alarm
		// separate. For example, starting from 0, the first call uses id 0 and request code 1.
		// A request code used again after unregisterAllLocalNotifications gets the new extras.
		intent.putExtra("id", count);
		PendingIntent pi = PendingIntent.getBroadcast(_activity, ++count, intent, PendingIntent.FLAG_UPDATE_CURRENT); 
		// interval is in seconds; 60 fires one minute from now. The product is computed as int, so
		// interval must stay under about 2147483 seconds.
		manager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + interval*1000, pi);
    }
    
    public static void unregisterAllLocalNotifications() {
        // The alarms still pending (request codes 1 to count) are cancelled and the notifications
        // already posted are cleared; the counter restarts at 1 for later registrations.
    	AlarmManager manager = (AlarmManager) _activity.getSystemService(Context.ALARM_SERVICE);
    	for (int i = 1; i <= count; i++) {
    		manager.cancel(PendingIntent.getBroadcast(_activity, i, new Intent(_activity, AlarmReceiver.class), 0));
    	}
        count = 1;
    	NotificationManager mng = (NotificationManager) _activity.getSystemService(Context.NOTIFICATION_SERVICE);
    	mng.cancelAll();
    }    

    public static boolean isPackageNameExist(String packageName) {
        try {
        	PackageInfo packageInfo = _activity.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is reported as false.
            e.printStackTrace();
        }
        return false;
    }

    public static void openURL(final String uri) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                // ACTION_VIEW lets the system pick the app that handles the URI's scheme.
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
			}
		});
    }

    /*
     * 获取版本号
     * */
    public static String getAppVersion() {
    	// Post-increment compares the old value, so only the third call (old value 2) hides the
    	// splash; later calls never do.
    	if(2 == s_getAppVersionCount++) {
    		AppActivity.hideSplash();
    	}
    	PackageInfo pInfo = null;
    	try {
			pInfo = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	String version = "";
    	if(pInfo != null) {
    		version = pInfo.versionName;
    	}
    	Log.v("cocos2d-x", "jv-NativeProxy:  getAppVersion:" + version);
    	return version;
    }
    
    /*
     * 获取包名
     * */
    public static String getPackageName() {
    	String packageName = _activity.getPackageName();
    	Log.v("cocos2d-x", "jv-NativeProxy:  getPackageName:" + packageName);
    	return packageName;
    }

	private static Boolean mNeedSdkDoLogin = true;
	public static Boolean isLogin = false;
	private static String mUserID;
	private static String mToken;
	private static String mPlatformId;
	private static String mIsHoliday;

	/**
	 * Reset to 0 on logout.
	 */
	private static Integer age = 0;

	/**
	 * These values are resent to outFace.init when SDK initialisation reports failure, and gamekey is
	 * also passed to login and pay.
	 */
	private static String cpid = "YOUR_CP_ID";
	private static String gameid = "YOUR_GAME_ID";
	private static String gamekey = "YOUR_GAME_KEY";
	private static String gamename = "yxwjdmht";

	
	/**
	 * Default player info; every field holds the text "null" until updateInfo rebuilds it.
	 */
	public static String userinfo = "{\"ingot\":\"null\",\"playerId\":\"null\",\"factionName\":\"null\",\"vipLevel\":\"null\",\"serverName\":\"null\",\"serverId\":\"null\",\"playerName\":\"null\",\"campId\":\"null\",\"roleSex\":\"null\",\"careerId\":\"null\",\"experience\":\"null\",\"coin\":\"null\",\"payment\":\"null\",\"roleCTime\":\"null\",\"sceneValue\":\"null\"}";

	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class, so
	 * that thread must have a Looper or class loading throws.
	 */
	public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

	/**
	 * Account id reported by the SDK login callback; when non-empty, onLoginSuc prefers it over
	 * the userId in the message.
	 */
	private static String Accountid= "";
	public static void serAccid(String accid)
	{
		Accountid = accid;
	}
	

	// SDK 回调
	public static OutFace.FlyFishSDK sdkCallback = new OutFace.FlyFishSDK() {
		@Override
		public void initback(String status) throws RemoteException  {
	        MLog.d("Quick2SDK","AppActivity initback------------code=  sss "+status);
	        // "0" marks init as done; any other code retries init with the same game values, so
	        // repeated failures keep retrying.
	        if (("0".equals(status))) {
	        	isinit = true;
				
	        } else {
	        	outFace.init(cpid, gameid, gamekey, gamename);
				System.out.println("YouGuBTSDK 初始化失败");
	        }
		}
		@Override
		public void loginback(String sessionid, String accountid, String status, String custominfo) throws RemoteException {
			 MLog.d("Quick2SDK","AppActivity loginback--nnn----------accountid  ="+accountid);
             // Result "0" stores the account id, "2" (logged out) tells Lua of the logout, and "1"
             // (failed) has no effect.
             if (("0".equals(status))) 
             {
  					Accountid = accountid;
             }else if(("1".equals(status))) 
             {
             }
             else if (("2".equals(status))) 
             {
             	onLogoutSuc(null);
             }
		}
		@Override
		public void payback(String msg, String sum, String chargetype, String custominfo, String customorderid, String status) throws RemoteException  {
			 MLog.d("Quick2SDK","AppActivity payback------------I ");
		}
		@Override
		public void queryback(String msg, String status, String custominfo, String extra) throws RemoteException  {
		}
	};
	
	public static void initSdk() {
	System.out.println("================onCreate=4");
	outFace.init(cpid, gameid, gamekey, gamename);
	
    }
	
	public static void init() {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        System.out.println("================init");

    }
	
	
	public static void test() {

        System.out.println("================test");
    }
	
	public static void login() {

        System.out.println("================login");
		Handler  login = new Handler(Looper.getMainLooper());
		login.post(new Runnable() {
            @Override
            public void run() {

    			// The check runs on the main thread when the post executes, so a login that
    			// completes before then skips the SDK call.
    			if (!isLogin) {
    			outFace.login(_activity, "yx", gamekey);
    			}
            }
        });

    }

    public static void onLoginSuc(Map<String, String> msg) {
    	MLog.d("Quick2SDK"," Native ------------onLoginSuc");
		try {
			System.out.println("===========ygSdk: userId: " + msg.get("userId"));
			System.out.println("===========ygSdk: platformId: " + msg.get("platformId"));
			System.out.println("===========ygSdk: isHoliday: " + msg.get("isHoliday"));
			
			mUserID = msg.get("userId");
			 MLog.d("Quick2SDK"," Native ------------onLoginSuc  Accountid="+Accountid);
			 // A non-empty SDK account id overrides the message's userId. Exceptions in this block
			 // are swallowed, leaving mUserID as it was.
			 if(!Accountid.isEmpty())
			 {
				 mUserID = Accountid;
			 }
		}catch (Exception e) {

		}
		 
		 MLog.d("YouGuBTSDK"," Native ------------onLoginSuc  mUserID="+mUserID);

        mToken = msg.get("token");
        mPlatformId = msg.get("platformId");
        mIsHoliday = msg.get("isHoliday");
        // The JSON is built by concatenation, so a null field appears as the text "null" inside
        // quotes, and values are not escaped. isLogin is set only after the callback has been
        // posted.
        defaultCallback("login", 1, "{\"userId\":\"" + mUserID + "\",\"token\":\"" + mToken + "\",\"platformId\":\"" + mPlatformId + "\",\"isHoliday\":\"" + mIsHoliday + "\"}");
        isLogin=true;
    }
	
	public static void logout() {

        System.out.println("================logout");



        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
				outFace.outLogout(NativeProxy._activity);

            }
        });
    }

    public static void onLogoutSuc(Map<String, String> msg) {
        // Clears all login state before notifying Lua, so the next login call reaches the SDK
        // again.
        isLogin = false;
        mUserID = null;
        mToken = null;
        mPlatformId = null;
        mIsHoliday = null;
        Accountid = "";
        age = 0;
        defaultCallback("logout", 1, "{}");
    }
	
	public static void updateInfo(String ingot, String playerId, String factionName, String vipLevel, String serverName, String playerLevel, String serverId, String playerName, String campId, String roleSex,
                                  String careerId, String experience, String coin, String payment, String roleCTime, String sceneValue) {
		// Rebuilds the public userinfo with all sixteen fields.
		userinfo = "{\"ingot\":\"" + ingot + "\",\"playerId\":\"" + playerId + "\",\"factionName\":\"" + factionName + "\",\"vipLevel\":\"" + vipLevel + "\",\"serverName\":\"" + serverName + "\",\"playerLevel\":\"" + playerLevel + "\",\"serverId\":\"" + serverId + "\",\"playerName\":\"" + playerName + "\",\"campId\":\"" + campId + "\",\"roleSex\":\"" + roleSex
				+"\",\"careerId\":\"" + careerId + "\",\"experience\":\"" + experience + "\",\"coin\":\"" + coin + "\",\"payment\":\"" + payment + "\",\"roleCTime\":\"" + roleCTime + "\",\"sceneValue\":\"" + sceneValue + "\"}";
		System.out.println("================updateInfo" + userinfo);
        System.out.println("..........................robin1");
        System.out.println("..........................robin2  " + sceneValue);
        try {
			// The JSONObject holds the twelve fields the SDK reads, and it is what goes into userInfo, a
			// different field from userinfo. Only this subset reaches the SDK through outInGame.
			JSONObject updateInfo = new JSONObject();
			updateInfo.put("ingot" , ingot);
			updateInfo.put("playerId" , playerId);
			updateInfo.put("factionName" , factionName);
			updateInfo.put("vipLevel" , vipLevel);
			updateInfo.put("serverName" , serverName);
			updateInfo.put("playerLevel" , playerLevel);
			updateInfo.put("serverId" , serverId);
			updateInfo.put("playerName" , playerName);
			updateInfo.put("roleSex" , roleSex);
			updateInfo.put("careerId" , careerId);
			updateInfo.put("roleCTime" , roleCTime);
			updateInfo.put("sceneValue" , sceneValue);
			userInfo=updateInfo.toString();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reads userInfo when the runnable runs, so a later updateInfo before it runs
				// sends the newer data.
				outFace.outInGame(userInfo);
			}
		});
    }
	

	private static String userInfo = "";
	private static String payurl = "http://payment.example:9999/game/recharge";
	public static void pay(String productId, String productName, String productPrice, String roleId, String roleLevel, String zoneId, String orderID,
						   String extendInfo, String productDesc, String productCount, String productType, String coinName, String coinRate,
						   String roleName, String zoneName, String partyName, String roleVipLevel, String balance) throws RemoteException {


		// The map is only logged; the SDK receives just the order id, the pay endpoint, the price,
		// the description, extendInfo and gamekey.
		Map<String, String> params = new HashMap<String, String>();

		params.put("productId", productId);
		params.put("productName", productName);
		params.put("productDesc",productDesc);
		params.put("productPrice",productPrice);
		params.put("productCount",productCount);
		params.put("productType",productType);
		params.put("coinName",coinName);
		params.put("coinRate",coinRate);
		params.put("extendInfo",extendInfo);
		params.put("roleId",roleId);
		params.put("roleName",roleName);
		params.put("zoneId",zoneId);
		params.put("zoneName",zoneName);
		params.put("partyName",partyName);
		params.put("roleLevel",roleLevel);
		params.put("roleVipLevel",roleVipLevel);
		params.put("balance",balance);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			System.out.println("支付参数      " + entry.getKey() + ":" + entry.getValue());
		}
	
		
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {		
       outFace.pay(NativeProxy._activity, orderID, payurl, productPrice, productDesc,extendInfo,gamekey);
		MLog.a(TAG,"Quick2SDK------na  productDesc="+productDesc);		
			}
		});
    }

    public static void exit() {

        System.out.println("================exit");
        System.out.println("================exit1");
		Handler  exit = new Handler(Looper.getMainLooper());
		exit.post(new Runnable() {
            @Override
            public void run() {

				outFace.outQuit(_activity);
            }
        });
    }
	
	public static void exit_final() {
        System.out.println("================exit_final");
		Handler  exit_final = new Handler(Looper.getMainLooper());
		exit_final.post(new Runnable() {
            @Override
            public void run() {

				// Unlike exit, this also finishes the activity and ends the process right after
				// asking the SDK to quit.
				outFace.outQuit(_activity);
				_activity.finish();
				System.exit(0);
            }
        });


    }

    public static void exit_from_platform() {
         // These two methods only forward an event name to Lua with code 1 and empty parameters.
         defaultCallback("exit_from_platform", 1, "{}");
    }

    public static void exit_from_game() {
        defaultCallback("exit_from_game", 1, "{}");
    }
    
    
    public static boolean hasExitBoxFun() {
    	return hasExitBox;
    }
    
	/**
     * 显示提示信息
     * */
    private static void showMSGDialog(String msg) {
        // Builds a dialog, so it must be called on the UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                    }
                }
        );

        builder.show();
    }

	public static void showGameRequestPermission() {
		Log.i(TAG, "java showGameRequestPermission");
		// Always reports success (ret 1) to Lua without checking any permission.
		defaultCallback("showRequestPermission", 1, "{}");
	}

	//android6.0权限申请
	public static String[] PM_MULTIPLE = new String[0];

	public static void doAndroidRequestPermissions()
    {
		try
		{
			MLog.d("YouGuBTSDK"," Native ------------doAndroidRequestPermissions");

			// Below API 23, permissions are granted at install, so the SDK setup proceeds
			// immediately.
			if (Build.VERSION.SDK_INT >= 23)
			{
				ArrayList<String> requireList = new ArrayList<String>();
				/** get the status of Permission. */
				for (String perm : PM_MULTIPLE)
				{
					int nRet = ContextCompat.checkSelfPermission(_activity, perm);
					Log.i(TAG, "checkSelfPermission nRet=" + nRet);
					if(nRet != PackageManager.PERMISSION_GRANTED)
					{
						requireList.add(perm);
					}
				}

				if(requireList.size() > 0)
				{
					Log.i(TAG, "进行权限申请...");
					String[] requirePermissionList = requireList.toArray(new String[0]);
					// Only missing permissions are requested, and the activity's permission result
					// callback receives request code 10000; initSdk is not called on this path.
					ActivityCompat.requestPermissions(_activity, requirePermissionList, 10000);
				}
				else 
				{
					Log.i(TAG, "全部权限都已授权");
					initSdk();
				}			
			}
			else 
			{
				initSdk();
			}					
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }

    public static void removeLaunchImage() {
    	AppActivity.hideSplash();
    }

    public static void onQueryAgeSuc(Map<String, String> msg) {
    }
}
