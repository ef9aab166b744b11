/*
 * Shows the user's profile screen: a settings list, the user's name and photo, and buttons for
 * logout, profile editing and the camera screen. onCreateView inflates the layout, binds the
 * views, reads the saved user id from the "Noruler" preferences, fills the list and starts a
 * profile request whose answer sets the name and photo. List taps and button clicks either start
 * activities or act in place, and logout wipes the preferences and resets the shown user.
 * onDestroyView cancels the pending request, then releases the bound views.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cynerix.noruler.R;
import com.cynerix.noruler.UITwoPhase.adapter.MineAdapter;
import com.cynerix.noruler.newphase.setting.AboutAppActivity;
import com.cynerix.noruler.newphase.setting.ChangePasswordActivity;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.cynerix.noruler.UITwoPhase.setting.UpdateUserActivity;
import com.cynerix.noruler.UITwoPhase.user.LoginActivity;
import com.cynerix.noruler.ui.camera.MainActivityInfo;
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

public class MineFragment extends Fragment {

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.lvSetting)
    ListView lvSetting;
    @BindView(R.id.bt_Logout)
    Button btLogout;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_update_icon)
    ImageView ivUpdateIcon;
    @BindView(R.id.layout_update)
    RelativeLayout layoutUpdate;
    @BindView(R.id.iv_share_icon)
    ImageView ivShareIcon;
    @BindView(R.id.layout_share)
    RelativeLayout layoutShare;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; its unbind is the
     * only place the view fields get nulled.
     */
    Unbinder unbinder;
    /**
     * Backs the settings ListView. Each row is a map with "icon", "text" and "value" keys, and
     * itemClick's position numbers refer to the row order set in addData.
     */
    private List<Map<String,Object>> list;
    private MineAdapter mineAdapter;
    /**
     * An empty string stands for no logged-in user; onViewClicked checks it to choose between
     * login and profile editing.
     */
    private String userid="";
    /**
     * Handle of the profile request started in getinfo, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable infoRequest;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine,container,false);
         // Binding must come before addData and getinfo, because both use the bound lvSetting,
         // tvName and ivPhoto.
         unbinder = ButterKnife.bind(this,view);
        list=new ArrayList<>();
        SharedPreferences preferences = getActivity().getSharedPreferences("Noruler", Context.MODE_PRIVATE);
        // A missing key yields "", the same value userLogout sets, so with no saved id the screen
        // acts as logged out.
        userid=preferences.getString("UserID","");
        addData();
        // Runs for an empty id too, in which case the request is sent with userId "".
        getinfo(userid);
        return view;
    }
    // 添加设置列表的条目
    public void addData() {
        // If any step throws, such as the cache size lookup, the exception is printed and the rest
        // is skipped. That includes the later rows and the adapter setup.
        try {
            Map<String,Object> notice=new HashMap<>();
            notice.put("icon",R.mipmap.usericon);
            notice.put("text","公告");
            notice.put("value","");
            list.add(notice);
            Map<String,Object> cache=new HashMap<>();
            cache.put("icon",R.mipmap.clean);
            cache.put("text","清楚缓存");
            // The cache row is the only one with a non-empty value: the size text from
            // CleanMessageUtil, which itemClick refreshes after clearing.
            cache.put("value",CleanMessageUtil.getTotalCacheSize(getActivity()));
            list.add(cache);
            Map<String,Object> feedback=new HashMap<>();
            feedback.put("icon",R.mipmap.yijian);
            feedback.put("text","意见反馈");
            feedback.put("value","");
            list.add(feedback);
            Map<String,Object> about=new HashMap<>();
            about.put("icon",R.mipmap.about);
            about.put("text","关于我们");
            about.put("value","");
            list.add(about);
            Map<String,Object> password=new HashMap<>();
            password.put("icon",R.mipmap.userservice);
            password.put("text","修改密码");
            password.put("value","");
            list.add(password);
            mineAdapter = new MineAdapter(getActivity(), list);
            lvSetting.setAdapter(mineAdapter);
            mineAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnItemClick(R.id.lvSetting)
    public void itemClick(AdapterView<?> parent, View view, int position,long id){
        // Positions follow addData's order: 0 first row (no action), 1 cache, 2 feedback, 3 about,
        // 4 password. Reordering rows in addData must be mirrored here.
        if (parent.getId() == R.id.lvSetting){
            if (position==0){
                return;
            }else if (position==1){
                try {
                    CleanMessageUtil.clearAllCache(getActivity());
                    // Row 1 is updated in place and the adapter is told to redraw, so the shown
                    // value becomes whatever the size lookup returns after clearing.
                    list.get(1).put("value",CleanMessageUtil.getTotalCacheSize(getActivity()));
                    mineAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (position==2){
                Intent intent=new Intent(getActivity(), OpinionFeedbackActivity.class);
                startActivity(intent);
            }else if(position==3){
                Intent intent=new Intent(getActivity(), AboutAppActivity.class);
                startActivity(intent);
            }else if (position==4){
                Intent intent=new Intent(getActivity(), ChangePasswordActivity.class);
                // ChangePasswordActivity gets a fixed "phone" value and a title, not data from the
                // user's profile.
                intent.putExtra("phone","12332442343");
                intent.putExtra("title","修改密码");
                startActivity(intent);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The profile answer must not reach the views unbound here.
        infoRequest.cancel();
        // unbind nulls every bound field, so nothing after this point may use them.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_Logout, R.id.layout_update, R.id.iv_photo, R.id.layout_share})
    public void onViewClicked(View view) {
        // These four ids match the four views given a click listener by the binder; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_photo://点击用户头像
                // Checks the in-memory userid, so right after logout a photo tap leads to
                // LoginActivity while this screen stays open.
                if (userid.equals("")){
                    Intent intent_Login=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent_Login);
                }else{
                    Intent intent_update = new Intent(getActivity(), UpdateUserActivity.class).putExtra("userId", userid);
                    startActivity(intent_update);
                }
                break;
            case R.id.bt_Logout://点击退出登陆
                userLogout();
                break;
            case R.id.layout_update://完善个人信息
                Intent intent = new Intent(getActivity(), UpdateUserActivity.class);
                // UpdateUserActivity loads the user of the userId extra, as on the photo path.
                intent.putExtra("userId",userid);
                startActivity(intent);
                break;
            case R.id.layout_share://点击分享
                // Opens the camera info screen with fixed extras: "posture" is "front" and "from"
                // is a fixed label.
                Intent intent_info = new Intent(getActivity(), MainActivityInfo.class).putExtra("posture", "front").putExtra("from", "量体");
                startActivity(intent_info);
                break;
        }
    }

    //退出登陆
    public void userLogout(){
        // Clears every key in the "Noruler" preferences file, not only UserID. commit writes
        // synchronously before the on-screen state is reset.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Noruler", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        userid="";
        // Resets the visible name and photo at once; the settings list is left as it was.
        tvName.setText("");
        ivPhoto.setImageResource(R.mipmap.default_photo);
    }

    //获取个人信息
    public void getinfo(String userId) {
        // Posts a single userId parameter to the user lookup path under the base address from
        // HttpUtilsForXutils.
        String url = HttpUtilsForXutils.youcaiIP + "/UserSetting/GetUserByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        infoRequest = HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("个人信息的返回值", result);
                try {
                    // Expects a JSON array and reads only its first object. An empty array or a
                    // non-array body throws JSONException, which is caught, so the name and photo
                    // stay unchanged.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String userName = jsonObject.getString("UserName");
                    // getString throws when a key is absent, so these unread results still require
                    // UserSex, Telephone and Email. If any one is missing, control jumps to the
                    // catch before tvName is set.
                    jsonObject.getString("UserSex");
                    jsonObject.getString("Telephone");
                    jsonObject.getString("Email");
                    String Headportrait = jsonObject.getString("ImgUrl");
                    tvName.setText(userName);
                    Log.d("头像的路径", HttpUtilsForXutils.youcaiImgIp+Headportrait);
                    // The photo URL is the image base address joined to the ImgUrl value with no
                    // separator added, so any needed slash must come from one of the two parts.
                    GlideUtil.loaderphotoImage(HttpUtilsForXutils.youcaiImgIp+Headportrait, ivPhoto);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Errors, cancellation and completion have empty handlers, so a failed request leaves
            // the name and photo as they were.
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
