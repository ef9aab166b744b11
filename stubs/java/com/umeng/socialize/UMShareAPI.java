package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the social sign-in service (the service is not rebuilt here). No platform's app is
 * installed on this host, so getPlatformInfo shows that in a toast and answers through the
 * listener's onError, as the real service does then; no account is ever made up.
 */
public class UMShareAPI {
    public static final int ACTION_INFO = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Toast.makeText(activity, (platform == SHARE_MEDIA.WEIXIN ? "微信" : "QQ") + "未安装", Toast.LENGTH_SHORT).show();
        listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " is not installed"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
