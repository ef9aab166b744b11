/*
 * Hosts a single fragment container under a three-tab bottom bar. On start it reads the stored
 * user id and name, shows a UnityFragment at once and posts those values to a size-lookup
 * endpoint. When the reply arrives, it swaps the container to UnityFragment if the reply is a
 * non-empty JSON array, or to HomeFragment if it is empty. Tab clicks, wired by the Butter Knife
 * binder, replace the container with a fresh fragment each time. The Back key finishes the
 * activity.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.HttpUtilsForXutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;

public class HomeActivity extends AppCompatActivity {


    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.iv_list_icon)
    ImageView ivListIcon;
    @BindView(R.id.layout_list)
    RelativeLayout layoutList;
    @BindView(R.id.iv_mine_icon)
    ImageView ivMineIcon;
    @BindView(R.id.layout_mine)
    RelativeLayout layoutMine;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.fgDemo)
    FrameLayout fgDemo;

    /**
     * These fragment fields and the list are assigned only inside addData; onCreate and the tab
     * handler create new fragment instances instead of reusing them.
     */
    private HomeFragment homeFragment;
    private ListFragment listHomeFragment;
    private MineFragment mineFragment;
    private UnityFragment unityFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private List<Fragment> listFragment;

    private String userId;
    private String userName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Missing keys yield empty strings, which are then sent unchanged as userId and Fullname.
        SharedPreferences preferences=getSharedPreferences("Noruler", Context.MODE_PRIVATE);
        userId=preferences.getString("UserID","");
        userName=preferences.getString("name","");
        // Fills the container immediately so it is not empty while the network request is pending.
        getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new UnityFragment()).commitAllowingStateLoss();
        addSizeList(userId, userName);
    }
    /**
     * Adds all four fragments to the same container in one transaction and leaves only
     * homeFragment visible. Switching tabs this way would mean show and hide calls on fragments
     * that already exist.
     */
    public void addData(){

        homeFragment=new HomeFragment();
        listHomeFragment=new ListFragment();
        mineFragment=new MineFragment();
        unityFragment=new UnityFragment();
        listFragment=new ArrayList<Fragment>();
        listFragment.add(homeFragment);
        listFragment.add(listHomeFragment);
        listFragment.add(mineFragment);
        listFragment.add(unityFragment);

        fragmentManager=getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fgDemo, homeFragment, null);
        fragmentTransaction.add(R.id.fgDemo, listHomeFragment, null);
        fragmentTransaction.add(R.id.fgDemo, unityFragment, null);
        fragmentTransaction.add(R.id.fgDemo, mineFragment, null);
        fragmentTransaction.show(homeFragment);
        fragmentTransaction.hide(listHomeFragment);
        fragmentTransaction.hide(unityFragment);
        fragmentTransaction.hide(mineFragment);
        fragmentTransaction.commit();
    }

    /**
     * The POST runs asynchronously through HttpUtilsForXutils. Only onSuccess changes the screen;
     * errors are logged, and cancellation and completion do nothing.
     */
    public void addSizeList(String UserId, final String username) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByUserIdFullname";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserId);
        map.put("Fullname", username);
        // UsersizeID is always sent as 0.
        map.put("UsersizeID", 0);
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("数据的返回值",result);
                // The body must parse as a JSON array; anything else throws JSONException, which
                // is printed, and the UnityFragment from onCreate stays in place.
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // For example, "[]" has length 0 and shows HomeFragment, while a one-element
                    // array shows UnityFragment.
                    if (jsonArray.length()>0){
                        // commitAllowingStateLoss is used because the callback can arrive after
                        // the activity has saved its state, when a plain commit would throw.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new UnityFragment()).commitAllowingStateLoss();

                    }else {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new HomeFragment()).commitAllowingStateLoss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf keeps a null message from failing the log call; it logs "null"
                // instead.
                Log.d("错误类型",String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听back事件
        switch (keyCode) {
            // Back finishes the activity; the method returns false for every key, including Back,
            // so the event is reported as not consumed.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @OnClick({R.id.layout_home, R.id.layout_list, R.id.layout_mine,})
    public void onViewClicked(View view) {
        // Every tap commits a replace with a new instance, so the previous tab's fragment state is
        // not kept. The home tab shows UnityFragment, not HomeFragment, and ids outside the three
        // cases do nothing.
        switch (view.getId()) {
            case R.id.layout_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new UnityFragment()).commitAllowingStateLoss();
                break;
            case R.id.layout_list:
                getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new ListFragment()).commitAllowingStateLoss();

                break;
            case R.id.layout_mine:
                getSupportFragmentManager().beginTransaction().replace(R.id.fgDemo,new MineFragment()).commitAllowingStateLoss();
                break;
        }
    }
}
