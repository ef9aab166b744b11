/*
 * Connects PerfectBodyActivity's view fields to the views in its layout and sends taps on the back
 * icon and the next layout to its onViewClicked. bind creates an InnerUnbinder, whose constructor
 * finds each view by id in the source, casts it to the field's type and assigns it. The two
 * clickable views are also kept in fields so that unbind can detach their listeners. unbind nulls
 * every bound field and listener and may run only once per binder, because a second call throws
 * IllegalStateException.
 */
package com.cynerix.noruler.newphase.user;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.CustomFontTextView;

public class PerfectBodyActivity$$ViewBinder<T extends PerfectBodyActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PerfectBodyActivity> implements Unbinder {
        protected T target;

        /**
         * Holds the back icon so unbind can remove its click listener after the activity's field
         * is cleared.
         */
        private View view2131493002;

        /**
         * Holds the next layout so unbind can remove its click listener.
         */
        private View view2131493096;

        protected InnerUnbinder(final T target, final Finder finder, final Object source) {
            this.target = target;

            View view;
            // The description string names the field and the method that both need this view, so a
            // lookup error points at both.
            view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
            target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
            view2131493002 = view;
            // The debouncing listener drops rapid repeated taps instead of letting each one call
            // onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", CustomFontTextView.class);
            target.etNewPass = finder.findRequiredViewAsType(source, R.id.et_newPass, "field 'etNewPass'", EditText.class);
            view = finder.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
            target.layoutNext = finder.castView(view, R.id.layout_next, "field 'layoutNext'");
            view2131493096 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
            target.gvPerfect = finder.findRequiredViewAsType(source, R.id.gvPerfect, "field 'gvPerfect'", GridView.class);
            target.etInfo = finder.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.tvAppName = null;
            target.etNewPass = null;
            target.layoutNext = null;
            target.gvPerfect = null;
            target.etInfo = null;

            // Removing the listeners stops the anonymous classes, which hold the target, from
            // keeping the activity reachable through these views.
            view2131493002.setOnClickListener(null);
            view2131493002 = null;
            view2131493096.setOnClickListener(null);
            view2131493096 = null;

            this.target = null;
        }
    }
}
