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
 * The measurement details: each row shows three labelled values (tr, tr1, tr2 with their values).
 */
public class DataDateilsAdapter extends BaseAdapter {
    private static final int[] IDS = {R.id.tv_tr, R.id.tv_trvalue, R.id.tv_tr1, R.id.tv_tr1value, R.id.tv_tr2, R.id.tv_tr2value};
    private static final String[] KEYS = {"tr", "trvalue", "tr1", "tr1value", "tr2", "tr2value"};
    private final List<Map<String, Object>> list;
    private final Context context;

    public DataDateilsAdapter(List<Map<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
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
            convertView = View.inflate(context, R.layout.item_data_details, null);
        }
        Map<String, Object> map = list.get(position);
        for (int i = 0; i < IDS.length; i++) {
            Object value = map.get(KEYS[i]);
            ((TextView) convertView.findViewById(IDS[i])).setText(value == null ? "" : value.toString());
        }
        return convertView;
    }
}
