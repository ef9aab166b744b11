/*
 * Backs a grid of group check boxes where at most one cell is checked. Checking a cell rewrites
 * every row's "check" value and commits that row's id to the prefs under groudId.
 */
package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;

import java.util.List;
import java.util.Map;

/**
 * The group grid ("id", "check", "name"): one cell at a time is checked, and the checked cell's
 * id is kept in the prefs as the record's group (ConfigApp.groudId).
 */
public class PerfectAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    /**
     * Only an index inside the list is preselected, which also writes it to the prefs. For
     * example, -1 or list.size() leaves the rows and the prefs as they are.
     */
    public PerfectAdapter(Context context, List<Map<String, Object>> list, int selected) {
        this.context = context;
        this.list = list;
        if (selected >= 0 && selected < list.size()) {
            choose(selected);
        }
    }

    private void choose(int position) {
        for (int i = 0; i < list.size(); i++) {
            // Check states are kept as the strings "true" and "false", and getView compares them
            // with "true".
            list.get(i).put("check", String.valueOf(i == position));
        }
        // The id is written with String.valueOf, so a row without "id" stores the string "null".
        context.getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE).edit()
                .putString(ConfigApp.groudId, String.valueOf(list.get(position).get("id"))).commit();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_perfect, null);
            holder = new ViewHolder();
            holder.cbinfo = (CheckBox) convertView.findViewById(R.id.cb_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = list.get(position);
        // The old listener is removed before setChecked. A recycled view would otherwise fire the
        // listener of the row it last showed, and call choose for the wrong position.
        holder.cbinfo.setOnCheckedChangeListener(null);
        holder.cbinfo.setText(String.valueOf(map.get("name")));
        holder.cbinfo.setChecked("true".equals(map.get("check")));
        holder.cbinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    choose(position);
                } else {
                    // Unchecking only clears this row, so groudId in the prefs still holds the
                    // last checked id.
                    list.get(position).put("check", "false");
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox cbinfo;
    }
}
