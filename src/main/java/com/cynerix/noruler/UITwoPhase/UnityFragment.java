/*
 * Hosts a Unity player view inside the fragment's layout and adds a demo button that opens the
 * feedback activity. onCreateView builds a new UnityPlayer for the host activity and places it
 * into the layout_unity container.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynerix.noruler.R;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.unity3d.player.UnityPlayer;

public class UnityFragment extends Fragment {
    private UnityPlayer myUnityPlayer;
    View playerView;
    private LinearLayout layout_unity;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.fragment_unity,container,false);
        // A new player is created on every onCreateView call, built with the activity as its
        // context rather than the fragment.
        myUnityPlayer = new UnityPlayer(getActivity());

        layout_unity = (LinearLayout) view.findViewById(R.id.layout_unity);
        layout_unity.addView(myUnityPlayer);

            // The demo button only logs and opens OpinionFeedbackActivity; it does not call the
            // player.
            view.findViewById(R.id.btDemo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("点击事件","点击事件");
                    Intent intent=new Intent(getActivity(), OpinionFeedbackActivity.class);
                    startActivity(intent);
                }
            });

        return view;

    }
}
