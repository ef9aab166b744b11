/*
 * Backs a swipeable list of record maps, where each row shows its "riqi" value, a check box, and a
 * delete button on its right back view. The check boxes act as a single selection: isSelected maps
 * each row index to its checked state, and beSelectedData holds at most the one checked record.
 * Delete first asks for confirmation in a dialog. It then posts the record's identifiers to a
 * server, and only on success removes the row and shifts the checked states. Row views come from
 * the base class's createConvertView and are cached through a ViewHolder tag.
 */
package com.cynerix.noruler.ui.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.HttpUtilsForXutils;
import com.roamer.slidelistview.SlideBaseAdapter;
import com.roamer.slidelistview.SlideListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class SlideAdapter extends SlideBaseAdapter {
    /**
     * A single holder field is reassigned on every getView call; the listeners capture position,
     * not the holder.
     */
    ViewHolder holder = null;
    private List<Map<String, Object>> mData;
    /**
     * Keys run from 0 to the row count minus 1 and are filled in the constructor. Rows added to
     * mData later need an entry here before getView, since a missing one unboxes null.
     */
    private Map<Integer, Boolean> isSelected;
    private List beSelectedData = new ArrayList();
    private Context context;

    public SlideAdapter(Context context, List<Map<String, Object>> data) {
        super(context);
        // The caller's list is kept by reference, so deletions made here also change the caller's
        // list.
        this.mData = data;
        // 每一行的选中状态，初始都未选中
        isSelected = new HashMap<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                isSelected.put(i, false);
            }
        }
    }

    @Override
    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        return super.getSlideModeInPosition(position);
    }

    @Override
    public int getFrontViewId(int position) {
        return R.layout.icon_text_more_gray;
    }

    @Override
    public int getLeftBackViewId(int position) {
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.item_right;
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return position % 2, so even rows are type 0 and odd rows type 1, matching
        // getViewTypeCount; for example, position 5 gives type 1.
        if (position % 2 == 0) {
            return position % 2;
        } else {
            return position % 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The base class builds the front and back views for this position, and the holder is
            // stored as a tag so recycled views skip the lookups.
            convertView = createConvertView(position);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.bt_delete = (Button) convertView.findViewById(R.id.bt_delete);
            holder.rg_group = (CheckBox) convertView.findViewById(R.id.rg_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mData.get(position).get("riqi").toString());


        // A new listener is set on every bind, so a recycled view acts on the row it currently
        // shows.
        holder.rg_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cu;
                // Example with three rows and row 1 checked: clicking row 1 sets cu to false and
                // clears all, leaving nothing selected. Clicking row 2 instead clears all, checks
                // row 2 and puts row 2's map into beSelectedData.
                if (isSelected.get(position) == false) {
                    cu = true;
                } else {
                    cu = false;
                }
                Iterator iter = isSelected.keySet().iterator();
                while (iter.hasNext()) {
                    Integer p = (Integer) iter.next();
                    isSelected.put(p, false);
                }
                isSelected.put(position, cu);
                // The refresh rebinds every row, so setChecked below unchecks the box of the
                // previously checked row.
                notifyDataSetChanged();
                beSelectedData.clear();
                if (cu) {
                    beSelectedData.add(mData.get(position));
                }
                if (isSelected.get(position)) {

                }
            }
        });
        // setChecked does not fire the OnClickListener, so restoring the state here causes no
        // loop.
        holder.rg_group.setChecked(isSelected.get(position));
        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record must hold userId, riqi and usersizeID, or toString throws; riqi is
                // passed as the Fullname argument.
                dialog(mData.get(position).get("userId").toString(),mData.get(position).get("riqi").toString(),mData.get(position).get("usersizeID").toString(), position);

            }


        });
        return convertView;
    }

    public void dialog(final String userId, final String Fullname, final String UsersizeID, final int positon) {
        // mContext comes from the base class, which receives the context in the constructor.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_delete, null);
        alert.setView(view);
        // show() returns the dialog, which both buttons use to dismiss it.
        final AlertDialog dialog = alert.show();
        TextView textView = (TextView) view.findViewById(R.id.tv_delete);
        textView.setText("您确定要删除" + Fullname + "的信息吗？");
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        Button bt_Sure = (Button) view.findViewById(R.id.bt_Sure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The request is sent only after the user confirms, and the dialog is closed
                // before it goes out.
                deleteUserSize(userId, Fullname, UsersizeID, positon);
            }
        });
    }

    public void deleteUserSize(String userId, String Fullname, String UsersizeID, final int position) {
        String url = HttpUtilsForXutils.youcaiIP + "UserSetting/GetUserSizeByUserIdFullname";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("Fullname", Fullname);
        map.put("UsersizeID", UsersizeID);
        // position is the index from the click. The success handler removes whatever row sits at
        // that index when the reply arrives.
        HttpUtilsForXutils.Post(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The row is removed locally only on success. On error (a network error is shown)
                // or cancel, the list stays unchanged.
                beSelectedData.remove(mData.remove(position));
                // Checked states follow their rows: those after the deleted row move up by one.
                for (int i = position; i < mData.size(); i++) {
                    // Example: with four rows, deleting row 1 leaves three rows, so row 1 takes
                    // row 2's state and row 2 takes row 3's state.
                    isSelected.put(i, isSelected.get(i + 1));
                }
                // After the removal, mData.size() equals the old last index, whose entry is now a
                // stale duplicate.
                isSelected.remove(mData.size());
                notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Caches the three child views, which are looked up once for each created row view.
     */
    class ViewHolder {
        TextView tv_name;
        Button bt_delete;
        CheckBox rg_group;

    }
}
