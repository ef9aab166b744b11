package com.cynerix.noruler.UITwoPhase.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * The rows of the mine tab: an icon ("icon", a drawable id), a title ("text") and a value
 * ("value").
 */
public class MineAdapter extends SimpleAdapter {

    public MineAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list, R.layout.item_icon_text_more, new String[]{"icon", "text", "value"},
                new int[]{R.id.iv_icon, R.id.tv_name, R.id.tv_boolean});
    }
}
