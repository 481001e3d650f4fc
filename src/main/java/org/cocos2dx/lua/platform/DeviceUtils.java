/*
 * Device facts for the game, each read from the system as a String.
 */
package org.cocos2dx.lua.platform;

import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtils {

	/**
	 * 设备型号
	 */
	public static String getDeviceType() {
		return Build.MODEL;
	}

	/**
	 * 总内存, from the MemTotal line of /proc/meminfo (in kB), formatted for display.
	 */
	public static String getTotalMemory(Context context) {
		String line = findLine("/proc/meminfo", "MemTotal");
		if (line == null) {
			return "N/A";
		}
		long kb = Long.parseLong(line.replaceAll("\\D+", ""));
		return Formatter.formatFileSize(context, kb * 1024);
	}

	/**
	 * 当前CPU频率 in kHz: the kernel's cpufreq reading of cpu0, or, where the kernel gives none,
	 * the "cpu MHz" line of /proc/cpuinfo; "N/A" when neither is there.
	 */
	public static String getCurCpuFreq() {
		String freq = findLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "");
		if (freq != null) {
			return freq.trim();
		}
		String mhz = findLine("/proc/cpuinfo", "cpu MHz");
		if (mhz != null) {
			return String.valueOf(Math.round(Double.parseDouble(mhz.split(":")[1].trim()) * 1000));
		}
		return "N/A";
	}

	/**
	 * The first line of the file that starts with prefix, or null when there is none.
	 */
	private static String findLine(String path, String prefix) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(path));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith(prefix)) {
						return line;
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			// A file the kernel does not give reads as no line.
		}
		return null;
	}
}
