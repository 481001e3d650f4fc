/*
 * Reads the settings shipped with the app as assets: each is a text asset whose content, trimmed,
 * is the value; a missing asset reads as an empty string.
 */
package fly.fish.tools;

import fly.fish.asdk.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FilesTool {

	/**
	 * The publisher string of this build, from assets/publisher.txt.
	 */
	public static String getPublisherStringContent() {
		return readAsset("publisher.txt");
	}

	public static String readAsset(String name) {
		try {
			InputStream is = MyApplication.context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			is.close();
			return out.toString("UTF-8").trim();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
