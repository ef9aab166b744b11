package com.umeng.socialize.bean;

/**
 * Stand-in for the social sign-in service's platforms (the service is not rebuilt here).
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN
}
