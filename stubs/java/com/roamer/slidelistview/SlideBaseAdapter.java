package com.roamer.slidelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.swiplistview.R;

/**
 * Small replacement for the SlideListView library's adapter (not served). A row is a horizontal
 * strip: the left back view, the front view as wide as the screen, then the right back view; it
 * opens on the front view, and a slide shows the back view on that side.
 */
public abstract class SlideBaseAdapter extends BaseAdapter {
    protected Context mContext;

    public SlideBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getFrontViewId(int position);

    public abstract int getLeftBackViewId(int position);

    public abstract int getRightBackViewId(int position);

    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        boolean left = getLeftBackViewId(position) != 0;
        boolean right = getRightBackViewId(position) != 0;
        if (left && right) {
            return SlideListView.SlideMode.BOTH;
        }
        return left ? SlideListView.SlideMode.LEFT : right ? SlideListView.SlideMode.RIGHT : SlideListView.SlideMode.NONE;
    }

    protected View createConvertView(int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final HorizontalScrollView row = new HorizontalScrollView(mContext);
        row.setHorizontalScrollBarEnabled(false);
        LinearLayout strip = new LinearLayout(mContext);
        row.addView(strip);
        SlideListView.SlideMode mode = getSlideModeInPosition(position);
        final View left = addPart(inflater, strip, mode == SlideListView.SlideMode.LEFT || mode == SlideListView.SlideMode.BOTH
                ? getLeftBackViewId(position) : 0, R.id.slide_id_left_back_view);
        View front = addPart(inflater, strip, getFrontViewId(position), R.id.slide_id_front_view);
        front.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels;
        addPart(inflater, strip, mode == SlideListView.SlideMode.RIGHT || mode == SlideListView.SlideMode.BOTH
                ? getRightBackViewId(position) : 0, R.id.slide_id_right_back_view);
        if (left != null) {
            row.post(new Runnable() {
                @Override
                public void run() {
                    row.scrollTo(left.getWidth(), 0);
                }
            });
        }
        return row;
    }

    private View addPart(LayoutInflater inflater, LinearLayout strip, int layoutId, int id) {
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, strip, false);
        view.setId(id);
        strip.addView(view, new LinearLayout.LayoutParams(view.getLayoutParams().width, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
