/*
 * Shows the QuickSDK splash on a white background and, when it stops, starts the game's entry
 * activity named in an asset file, then closes itself.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import fly.fish.tools.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Quick2_SplashActivity extends QuickSdkSplashActivity{
	private static Boolean isInit=false;
	@Override
	public int getBackgroundColor() {
		MLog.a("quick2sdk------M6533sdk_SplashActivity--BackgroundColor");
		return Color.WHITE;
	}
	private Activity activity;
	private String state="";
	private String qx_url="";
	private String ys_url="";
	private String yh_url="";
	@Override
	public void onSplashStop() {
		MLog.a("quick2sdk------onSplashStop");
			// The worker thread only posts the launch back to the UI thread, so all reading and
			// starting happens there.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							try {
							     Resources res = getResources(); 
							     // The first line of gameEntrance1.txt, trimmed, is taken as an
							     // activity class name inside this package.
							     InputStream is = res.getAssets().open("gameEntrance1.txt");
							     
							     BufferedReader reader = new BufferedReader(new InputStreamReader(is));
							     String line=reader.readLine().trim();
							     reader.close();
								 MLog.a("Quick2------Quick2--gameEntrance------------>"+line);
								 Intent intent = new Intent();
						     	 intent.setClassName(Quick2_SplashActivity.this.getPackageName(), line);
					 			 // The entry activity starts in a new task and the splash then
					 			 // finishes; if the asset cannot be read, the stack trace is
					 			 // printed and the splash stays open.
					 			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
					 			 startActivity(intent);
					 			 Quick2_SplashActivity.this.finish();
						     } catch (IOException e) {
						    	 e.printStackTrace();
						     }
						}
					});
				}
			}).start();
			MLog.a("Quick2------Quick2_SplashActivity--onSplashStop");
	}
}
