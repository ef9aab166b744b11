/*
 * Binds eighteen view fields of a HomePagertActivity to views in its layout, and later clears
 * them. bind creates an InnerUnbinder whose constructor looks up every view through the Finder and
 * writes it straight into the target's package-visible fields. The returned Unbinder nulls those
 * same fields. Its only state is the target reference, so unbind works once and a second call
 * throws.
 */
package com.cynerix.noruler.newphase;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

/**
 * bind keeps no state of its own and does all its work in the InnerUnbinder constructor, so the
 * views must already be in source when it is called.
 */
public class HomePagertActivity$$ViewBinder<T extends HomePagertActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomePagertActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent or the view is not of the requested class, and the
      // quoted field name goes into that error. A missing view therefore fails here rather than
      // later as a null field.
      target.ivOneBig = finder.findRequiredViewAsType(source, R.id.iv_one_big, "field 'ivOneBig'", ImageView.class);
      target.ivOne = finder.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
      target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
      target.layoutOne = finder.findRequiredViewAsType(source, R.id.layout_waimian_one, "field 'layoutOne'", RelativeLayout.class);
      target.ivTwoBig = finder.findRequiredViewAsType(source, R.id.iv_two_big, "field 'ivTwoBig'", ImageView.class);
      target.ivTwo = finder.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
      target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
      target.layoutTwo = finder.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
      target.ivThreeBig = finder.findRequiredViewAsType(source, R.id.iv_three_big, "field 'ivThreeBig'", ImageView.class);
      target.ivThree = finder.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
      target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
      target.layoutThree = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", RelativeLayout.class);
      target.ivFourBig = finder.findRequiredViewAsType(source, R.id.iv_four_big, "field 'ivFourBig'", ImageView.class);
      target.ivFour = finder.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
      target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
      target.layoutFour = finder.findRequiredViewAsType(source, R.id.layout_four, "field 'layoutFour'", RelativeLayout.class);
      target.layoutBar = finder.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", LinearLayout.class);
      target.layoutAll = finder.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after a completed unbind, which makes a
      // second call fail loudly instead of quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivOneBig = null;
      target.ivOne = null;
      target.tvOne = null;
      target.layoutOne = null;
      target.ivTwoBig = null;
      target.ivTwo = null;
      target.tvTwo = null;
      target.layoutTwo = null;
      target.ivThreeBig = null;
      target.ivThree = null;
      target.tvThree = null;
      target.layoutThree = null;
      target.ivFourBig = null;
      target.ivFour = null;
      target.tvFour = null;
      target.layoutFour = null;
      target.layoutBar = null;
      target.layoutAll = null;

      // Dropping the reference releases the activity and arms the null check above for any later
      // call.
      this.target = null;
    }
  }
}
