/*
 * Shows the user's profile screen: a name and photo fetched from the server, and a six-row list
 * whose taps open other screens or clear the cache. onCreate binds the views, reads the user id
 * and sex from the Noruler preferences, and builds the list through init and then addData. It may
 * also go straight on to the height screen. onStart fetches the profile again each time the screen
 * becomes visible and fills tvUserName and ivPhoto when the reply arrives. The static activity
 * field lets other screens reach the live instance.
 */
package com.cynerix.noruler.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cynerix.noruler.R;
import com.cynerix.noruler.newphase.setting.AboutAppActivity;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.cynerix.noruler.ui.base.BaseActivity;
import com.cynerix.noruler.ui.unity.UnityActivity;
import com.cynerix.noruler.utils.CleanMessageUtil;
import com.cynerix.noruler.utils.GlideUtil;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.iv_careme)
    ImageView ivCareme;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.footbar)
    LinearLayout footbar;
    @BindView(R.id.lvinfo)
    ListView lvinfo;
    @BindView(R.id.iv_bar)
    ImageView iv_bar;

    private SimpleAdapter adapter;
    /**
     * Row maps behind adapter, whose index order must match the position checks in
     * onItemViewClicked.
     */
    private List<Map<String, Object>> list;
    /**
     * Holds the most recently created instance so other screens can reach it; set in onCreate and
     * cleared when that instance is destroyed.
     */
    public static Activity activity = null;
    private String title = "";
    /**
     * Read from shared preferences in onCreate, and an empty string when nothing is stored.
     */
    private String userId;
    private String userSex;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo);
        // Binding must come after setContentView so the views exist. It must also come before
        // init, which uses iv_bar, and before addData, which uses lvinfo.
        ButterKnife.bind(this);
        activity = this;
        title = getIntent().getExtras().getString("title");
        SharedPreferences sp = getSharedPreferences("Noruler", MODE_PRIVATE);
        userId = sp.getString("UserID", "");
        userSex = sp.getString("UserSex", "");
        // init must run first because it creates the list that addData fills.
        init();
        addData();
        // With the take-photo title the user is sent on to HeightActivity, and this screen is not
        // finished, so it stays beneath it in the back stack.
        if(title.equals("拍照")){
            Intent intent = new Intent(this,HeightActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here instead of in onCreate reloads the name and photo every time the screen
        // comes back to the foreground, for example after returning from UserActivity.
        getinfo(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that still owns the static field clears it, so a newer instance
        // created before this one is destroyed stays reachable.
        if (activity == this) {
            activity = null;
        }
    }

    //获取个人信息
    public  void  getinfo(String userId){
        // Posts userId to the user lookup endpoint. The reply is read as a JSON array whose first
        // object holds UserName and ImgUrl.
        String url= HttpUtilsForXutils.youcaiIP +"/UserSetting/GetUserByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        HttpUtilsForXutils.Post(url,map,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("个人信息的返回值",result);
                try {
                    // An empty array or a missing key throws JSONException, which is caught below,
                    // and the name and photo keep their previous values.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    name = jsonObject.getString("UserName");
                    tvUserName.setText(name);
                    String Headportrait = jsonObject.getString("ImgUrl");
                    Log.d("touxiang",Headportrait);
                    Log.d("头像的路径",HttpUtilsForXutils.youcaiImgIp + Headportrait);
                    // ImgUrl is joined straight onto youcaiImgIp with no separator added between
                    // them.
                    GlideUtil.loaderphotoImage(HttpUtilsForXutils.youcaiImgIp + Headportrait, ivPhoto);
                } catch (JSONException e) {
                    e.printStackTrace();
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

    public void init() {
        list = new ArrayList<>();
        // The second argument is the loop count Glide gives an animated drawable, so an animated
        // bar image plays up to 5000 times.
        Glide.with(this).load(R.drawable.bar).into(new GlideDrawableImageViewTarget(iv_bar, 5000));
    }

    /**
     * Rows are added in a fixed order: account, measurement records, feedback, cache, terms,
     * about. Positions 0 to 5 in onItemViewClicked depend on this order.
     */
    public void addData() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("icon", R.mipmap.usericon);
            map.put("text", "我的账号");
            list.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("icon", R.mipmap.jilu);
            map1.put("text", "量体记录");
            list.add(map1);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("icon", R.mipmap.yijian);
            map2.put("text", "意见反馈");
            list.add(map2);
            Map<String, Object> map3 = new HashMap<>();
            map3.put("icon", R.mipmap.clean);
            map3.put("text", "清楚缓存");
            // Only the cache row has a value entry, which shows in tv_boolean. If the size lookup
            // throws, the adapter is never attached and the list shows no rows.
            map3.put("value", CleanMessageUtil.getTotalCacheSize(this));
            list.add(map3);
            Map<String, Object> map4 = new HashMap<>();
            map4.put("icon", R.mipmap.userservice);
            map4.put("text", "用户服务条款");
            list.add(map4);
            Map<String, Object> map5 = new HashMap<>();
            map5.put("icon", R.mipmap.about);
            map5.put("text", "关于我们");
            list.add(map5);
            adapter = new SimpleAdapter(this, list, R.layout.item_icon_text_more
                    , new String[]{"icon", "text", "value", "more"}
                    , new int[]{R.id.iv_icon, R.id.tv_name, R.id.tv_boolean, R.id.iv_more});

            lvinfo.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_data, R.id.iv_photo,R.id.iv_careme,R.id.iv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_data:
                SharedPreferences sp = getSharedPreferences("Noruler",MODE_PRIVATE);
                String nameUnity = sp.getString("username","");
                String userunity = sp.getString("userunity","");
                // The 3D screen opens when either the stored name or the stored unity sex is
                // non-empty, and the toast appears only when both are empty. The sex passed on is
                // userunity, not the UserSex read in onCreate.
                if (!nameUnity.equals("")||!userunity.equals("")){
                    Intent intent_data = new Intent(this,UnityActivity.class);
                    intent_data.putExtra("name",nameUnity);
                    intent_data.putExtra("userID",userId);
                    intent_data.putExtra("title","");
                    intent_data.putExtra("userSex",userunity);
                    intent_data.putExtra("istrue",false);
                    intent_data.putExtra("content","");
                    startActivity(intent_data);
                }else {
                    Toast.makeText(this, "暂没有数据你不能查看", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_photo:
                Intent intent = new Intent(this, UserActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_careme:
                Intent intent_careme = new Intent(this,HeightActivity.class);
                startActivity(intent_careme);
                break;
        }
    }

    @OnItemClick(R.id.lvinfo)
    public void onItemViewClicked(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(this, UserActivity.class);
            startActivity(intent);
        } else if (position == 1) {
            // Any history screen that is still open is finished before a new one starts, so this
            // path leaves only one in the back stack.
            if(HistoryListActivity.activity!=null){
                HistoryListActivity.activity.finish();
            }
            Intent intent = new Intent(this, HistoryListActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent(this, OpinionFeedbackActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            try {
                CleanMessageUtil.clearAllCache(this);
                // The size is measured again instead of being set to zero, so the row shows
                // whatever cache remains. The map is changed in place, and notifyDataSetChanged
                // then redraws the row.
                list.get(3).put("value", CleanMessageUtil.getTotalCacheSize(this));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(position == 4){
            // The terms row and the about row open the same activity and differ only in the title
            // extra they pass.
            Intent intent = new Intent(this, AboutAppActivity.class);
            intent.putExtra("title","用户服务条款");
            startActivity(intent);
        }else if (position == 5){
            Intent intent = new Intent(this, AboutAppActivity.class);
            intent.putExtra("title","关于我们");
            startActivity(intent);
        }
    }
}
