/*
 * A FrameLayout whose mark-line children can be dragged vertically with ViewDragHelper. The helper
 * takes over touch events, asks the callback which child may move, and reports moves and releases
 * to the DragLayoutListener, which also sets the vertical limit of each line. The last top of each
 * dragged line is remembered, so a new layout does not snap lines back to their XML places.
 */
package com.cynerix.noruler.ui.camera;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cynerix.noruler.R;

/**
 * Holds the photo and the mark lines line1..line4. The visible lines can be dragged up and down
 * (line2 and line3 only on the front photo) within the band that the listener's
 * clampViewPositionVertical gives; the listener hears of each capture, move and release.
 */
public class DragLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private DragLayoutListener listener;
    /**
     * When false, only line1 and line4 can be grabbed; set it through setFront before the user
     * drags.
     */
    private boolean front = true;
    private int[] position = new int[4];
    /**
     * The last top reached by each dragged line, keyed by view id; onLayout reads it.
     */
    private final SparseIntArray draggedTops = new SparseIntArray();

    public interface DragLayoutListener {
        void onCaptureView(View view);

        void onViewReleased(View view);

        int clampViewPositionVertical(View child, int top, int dy);

        void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                int id = child.getId();
                boolean line = id == R.id.line1 || id == R.id.line4 || (front && (id == R.id.line2 || id == R.id.line3));
                return line && child.getVisibility() == VISIBLE;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (listener != null) {
                    listener.onCaptureView(capturedChild);
                }
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Without a listener the move is not limited.
                return listener == null ? top : listener.clampViewPositionVertical(child, top, dy);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning the current left keeps lines from moving sideways.
                return child.getLeft();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A non-zero range lets the helper start a drag even when the line view consumes
                // the touch itself.
                return getHeight();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                draggedTops.put(changedView.getId(), top);
                if (listener != null) {
                    listener.onViewPositionChanged(changedView, left, top, dx, dy);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (listener != null) {
                    listener.onViewReleased(releasedChild);
                }
            }
        });
    }

    public void setDragLayoutListener(DragLayoutListener listener) {
        this.listener = listener;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    /** The rows of the four marks, top to bottom. */
    public void setPosition(int top, int shoulder, int crotch, int bottom) {
        position = new int[]{top, shoulder, crotch, bottom};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout keeps each line where it was dragged to, and within its band.
        for (int id : new int[]{R.id.line1, R.id.line2, R.id.line3, R.id.line4}) {
            View line = findViewById(id);
            // A line never dragged keeps the top that super.onLayout gave it, and clamping with dy
            // 0 then pulls it into its band. For example, a remembered top of 240 with a laid-out
            // top of 100 shifts the line by 140.
            int want = draggedTops.get(id, line.getTop());
            int place = listener == null ? want : listener.clampViewPositionVertical(line, want, 0);
            line.offsetTopAndBottom(place - line.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events of the gesture coming to the helper after
        // the down event.
        return true;
    }
}
