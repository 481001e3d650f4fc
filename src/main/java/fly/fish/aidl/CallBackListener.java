/*
 * Result of the SDK's start: code 0 for success, 1 for failure.
 */
package fly.fish.aidl;

public interface CallBackListener {
	void callback(int code, boolean isInit);
}
