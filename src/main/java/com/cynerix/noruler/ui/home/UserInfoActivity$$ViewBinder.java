/*
 * Connects the views of a UserInfoActivity to its fields and handlers, and later undoes that. bind
 * creates an InnerUnbinder whose constructor finds each required view in the source, casts it into
 * the target's field, and attaches listeners that forward to the target's onViewClicked or
 * onItemViewClicked. The unbinder keeps the clickable views in its own fields so that unbind can
 * detach their listeners after the target fields are cleared. unbind works once per unbinder; a
 * second call throws.
 */
package com.cynerix.noruler.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class UserInfoActivity$$ViewBinder<T extends com.cynerix.noruler.ui.home.UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder owns every listener set here, so the caller must keep it and call
    // unbind to let go of the target.
    return new com.cynerix.noruler.ui.home.UserInfoActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cynerix.noruler.ui.home.UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here rather than read back from the target, because unbind
     * nulls the target fields before it removes the listeners.
     */
    private View view2131493134;

    private View view2131493132;

    private View view2131493150;

    private View view2131493037;

    private View view2131493394;

    /**
     * Each findRequiredView call fails if the id is not found in source, and the quoted string
     * names the field and method for that failure. A view with a handler is looked up once as a
     * plain View, so one lookup serves both the cast into the field and the listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvUser = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
      target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      view2131493134 = view;
      // The debouncing listener lets only one of several taps that arrive together reach doClick,
      // so a fast double tap does not start two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_data, "field 'ivData' and method 'onViewClicked'");
      target.ivData = finder.castView(view, R.id.iv_data, "field 'ivData'");
      view2131493132 = view;
      // All four image views call the same target method, and onViewClicked tells them apart by
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_careme, "field 'ivCareme' and method 'onViewClicked'");
      target.ivCareme = finder.castView(view, R.id.iv_careme, "field 'ivCareme'");
      view2131493150 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
      target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
      view2131493037 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.footbar = finder.findRequiredViewAsType(source, R.id.footbar, "field 'footbar'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.lvinfo, "field 'lvinfo' and method 'onItemViewClicked'");
      target.lvinfo = finder.castView(view, R.id.lvinfo, "field 'lvinfo'");
      view2131493394 = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemViewClicked(p0, p1, p2, p3);
        }
      });
      target.iv_bar = finder.findRequiredViewAsType(source, R.id.iv_bar, "field 'iv_bar'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, and a repeat call is rejected instead of being
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvUser = null;
      target.ivPhoto = null;
      target.tvUserName = null;
      target.layoutTitle = null;
      target.ivData = null;
      target.ivCareme = null;
      target.ivUser = null;
      target.footbar = null;
      target.lvinfo = null;
      target.iv_bar = null;

      // Removing the listeners stops the kept views from holding the anonymous listeners, which
      // capture the target.
      view2131493134.setOnClickListener(null);
      view2131493134 = null;
      view2131493132.setOnClickListener(null);
      view2131493132 = null;
      view2131493150.setOnClickListener(null);
      view2131493150 = null;
      view2131493037.setOnClickListener(null);
      view2131493037 = null;
      ((AdapterView<?>) view2131493394).setOnItemClickListener(null);
      view2131493394 = null;

      // Clearing the target last makes the check at the top catch any later call.
      this.target = null;
    }
  }
}
