/*
 * Wires SaveDataActivity to its layout. The inner unbinder's constructor finds each view by id in
 * source, casts it and stores it in the matching target field. Six views get debounced click
 * listeners that all call target.onViewClicked: both gender check boxes, both gender rows and both
 * buttons. Those six views are also kept in the unbinder, so unbind can null every target field,
 * detach each listener and then clear the target. bind must come first, and each unbinder can be
 * unbound once.
 */
package com.cynerix.noruler.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class SaveDataActivity$$ViewBinder<T extends SaveDataActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder does all view lookups in its constructor, so a missing required view
    // fails while the activity binds.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SaveDataActivity> implements Unbinder {
    protected T target;

    /**
     * These six View fields exist only so unbind can detach the listeners. The typed target fields
     * are nulled separately.
     */
    private View cbBukaiIconView;

    private View cbMingxiIconView;

    private View btCancelView;

    private View btSureView;

    private View layoutNanView;

    private View layoutNvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvUser = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etYanzheng = finder.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'etYanzheng'", EditText.class);
      target.layoutShengao = finder.findRequiredViewAsType(source, R.id.layout_shengao, "field 'layoutShengao'", LinearLayout.class);
      // Each clickable view is fetched once as a plain View, cast for the target field, then
      // reused for the listener and the unbinder field. The string names both the field and the
      // method for error messages.
      view = finder.findRequiredView(source, R.id.cb_bukai_icon, "field 'cbBukaiIcon' and method 'onViewClicked'");
      target.cbBukaiIcon = finder.castView(view, R.id.cb_bukai_icon, "field 'cbBukaiIcon'");
      cbBukaiIconView = view;
      // The debouncing listener drops a repeat click that arrives before the first one has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.cb_mingxi_icon, "field 'cbMingxiIcon' and method 'onViewClicked'");
      target.cbMingxiIcon = finder.castView(view, R.id.cb_mingxi_icon, "field 'cbMingxiIcon'");
      cbMingxiIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutContet = finder.findRequiredViewAsType(source, R.id.layout_contet, "field 'layoutContet'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
      target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
      btCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_Sure, "field 'btSure' and method 'onViewClicked'");
      target.btSure = finder.castView(view, R.id.bt_Sure, "field 'btSure'");
      btSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.iv_bar = finder.findRequiredViewAsType(source, R.id.iv_bar, "field 'iv_bar'", ImageView.class);
      // The two gender rows are wired to the same handler as the check boxes, which treats each
      // row like its box.
      view = finder.findRequiredView(source, R.id.layout_nan, "field 'layoutNan' and method 'onViewClicked'");
      target.layoutNan = finder.castView(view, R.id.layout_nan, "field 'layoutNan'");
      layoutNanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_nv, "field 'layoutNv' and method 'onViewClicked'");
      target.layoutNv = finder.castView(view, R.id.layout_nv, "field 'layoutNv'");
      layoutNvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvUser = null;
      target.layoutTitle = null;
      target.etPhone = null;
      target.etYanzheng = null;
      target.layoutShengao = null;
      target.cbBukaiIcon = null;
      target.cbMingxiIcon = null;
      target.layoutContet = null;
      target.btCancel = null;
      target.btSure = null;
      target.iv_bar = null;
      target.layoutNan = null;
      target.layoutNv = null;

      // Clearing each listener removes the views' references to the anonymous classes that capture
      // target.
      cbBukaiIconView.setOnClickListener(null);
      cbBukaiIconView = null;
      cbMingxiIconView.setOnClickListener(null);
      cbMingxiIconView = null;
      btCancelView.setOnClickListener(null);
      btCancelView = null;
      btSureView.setOnClickListener(null);
      btSureView = null;
      layoutNanView.setOnClickListener(null);
      layoutNanView = null;
      layoutNvView.setOnClickListener(null);
      layoutNvView = null;

      this.target = null;
    }
  }
}
