package com.umeng.socialize;

/**
 * Stand-in for the social sign-in service's settings (the service is not rebuilt here).
 */
public class UMShareConfig {
    boolean needAuthOnGetUserInfo;
    boolean openShareEditActivity;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        openShareEditActivity = open;
        return this;
    }
}
