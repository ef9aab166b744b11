/*
 * Binds the views of a UserInfoActivity's layout to its seven annotated fields. It connects clicks
 * on the photo, logout and back views to onViewClicked, and list item clicks to itemClick. The
 * constructor does all lookups and listener setup, keeping the four listened views in its own
 * fields. unbind later nulls the activity's fields, detaches those listeners and clears target, so
 * bind must come first and unbind may run only once.
 */
package com.cynerix.noruler.newphase.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.CustomFontTextView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  /**
   * All binding happens in the InnerUnbinder constructor; the returned object is the only handle
   * for undoing it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind; null means the bindings are
     * already released.
     */
    protected T target;

    /**
     * Holds the photo view so unbind can still reach it after the activity's ivPhoto field has
     * been nulled.
     */
    private View view2131493134;

    /**
     * Holds the settings list so unbind can remove its item listener.
     */
    private View view2131493146;

    /**
     * Holds the logout layout for the same detach step in unbind.
     */
    private View view2131493145;

    /**
     * Holds the back view for the same detach step in unbind.
     */
    private View view2131493002;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent from source, with the description text in the
      // error, so a layout lacking this view stops binding here.
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
      target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      view2131493134 = view;
      // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", CustomFontTextView.class);
      // Item clicks on the list are forwarded with all four arguments unchanged to itemClick.
      view = finder.findRequiredView(source, R.id.lvSetting, "field 'lvSetting' and method 'itemClick'");
      target.lvSetting = (ListView) finder.castView(view, R.id.lvSetting, "field 'lvSetting'");
      view2131493146 = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onViewClicked'");
      target.layoutLogout = (RelativeLayout) finder.castView(view, R.id.layout_logout, "field 'layoutLogout'");
      view2131493145 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
      view2131493002 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutTitleInfo = finder.findRequiredViewAsType(source, R.id.layout_title_info, "field 'layoutTitleInfo'", LinearLayout.class);
      target.layoutBottomLogout = finder.findRequiredViewAsType(source, R.id.layout_bottom_logout, "field 'layoutBottomLogout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call reaches this throw, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPhoto = null;
      target.tvAppName = null;
      target.lvSetting = null;
      target.layoutLogout = null;
      target.ivBack = null;
      target.layoutTitleInfo = null;
      target.layoutBottomLogout = null;

      // Listeners are removed through the saved views because the activity fields were already
      // nulled above.
      view2131493134.setOnClickListener(null);
      view2131493134 = null;
      ((AdapterView<?>) view2131493146).setOnItemClickListener(null);
      view2131493146 = null;
      view2131493145.setOnClickListener(null);
      view2131493145 = null;
      view2131493002.setOnClickListener(null);
      view2131493002 = null;

      this.target = null;
    }
  }
}
