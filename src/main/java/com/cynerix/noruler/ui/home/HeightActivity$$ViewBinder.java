/*
 * Wires the views of HeightActivity's layout into its fields and routes clicks on three of them to
 * its onViewClicked method. bind creates an InnerUnbinder, and its constructor does every lookup
 * at once. The unbinder keeps the target and the three clickable views so that unbind can later
 * null the target's fields and detach the listeners. A lookup fails during binding if the layout
 * lacks the view, so the ids here and in the layout must stay in step.
 */
package com.cynerix.noruler.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class HeightActivity$$ViewBinder<T extends com.cynerix.noruler.ui.home.HeightActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the views that carry listeners; the target reference also works
   * as a bound flag, because unbind sets it to null.
   */
  protected static class InnerUnbinder<T extends com.cynerix.noruler.ui.home.HeightActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View ivBarView;

    private View btCancelView;

    private View btSureView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text names the field and method in the error raised when the id is missing
      // from the source.
      view = finder.findRequiredView(source, R.id.iv_bar, "field 'ivBar' and method 'onViewClicked'");
      target.ivBar = finder.castView(view, R.id.iv_bar, "field 'ivBar'");
      ivBarView = view;
      // A debouncing listener drops a click that closely follows another, so a quick double tap on
      // any of the three views reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and cast to the requested class in one step.
      target.tvUser = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etYanzheng = finder.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'etYanzheng'", EditText.class);
      target.layoutShengao = finder.findRequiredViewAsType(source, R.id.layout_shengao, "field 'layoutShengao'", LinearLayout.class);
      target.cbBukaiIcon = finder.findRequiredViewAsType(source, R.id.cb_bukai_icon, "field 'cbBukaiIcon'", CheckBox.class);
      target.cbMingxiIcon = finder.findRequiredViewAsType(source, R.id.cb_mingxi_icon, "field 'cbMingxiIcon'", CheckBox.class);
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
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBar = null;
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


      // Removing the listeners drops the anonymous classes' captured references to the activity.
      ivBarView.setOnClickListener(null);
      ivBarView = null;
      btCancelView.setOnClickListener(null);
      btCancelView = null;
      btSureView.setOnClickListener(null);
      btSureView = null;

      this.target = null;
    }
  }
}
