/*
 * The dress-up tab: inflates its layout and adds a new UnityPlayer built on the host activity into
 * the layout_unity container.
 */
package com.cynerix.noruler.newphase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynerix.noruler.R;
import com.unity3d.player.UnityPlayer;

/**
 * The "换装" (dress-up) tab: shows the Unity view.
 */
public class PagerTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new player is created on each call to onCreateView.
        View view = inflater.inflate(R.layout.fragment_pager_two, container, false);
        ((LinearLayout) view.findViewById(R.id.layout_unity)).addView(new UnityPlayer(getActivity()));
        return view;
    }
}
