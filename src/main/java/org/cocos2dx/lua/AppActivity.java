/*
 * The game activity: the engine draws the Lua game, and this activity covers it with the launch
 * image until the game hides it, joins NativeProxy to the channel SDK through OutFace, asks for
 * the permissions the game needs, and forwards its lifecycle to Quick2SDK.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.hymht.R;

import fly.fish.aidl.OutFace;
import fly.fish.othersdk.Quick2SDK;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.platform.NativeProxy;

public class AppActivity extends Cocos2dxActivity {
	private ImageView mLaunchImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLaunchImage = new ImageView(this);
		mLaunchImage.setImageResource(R.drawable.splash);
		mLaunchImage.setScaleType(ImageView.ScaleType.FIT_XY);
		addContentView(mLaunchImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		NativeProxy.setActivity(this);
		NativeProxy.setoutface(new OutFace(this, NativeProxy.sdkCallback));
		NativeProxy.doAndroidRequestPermissions();
	}

	/**
	 * Login success from the SDK: hands the user's map on to the game.
	 */
	public static void setMap(Map<String, String> map) {
		NativeProxy.onLoginSuc(map);
	}

	/**
	 * Removes the launch image, on the UI thread.
	 */
	public static void hideSplash() {
		final AppActivity activity = NativeProxy._activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.mLaunchImage.getParent() != null) {
					((ViewGroup) activity.mLaunchImage.getParent()).removeView(activity.mLaunchImage);
				}
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Quick2SDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		if (requestCode == 10000) {
			NativeProxy.initSdk();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Quick2SDK.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Quick2SDK.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Quick2SDK.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Quick2SDK.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Quick2SDK.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Quick2SDK.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Quick2SDK.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Quick2SDK.onActivityResult(this, requestCode, resultCode, data);
	}
}
