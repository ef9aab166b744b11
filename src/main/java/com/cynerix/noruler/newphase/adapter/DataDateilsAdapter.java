package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * The measurement details: each row shows three labelled values (tr, tr1, tr2 with their values).
 */
public class DataDateilsAdapter extends SimpleAdapter {

    public DataDateilsAdapter(List<Map<String, Object>> list, Context context) {
        super(context, list, R.layout.item_data_details,
                new String[]{"tr", "trvalue", "tr1", "tr1value", "tr2", "tr2value"},
                new int[]{R.id.tv_tr, R.id.tv_trvalue, R.id.tv_tr1, R.id.tv_tr1value, R.id.tv_tr2, R.id.tv_tr2value});
    }
}
