/*
 * Fetches the signed-in user's size records from the server and shows them in the slide list. The
 * user id is read from the "Noruler" prefs under "UserID", and an empty string is sent when none
 * is stored. The reply is read as a JSON array, and each record becomes one row map that
 * ListAdapter renders.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynerix.noruler.R;
import com.cynerix.noruler.UITwoPhase.adapter.ListAdapter;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.roamer.slidelistview.SlideListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list tab: the signed-in user's records (UserSetting/GetUserSizeList), one row each with its
 * name, sex and main sizes.
 */
public class ListFragment extends Fragment {
    /**
     * Each key is copied under the same name from the record into the row. The record's "Fullname"
     * is stored under "name" instead.
     */
    private static final String[] KEYS = {"sex", "height", "weight", "waist", "Hipline", "Bust"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final SlideListView lvDemo = (SlideListView) view.findViewById(R.id.lvDemo);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getActivity().getSharedPreferences("Noruler", Context.MODE_PRIVATE).getString("UserID", ""));
        // The adapter is set only from the success callback, so after a network error or a cancel
        // the list keeps no adapter and shows nothing.
        HttpUtilsForXutils.Post(HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeList", map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<Map<String, Object>> list = new ArrayList<>();
                try {
                    // An empty array gives an empty list and still sets an adapter. The catch sits
                    // outside the loop, so a record missing any key stops parsing there: the rows
                    // built before it are kept and the rest are dropped.
                    JSONArray records = new JSONArray(result);
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject record = records.getJSONObject(i);
                        Map<String, Object> row = new HashMap<>();
                        row.put("name", record.getString("Fullname"));
                        for (String key : KEYS) {
                            row.put(key, record.getString(key));
                        }
                        list.add(row);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply can arrive after the fragment has left its activity; without this
                // check, getActivity() would be null when the adapter is built.
                if (getActivity() != null) {
                    lvDemo.setAdapter(new ListAdapter(getActivity(), list, getActivity()));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        return view;
    }
}
