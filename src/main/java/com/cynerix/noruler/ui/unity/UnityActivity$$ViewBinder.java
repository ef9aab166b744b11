/*
 * Binds UnityActivity's layout views into its fields and sends clicks on three image views to its
 * onViewClicked. bind returns an InnerUnbinder whose constructor does every lookup through the
 * Finder; each id is required, so a missing view fails there. unbind later nulls those fields and
 * detaches the listeners. The unbinder keeps its own references to the three clickable views so
 * their listeners can still be removed after the activity's fields are cleared.
 */
package com.cynerix.noruler.ui.unity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

/**
 * Passes the target, finder and source straight to the unbinder, so all binding happens during
 * construction.
 */
public class UnityActivity$$ViewBinder<T extends UnityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnityActivity> implements Unbinder {
    /**
     * This reference also records state: non-null means bound, and unbind sets it to null.
     */
    protected T target;

    /**
     * Kept so unbind can remove this view's listener after target.ivData is nulled; the two view
     * fields below serve the same purpose for their views.
     */
    private View ivDataView;

    private View ivUserView;

    private View ivXiangjiView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.layoutUnity = finder.findRequiredViewAsType(source, R.id.layout_unity, "field 'layoutUnity'", RelativeLayout.class);
      target.ivGif = finder.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.layoutFugai = finder.findRequiredViewAsType(source, R.id.layout_fugai, "field 'layoutFugai'", RelativeLayout.class);
      // One lookup serves both the field and the click listener, which is why the description
      // names both.
      view = finder.findRequiredView(source, R.id.iv_data, "field 'ivData' and method 'onViewClicked'");
      target.ivData = (ImageView) finder.castView(view, R.id.iv_data, "field 'ivData'");
      ivDataView = view;
      // All three listeners forward to the same onViewClicked, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
      target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
      ivUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.footbar = finder.findRequiredViewAsType(source, R.id.footbar, "field 'footbar'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_xiangji, "field 'ivXiangji' and method 'onViewClicked'");
      target.ivXiangji = (ImageView) finder.castView(view, R.id.iv_xiangji, "field 'ivXiangji'");
      ivXiangjiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutUnity = null;
      target.ivGif = null;
      target.tvContent = null;
      target.layoutFugai = null;
      target.ivData = null;
      target.ivUser = null;
      target.footbar = null;
      target.ivXiangji = null;

      // Listeners are removed through the kept views, since the matching target fields were
      // already nulled above.
      ivDataView.setOnClickListener(null);
      ivDataView = null;
      ivUserView.setOnClickListener(null);
      ivUserView = null;
      ivXiangjiView.setOnClickListener(null);
      ivXiangjiView = null;

      this.target = null;
    }
  }
}
