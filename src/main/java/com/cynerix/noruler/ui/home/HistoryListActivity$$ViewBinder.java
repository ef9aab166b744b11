/*
 * Binds HistoryListActivity's header, list and add-button views to its fields and sends clicks on
 * the back icon and the add button to onViewClicked. The constructor performs every lookup. unbind
 * reverses it by clearing the fields, detaching both listeners and dropping the target.
 */
package com.cynerix.noruler.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;
import com.roamer.slidelistview.SlideListView;

public class HistoryListActivity$$ViewBinder<T extends com.cynerix.noruler.ui.home.HistoryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cynerix.noruler.ui.home.HistoryListActivity> implements Unbinder {
    protected T target;

    /**
     * Retained only so unbind can detach their click listeners.
     */
    private View ivBackView;

    private View btAddView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
      ivBackView = view;
      // The debouncing listener ignores a click that closely follows another, which keeps a double
      // tap on add from opening two height screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      // The view under lvDemo must be a SlideListView, or binding fails at this step.
      target.lvDemo = finder.findRequiredViewAsType(source, R.id.lvDemo, "field 'lvDemo'", SlideListView.class);
      target.layoutHository = finder.findRequiredViewAsType(source, R.id.layout_hository, "field 'layoutHository'", RelativeLayout.class);
      target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
      view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
      target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
      btAddView = view;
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
      // target works as the bound flag: a second call throws because the end of the first call
      // nulls it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.lvDemo = null;
      target.layoutHository = null;
      target.tvSure = null;
      target.btAdd = null;


      ivBackView.setOnClickListener(null);
      ivBackView = null;
      btAddView.setOnClickListener(null);
      btAddView = null;

      this.target = null;
    }
  }
}
