/*
 * Shows the tutorial as swipeable pages. It inflates a layout holding a ViewPager, creates one
 * instance of each of the four tutorial fragments, and hands them in a list to a MyPageAdapter
 * that serves them to the pager.
 */
package com.cynerix.noruler.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.adapter.MyPageAdapter;
import com.cynerix.noruler.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 欢迎页面的引导页面
 */
public class TutorialActivity extends BaseActivity {
	private ViewPager vp_Guide ;
	private MyPageAdapter adapter;
	private FragmentManager fm;
	private ArrayList<Fragment> list;
	private TutorialOneFragment oneFragment ;
	private TutorialTwoFragment twoFragment ;
	private TutoialThreeFragment threeFragment ;
	private TuroialFourFragment fourFragment ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		vp_Guide = (ViewPager) findViewById(R.id.vp_Guide);
		list = new ArrayList<>();
		oneFragment = new TutorialOneFragment();
		twoFragment = new TutorialTwoFragment();
		threeFragment = new TutoialThreeFragment();
		fourFragment = new TuroialFourFragment();
		// The order of these adds sets the page order, so page one comes first and page four last.
		list.add(oneFragment);
		list.add(twoFragment);
		list.add(threeFragment);
		list.add(fourFragment);

		// The support fragment manager is required because every page is a support-library
		// Fragment.
		adapter = new MyPageAdapter(getSupportFragmentManager());
		adapter.setData(list);
		vp_Guide.setAdapter(adapter);
	}

}
