/*
 * Connects AddListActivity's annotated fields to views in its layout and routes three of those
 * views' clicks to onViewClicked. bind creates an InnerUnbinder whose constructor does all lookups
 * at once. It also keeps the three clickable views so unbind can remove their listeners and null
 * every field, releasing the views.
 */
package com.cynerix.noruler.UITwoPhase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class AddListActivity$$ViewBinder<T extends AddListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target activity and the clickable views between bind and unbind; target becomes null
   * once bindings are cleared.
   */
  protected static class InnerUnbinder<T extends AddListActivity> implements Unbinder {
    protected T target;

    private View view2131493155;

    private View view2131493158;

    private View view2131493159;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequiredViewAsType looks up the ID in source and casts it to the given class. The
      // quoted description appears in the error raised when the view is missing.
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
      target.ivCm = finder.findRequiredViewAsType(source, R.id.iv_cm, "field 'ivCm'", ImageView.class);
      target.ivKg = finder.findRequiredViewAsType(source, R.id.iv_kg, "field 'ivKg'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // A view that has both a field and a click handler is first found untyped, then cast, then
      // stored so unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.iv_zhenglian, "field 'ivZhenglian' and method 'onViewClicked'");
      target.ivZhenglian = finder.castView(view, R.id.iv_zhenglian, "field 'ivZhenglian'");
      view2131493155 = view;
      // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
      // onViewClicked, which switches on its ID.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.btJiaocheng = finder.findRequiredViewAsType(source, R.id.bt_jiaocheng, "field 'btJiaocheng'", Button.class);
      target.tvTitleCe = finder.findRequiredViewAsType(source, R.id.tv_title_ce, "field 'tvTitleCe'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_cemian, "field 'ivCemian' and method 'onViewClicked'");
      target.ivCemian = finder.castView(view, R.id.iv_cemian, "field 'ivCemian'");
      view2131493158 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
      target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
      view2131493159 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivLogo = null;
      target.ivSex = null;
      target.ivCm = null;
      target.ivKg = null;
      target.tvTitle = null;
      target.ivZhenglian = null;
      target.btJiaocheng = null;
      target.tvTitleCe = null;
      target.ivCemian = null;
      target.btNext = null;
      target.ivBack = null;
      target.tvSure = null;
      target.layoutTitle = null;

      // Listeners are removed before the references are dropped so the views no longer point back
      // at the activity.
      view2131493155.setOnClickListener(null);
      view2131493155 = null;
      view2131493158.setOnClickListener(null);
      view2131493158 = null;
      view2131493159.setOnClickListener(null);
      view2131493159 = null;

      this.target = null;
    }
  }
}
