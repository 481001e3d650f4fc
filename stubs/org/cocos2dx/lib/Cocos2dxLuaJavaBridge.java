/*
 * Stand-in for the cocos2d-x Lua-Java bridge (org.cocos2dx.lib.Cocos2dxLuaJavaBridge). The real one
 * keeps Lua functions alive by id and calls them inside the Lua VM; this one logs each call under
 * the tag "Lua", showing the function id and the string that the Lua side would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Lua";

	public static void retainLuaFunction(int luaFunctionId) {
		Log.i(TAG, "retain function " + luaFunctionId);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release function " + luaFunctionId);
	}

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "function " + luaFunctionId + " <- " + value);
	}
}
