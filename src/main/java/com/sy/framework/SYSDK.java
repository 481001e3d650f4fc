/*
 * Entry of the SY framework: takes the game's Activity, loads the settings, and shows the protocol
 * dialog that must be agreed to before login.
 */
package com.sy.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.s.core.config.ConfigManager;

public final class SYSDK {
    private static SYSDK instance;
    private Activity activity;

    public static SYSDK getInstance() {
        if (null == instance) {
            instance = new SYSDK();
        }
        return instance;
    }

    /**
     * 初始化: 保存Activity并读取配置
     */
    public void init(Activity activity) {
        this.activity = activity;
        ConfigManager.getInstance().init(activity);
    }

    /**
     * 协议对话框: 同意后回调, 拒绝只关闭
     *
     * @param activity 显示对话框的Activity, 为null时用初始化时的Activity
     */
    public void showProtocolDialog(Activity activity, final SProtocolListener listener) {
        new AlertDialog.Builder(activity != null ? activity : this.activity)
                .setTitle("用户协议")
                .setMessage("请阅读并同意用户协议后登录")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAccepted();
                    }
                })
                .setNegativeButton("拒绝", null)
                .show();
    }
}
