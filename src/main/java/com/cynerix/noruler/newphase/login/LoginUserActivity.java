/*
 * Signs a user in either with phone number and password against the backend, or through QQ or
 * WeChat authorization obtained from the Umeng SDK, and then routes to the next screen. The
 * password path runs login, which resolves a user id, then GetUserInfoAPP, which fetches the
 * profile, stores it and opens the home screen. The social paths start in QQlogin or WXlogin and
 * return through the matching UMAuthListener, which depends on onActivityResult handing results to
 * the SDK. That listener pulls the token and openid out of the returned map and posts them via
 * getQQLogin or getWXLogin. On success, GetUserInfoAPP, getQQLogin and getWXLogin each write the
 * profile into the SharedPreferences file named by ConfigApp.appName before starting the next
 * activity and finishing this one.
 */
package com.cynerix.noruler.newphase.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.ui.home.UserInfoActivity;
import com.cynerix.noruler.ui.unity.UnityActivity;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginUserActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cbChoose)
    CheckBox cbChoose;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.layout_qq)
    RelativeLayout layoutQq;
    @BindView(R.id.layout_weiixn)
    RelativeLayout layoutWeiixn;
    @BindView(R.id.layout_guang)
    RelativeLayout layoutGuang;
    @BindView(R.id.layout_rig)
    RelativeLayout layoutRig;


    /**
     * Handle to the ConfigApp.appName preference file, opened in onCreate and written through
     * editor by the checkbox listener.
     */
    private SharedPreferences sp;
    /**
     * Single editor kept for the checkbox listener; each change is committed at once, so the saved
     * flag is on disk before the listener returns.
     */
    private SharedPreferences.Editor editor;
    /**
     * Collects the isdefault strings read by addSizeList; after its loop the list's text form is
     * searched for "true" to decide whether any default record exists.
     */
    private List<String> list_Status;

    /**
     * Binds views first, because the checkbox listener set below dereferences cbChoose; the list
     * and preferences are ready before any click can reach the handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);
        ButterKnife.bind(this);
        list_Status = new ArrayList<>();
        sp = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        editor = sp.edit();
        // Stores the remember choice as text under ConfigApp.configInfo: checked writes "保存",
        // unchecked writes "不保存"; commit writes synchronously. It reads cbChoose.isChecked()
        // rather than the b argument, which carries the same state.
        cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbChoose.isChecked()) {
                    Log.d("选择了", "选择了");
                    editor.putString(ConfigApp.configInfo, "保存");
                    editor.commit();
                } else {
                    Log.d("没有选择", "没有选择");
                    editor.putString(ConfigApp.configInfo, "不保存");
                    editor.commit();
                }
            }
        });

    }

    /**
     * One handler for six clickable views, dispatched on view id; only the password and social
     * branches make network calls, the others just navigate.
     */
    @OnClick({R.id.tv_forget, R.id.layout_login, R.id.layout_weiixn, R.id.layout_qq, R.id.layout_guang, R.id.layout_rig})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_forget:
                Intent intentForget = new Intent(this, ForgetActivity.class);
                startActivity(intentForget);
                break;
            case R.id.layout_login:
                // Both fields must be non-empty; for example phone "13800000000" with an empty
                // password falls to the toast and nothing is sent. Whitespace-only input counts as
                // non-empty and is sent as typed.
                if (etPhone.getText().toString().length() > 0 && etPassword.getText().toString().length() > 0) {
                    login(etPhone.getText().toString(), etPassword.getText().toString());
                } else {
                    Toast.makeText(this, "请输入账户或密码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_weiixn:
                WXlogin();
                break;
            case R.id.layout_qq:
                QQlogin();
                break;
            // Enters the home screen without any credentials, tagging the intent with source
            // "login" like the logged-in paths, and finishes so Back does not return here.
            case R.id.layout_guang:
                intent = new Intent(this, HomePagertActivity.class);
                intent.putExtra("source", "login");
                startActivity(intent);
                finish();
                break;
            case R.id.layout_rig:
                Intent intentRegister = new Intent(this, RegisterFirstActivity.class);
                startActivity(intentRegister);
                break;
        }
    }


    /**
     * Passes every activity result on to UMShareAPI so the QQ and WeChat authorization that
     * returns from the other app can reach umAuthListener or WXumAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 微信登陆
     */
    public void WXlogin() {
        // A fresh config is applied on each call; isNeedAuthOnGetUserInfo(true) asks the SDK to
        // authorize before fetching user info, so the listener's map carries the token and openid
        // parsed below.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        // The result arrives asynchronously in WXumAuthListener; this method differs from QQlogin
        // only in platform and listener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, WXumAuthListener);
    }

    /**
     * qq登录
     */
    public void QQlogin() {
        // Same setup as WXlogin, but results go to umAuthListener, which reads different positions
        // from the returned map.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * 授权的回调
     */
    //QQ
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("kaishi", "kaishi");
        }

        // Extracts token and openid by position rather than by key: the map's text form, such as
        // "{k0=v0, k1=v1, ...}", is split on commas, and elements 6 and 10 are taken. This relies
        // on the map's iteration order and on no earlier value containing a comma; fewer than
        // eleven pieces throws IndexOutOfBoundsException.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("success", "success");
            String qqString = data.toString();
            //拿到确切的accesstoken和openid的值
            if (qqString.contains("unionid")){
                // The loop only copies the split array into a list; the indices are read from the
                // list below.
                String[] qqStringX = qqString.split(",");
                ArrayList<String> qqList = new ArrayList<>();
                for (int j = 0; j < qqStringX.length; j++) {
                    qqList.add(qqStringX[j]);
                }
                String accesstoken = qqList.get(6);
                String openid = qqList.get(10);
                //对数组切割
                String[] token = accesstoken.split("=");
                // Each piece looks like " name=value", so element 1 after splitting on "=" is the
                // value; here it is not trimmed, unlike the WeChat path, and a value that itself
                // contains "=" keeps only its first part.
                String[] pioun = openid.split("=");
                Log.d("openid的值",pioun[1]);
                // The third argument is a fixed app id string sent along with the token and
                // openid.
                getQQLogin(token[1],pioun[1], "YOUR_QQ_APP_ID");
            } else {
                // Reached when the text has no "unionid" anywhere; nothing is sent to the backend.
                Toast.makeText(LoginUserActivity.this,"获取信息失败!",Toast.LENGTH_SHORT).show();
            }

        }
        // Authorization errors and cancellation only log, so the user stays on this screen with no
        // message.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("error", "error");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("quxiao", "quxiao");
        }

    };
    //微信
    private UMAuthListener WXumAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("授权开始的回调","授权开始的回调");
        }

        // Same positional parsing as the QQ listener but at elements 3 and 7, so the map needs at
        // least eight pieces; both values are trimmed before being passed to getWXLogin.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("授权成功","授权成功");
            String qqString = data.toString();
            if (qqString.contains("unionid")){
                String[] qqStringX = qqString.split(",");
                ArrayList<String> qqList = new ArrayList<>();
                for (int j = 0; j < qqStringX.length; j++) {
                    qqList.add(qqStringX[j]);
                }
                String accesstoken = qqList.get(3);
                String openid = qqList.get(7);
                //对数组切割
                String[] token = accesstoken.split("=");
                String[] pioun = openid.split("=");
                Log.d("openid的值",pioun[1]);
                getWXLogin(token[1].trim(),pioun[1].trim());
            } else {
                Toast.makeText(LoginUserActivity.this,"获取信息失败!",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("error", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("quxiao", "quxiao");
        }

    };

    //用户名和密码登陆
    public void login(String username, String userpassword) {
        // Posts name and password form fields to Login/LoginReturnUserid; only UserID is read from
        // the reply, and the profile comes from the second request in GetUserInfoAPP.
        String url = HttpUtilsForXutils.youcaiIP + "Login/LoginReturnUserid";
        Log.d("url", url);
        // The surrounding try only covers building and issuing the request; failures inside the
        // callbacks are handled in the callbacks themselves.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("name", username);
            map.put("password", userpassword);
            HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    Log.d("登录的返回值",result);
                    // A reply without "{" is treated as failure without parsing; for instance "[]"
                    // or a plain-text message shows the failure toast. A reply with "{" must be a
                    // JSON array whose first object has UserID; an object at top level or a
                    // missing key throws JSONException and lands in the catch, which shows the
                    // same toast.
                    if (result.contains("{")){
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String userId = jsonObject.getString("UserID");
                            Log.d("userId",userId);
                            if (result.contains("UserID")) {
                                GetUserInfoAPP(userId);
                            } else {
                                Toast.makeText(LoginUserActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginUserActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginUserActivity.this,"登录失败!",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network failure shows a toast; cancellation and onFinished do nothing.
                    Toast.makeText(LoginUserActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //app端的用户信息列表
    public void GetUserInfoAPP(String useridApp) {
        // Fetches the profile for the id resolved by login; only the first element of the returned
        // array is used.
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", useridApp);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d("fanhui ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // An empty array, a failed parse or any network error leaves the user on this
                    // screen with no message.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String UserID = jsonObject.getString("UserID");
                        String name = jsonObject.getString("UserName");
                        String Telephone = jsonObject.getString("Telephone");
                        String UserSex = jsonObject.getString("UserSex");
                        // The four profile fields are stored under ConfigApp keys in the same file
                        // the checkbox writes to, and committed before the next screen is started.
                        SharedPreferences sp = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString(ConfigApp.userId, UserID);
                        editor.putString(ConfigApp.userName, name);
                        editor.putString(ConfigApp.userPhone, Telephone);
                        editor.putString(ConfigApp.userSex, UserSex);
                        editor.commit();
                        // Passes name, sex and id to InfoUnity.setinfo along with false, 0 and 0.
                        new InfoUnity().setinfo(name, UserSex, UserID, false, 0, 0);
                        Intent intent = new Intent(LoginUserActivity.this, HomePagertActivity.class);
                        intent.putExtra("source", "login");
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so Back from
                        // home does not return here.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }
        });
    }


    //用户尺寸列表
    public void addSizeList() {
        // Reads the user id from the preference file "Noruler" under key "UserID", not from the
        // ConfigApp keys written elsewhere in this class; a missing key yields an empty id in the
        // request.
        SharedPreferences sharedPreferences = getSharedPreferences("Noruler", Context.MODE_PRIVATE);
        String useridApp = sharedPreferences.getString("UserID", "");
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/GetUserSizeList";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", useridApp);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d("数据的返回值", result);
                System.out.println("数据的返回值" + result);
                // Exactly "[]" means the user has no size records, so the profile-creation screen
                // opens with title "拍照".
                if (result.equals("[]")) {
                    //创建用户详细信息表
                    Intent intent = new Intent(LoginUserActivity.this, UserInfoActivity.class);
                    intent.putExtra("title", "拍照");
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each record's isdefault text is recorded; a record whose value is
                            // "true" stores its Fullname and sex under "username" and "userunity"
                            // and opens UnityActivity with name, id and sex.
                            String bool = jsonObject.getString("isdefault");
                            list_Status.add(bool);
                            if (bool.equals("true")) {
                                String name = jsonObject.getString("Fullname");
                                String userid = jsonObject.getString("UserID");
                                String sex = jsonObject.getString("sex");

                                SharedPreferences sharedPreferences = getSharedPreferences("Noruler", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("username", name);
                                editor.putString("userunity", sex);
                                editor.commit();
                                //默认用户
                                Intent intent = new Intent(LoginUserActivity.this, UnityActivity.class);
                                intent.putExtra("title", "");
                                intent.putExtra("name", name);
                                intent.putExtra("userID", userid);
                                intent.putExtra("userSex", sex);
                                startActivity(intent);
                                finish();
                            }
                        }
                        // Falls back to the creation screen when no collected isdefault value
                        // contains "true", for example two records both marked "false".
                        if (!list_Status.toString().contains("true")) {
                            Intent intent = new Intent(LoginUserActivity.this, UserInfoActivity.class);
                            intent.putExtra("title", "拍照");
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
    //    微信登录保存的openID
    public void getWXLogin(String accesstoken,String openid) {
        // Unlike the other requests, this one builds xUtils RequestParams directly and posts with
        // x.http(), sending accesstoken and openid.
        String url = HttpUtilsForXutils.youcaiIP + "Login/GetWeiXinOpenID";
        RequestParams rp = new RequestParams(url);
        rp.addParameter("accesstoken", accesstoken);
        rp.addParameter("openid", openid);
        Log.d("微信请求的接口",url);
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("微信登录的返回值",result);
                // Replies without "UserID" are ignored silently, as are parse errors and network
                // failures.
                if (result.contains("UserID")){
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        // Each array element overwrites the same preference keys and starts an
                        // activity, so the stored profile is the last element's.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjecy = jsonArray.getJSONObject(i);
                            String UserID = jsonObjecy.getString("UserID");
                            String UserName = jsonObjecy.getString("UserName");
                            String UserSex = jsonObjecy.getString("UserSex");
                            String Telephone = jsonObjecy.getString("Telephone");
                            //保存
                            SharedPreferences sp = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString(ConfigApp.userId, UserID);
                            editor.putString(ConfigApp.userName,UserName);
                            editor.putString(ConfigApp.userPhone,Telephone);
                            editor.putString(ConfigApp.userSex, UserSex);
                            editor.commit();

                            //手机号判断
                            if (!Telephone.equals("null") && Telephone.length() > 0) {
                                new InfoUnity().setinfo(UserName, UserSex, UserID, false, 0, 0);
                                Intent intent = new Intent(LoginUserActivity.this, HomePagertActivity.class);
                                intent.putExtra("source", "login");
                                startActivity(intent);
                                finish();
                            } else {
                                //进入完善信息界面
                                Intent intent = new Intent(LoginUserActivity.this, perfectInfoActivity.class);
                                intent.putExtra("userId", UserID);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    qq登录保存的
    public void getQQLogin(String accesstoken,String openid, String appid) {
        // Posts accesstoken, openid and appid through the shared HttpUtilsForXutils helper to
        // Login/GetQQOpenID; the reply is handled as in getWXLogin.
        String url = HttpUtilsForXutils.youcaiIP + "Login/GetQQOpenID";
        Map<String, Object> map = new HashMap<>();
        map.put("accesstoken", accesstoken);
        map.put("openid", openid);
        map.put("appid", appid);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("qq登录的返回值",result);
                if (result.contains("UserID")){
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjecy = jsonArray.getJSONObject(i);
                            String UserID = jsonObjecy.getString("UserID");
                            String UserName = jsonObjecy.getString("UserName");
                            String UserSex = jsonObjecy.getString("UserSex");
                            String Telephone = jsonObjecy.getString("Telephone");
                            //保存
                            SharedPreferences sp = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString(ConfigApp.userId, UserID);
                            editor.putString(ConfigApp.userName,UserName);
                            editor.putString(ConfigApp.userPhone,Telephone);
                            editor.putString(ConfigApp.userSex, UserSex);
                            editor.commit();

                            //手机号判断
                            if (!Telephone.equals("null") && Telephone.length() > 0) {
                                new InfoUnity().setinfo(UserName, UserSex, UserID, false, 0, 0);
                                Intent intent = new Intent(LoginUserActivity.this, HomePagertActivity.class);
                                intent.putExtra("source", "login");
                                startActivity(intent);
                                finish();
                            } else {
                                //进入完善信息界面
                                Intent intent = new Intent(LoginUserActivity.this, perfectInfoActivity.class);
                                intent.putExtra("userId", UserID);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors, cancellation and completion are ignored, so a failed request leaves the
            // login screen without feedback.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
