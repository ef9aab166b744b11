/*
 * Connects UpdateUserActivity's six annotated view fields to a view source and sends clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each view by id, casts
 * or type-checks it into the activity's field, and for the photo, nickname row and layoutBindWx
 * row attaches a DebouncingOnClickListener. Those three views are also kept in private fields so
 * unbind can remove their listeners before nulling everything and marking itself cleared.
 */
package com.cynerix.noruler.UITwoPhase.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class UpdateUserActivity$$ViewBinder<T extends UpdateUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateUserActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; the activity's own fields are nulled
     * before that happens.
     */
    private View ivPhotoView;
    private View layoutNicknameView;
    private View layoutBindWxView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view is fetched untyped first because it serves both the field cast and the click
      // listener; the message names both the field and the method for a failure report.
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
      target.ivPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      ivPhotoView = view;
      // ButterKnife's debouncing listener ignores further clicks until the current click has been
      // handled, so rapid taps reach onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These two ImageViews and the TextView only get fields, with no click handling.
      target.ivNickName = finder.findRequiredViewAsType(source, R.id.iv_nickName, "field 'ivNickName'", ImageView.class);
      target.ivWx = finder.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'onViewClicked'");
      target.layoutNickname = (RelativeLayout) finder.castView(view, R.id.layout_nickname, "field 'layoutNickname'");
      layoutNicknameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_bind_wx, "field 'layoutBindWx' and method 'onViewClicked'");
      target.layoutBindWx = (RelativeLayout) finder.castView(view, R.id.layout_bind_wx, "field 'layoutBindWx'");
      layoutBindWxView = view;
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
      // A repeated unbind throws here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPhoto = null;
      target.ivNickName = null;
      target.ivWx = null;
      target.tvNickName = null;
      target.layoutNickname = null;
      target.layoutBindWx = null;

      // Removing the listeners stops the views from still reaching the activity through the
      // anonymous classes that captured target.
      ivPhotoView.setOnClickListener(null);
      ivPhotoView = null;
      layoutNicknameView.setOnClickListener(null);
      layoutNicknameView = null;
      layoutBindWxView.setOnClickListener(null);
      layoutBindWxView = null;

      this.target = null;
    }
  }
}
