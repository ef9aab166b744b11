/*
 * Binds and releases the thirteen TextView fields of a ListAdapter row holder through
 * ButterKnife's Finder. bind hands back an InnerUnbinder whose constructor looks up each view by
 * resource id in the source and assigns it to the matching holder field. unbind later nulls those
 * same fields and drops its own reference to the holder, so each bind allows exactly one unbind.
 */
package com.cynerix.noruler.UITwoPhase.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class ListAdapter$ViewHolder$$ViewBinder<T extends ListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound holder between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the source or the view is not a
      // TextView; the quoted string names the field in that failure message.
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.tvSexValue = finder.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tvSexValue'", TextView.class);
      target.tvHeigt = finder.findRequiredViewAsType(source, R.id.tv_heigt, "field 'tvHeigt'", TextView.class);
      target.tvHeigtValue = finder.findRequiredViewAsType(source, R.id.tv_heigt_value, "field 'tvHeigtValue'", TextView.class);
      target.tvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
      target.tvWeightValue = finder.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tvWeightValue'", TextView.class);
      target.tvYaowei = finder.findRequiredViewAsType(source, R.id.tv_yaowei, "field 'tvYaowei'", TextView.class);
      target.tvYaoweiValue = finder.findRequiredViewAsType(source, R.id.tv_yaowei_value, "field 'tvYaoweiValue'", TextView.class);
      target.tvTunwei = finder.findRequiredViewAsType(source, R.id.tv_tunwei, "field 'tvTunwei'", TextView.class);
      target.tvTunweiValue = finder.findRequiredViewAsType(source, R.id.tv_tunwei_value, "field 'tvTunweiValue'", TextView.class);
      target.tvXiongwei = finder.findRequiredViewAsType(source, R.id.tv_xiongwei, "field 'tvXiongwei'", TextView.class);
      target.tvXiongweiValue = finder.findRequiredViewAsType(source, R.id.tv_xiongwei_value, "field 'tvXiongweiValue'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder finds target null and throws here instead of silently
      // nulling again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvName = null;
      target.tvSex = null;
      target.tvSexValue = null;
      target.tvHeigt = null;
      target.tvHeigtValue = null;
      target.tvWeight = null;
      target.tvWeightValue = null;
      target.tvYaowei = null;
      target.tvYaoweiValue = null;
      target.tvTunwei = null;
      target.tvTunweiValue = null;
      target.tvXiongwei = null;
      target.tvXiongweiValue = null;

      // Clearing the reference is what lets the check above detect a repeated call.
      this.target = null;
    }
  }
}
