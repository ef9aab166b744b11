package com.alibaba.sdk.android.utils;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the SDK usage reporter (not served; reports go nowhere): asyncReport only returns.
 */
public class AMSDevReporter {
    public enum AMSSdkTypeEnum {
        AMS_HOTFIX
    }

    public enum AMSSdkExtInfoKeyEnum {
        AMS_EXTINFO_KEY_VERSION
    }

    public static void asyncReport(Context context, AMSSdkTypeEnum type, Map<String, Object> extInfo) {
    }
}
