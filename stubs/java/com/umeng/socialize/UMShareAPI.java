package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the social sign-in service (the service is not rebuilt here). The account signed in
 * to a platform on this device is a setting: the system property socialize.WEIXIN or socialize.QQ
 * holds its openid. getPlatformInfo answers onComplete with that account and a fresh access token;
 * with none set the platform counts as not installed: a toast, then onError. No account is made up.
 */
public class UMShareAPI {
    public static final int ACTION_INFO = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    /**
     * The answer's keys in the order of its text, which the callers split at commas: WeChat's
     * access token is the 4th entry and its openid the 8th, QQ's the 7th and the 11th. The openid
     * is never last, where the closing brace would stick to it.
     */
    private static final String[] WEIXIN_KEYS = {"unionid", "platform", "scope", "access_token", "refresh_token",
            "expires_in", "expiration", "openid", "uid"};
    private static final String[] QQ_KEYS = {"unionid", "uid", "platform", "scope", "auth_time", "expires_in",
            "access_token", "refresh_token", "refresh_expires_in", "expiration", "openid", "ret"};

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
        String openid = System.getProperty("socialize." + platform);
        if (openid != null && !openid.isEmpty()) {
            long now = System.currentTimeMillis();
            Map<String, String> facts = new HashMap<>();
            facts.put("unionid", openid);
            facts.put("uid", openid);
            facts.put("openid", openid);
            facts.put("platform", platform.toString());
            facts.put("scope", "userinfo");
            facts.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            facts.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            facts.put("auth_time", String.valueOf(now));
            facts.put("expires_in", "7200");
            facts.put("refresh_expires_in", "2592000");
            facts.put("expiration", String.valueOf(now + 7200 * 1000L));
            facts.put("ret", "0");
            Map<String, String> data = new LinkedHashMap<>();
            for (String key : platform == SHARE_MEDIA.WEIXIN ? WEIXIN_KEYS : QQ_KEYS) {
                data.put(key, facts.get(key));
            }
            listener.onComplete(platform, ACTION_INFO, data);
            return;
        }
        Toast.makeText(activity, (platform == SHARE_MEDIA.WEIXIN ? "微信" : "QQ") + "未安装", Toast.LENGTH_SHORT).show();
        listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " is not installed"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
