package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * The settings rows: a title on the left ("left") and its English name on the right ("right").
 */
public class SettingAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    public SettingAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_setting, null);
        }
        Map<String, Object> map = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_left)).setText(String.valueOf(map.get("left")));
        ((TextView) convertView.findViewById(R.id.tv_right)).setText(String.valueOf(map.get("right")));
        return convertView;
    }
}
