/*
 * Bridges the game to the QuickSDK library. Static methods start login, payment, role reporting,
 * exit and lifecycle forwarding. The notifiers registered in initQkNotifiers turn each SDK result
 * into an Intent sent to MyRemoteService, with a flag such as gamelogin, login, pay or
 * sec_confirmation. All state is static and shared, so call order matters: InitLaunch must run
 * first to store the callback. loginSDK or paySDK must run before any notifier fires or submitData
 * is called, because they fill mAct and mIntent. submitData fills the role fields that paySDK
 * later sends with each order.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.FilesTool;
import fly.fish.tools.MLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Quick2SDK  {
	private static String TAG="Quick2SDK";
	/**
	 * The Activity and Intent are shared by every notifier callback and are set by loginSDK and
	 * paySDK; the Intent's extras carry callBackData, desc, account and merchantsOrder, which the
	 * callbacks copy into service requests.
	 */
	private static Activity mAct;
	private static Intent mIntent;
	/**
	 * Stored by InitLaunch and handed to the init notifier when loginSDK registers the notifiers.
	 */
	private static CallBackListener cListener;
	//	product---------------------------------------------------
	private static String productCode="YOUR_PRODUCT_CODE";
	private static String productKey="YOUR_PRODUCT_KEY";
		
	
	//角色信息--------------------------------
	private static String careerId="1";
	private static String roleId="";
	private static String serverid="";
	private static String servername="";
	private static String rolename="";
	private static String rolelevel="";
	private static String partyName="default";
	private static String ingot="";
	private static String vipLevel="";
	private static String roleSex="0";
	private static String power="0";
	/**
	 * Scene of the last role report; "1" marks a creation, while null, "0" and "2" are reported as
	 * non-creation updates.
	 */
	private static String finalSceneValue;
	private static String roleCTime="";
	/**
	 * Set once a creation report has been sent and never cleared in this class, so every later
	 * non-creation report is delayed by 1500 ms.
	 */
	private static boolean iscreat=false;

	
	//--------login----------------------------
	public static void InitLaunch(Activity mActivity, boolean scrpro,CallBackListener callback) {
		System.out.println("Quick2-----InitLaunch------aaa");
		cListener=callback;
		callback.callback(0, true);
		MLog.a(TAG,"Quick2SDK------InitLaunch");
		MLog.a(TAG, "Quick2SDK-----InitLaunch-----------------3");
		QuickSDK.getInstance().setIsLandScape(scrpro);
	}
	//-------------------------------------------
	private static void initQkNotifiers(final CallBackListener mcallback) {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onFailed(String message, String trace) {
				// Init failure and success both report through the stored callback, with 1 for
				// failure and 0 for success.
				mcallback.callback(1, true);
				MLog.a(TAG,"Quick2SDK------initSDK-Failed");
			}

			@Override
			public void onSuccess() {
				mcallback.callback(0, true);
				MLog.a(TAG,"Quick2SDK------initSDK-Success");
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				System.out.println("Quick2SDK------loginsdk-Success"+userInfo.getToken()+"---"+Extend.getInstance().getChannelType()+"---"+userInfo.getUID()+"---"+userInfo.getPlatformUid());
				if(userInfo!=null){
					// The map hands the user ID, token and platform ID to AppActivity before the
					// login is validated.
					Map<String, String> mMap=new HashMap<String, String>();
					mMap.put("userId", userInfo.getUID());
					mMap.put("token", userInfo.getToken());
					mMap.put("platformId",userInfo.getPlatformUid());
					mMap.put("isHoliday","false");
					AppActivity.setMap(mMap);
					
					// Reuses the caller's Intent so its existing extras, including callBackData,
					// stay alongside the new ones.
					mIntent.setClass(mAct, MyRemoteService.class);
					  Bundle bundle=new Bundle();
					  bundle.putString("flag", "gamelogin");

					String accountserver = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("accountserver", "");
					// The username joins channel type and user ID with a bar: channel 12 and UID
					// "u9" give "12|u9". The server value appends the validation query to the
					// accountserver preference, which is empty if it was never saved.
					bundle.putString("username", Extend.getInstance().getChannelType()+"|"+userInfo.getUID());
					bundle.putString("sessionid", userInfo.getToken());
					bundle.putString("callBackData", mIntent.getExtras().getString("callBackData"));
					bundle.putString("server", accountserver+"gameparam=othersdkloginvalid");
					mIntent.putExtras(bundle);
					mAct.startService(mIntent);
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				MLog.a(TAG,"Quick2SDK------loginsdk-Failed=msg="+message);
				// Failure and cancel both report a login with status "1" and zero session and
				// account IDs, echoing callBackData as custominfo.
				mIntent.setClass(mAct, MyRemoteService.class);
				Bundle bundle=new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", mIntent.getExtras().getString("callBackData"));//下发的数据
				mIntent.putExtras(bundle);
				mAct.startService(mIntent);

			}

			@Override
			public void onCancel() {
				MLog.a(TAG,"Quick2SDK------loginsdk-Cancel");
				mIntent.setClass(mAct, MyRemoteService.class);
				Bundle bundle=new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", mIntent.getExtras().getString("callBackData"));//下发的数据
				mIntent.putExtras(bundle);
				mAct.startService(mIntent);

			}
			
		}).setPayNotifier(new PayNotifier() {
			
			@Override
			public void onSuccess(String dkOrderId, String cpOrderId, String extra) {
				MLog.a(TAG,"\u93c0\ue219\u7caf\u93b4\u612c\u59db\u951b\u5bbbdkOrderID:"+dkOrderId+",cpOrderID:"+cpOrderId);
				MLog.a(TAG,"Quick2SDK------paysdk-Success");
				// Success keeps all existing order extras and only swaps the flag, so the service
				// receives the original payment data for a second confirmation.
				Bundle bundle=mIntent.getExtras();
				mIntent.setClass(mAct, MyRemoteService.class);
				bundle.putString("flag", "sec_confirmation");
				mIntent.putExtras(bundle);
				mAct.startService(mIntent);
			}
			
			@Override
			public void onFailed(String cpOrderId, String message, String trace) {
				MLog.a(TAG,"Quick2SDK------paysdk-Failed");
				
				// Failure and cancel build a fresh Intent so the shared one keeps its extras; they
				// map desc to msg, account to sum and merchantsOrder to customorderid, with status
				// "1".
				Intent intent = new Intent();
				intent.setClass(mAct, MyRemoteService.class);
				Bundle bundle=new Bundle();
				bundle.putString("flag", "pay");
				bundle.putString("msg", mIntent.getExtras().getString("desc"));
				bundle.putString("sum", mIntent.getExtras().getString("account"));
				bundle.putString("chargetype", "pay");
				bundle.putString("custominfo", mIntent.getExtras().getString("callBackData"));
				bundle.putString("customorderid", mIntent.getExtras().getString("merchantsOrder"));
				bundle.putString("status", "1");
				intent.putExtras(bundle);
				mAct.startService(intent);
			}
			
			@Override
			public void onCancel(String cpOrderId) {
				MLog.a(TAG,"Quick2SDK------paysdk-Cancel");
				
				Intent intent = new Intent();
				intent.setClass(mAct, MyRemoteService.class);
				Bundle bundle=new Bundle();
				bundle.putString("flag", "pay");
				bundle.putString("msg", mIntent.getExtras().getString("desc"));
				bundle.putString("sum", mIntent.getExtras().getString("account"));
				bundle.putString("chargetype", "pay");
				bundle.putString("custominfo", mIntent.getExtras().getString("callBackData"));
				bundle.putString("customorderid", mIntent.getExtras().getString("merchantsOrder"));
				bundle.putString("status", "1");
				intent.putExtras(bundle);
				mAct.startService(intent);
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			
			@Override
			public void onSuccess() {
				MLog.a(TAG,"Quick2SDK------logout-Success");
				// Logout reports a login with status "2" and no custom data.
				Intent intent = new Intent();
				intent.setClass(mAct, MyRemoteService.class);
				Bundle bundle=new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "2");
				bundle.putString("custominfo", "");//下发的数据
				intent.putExtras(bundle);
				mAct.startService(intent);

			}
			
			@Override
			public void onFailed(String message, String trace) {
				MLog.a(TAG,"Quick2SDK------logout-Failed");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(final UserInfo userInfo) {
					MLog.a("Quick2SDK-----SwitchAccount===userInfo="+userInfo);
					if (userInfo != null) {
						// Switching first reports the old account as logged out, in the same way
						// as a logout.
						Intent intent = new Intent();
						intent.setClass(mAct, MyRemoteService.class);
						Bundle bundle = new Bundle();
						bundle.putString("flag", "login");
						bundle.putString("sessionid", "0");
						bundle.putString("accountid", "0");
						bundle.putString("status", "2");
						bundle.putString("custominfo", "");//下发的数据
						intent.putExtras(bundle);
						mAct.startService(intent);
						// After 2000 ms the new user's UID and token go to validation as a
						// gamelogin request, built like a first login but without updating
						// AppActivity's map.
						Timer mTimer=new Timer();
						mTimer.schedule(new TimerTask() {				
							@Override
							public void run() {
								MLog.a("Quick2SDK-----SwitchAccount===login");
								mIntent.setClass(mAct, MyRemoteService.class);
								Bundle bundle=new Bundle();
								bundle.putString("flag", "gamelogin");
								bundle.putString("username", Extend.getInstance().getChannelType()+"|"+userInfo.getUID());
								bundle.putString("sessionid", userInfo.getToken());
								bundle.putString("callBackData", mIntent.getExtras().getString("callBackData"));//下发的数据
								String accountserver = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("accountserver", "");
								bundle.putString("server", accountserver+"gameparam=othersdkloginvalid");//游戏登陆验证地址
								mIntent.putExtras(bundle);
								mAct.startService(mIntent);
							}
						},2000);
					}
			}
			
			@Override
			public void onFailed(String message, String trace) {
				
			}

			@Override
			public void onCancel() {
				
			}
		}).setExitNotifier(new ExitNotifier() {
			
			@Override
			public void onSuccess() {
				MLog.a(TAG,"Quick2SDK-----finish");
				// Exit success finishes the activity and ends the process.
				mAct.finish();
				System.exit(0);
				 
			}
			
			@Override
			public void onFailed(String message, String trace) {
				MLog.a(TAG,"onFailed--"+message);
			}
		});
	}
	
	
	/**
	 * Registers the notifiers, stores the activity and Intent, then opens the QuickSDK login on
	 * the UI thread; the fields are set before login runs, so the login notifiers can use them.
	 */
	public static void loginSDK(final Activity activity, Intent mIntent) {
		initQkNotifiers(cListener);
		
		mAct=activity;
		Quick2SDK.mIntent=mIntent;
		activity.runOnUiThread(new Runnable() {		
			@Override
			public void run() {
					User.getInstance().login(activity);
					MLog.a(TAG, "Quick2SDK-----loginSDK");
			}
		});
	}

	/**
	 * Builds the role and order records and hands them to QuickSDK payment; the account extra is
	 * sent as the price and is also multiplied by 10 into num, which some tags use as an item
	 * count.
	 */
	public static void paySDK(Activity mAct, Intent mIntent, String inning_number, 
			String product_key, String product, String order_number, String verify_code){
		Quick2SDK.mAct=mAct;
		Quick2SDK.mIntent=mIntent;
		Bundle bundle=mIntent.getExtras();
		String amount=bundle.getString("account");
		int num=0;
		try {
			// For account "6", num becomes 60; a non-integer amount leaves num at 0.
			num=Integer.parseInt(amount)*10;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String productName=bundle.getString("desc");
		MLog.a(TAG,"Quick2SDK-----pay vipLevel=="+vipLevel+"  ---roleCTime=="+roleCTime);

		// Role data here is whatever submitData last stored.
		GameRoleInfo mGameRoleInfo;
        mGameRoleInfo = new GameRoleInfo();
        mGameRoleInfo.setServerID(serverid); // 服务器id
        mGameRoleInfo.setServerName(servername); // 服务器
        mGameRoleInfo.setGameRoleName(rolename); // 角色名称
        mGameRoleInfo.setGameRoleID(roleId); // 游戏角色id
        mGameRoleInfo.setGameUserLevel(rolelevel); // 角色等级
        mGameRoleInfo.setVipLevel(vipLevel); // Vip等级
        mGameRoleInfo.setGameBalance(ingot); // 游戏内该角色拥有的游戏币数量
        mGameRoleInfo.setPartyName(partyName); // 帮派名称
        mGameRoleInfo.setRoleCreateTime(roleCTime); // 创建时间
        
        OrderInfo mOrderInfo;
        mOrderInfo = new OrderInfo();
        mOrderInfo.setCpOrderID(inning_number); // 游戏厂商订单号
        mOrderInfo.setGoodsName(productName); // 商品名称
        mOrderInfo.setAmount(Double.parseDouble(amount)); // 支付金额

        mOrderInfo.setCount(1);// 购买数量
        // product_key is what gets sent as the callback address, and inning_number is sent both as
        // the CP order ID and as the extras parameter below.
        mOrderInfo.setCallbackUrl(product_key);// 支付成功通知CP回调地址
        // The publisher string picks one branch by substring, tested in this order, so content
        // containing several tags uses the first match.
        String publisherStringContent = FilesTool.getPublisherStringContent();

		if (publisherStringContent.contains("zgtfn")) {
            // Amounts 28, 68 and 88 buy one item; any other amount buys num items, so amount "6"
            // buys 60.
            if("28".equals(amount)||"68".equals(amount)||"88".equals(amount)){
	    		mOrderInfo.setCount(1); 
	    		mOrderInfo.setGoodsName("\u93c8\u581d\u5d31");
			}else{
				mOrderInfo.setCount(num); 
	    		mOrderInfo.setGoodsName("\u934f\u51a8\u7582");
			}
		}else if (publisherStringContent.contains("ymsg")){
			// Amount 8 or 28 buys one item; other amounts buy num items.
			if("8".equals(amount)){
	    		mOrderInfo.setCount(1); 
	    		mOrderInfo.setGoodsName("\u935b\u3125\u5d31");
    		} else if("28".equals(amount)){
	    		mOrderInfo.setCount(1); 
	    		mOrderInfo.setGoodsName("\u93c8\u581d\u5d31");
    		} else {
	    		mOrderInfo.setCount(num); 
	    		mOrderInfo.setGoodsName("\u934f\u51a8\u7582");
    		}
        } else if (publisherStringContent.contains("mlcsbt")) {
        	// A product that is not an integer gives goods ID 0 and falls to the else branch; the
        	// same holds in the branches below.
        	int goodsID = 0;
			try {
				goodsID=Integer.parseInt(product);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
        	// Goods IDs 7 to 12 buy one item; others buy num times 20, so amount "6" buys 1200.
        	if(goodsID >= 7 && goodsID <= 12){
        		mOrderInfo.setCount(1); 
        		mOrderInfo.setGoodsName(productName);
        	} else {
        		mOrderInfo.setCount(num*20); 
        		mOrderInfo.setGoodsName("\u95bd\u8364\u7176");
        	}
		} else if (publisherStringContent.contains("mssg")) {
			int goodsID = 0;
			try {
				goodsID=Integer.parseInt(product);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Goods IDs 1 and 2 buy one item; others buy num items.
			if(goodsID == 1 || goodsID == 2){
	    		mOrderInfo.setCount(1); 
	    		mOrderInfo.setGoodsName(productName);
	    	} else {
	    		mOrderInfo.setCount(num); 
	    		mOrderInfo.setGoodsName("\u934f\u51a8\u7582");
	    	}
		} else if (publisherStringContent.contains("lstd")) {
			int goodsID = 0;
			try {
				goodsID=Integer.parseInt(product);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Goods IDs 9 and 10 buy one item; others buy a fixed 10, whatever the amount.
			if(goodsID == 9 || goodsID == 10){
	    		mOrderInfo.setCount(1); 
	    		mOrderInfo.setGoodsName(productName);
	    	} else {
	    		mOrderInfo.setCount(10); 
	    		mOrderInfo.setGoodsName("\u934f\u51a8\u7582");
	    	}
		} else if (publisherStringContent.contains("kxdsg")) {
			int goodsID = 0;
			try {
				goodsID=Integer.parseInt(product);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Goods IDs 7 and 8 buy one item; others buy a fixed 10.
			if(goodsID == 7 || goodsID == 8){
		    		mOrderInfo.setCount(1); 
		    		mOrderInfo.setGoodsName(productName);
		    	} else {
		    		mOrderInfo.setCount(10); 
		    		mOrderInfo.setGoodsName("\u934f\u51a8\u7582");
		    	}
		}

        MLog.a("num=" + num + "productName=" + productName);
        
        // This replaces any goods name the branches set, so only their count reaches the order;
        // with no matching tag the count stays 1.
        mOrderInfo.setGoodsName(productName); // 商品名称
        mOrderInfo.setGoodsDesc(productName); // 商品详情
        mOrderInfo.setGoodsID(product); // 商品id
        mOrderInfo.setExtrasParams(inning_number);
        
        MLog.a(TAG, "Quick2SDK---pay---orderInfo="+mOrderInfo.toString()+";roleInfo="+mGameRoleInfo.toString());
        MLog.a(TAG,"Quick2SDK------paysdk  productName="+productName);
        // Results arrive through the PayNotifier registered in initQkNotifiers.
        Payment.getInstance().pay(mAct, mOrderInfo, mGameRoleInfo);

	}


	/**
	 * Parses a role report JSON into the shared role fields, builds a GameRoleInfo from them and
	 * passes it to QuickSDK on the UI thread, marking it as a creation only for scene "1".
	 */
	public static void submitData(String data) {
		try {
			// getString throws on a missing key, so parsing stops there: fields before that key
			// are already replaced and fields after it keep their earlier values.
			JSONObject jsonObject = new JSONObject(data);
			finalSceneValue=jsonObject.getString("sceneValue");
			roleId=jsonObject.getString("playerId");
			serverid=jsonObject.getString("serverId");
			servername=jsonObject.getString("serverName");
			rolename=jsonObject.getString("playerName");
			rolelevel=jsonObject.getString("playerLevel");
			roleCTime=jsonObject.getString("roleCTime");
			partyName=jsonObject.getString("factionName");
			// An empty faction name becomes "default".
			if(partyName.equals("")){
				partyName="default";
			}
			vipLevel=jsonObject.getString("vipLevel");
			ingot=jsonObject.getString("ingot");
			careerId=jsonObject.getString("careerId");
			roleSex=jsonObject.getString("roleSex");
			power=jsonObject.getString("power");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(serverid); // 服务器id
		roleInfo.setServerName(servername); // 服务器
		roleInfo.setGameRoleName(rolename); // 角色名称
		roleInfo.setGameRoleID(roleId); // 游戏角色id
		roleInfo.setGameUserLevel(rolelevel); // 角色等级
		roleInfo.setVipLevel(vipLevel); // Vip等级
		roleInfo.setGameBalance(ingot); // 游戏内该角色拥有的游戏币数量
		roleInfo.setPartyName(partyName); // 帮派名称
		roleInfo.setRoleCreateTime(roleCTime); // 创建时间
		// Party ID, party role, profession name and friend list are fixed values; only the
		// profession ID comes from the report.
		roleInfo.setPartyId("110"); // 帮派id
		try {
			String sex="男";
			// roleSex "0" gives the male label and any other value the female one.
			if(roleSex.equals("0")){
				sex="男";
			}else{
				sex="女";
			}
			roleInfo.setGameRoleGender(sex);// 角色性别
		} catch (Exception e) {
			
		}
		
		roleInfo.setGameRolePower(power); // 角色战力
		roleInfo.setPartyRoleId("111"); // 角色在帮派中的id
		roleInfo.setPartyRoleName("帮主"); // 角色在帮派中的名称
		roleInfo.setProfessionId(careerId); // 角色职业id
		roleInfo.setProfession("法师"); // 角色职业名称
		roleInfo.setFriendlist("0"); // 角色好友关系
		// mAct must already be set by loginSDK or paySDK.
		mAct.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Scene "1" reports a creation; null, "0" and "2" report an update; any other
				// scene sends nothing.
				if(finalSceneValue!=null&&!("0".equals(finalSceneValue))&&!("2".equals(finalSceneValue))){
					if("1".equals(finalSceneValue)){
						iscreat=true;
						User.getInstance().setGameRoleInfo(mAct, roleInfo, true);
						MLog.a(TAG, "Quick2SDK---submitData----RoleInfo---true   roleInfo="+roleInfo.toString());
					}
				}else{
					// Once a creation has been reported, updates wait 1500 ms on a Timer thread
					// before being sent.
					if(iscreat){
						Timer m_timer = new Timer();
						m_timer.schedule(new TimerTask() {

							@Override
							public void run() {
								User.getInstance().setGameRoleInfo(mAct, roleInfo, false);
							}
						}, 1500);
					}else {
						User.getInstance().setGameRoleInfo(mAct, roleInfo, false);
					}
					MLog.a(TAG, "Quick2SDK---submitData----RoleInfo---false   roleInfo="+roleInfo.getServerID()+roleInfo.getServerName()+roleInfo.getRoleCreateTime()+roleInfo.getGameRoleID()+roleInfo.getGameRoleName());
				}
			}
		});
	}

	
	
	/*-------------------------------------------------SDK-----------------------------------------------*/
		public static void initSDK(Activity mActivity){
			  // Initialises with the product code and key, then forwards onCreate; init must come
			  // first.
			  Sdk.getInstance().init(mActivity, productCode, productKey);
			  Sdk.getInstance().onCreate(mActivity);
		  }
		  /**
		   * Only logs; the permission result is not passed on.
		   */
		  public static void onRequestPermissionsResult(final Activity mActivity, int requestCode, String[] args, int[] paramArrayOfInt){
			  MLog.a(TAG,"Quick2SDK------onRequestPermissionsResult--1--requestCode="+requestCode);
			  MLog.a(TAG,"Quick2SDK------onRequestPermissionsResult");
		  }
		  public static void onStart(Activity mActivity) {
			  // Each lifecycle hook below forwards to the Sdk singleton; onNewIntent passes only
			  // the Intent.
			  Sdk.getInstance().onStart(mActivity);
		  }

		  public static void onRestart(Activity mActivity) {
			  Sdk.getInstance().onRestart(mActivity);
		  }

		  public static void onNewIntent(Activity mActivity,Intent intent) {
			  Sdk.getInstance().onNewIntent(intent);
		  }

		  public static void onActivityResult(Activity mActivity,int requestCode, int resultCode, Intent data) {
			  Sdk.getInstance().onActivityResult(mActivity,requestCode, resultCode, data);
		  }

		  public static void onStop(Activity mActivity) {
			  Sdk.getInstance().onStop(mActivity);
		  }

		  public static void onResume(Activity mActivity) {
			  Sdk.getInstance().onResume(mActivity);
		  }

		  public static void onPause(Activity mActivity) {
			  Sdk.getInstance().onPause(mActivity);
		  }

		  public static void onDestroy(Activity mActivity) {
			  Sdk.getInstance().onDestroy(mActivity);
		 }
	 //打开论坛
		public static void callPerformFeatureBBS(Activity mActivity) {
			// The feature is called only when the channel reports it supported, so elsewhere this
			// does nothing.
			if (Extend.getInstance().isFunctionSupported(
					259001)) {
				Extend.getInstance().callFunction(mActivity,
						259001);
			}
		}
		public static void exit(final Activity activity){
			  activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// When QuickSDK shows its own exit dialog, the exit is left to it and the
					// ExitNotifier ends the app; otherwise a local confirm dialog is shown.
					if(QuickSDK.getInstance().isShowExitDialog()){
						Sdk.getInstance().exit(activity);
					}else{
						new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("您确定退出游戏吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog,
				                    int which) {
				                dialog.dismiss();
				                // Confirm tells the SDK to exit, then finishes and kills the
				                // process without waiting for the ExitNotifier.
				                Sdk.getInstance().exit(activity);
				                activity.finish();
				                System.exit(0);
				               
				            }
				        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				                // Cancel only closes the dialog.
				                dialog.dismiss();
				            }
				        }).show();
					}
				}
			});
		  
	  }
		  
}
