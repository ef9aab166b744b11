/*
 * Wires HomeActivity's bottom-tab views to its fields and its click handler, and later undoes that
 * wiring. bind creates an InnerUnbinder, whose constructor looks up each view by id in source,
 * casts it and stores it on the target. It also attaches one click listener to each of the three
 * tab layouts. unbind reverses this by nulling every field, detaching those listeners and clearing
 * its own target. It must run at most once per bind.
 */
package com.cynerix.noruler.UITwoPhase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

/**
 * Each call builds a new InnerUnbinder, so the caller must keep the returned object to undo
 * exactly that binding.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can reach the home tab's view again to detach its listener;
     * layoutListView and layoutMineView serve the same purpose for the other two tabs.
     */
    private View layoutHomeView;

    private View layoutListView;

    private View layoutMineView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivHomeIcon = finder.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
      View view;
      // findRequiredView fails with this description when the id is absent, so a layout without
      // layout_home stops binding here instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onViewClicked'");
      target.layoutHome = (RelativeLayout) finder.castView(view, R.id.layout_home, "field 'layoutHome'");
      layoutHomeView = view;
      // All three tab listeners call the same target.onViewClicked, which tells the tabs apart by
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivListIcon = finder.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'ivListIcon'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList' and method 'onViewClicked'");
      target.layoutList = (RelativeLayout) finder.castView(view, R.id.layout_list, "field 'layoutList'");
      layoutListView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMineIcon = finder.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onViewClicked'");
      target.layoutMine = (RelativeLayout) finder.castView(view, R.id.layout_mine, "field 'layoutMine'");
      layoutMineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
      target.fgDemo = finder.findRequiredViewAsType(source, R.id.fgDemo, "field 'fgDemo'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end, a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivHomeIcon = null;
      target.layoutHome = null;
      target.ivListIcon = null;
      target.layoutList = null;
      target.ivMineIcon = null;
      target.layoutMine = null;
      target.layoutBottom = null;
      target.fgDemo = null;

      // Removing the listeners stops the views from keeping the target reachable through the
      // anonymous listener objects.
      layoutHomeView.setOnClickListener(null);
      layoutHomeView = null;
      layoutListView.setOnClickListener(null);
      layoutListView = null;
      layoutMineView.setOnClickListener(null);
      layoutMineView = null;

      this.target = null;
    }
  }
}
