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
 * A list of roles ("role"); the current one is highlighted and shows its "choose" mark.
 */
public class RoleAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;
    private int currentItem = 0;

    public RoleAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    public void setcurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
            convertView = View.inflate(context, R.layout.item_role, null);
        }
        TextView tvRole = (TextView) convertView.findViewById(R.id.tv_role);
        TextView tvChoose = (TextView) convertView.findViewById(R.id.tv_choose);
        Map<String, Object> map = list.get(position);
        boolean current = position == currentItem;
        tvRole.setText(String.valueOf(map.get("role")));
        tvRole.setTextColor(context.getResources().getColor(current ? R.color.colorFinecircle : R.color.colortextBlack));
        tvChoose.setText(map.get("choose") == null ? "" : "√");
        tvChoose.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
