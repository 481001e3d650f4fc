/*
 * Stand-in for QuickSDK's splash screen (com.quicksdk.QuickSdkSplashActivity): shows the colour the
 * subclass gives, then tells the subclass the splash has stopped.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		});
	}
}
