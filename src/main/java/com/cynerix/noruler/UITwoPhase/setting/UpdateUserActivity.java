/*
 * Shows the current user's profile: every time the activity starts it posts the userId from its
 * launching intent to the GetUserByUserId endpoint and fills the nickname text and avatar image
 * from the reply. The reply's name, sex and email are kept in fields so a click on the nickname
 * row can pass them with the userId to UpdateUserNameActivity. Because the request runs in
 * onStart, the data is fetched again when the user comes back from that screen.
 */
package com.cynerix.noruler.UITwoPhase.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.newphase.setting.UpdateUserNameActivity;
import com.cynerix.noruler.utils.GlideUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class UpdateUserActivity extends AppCompatActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_nickName)
    ImageView ivNickName;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.layout_bind_wx)
    RelativeLayout layoutBindWx;
    private String userId;
    /**
     * Set only inside onSuccess; until the first response arrives they are null, and a nickname
     * click before then passes null extras.
     */
    private String userName,userSex,userEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        ButterKnife.bind(UpdateUserActivity.this);
        Bundle bundle=getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // include a userId extra or this line throws.
        userId = bundle.getString("userId");

    }

    @Override
    protected void onStart() {
        super.onStart();
        getinfo(userId);
    }

    public void getinfo(String userId){
        // The endpoint URL is the shared host string from HttpUtilsForXutils with the path
        // appended; the userId is the only posted parameter.
        String url=HttpUtilsForXutils.youcaiIP+"/UserSetting/GetUserByUserId";
        Map<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        HttpUtilsForXutils.Post(url,map,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("个人信息的返回值",result);
                try {
                    JSONArray jsonArray=new JSONArray(result);
                    // Only the first element is read; an empty array makes getJSONObject(0) throw
                    // JSONException, which the catch below turns into a failure toast.
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    userName=jsonObject.getString("UserName");
                    userSex=jsonObject.getString("UserSex");
                    // The value is not kept, but a reply without a Telephone key still throws
                    // JSONException here and skips the view updates.
                    jsonObject.getString("Telephone");
                    userEmail=jsonObject.getString("Email");
                    String Headportrait=jsonObject.getString("ImgUrl");
                    tvNickName.setText(userName);
                    Log.d("头像的路径",HttpUtilsForXutils.youcaiImgIp+Headportrait);
                    // The avatar URL is youcaiImgIp followed directly by ImgUrl, with no separator
                    // added, so ImgUrl must carry any leading slash itself.
                    GlideUtil.loaderphotoImage(HttpUtilsForXutils.youcaiImgIp+Headportrait,ivPhoto);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(UpdateUserActivity.this,"获取个人信息失败",Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure only shows a toast; the fields and views keep whatever
                // values they already had.
                Toast.makeText(UpdateUserActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {

            }
        });
        }

    @OnClick({R.id.layout_nickname, R.id.layout_bind_wx,R.id.iv_photo})
    public void onViewClicked(View view) {
        // Only the nickname row has an action; a photo click breaks out at once and a layoutBindWx
        // click matches no case, so neither does anything.
        switch (view.getId()) {
            case R.id.layout_nickname:
                Intent intent = new Intent(UpdateUserActivity.this,UpdateUserNameActivity.class);
                intent.putExtra("nickName",userName);
                intent.putExtra("userId",userId);
                intent.putExtra("sex",userSex);
                intent.putExtra("email",userEmail);
                startActivity(intent);
                break;
            case R.id.iv_photo:
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
