/*
 * Stand-in for QuickSDK's signed-in user (com.quicksdk.entity.UserInfo), made by the stand-in's User.
 */
package com.quicksdk.entity;

public class UserInfo {
	private final String uid;
	private final String token;

	public UserInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUID() { return uid; }
	public String getToken() { return token; }
	public String getPlatformUid() { return uid; }

	@Override
	public String toString() {
		return "UserInfo{uid=" + uid + ", token=" + token + "}";
	}
}
