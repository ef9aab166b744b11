package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * The settings rows: a title on the left ("left") and its English name on the right ("right").
 */
public class SettingAdapter extends SimpleAdapter {

    public SettingAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list, R.layout.item_setting, new String[]{"left", "right"}, new int[]{R.id.tv_left, R.id.tv_right});
    }
}
