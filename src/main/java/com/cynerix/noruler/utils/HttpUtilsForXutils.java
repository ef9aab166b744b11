package com.cynerix.noruler.utils;

import android.app.Activity;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.NoRulerApplication;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * The app's calls to its backend through xUtils. The backend's address is the setting
 * backend_url (res/values/config.xml); images are served under its img/ path. xUtils hands the
 * callback's answers over on the main thread.
 */
public class HttpUtilsForXutils {
    public static String youcaiIP = NoRulerApplication.getGlobalContext().getString(R.string.backend_url);
    public static String youcaiImgIp = youcaiIP + "img/";

    public static Callback.Cancelable Get(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return x.http().get(params, callback);
    }

    public static Callback.Cancelable Post(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return x.http().post(params, callback);
    }

    /**
     * Posts a form to the backend path; the answer "1" shows done and runs then, any other answer
     * shows failed, and a failed connection shows a network error.
     */
    public static void Submit(final Activity activity, String path, Map<String, Object> map,
                              final String done, final String failed, final Runnable then) {
        Post(youcaiIP + path, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(activity, result.equals("1") ? done : failed, Toast.LENGTH_SHORT).show();
                if (result.equals("1")) {
                    then.run();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
