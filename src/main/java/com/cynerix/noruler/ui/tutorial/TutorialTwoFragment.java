/*
 * Supplies the second tutorial page by inflating its layout when the pager asks this fragment for
 * a view.
 */
package com.cynerix.noruler.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynerix.noruler.R;

public class TutorialTwoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The container only supplies layout parameters here, and false leaves attaching to the
		// fragment system.
		return inflater.inflate(R.layout.fragment_tutorial_two, container, false);
	}
}
