/*
 * Wires HomeFragment's views to its fields and routes five of them to its click handler, then
 * undoes that wiring. The InnerUnbinder constructor looks up ten views in source, casts them and
 * stores them on the target. For each clickable view it also keeps a private reference and
 * attaches a listener that calls onViewClicked. unbind nulls all fields, detaches the five
 * listeners through the saved references and clears target. A second call throws.
 */
package com.cynerix.noruler.UITwoPhase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * The five View fields exist only so unbind can detach listeners from iv_sex, iv_zhenglian,
     * bt_jiaocheng, iv_cemian and bt_next without looking them up again.
     */
    private View ivSexView;

    private View ivZhenglianView;

    private View btJiaochengView;

    private View ivCemianView;

    private View btNextView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // iv_logo, iv_cm, iv_kg, tv_title and tv_title_ce are bound as fields only and get no
      // listener.
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      View view;
      // A required lookup fails with this description when iv_sex is missing, so binding stops
      // here rather than leaving ivSex null.
      view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onViewClicked'");
      target.ivSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'ivSex'");
      ivSexView = view;
      // Each listener forwards the clicked view, and HomeFragment.onViewClicked decides what to do
      // from its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivCm = finder.findRequiredViewAsType(source, R.id.iv_cm, "field 'ivCm'", ImageView.class);
      target.ivKg = finder.findRequiredViewAsType(source, R.id.iv_kg, "field 'ivKg'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_zhenglian, "field 'ivZhenglian' and method 'onViewClicked'");
      target.ivZhenglian = (ImageView) finder.castView(view, R.id.iv_zhenglian, "field 'ivZhenglian'");
      ivZhenglianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_jiaocheng, "field 'btJiaocheng' and method 'onViewClicked'");
      target.btJiaocheng = (Button) finder.castView(view, R.id.bt_jiaocheng, "field 'btJiaocheng'");
      btJiaochengView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitleCe = finder.findRequiredViewAsType(source, R.id.tv_title_ce, "field 'tvTitleCe'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_cemian, "field 'ivCemian' and method 'onViewClicked'");
      target.ivCemian = (ImageView) finder.castView(view, R.id.iv_cemian, "field 'ivCemian'");
      ivCemianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
      target.btNext = (Button) finder.castView(view, R.id.bt_next, "field 'btNext'");
      btNextView = view;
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
      // target is set to null at the end of unbind, so calling it twice ends here.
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

      // Listeners are detached because they reference the target; leaving them attached would keep
      // the fragment reachable from its old views.
      ivSexView.setOnClickListener(null);
      ivSexView = null;
      ivZhenglianView.setOnClickListener(null);
      ivZhenglianView = null;
      btJiaochengView.setOnClickListener(null);
      btJiaochengView = null;
      ivCemianView.setOnClickListener(null);
      ivCemianView = null;
      btNextView.setOnClickListener(null);
      btNextView = null;

      this.target = null;
    }
  }
}
