/*
 * The home tab: three entries switch the host screen to another tab, and the fourth opens the
 * personal centre directly.
 */
package com.cynerix.noruler.newphase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynerix.noruler.R;
import com.cynerix.noruler.newphase.user.UserInfoActivity;

/**
 * The "首页" tab: entries to the measure, data and dress-up tabs (through the home screen's
 * Inotification) and to the personal centre.
 */
public class PagerOneFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_one, container, false);
        view.findViewById(R.id.layout_measure).setOnClickListener(this);
        view.findViewById(R.id.layout_data).setOnClickListener(this);
        view.findViewById(R.id.layout_dress).setOnClickListener(this);
        view.findViewById(R.id.layout_user).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The host activity has to implement Inotification; any other host makes this cast throw
        // on the first click.
        Inotification notification = (Inotification) getActivity();
        switch (view.getId()) {
            case R.id.layout_measure:
                // These numbers follow Inotification's tab order: 1 measure, 2 data, 3 dress-up.
                notification.sentNotification(1);
                break;
            case R.id.layout_data:
                notification.sentNotification(2);
                break;
            case R.id.layout_dress:
                notification.sentNotification(3);
                break;
            case R.id.layout_user:
                // This entry starts a separate activity and does not switch tabs.
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
        }
    }
}
