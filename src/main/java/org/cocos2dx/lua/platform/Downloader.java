/*
 * Asks whether to download a file (an update package); on confirm it fetches the URL over HTTP on
 * a thread of its own, showing the progress, saves it in the app's external files folder and hands
 * it to the system to install. A failed download is reported in a dialog.
 */
package org.cocos2dx.lua.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
	/**
	 * Supplies the dialogs' context and the UI thread on which every view change from the worker
	 * is posted.
	 */
	private final Activity mActivity;
	private final String mUrl;
	/**
	 * Created on the UI thread by startDownload; the worker thread reaches it only through
	 * runOnUiThread.
	 */
	private ProgressDialog mProgress;

	public Downloader(Activity activity, String url) {
		mActivity = activity;
		mUrl = url;
	}

	public void showDownloadDialog() {
		new AlertDialog.Builder(mActivity).setTitle("下载").setMessage("是否下载 " + mUrl + " ？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The question closes before startDownload shows its own progress dialog.
						dialog.dismiss();
						startDownload();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	private void startDownload() {
		mProgress = new ProgressDialog(mActivity);
		mProgress.setTitle("正在下载");
		mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A maximum of 100 matches the whole percents that fetch reports.
		mProgress.setMax(100);
		// Cannot be cancelled, so it stays up until the worker posts either success or failure.
		mProgress.setCancelable(false);
		mProgress.show();
		// The file is named after the URL's last path segment, so a URL ending in /dl/game.apk
		// saves as game.apk; a URL with no path segment saves as download.apk.
		String name = Uri.parse(mUrl).getLastPathSegment();
		final File file = new File(mActivity.getExternalFilesDir(null), name == null ? "download.apk" : name);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					fetch(file);
					// fetch returned without an exception, so the whole body is on disk before the
					// installer is started.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgress.dismiss();
							install(file);
						}
					});
				} catch (final IOException e) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgress.dismiss();
							new AlertDialog.Builder(mActivity).setTitle("下载失败").setMessage(e.toString())
									.setPositiveButton("确定", null).show();
						}
					});
				}
			}
		}).start();
	}

	private void fetch(File file) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		// Any status other than 200 becomes an IOException carrying the code, for example "HTTP
		// 404".
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		// getContentLength is -1 when the server sends no length, and then the progress updates
		// below are skipped and the bar stays at 0.
		long total = conn.getContentLength();
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			long done = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				if (total > 0) {
					// done is a long, so done*100 does not overflow on large files, and
					// multiplying before dividing keeps whole percents: 3,000,000 of 12,000,000
					// bytes gives 25.
					final int percent = (int) (done * 100 / total);
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgress.setProgress(percent);
						}
					});
				}
			}
		} finally {
			// Both streams close even when a read or write throws, with the file closed first.
			out.close();
			in.close();
		}
	}

	private void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// The installer is started in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mActivity.startActivity(intent);
	}
}
