/*
 * Lists roles and marks one current row. That row gets a different text colour, and also a "√"
 * when its map has a "choose" value.
 */
package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * A list of roles ("role"); the current one is highlighted and shows its "choose" mark.
 */
public class RoleAdapter extends SimpleAdapter {
    private final Context context;
    /**
     * Row 0 counts as current until setcurrentItem is called.
     */
    private int currentItem = 0;

    public RoleAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list, R.layout.item_role, new String[]{"role"}, new int[]{R.id.tv_role});
        this.context = context;
    }

    public void setcurrentItem(int currentItem) {
        // Only the field changes here. The list is redrawn when the caller calls
        // notifyDataSetChanged.
        this.currentItem = currentItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean current = position == currentItem;
        ((TextView) view.findViewById(R.id.tv_role)).setTextColor(
                context.getResources().getColor(current ? R.color.colorFinecircle : R.color.colortextBlack));
        TextView choose = (TextView) view.findViewById(R.id.tv_choose);
        choose.setText(((Map<?, ?>) getItem(position)).get("choose") == null ? "" : "√");
        choose.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
