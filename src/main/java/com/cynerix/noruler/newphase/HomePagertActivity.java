/*
 * Hosts a four-slot bottom bar that swaps fragments in the flPager container, next to an embedded
 * Unity player. onCreate turns the screen size into two slot widths, loads the stored user
 * profile, creates the player, then builds the four fragments and shows the one chosen by the
 * "source" extra. Bar taps, sentNotification calls and new intents all take the same two steps:
 * changewight restyles and resizes the slots, then a replace transaction shows the matching
 * fragment. Lifecycle, focus, configuration and most input events are passed on to the player.
 * Cropped photos handed back through CropHandler are saved as JPEG files under the public Pictures
 * directory.
 */
package com.cynerix.noruler.newphase;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.BaseActivity;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.utils.CustomFontTextView;
import com.cynerix.noruler.utils.DensityUtil;
import com.cynerix.noruler.utils.ImageUtil;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePagertActivity extends BaseActivity implements View.OnClickListener, Inotification, ImageUtil.CropHandler {
    private UnityPlayer mUnityPlayer;
    private RelativeLayout.LayoutParams params;
    private TextView textView;
    private ImageView imageValue;
    /**
     * Set to this instance in onCreate; being static, it points at the most recently created
     * instance.
     */
    public static Activity activity;
    public static String typeInfo;
    private RelativeLayout layout_all;

    private static final int REQUEST_THUMBNAIL = 203;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private InfoUnity infoUnity;
    private PagerOneFragment pagerOneFragment;
    private PagerTwoFragment pagerTwoFragment;
    private PagerThreeFragment pagerThreeFragment;
    private PagerFourFragment pagerFourFragment;
    private List<Fragment> listFragment;
    private SharedPreferences sharedPreferences;
    private int weight;
    /**
     * Width in pixels of an unselected bar slot, six twenty-sevenths of the screen width; set in
     * onCreate.
     */
    int value = 0;
    /**
     * Width of the selected slot, nine twenty-sevenths of the screen width, so one wide and three
     * narrow slots make 27/27. On a 1080-pixel screen, 1080 / 27 = 40, so narrow is 240, wide is
     * 360, and 360 + 3 × 240 = 1080.
     */
    int Value2 = 0;
    /**
     * Height of the showView panel: a screen 1920 pixels tall gives 1920 / 11 = 174 by integer
     * division, plus 30, so 204.
     */
    private int bottomhight = 0;
    private int height = 0;
    /**
     * Profile values loaded from shared preferences in onCreate; each stays an empty string when
     * nothing was stored.
     */
    public String userHeight = "";
    public String userWeight = "";
    public String userSex = "";
    public String userName = "";
    public String userId = "";
    private String source;
    private static int textValue = 1002;
    private static final int IMAGE = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView, because the generated binder looks up the views in
        // the content just set and throws if any is missing.
        ButterKnife.bind(this);
        activity = HomePagertActivity.this;
        weight = DensityUtil.getScreenWidth(this);
        // The integer division runs first, so any remainder is dropped: a 1100-pixel screen gives
        // 1100 / 27 = 40, and the four slots then fill only 1080 pixels.
        value = (weight / 27) * 6;
        Value2 = (weight / 27) * 9;
        height = DensityUtil.getScreenHeight(this);
        bottomhight = (height / 11) + 30;
        // init has to come before any changewight call, because it makes this activity the click
        // listener of the four slot containers and fills layout_all and flPager.
        init();
        sharedPreferences = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        userHeight = sharedPreferences.getString(ConfigApp.height, "");
        userWeight = sharedPreferences.getString(ConfigApp.weight, "");
        userSex = sharedPreferences.getString(ConfigApp.sex, "");
        userName = sharedPreferences.getString(ConfigApp.name, "");
        userId = sharedPreferences.getString(ConfigApp.userId, "");
        // The lifecycle and input overrides below call the player without a null check, so it has
        // to be created here in onCreate.
        mUnityPlayer = new UnityPlayer(this);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        SharedPreferences sharedPreferences = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "istrue" is stored as the string "false" on a fresh launch and as "true" by onNewIntent,
        // so the stored value tells which of the two paths ran last; commit writes it
        // synchronously.
        editor.putString("istrue", "false");
        editor.commit();
        source = getIntent().getExtras().getString("source");
        // changeFragment creates the fragment instances that onClick, onNewIntent and
        // sentNotification later reuse, so it must run before any of them.
        changeFragment(0, 1, 2, 3, source);
        Log.d("source的值", source);
        // The bar highlights the slot of the fragment that changeFragment showed.
        if (source.equals("拍照")) {
            changewight(value, Value2, value, value, 1, getResources().getDrawable(R.mipmap.big_two), "量体");
        } else {
            changewight(Value2, value, value, value, 0, getResources().getDrawable(R.mipmap.big_one), "首页");
        }
    }

    /**
     * Runs when an intent is delivered to this running instance, and reuses the fragments built in
     * onCreate. Unlike onCreate, a "拍照" source here selects the fourth slot and its fragment. "修改"
     * puts pagerThreeFragment into that mode and shows it under the second slot. Any other value
     * returns to the home slot.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("data进来", "进来");
        SharedPreferences sharedPreferences = getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("istrue", "true");
        editor.commit();
        String valueString = intent.getStringExtra("source");
        Log.d("data进来", valueString + "的值");
        if (valueString.equals("拍照")) {
            changewight(value, value, value, Value2, 2, getResources().getDrawable(R.mipmap.big_four), "曾经的我");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerFourFragment).commitAllowingStateLoss();
        } else if (valueString.equals("修改")) {
            intent.getStringExtra("userSizeId");
            pagerThreeFragment.setType("修改");
            changewight(value, Value2, value, value, 1, getResources().getDrawable(R.mipmap.big_two), "量体");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerThreeFragment).commitAllowingStateLoss();
        } else {
            changewight(Value2, value, value, value, 0, getResources().getDrawable(R.mipmap.big_one), "首页");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerOneFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Builds four new fragments, stores them in listFragment in the order one, two, three, four,
     * and shows pagerThreeFragment with type "量体" when source is "拍照", otherwise pagerOneFragment.
     * A second call replaces every fragment reference, so state held by the earlier instances is
     * not carried over.
     */
    public void changeFragment(int position, int positionone, int positionTwo, int positionThree, String source) {
        pagerOneFragment = new PagerOneFragment();
        pagerTwoFragment = new PagerTwoFragment();
        pagerThreeFragment = new PagerThreeFragment();
        pagerFourFragment = new PagerFourFragment();
        listFragment = new ArrayList<>();
        listFragment.add(pagerOneFragment);
        listFragment.add(pagerTwoFragment);
        listFragment.add(pagerThreeFragment);
        listFragment.add(pagerFourFragment);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (source.equals("拍照")) {
            pagerThreeFragment.setType("量体");
            // commitAllowingStateLoss lets the replace go ahead even after the activity state has
            // been saved; the change is then lost if that state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerThreeFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerOneFragment).commitAllowingStateLoss();
        }
    }

    /**
     * ButterKnife fills these in onCreate. Each of the four slots has a large icon, a small icon,
     * a title and a container, and changewight switches a slot between the selected look (large
     * icon plus title) and the plain look (small icon).
     */
    @BindView(R.id.iv_one_big)
    ImageView ivOneBig;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.layout_waimian_one)
    RelativeLayout layoutOne;
    @BindView(R.id.iv_two_big)
    ImageView ivTwoBig;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.layout_two)
    RelativeLayout layoutTwo;
    @BindView(R.id.iv_three_big)
    ImageView ivThreeBig;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.layout_three)
    RelativeLayout layoutThree;
    @BindView(R.id.iv_four_big)
    ImageView ivFourBig;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.layout_four)
    RelativeLayout layoutFour;
    @BindView(R.id.layout_bar)
    LinearLayout layoutBar;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;

    /**
     * Looks up the slot containers, titles and small icons again by id, which returns the views
     * ButterKnife already bound, and also fills layout_all for showView and flPager. onClick
     * dispatches on the ids of the four containers registered here.
     */
    public void init() {
        layoutOne = (RelativeLayout) findViewById(R.id.layout_waimian_one);
        layoutTwo = (RelativeLayout) findViewById(R.id.layout_two);
        layoutThree = (RelativeLayout) findViewById(R.id.layout_three);
        layoutFour = (RelativeLayout) findViewById(R.id.layout_four);
        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        layoutThree.setOnClickListener(this);
        layoutFour.setOnClickListener(this);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvThree = (TextView) findViewById(R.id.tv_three);
        tvFour = (TextView) findViewById(R.id.tv_four);
        ivOne = (ImageView) findViewById(R.id.iv_one);
        ivTwo = (ImageView) findViewById(R.id.iv_two);
        ivThree = (ImageView) findViewById(R.id.iv_three);
        ivFour = (ImageView) findViewById(R.id.iv_four);
        layout_all = (RelativeLayout) findViewById(R.id.layout_all);
        flPager = (FrameLayout) findViewById(R.id.flPager);
    }

    private LinearLayout.LayoutParams lp;
    private FrameLayout flPager;

    /**
     * Restyles the bar around one selected slot and sets each container's width. The four width
     * arguments go to slots one to four in order; callers pass Value2 for the selected slot and
     * value for the others. position picks the selected slot: 0 is slot one, 1 slot two, 2 slot
     * four and 3 slot three, so the wide width and position must name the same slot. Any other
     * position leaves the styling unchanged but still applies the widths.
     */
    public void changewight(int value, int value2, int value3, int value4, int position, Drawable drawable, String title) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(value, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(value2, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(value3, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(value4, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each branch makes all containers visible and colours the chosen one home_choose and the
        // rest home_no_choose. It shows only the chosen slot's title, with the given text, and
        // swaps that slot's small icon for its large one.
        if (position == 0) {
            layoutOne.setVisibility(View.VISIBLE);
            layoutOne.setBackgroundColor(getResources().getColor(R.color.home_choose));
            layoutFour.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutThree.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutFour.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(title);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            tvFour.setVisibility(View.GONE);
            ivOne.setVisibility(View.GONE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivOneBig.setVisibility(View.VISIBLE);
            ivTwoBig.setVisibility(View.GONE);
            ivThreeBig.setVisibility(View.GONE);
            ivFourBig.setVisibility(View.GONE);
        } else if (position == 1) {
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.home_choose));
            layoutOne.setVisibility(View.VISIBLE);
            layoutFour.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            layoutOne.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutThree.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutFour.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.VISIBLE);
            tvTwo.setText(title);
            tvThree.setVisibility(View.GONE);
            tvFour.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.GONE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivOneBig.setVisibility(View.GONE);
            ivTwoBig.setVisibility(View.VISIBLE);
            ivThreeBig.setVisibility(View.GONE);
            ivFourBig.setVisibility(View.GONE);
        } else if (position == 3) {
            layoutThree.setBackgroundColor(getResources().getColor(R.color.home_choose));
            layoutOne.setVisibility(View.VISIBLE);
            layoutFour.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            layoutOne.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutFour.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.VISIBLE);
            tvThree.setText(title);
            tvFour.setVisibility(View.GONE);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.GONE);
            ivFour.setVisibility(View.VISIBLE);
            ivOneBig.setVisibility(View.GONE);
            ivTwoBig.setVisibility(View.GONE);
            ivThreeBig.setVisibility(View.VISIBLE);
            ivFourBig.setVisibility(View.GONE);
        } else if (position == 2) {
            layoutFour.setBackgroundColor(getResources().getColor(R.color.home_choose));
            layoutOne.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutTwo.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutThree.setBackgroundColor(getResources().getColor(R.color.home_no_choose));
            layoutOne.setVisibility(View.VISIBLE);
            layoutFour.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            tvFour.setVisibility(View.VISIBLE);
            tvFour.setText(title);
            ivOne.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.GONE);
            ivOneBig.setVisibility(View.GONE);
            ivTwoBig.setVisibility(View.GONE);
            ivThreeBig.setVisibility(View.GONE);
            ivFourBig.setVisibility(View.VISIBLE);
        }
        // These replace each container's params with LinearLayout params of full parent height, so
        // the containers must sit directly inside a LinearLayout.
        layoutFour.setLayoutParams(lp4);
        layoutOne.setLayoutParams(lp);
        layoutTwo.setLayoutParams(lp2);
        layoutThree.setLayoutParams(lp3);
    }

    /**
     * 在底部添加一个带图片和文字的浮层
     *
     * @param marginLeft
     * @return
     */
    public RelativeLayout showView(int marginLeft) {
        RelativeLayout layoutValue = new RelativeLayout(this);
        layoutValue.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_black_backgroud));
        ImageView imageValue = new ImageView(this);
        imageValue.setId(R.id.imageValue);
        layoutValue.addView(imageValue);
        CustomFontTextView textView = new CustomFontTextView(this);
        textView.setId(R.id.textValue);
        layoutValue.addView(textView);
        // The panel is Value2 wide and bottomhight tall, pinned to the bottom of layout_all and
        // shifted right by marginLeft pixels, with a 10-pixel bottom margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Value2, bottomhight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(marginLeft, 0, 0, 10);
        layoutValue.setLayoutParams(layoutParams);
        // Sizes here are raw pixels: an 80 by 80 icon 30 in from the left and centred vertically,
        // with the text in the bottom-right corner 10 pixels from each edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(80, 80);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(30, 0, 0, 0);
        imageValue.setLayoutParams(params);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textParams.setMargins(0, 0, 10, 10);
        textView.setTextColor(getResources().getColor(R.color.writer));
        textView.setLayoutParams(textParams);
        textView.setTextSize(12);
        // Each call adds another panel to layout_all, and nothing here removes it, so the caller
        // holds the returned view.
        layout_all.addView(layoutValue);
        return layoutValue;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Tapping a slot runs the same two steps as sentNotification, with position 3 for slot three
     * and 2 for slot four. Slot two shows pagerThreeFragment, slot three shows pagerTwoFragment
     * and slot four shows pagerFourFragment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_waimian_one:
                changewight(Value2, value, value, value, 0, getResources().getDrawable(R.mipmap.big_one), "首页");
                getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerOneFragment).commitAllowingStateLoss();
                break;
            case R.id.layout_two:
                // setType runs before the transaction, so a fragment left in "修改" mode by
                // onNewIntent is switched back.
                pagerThreeFragment.setType("量体");
                changewight(value, Value2, value, value, 1, getResources().getDrawable(R.mipmap.big_two), "量体");
                getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerThreeFragment).commitAllowingStateLoss();
                break;
            case R.id.layout_three:
                changewight(value, value, Value2, value, 3, getResources().getDrawable(R.mipmap.big_three), "换装");
                getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerTwoFragment).commitAllowingStateLoss();
                break;
            case R.id.layout_four:
                changewight(value, value, value, Value2, 2, getResources().getDrawable(R.mipmap.big_four), "曾经的我");
                getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerFourFragment).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void showImage(String imaePath) {
        BitmapFactory.decodeFile(imaePath);
    }

    /**
     * Ends the Unity player before the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }

    /**
     * pause and resume keep the player in step with the activity while it leaves and returns to
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Only ACTION_MULTIPLE events go straight to the player; key down and key up take normal
     * dispatch into onKeyDown and onKeyUp below.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key release is handed to the player and its result is returned, so super.onKeyUp is
     * never called.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Touches that no view consumed arrive here and are handed to the player.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * one.
     */
    public long exitTime = 0L;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This method returns true for every key, so no key-down event reaches the default
        // handling or Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return true;
    }

    /**
     * Two back presses within two seconds leave the app. A first press at t shows the hint and
     * stores t. A second press at t + 1500 finds 1500 ≤ 2000 and exits, while one at t + 2500 only
     * shows the hint again. Exiting starts the home screen as a new task and then ends the whole
     * process with System.exit instead of finishing the activity.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            if (Build.VERSION.SDK_INT > 7) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                System.exit(0);
            } else {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.restartPackage(getPackageName());
            }
        }
    }

    public void finishActivity() {
        // Finishing brings onDestroy, which quits the player.
        this.finish();
    }

    /**
     * Switches slot and fragment by number, using changewight's position numbering: 0 home, 1
     * measurement with pagerThreeFragment reset to "量体", 2 the fourth slot, and 3 the third slot
     * showing pagerTwoFragment. Other numbers do nothing.
     */
    @Override
    public void sentNotification(int showNumer) {
        if (showNumer == 0) {
            changewight(Value2, value, value, value, 0, getResources().getDrawable(R.mipmap.big_one), "首页");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerOneFragment).commitAllowingStateLoss();
        } else if (showNumer == 1) {
            pagerThreeFragment.setType("量体");
            changewight(value, Value2, value, value, 1, getResources().getDrawable(R.mipmap.big_two), "量体");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerThreeFragment).commitAllowingStateLoss();
        } else if (showNumer == 2) {
            changewight(value, value, value, Value2, 2, getResources().getDrawable(R.mipmap.big_four), "曾经的我");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerFourFragment).commitAllowingStateLoss();
        } else if (showNumer == 3) {
            changewight(value, value, Value2, value, 3, getResources().getDrawable(R.mipmap.big_three), "换装");
            getSupportFragmentManager().beginTransaction().replace(R.id.flPager, pagerTwoFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public Activity getContext() {
        return null;
    }

    /**
     * Only request codes 127 and 128 are handled. Both save the cropped bitmap the same way, to
     * noRuler inside the public Pictures directory under a timestamped name. Any other code is
     * ignored. A failure to create or write the file is caught and shown as a toast; the existence
     * check afterwards only logs.
     */
    @Override
    public void onPhotoCropped(Bitmap photo, int requestCode) {
        switch (requestCode) {
            case 127:
                try {
                    String Filename = getPhotoFileName();
                    File file = saveFile(photo, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", Filename);
                    Log.d("aaa", file.toString());
                    if (file.exists()) {
                        Log.d("存在", "存在");
                    } else {
                        Log.d("不存在", "不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 128:
                try {
                    String Filename = getPhotoFileName();
                    File file = saveFile(photo, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/noRuler", Filename);
                    Log.d("相机", file.toString());
                    if (file.exists()) {
                        Log.d("存在", "存在");
                    } else {
                        Log.d("不存在", "不存在");
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onCropFailed(String message) {

    }

    @Override
    public void onCropCancel() {

    }


    /**
     * Writes bm as a JPEG at quality 80 to path/fileName and returns that File, overwriting any
     * file of the same name. mkdir creates only the last directory level, so the parent of path
     * must already exist; otherwise opening the stream throws and the IOException goes to the
     * caller. try-with-resources closes the stream even when compress throws.
     */
    private static File saveFile(Bitmap bm, String path, String fileName) throws IOException {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path, fileName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        }
        return myCaptureFile;
    }

    /**
     * The quoted prefix in the pattern is copied literally, followed by the local date and time to
     * the second and ".jpg". Two saves in the same second get the same name, so the later one
     * replaces the earlier file.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'noRuler_Andrid'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
}
