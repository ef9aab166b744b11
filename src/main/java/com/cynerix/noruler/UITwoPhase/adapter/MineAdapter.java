package com.cynerix.noruler.UITwoPhase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * The rows of the mine tab: an icon ("icon", a drawable id), a title ("text") and a value
 * ("value").
 */
public class MineAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    public MineAdapter(Context context, List<Map<String, Object>> list) {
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
            convertView = View.inflate(context, R.layout.item_icon_text_more, null);
        }
        Map<String, Object> map = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource((Integer) map.get("icon"));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.valueOf(map.get("text")));
        ((TextView) convertView.findViewById(R.id.tv_boolean)).setText(String.valueOf(map.get("value")));
        return convertView;
    }
}
