/*
 * Binds a MineFragment's view fields and click handlers to views found in its inflated layout, and
 * undoes that binding later. bind hands the work to InnerUnbinder, whose constructor finds each
 * view, stores it on the fragment and attaches listeners that forward to the fragment's itemClick
 * and onViewClicked. The returned Unbinder must be kept, and its unbind called once when the views
 * go away.
 */
package com.cynerix.noruler.UITwoPhase;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment and the five views that got listeners, because unbind needs those exact
   * view objects after the fragment's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    protected T target;

    private View lvSettingView;

    private View btLogoutView;

    private View ivPhotoView;

    private View layoutUpdateView;

    private View layoutShareView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent from source, putting the quoted
      // description in the message. A layout missing any of these ids therefore fails at bind time
      // instead of leaving a null field.
      target.layoutBar = finder.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", RelativeLayout.class);
      View view;
      // The view is fetched once as a plain View, then cast for the field and saved in
      // lvSettingView. The same object serves the field, the listener and the later unbind.
      view = finder.findRequiredView(source, R.id.lvSetting, "field 'lvSetting' and method 'itemClick'");
      target.lvSetting = finder.castView(view, R.id.lvSetting, "field 'lvSetting'");
      lvSettingView = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          target.itemClick(parent, view, position, id);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_Logout, "field 'btLogout' and method 'onViewClicked'");
      target.btLogout = finder.castView(view, R.id.bt_Logout, "field 'btLogout'");
      btLogoutView = view;
      // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a fast double
      // tap starts one action. btLogout, ivPhoto, layoutUpdate and layoutShare all route to the
      // one onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
      target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      ivPhotoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.ivUpdateIcon = finder.findRequiredViewAsType(source, R.id.iv_update_icon, "field 'ivUpdateIcon'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onViewClicked'");
      target.layoutUpdate = finder.castView(view, R.id.layout_update, "field 'layoutUpdate'");
      layoutUpdateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivShareIcon = finder.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
      target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
      layoutShareView = view;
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
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutBar = null;
      target.lvSetting = null;
      target.btLogout = null;
      target.ivPhoto = null;
      target.tvName = null;
      target.ivUpdateIcon = null;
      target.layoutUpdate = null;
      target.ivShareIcon = null;
      target.layoutShare = null;

      ((AdapterView<?>) lvSettingView).setOnItemClickListener(null);
      lvSettingView = null;
      // Listeners are removed through the saved views, since the fragment fields were nulled just
      // above. This drops the listeners' hold on the fragment.
      btLogoutView.setOnClickListener(null);
      btLogoutView = null;
      ivPhotoView.setOnClickListener(null);
      ivPhotoView = null;
      layoutUpdateView.setOnClickListener(null);
      layoutUpdateView = null;
      layoutShareView.setOnClickListener(null);
      layoutShareView = null;

      // Clearing target last is what makes the check at the top fail on any later call.
      this.target = null;
    }
  }
}
