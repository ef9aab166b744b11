/*
 * Shows a swipeable tutorial. onCreate inflates activity_guide, builds four tutorial fragments in
 * a fixed order and gives them to a MyPageAdapter built on the support FragmentManager. The
 * ViewPager then pages through that adapter.
 */
package com.cynerix.noruler.ui.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.adapter.MyPageAdapter;
import com.cynerix.noruler.ui.base.BaseActivity;
import com.cynerix.noruler.ui.tutorial.TuroialFourFragment;
import com.cynerix.noruler.ui.tutorial.TutoialThreeFragment;
import com.cynerix.noruler.ui.tutorial.TutorialOneFragment;
import com.cynerix.noruler.ui.tutorial.TutorialTwoFragment;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private MyPageAdapter adapter;
    private ViewPager vp_Guide;

    private ArrayList<Fragment> list;
    private TutorialOneFragment oneFragment;
    private TutorialTwoFragment twoFragment;
    private TutoialThreeFragment threeFragment;
    private TuroialFourFragment fourFragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // The cast needs vp_Guide in activity_guide to be a support ViewPager, or startup fails
        // with a ClassCastException.
        vp_Guide = (ViewPager) findViewById(R.id.vp_Guide);
        list = new ArrayList<>();
        oneFragment = new TutorialOneFragment();
        twoFragment = new TutorialTwoFragment();
        threeFragment = new TutoialThreeFragment();
        fourFragment = new TuroialFourFragment();
        // The order of adding is the page order: TutorialOneFragment is page 0 and
        // TuroialFourFragment is page 3.
        list.add(oneFragment);
        list.add(twoFragment);
        list.add(threeFragment);
        list.add(fourFragment);
        // setData runs before setAdapter, so the list is already in place when the pager first
        // binds the adapter.
        adapter = new MyPageAdapter(getSupportFragmentManager());
        adapter.setData(list);
        vp_Guide.setAdapter(adapter);
    }
}
