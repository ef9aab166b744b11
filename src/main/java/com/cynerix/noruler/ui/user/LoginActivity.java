/*
 * Shows the login screen and drives a chain of three POST requests through HttpUtilsForXutils. The
 * credentials return a user id, the id returns the user's profile, and the id then returns the
 * user's size list, which decides the next screen. Each step starts the next from its onSuccess
 * callback, so the order is fixed and a failed or malformed reply stops the chain. Profile data is
 * written to the "Noruler" preferences and to SQLiteHelper before the size-list request, which
 * reads the id back from those preferences. Taps on the bound views are routed through
 * onViewClicked, and the QQ path goes through the Umeng share API.
 */
package com.cynerix.noruler.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.SQLiteHelper;
import com.cynerix.noruler.newphase.login.ForgetActivity;
import com.cynerix.noruler.newphase.login.RegisterFirstActivity;
import com.cynerix.noruler.ui.base.BaseActivity;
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

public class LoginActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.latouy_tree)
    RelativeLayout latouyTree;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.bt_Login)
    Button btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_lopgin_info)
    LinearLayout layoutLopginInfo;
    @BindView(R.id.iv_bar)
    ImageView iv_bar;
    /**
     * These are static, so the last profile loaded by GetUserInfoAPP is shared by every
     * LoginActivity instance and outlives this one; they are assigned only in that method.
     */
    private static String UserID = "";
    private static String name = "";
    private static String UserSex = "";
    private SQLiteHelper sqLiteHelper;
    /**
     * Collects the isdefault value of every size-list entry so addSizeList can check it for "true"
     * after its loop. It is created once in onCreate and only ever appended to.
     */
    private List<String> list_Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        sqLiteHelper = new SQLiteHelper(LoginActivity.this);
        // Each time this screen is created it resets "isfinish" in the shared "Noruler" file, and
        // commit writes it synchronously before onCreate continues.
        SharedPreferences sp = getSharedPreferences("Noruler", Activity.MODE_PRIVATE);
        list_Status = new ArrayList<>();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isfinish", false);
        editor.commit();
        // The second argument caps how many times an animated drawable loops in iv_bar, here 5000.
        Glide.with(this).load(R.drawable.bar).into(new GlideDrawableImageViewTarget(iv_bar, 5000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK finish an authorization started by QQlogin and
        // report it to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.iv_weixin, R.id.iv_qq, R.id.tv_forget, R.id.bt_Login, R.id.tv_register})
    public void onViewClicked(View view) {
        // Ids without a case here, such as iv_weixin, fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_qq:
                QQlogin();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent(this, ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_Login:
                login();
                break;
            case R.id.tv_register:
                Intent intent_register = new Intent(this, RegisterFirstActivity.class);
                startActivity(intent_register);
                break;
        }
    }

    public void WXlogin() {
        // Requests the WeChat profile with the shared umAuthListener, and unlike QQlogin it sets
        // no share config of its own.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    public void QQlogin() {
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to run authorization whenever user info is requested, rather than fetching
        // the info on its own.
        config.isNeedAuthOnGetUserInfo(true);
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }
    /**
     * Shared by both social logins. onComplete receives the platform's user data map but only logs
     * it, so these paths never reach the server login chain.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("kaishi", "kaishi");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("success", "success");
            Log.d("qq登陆的返回值0", data.toString());

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
            Log.d("error", "error");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("quxiao", "quxiao");

        }
    };

    public void login() {
        // The endpoint path is appended to the base address held in HttpUtilsForXutils.youcaiIP.
        String url = HttpUtilsForXutils.youcaiIP + "Login/LoginReturnUserid";
        Log.d("url", url);
        try {
            Map<String, Object> map = new HashMap<>();
            // The field text is sent as entered, with no trimming or empty check, so an empty form
            // still makes the request.
            map.put("name", etUser.getText().toString());
            map.put("password", etPassword.getText().toString());
            HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("登录的返回值", result);
                    // A reply without "{" cannot hold a user object and counts as a failure.
                    // Otherwise it must be a JSON array whose first object has UserID: for example
                    // [{"UserID":"42"}] yields "42" and starts GetUserInfoAPP. A non-array body,
                    // an empty array or a missing key throws JSONException and shows the failure
                    // toast.
                    if (result.contains("{")) {
                        try {
                            // This local shadows the static UserID; the static field is set later,
                            // from the profile reply.
                            String UserID = new JSONArray(result).getJSONObject(0).getString("UserID");
                            Log.d("userId", UserID);
                            if (result.contains("UserID")) {
                                GetUserInfoAPP(UserID);
                            } else {
                                Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });

        } catch (Exception e) {
            // This catches only exceptions thrown while the request is being built or handed off;
            // failures reported later arrive in onError instead.
            e.printStackTrace();
        }
    }
    /**
     * The second step fetches the profile for the id returned by login. When the reply is a
     * non-empty array, it stores that profile and moves on to addSizeList; an empty array leaves
     * the user on this screen with no message.
     */
    public void GetUserInfoAPP(String userId) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("fanhui ", result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // getString throws if any of the four keys is missing, and the catch below
                        // then skips the storage and the navigation.
                        UserID = jsonObject.getString("UserID");
                        name = jsonObject.getString("UserName");
                        String Telephone = jsonObject.getString("Telephone");
                        UserSex = jsonObject.getString("UserSex");
                        SharedPreferences sharedPreferences = getSharedPreferences("Noruler", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("UserID", UserID);
                        editor.putString("name", name);
                        editor.putString("Telephone", Telephone);
                        editor.putString("UserSex", UserSex);
                        // commit is synchronous, so the UserID stored here can already be read
                        // when addSizeList reads it back.
                        editor.commit();
                        String[] ss = {name, userId};
                        Cursor cursor = sqLiteHelper.serachInfo();
                        Log.d("count", cursor.getCount() + "aa");
                        // Whatever serachInfo found is cleared through deleteInfo before this
                        // user's id, name and sex are inserted.
                        if (cursor.getCount() > 0) {
                            sqLiteHelper.deleteInfo();
                        }
                        // The cursor is closed once its count has been read, before the insert.
                        cursor.close();
                        long aa = sqLiteHelper.insertInfo(UserID, name, UserSex);
                        Log.d("添加", aa + "aa ");
                        InfoUnity info = new InfoUnity();
                        info.setinfo(name, UserSex, UserID, false, 0, 0);
                        // This must come after the commit above, because addSizeList takes the
                        // user id from preferences.
                        addSizeList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * The third step fetches the user's size list and chooses the next screen. Exactly "[]" opens
     * UserInfoActivity. Otherwise each entry's isdefault is recorded, and an entry whose value is
     * "true" has its data saved and opens UnityActivity.
     */
    public void addSizeList() {
        SharedPreferences sharedPreferences = getSharedPreferences("Noruler", Activity.MODE_PRIVATE);
        String userId = sharedPreferences.getString("UserID", "");
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/GetUserSizeList";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("数据的返回值", result);
                System.out.println("数据的返回值" + result);
                // Only the exact text "[]" takes this branch. An empty array written with spaces
                // goes to the loop instead, adds nothing and, in a fresh activity, still reaches
                // UserInfoActivity through the check after it.
                if (result.equals("[]")) {
                    Intent intent = new Intent(LoginActivity.this, UserInfoActivity.class);
                    intent.putExtra("title", "拍照");
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String isdefault = jsonObject.getString("isdefault");
                            list_Status.add(isdefault);
                            //如果有默认的就直接跳转到unity界面
                            if (isdefault.equals("true")) {
                                // Fullname and sex are saved to preferences as "username" and
                                // "userunity", and they also travel in the intent together with
                                // this entry's UserID.
                                String Fullname = jsonObject.getString("Fullname");
                                String UserID = jsonObject.getString("UserID");
                                String sex = jsonObject.getString("sex");
                                SharedPreferences sharedPreferences = getSharedPreferences("Noruler",
                                        Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("username", Fullname);
                                editor.putString("userunity", sex);
                                editor.commit();
                                Intent intent = new Intent(LoginActivity.this,
                                        UnityActivity.class);
                                intent.putExtra("title", "");
                                intent.putExtra("name", Fullname);
                                intent.putExtra("userID", UserID);
                                intent.putExtra("userSex", sex);
                                startActivity(intent);
                                // finish does not stop the loop, so later entries are still read
                                // and recorded.
                                finish();
                            }
                        }
                        // For example, isdefault values false and false give "[false, false]",
                        // with no "true", so UserInfoActivity opens; a true entry has already
                        // opened UnityActivity and skips this branch.
                        if (!list_Status.toString().contains("true")) {
                            Intent intent = new Intent(LoginActivity.this,
                                    UserInfoActivity.class);
                            intent.putExtra("title", "拍照");
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network errors in this step show nothing and leave the user on the login screen.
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
