/*
 * Feeds a slide-enabled list with one row per map in the supplied list, each row showing a name
 * and six values. getView builds a row through the base class's createConvertView, wraps it in a
 * ViewHolder whose fields ButterKnife fills, copies seven map entries into the value TextViews,
 * and tags the row with the holder. The front layout is item_list and only the right side has a
 * back layout, item_right. Rows alternate between two view types by position parity.
 */
package com.cynerix.noruler.UITwoPhase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerix.noruler.R;
import com.roamer.slidelistview.SlideBaseAdapter;
import com.roamer.slidelistview.SlideListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

/**
 * 侧滑布局的Adapter，getFrontViewId是内容布局，getRightBackViewId是右边侧滑出来的布局
 *
 */

public class ListAdapter extends SlideBaseAdapter {

    /**
     * Held by reference and never copied, so changes to the caller's list change getCount and the
     * rows shown.
     */
    private List<Map<String,Object>> list;
    private Context context;

    /**
     * Two contexts are taken: the first goes to SlideBaseAdapter, the second is the one stored in
     * the context field.
     */
    public ListAdapter(Context context, List<Map<String,Object>> list,Context context1) {
        super(context);
        this.list=list;
        this.context=context1;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is simply the position, so an item's id changes whenever items before it are added or
     * removed.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        // Delegates unchanged, so every position uses the base class's default slide mode.
        return super.getSlideModeInPosition(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because the incoming view is dropped here, every call goes through createConvertView and
        // fills a new row from the map at this position.
        convertView=null;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = createConvertView(position);
            viewHolder = new ViewHolder(convertView);
            // Each map must hold non-null values under name, sex, height, weight, waist, Hipline
            // and Bust (case-sensitive); a missing key returns null and toString then throws
            // NullPointerException.
            viewHolder.tvName.setText(list.get(position).get("name").toString());
            viewHolder.tvSexValue.setText(list.get(position).get("sex").toString());
            viewHolder.tvHeigtValue.setText(list.get(position).get("height").toString());
            viewHolder.tvWeightValue.setText(list.get(position).get("weight").toString());
            viewHolder.tvYaoweiValue.setText(list.get(position).get("waist").toString());
            viewHolder.tvTunweiValue.setText(list.get(position).get("Hipline").toString());
            viewHolder.tvXiongweiValue.setText(list.get(position).get("Bust").toString());
            convertView.setTag(viewHolder);
            // AutoUtils adjusts this newly created row once, after its text and tag are set.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_sex_value)
        TextView tvSexValue;
        @BindView(R.id.tv_heigt)
        TextView tvHeigt;
        @BindView(R.id.tv_heigt_value)
        TextView tvHeigtValue;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_weight_value)
        TextView tvWeightValue;
        @BindView(R.id.tv_yaowei)
        TextView tvYaowei;
        @BindView(R.id.tv_yaowei_value)
        TextView tvYaoweiValue;
        @BindView(R.id.tv_tunwei)
        TextView tvTunwei;
        @BindView(R.id.tv_tunwei_value)
        TextView tvTunweiValue;
        @BindView(R.id.tv_xiongwei)
        TextView tvXiongwei;
        @BindView(R.id.tv_xiongwei_value)
        TextView tvXiongweiValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getFrontViewId(int position) {
        return R.layout.item_list;
    }

    @Override
    public int getLeftBackViewId(int position) {
        // No left back layout is given; only the right side has one.
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.item_right;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd ones type 1; for example, position 3 gives 3 % 2 = 1.
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, here 0 and 1.
        return 2;
    }
}
