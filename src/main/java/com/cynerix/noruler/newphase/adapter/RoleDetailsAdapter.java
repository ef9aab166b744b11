package com.cynerix.noruler.newphase.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.cynerix.noruler.R;

import java.util.List;
import java.util.Map;

/**
 * A role's records: each row shows its name ("roleName") and date ("roleDate").
 */
public class RoleDetailsAdapter extends SimpleAdapter {

    public RoleDetailsAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list, R.layout.item_role_details, new String[]{"roleName", "roleDate"},
                new int[]{R.id.tv_role_name, R.id.tv_role_date});
    }
}
