/*
 * Binds a PagerThreeFragment's annotated fields to views found by id in a source, and sends clicks
 * on six containers to the fragment's onViewClicked. bind only creates an InnerUnbinder, and that
 * constructor does every lookup and listener setup in one pass. The unbinder keeps its own
 * references to the clickable views, so unbind can later detach their listeners and null the
 * fragment's fields. bind runs once per view hierarchy and unbind exactly once after it, since a
 * second unbind throws.
 */
package com.cynerix.noruler.newphase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;
import com.cynerix.noruler.utils.CustomFontTextView;

/**
 * Generic over subclasses of the fragment so one binder serves them all; every field it writes
 * must be accessible from this package, so none can be private.
 */
public class PagerThreeFragment$$ViewBinder<T extends PagerThreeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings; the fragment stores
    // it and calls unbind when its view is destroyed.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the six click-bound views; target also serves as the "still bound" marker
   * that unbind checks and then clears.
   */
  protected static class InnerUnbinder<T extends PagerThreeFragment> implements Unbinder {
    protected T target;
    /**
     * Kept apart from the target's fields because layout_sex gets a listener but no field, and
     * unbind must reach every view with a listener after the target's fields are nulled.
     */
    private View viewLayoutFront;
    private View viewLayoutFace;
    private View viewLayoutSide;
    private View viewLayoutCourse;
    private View viewLayoutNew;
    private View viewLayoutSex;
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with a message naming the quoted field when the id is absent
      // from source or the view is not of the given class, so a layout mismatch shows up at bind
      // time rather than as a later null.
      target.tvAppName = finder.findRequiredViewAsType(source, R.id.tv_appName, "field 'tvAppName'", CustomFontTextView.class);
      target.tvDetails = finder.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
      target.ivFront = finder.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
      target.ivZhengmian = finder.findRequiredViewAsType(source, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
      // Each clickable container is fetched untyped first, so the same instance can be cast into
      // its field and also given a listener; the description names both uses for the error
      // message.
      view = finder.findRequiredView(source, R.id.layout_front, "field 'layoutFront' and method 'onViewClicked'");
      target.layoutFront = (RelativeLayout) finder.castView(view, R.id.layout_front, "field 'layoutFront'");
      viewLayoutFront = view;
      // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the re-enabling
      // message posted by the previous click has run, using a flag shared by all such listeners,
      // so two fast taps on different containers reach onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners forward to the same method, which switches on the clicked view's id.
          target.onViewClicked(p0);
        }
      });
      target.ivFace = finder.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
      target.ivFaceText = finder.findRequiredViewAsType(source, R.id.iv_face_text, "field 'ivFaceText'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_face, "field 'layoutFace' and method 'onViewClicked'");
      target.layoutFace = (RelativeLayout) finder.castView(view, R.id.layout_face, "field 'layoutFace'");
      viewLayoutFace = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivSide = finder.findRequiredViewAsType(source, R.id.iv_side, "field 'ivSide'", ImageView.class);
      target.ivCemian = finder.findRequiredViewAsType(source, R.id.iv_cemian, "field 'ivCemian'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_side, "field 'layoutSide' and method 'onViewClicked'");
      target.layoutSide = (RelativeLayout) finder.castView(view, R.id.layout_side, "field 'layoutSide'");
      viewLayoutSide = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivCourse = finder.findRequiredViewAsType(source, R.id.iv_Course, "field 'ivCourse'", ImageView.class);
      target.ivJiaochen = finder.findRequiredViewAsType(source, R.id.iv_jiaochen, "field 'ivJiaochen'", ImageView.class);
      view = finder.findRequiredView(source, R.id.layout_Course, "field 'layoutCourse' and method 'onViewClicked'");
      target.layoutCourse = (RelativeLayout) finder.castView(view, R.id.layout_Course, "field 'layoutCourse'");
      viewLayoutCourse = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvLeftOne = finder.findRequiredViewAsType(source, R.id.tv_left_one, "field 'tvLeftOne'", TextView.class);
      target.tvRightOne = finder.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
      target.tvLeftTwo = finder.findRequiredViewAsType(source, R.id.tv_left_two, "field 'tvLeftTwo'", TextView.class);
      target.tvRightTwo = finder.findRequiredViewAsType(source, R.id.tv_right_two, "field 'tvRightTwo'", TextView.class);
      target.tvLeftThree = finder.findRequiredViewAsType(source, R.id.tv_left_three, "field 'tvLeftThree'", TextView.class);
      target.tvRightThree = finder.findRequiredViewAsType(source, R.id.tv_right_three, "field 'tvRightThree'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_new, "field 'layoutNew' and method 'onViewClicked'");
      target.layoutNew = (RelativeLayout) finder.castView(view, R.id.layout_new, "field 'layoutNew'");
      viewLayoutNew = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etHeight = finder.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
      target.etWeight = finder.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
      target.ivCreate = finder.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
      // layout_sex only gets a click listener; the fragment declares no field for it, so nothing
      // is written to target here and unbind only clears its listener.
      view = finder.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
      viewLayoutSex = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * The target's fields are nulled first, then listeners are detached from the saved views, and
     * clearing target last is what makes a repeated call fail.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAppName = null;
      target.tvDetails = null;
      target.ivFront = null;
      target.ivZhengmian = null;
      target.layoutFront = null;
      target.ivFace = null;
      target.ivFaceText = null;
      target.layoutFace = null;
      target.ivSide = null;
      target.ivCemian = null;
      target.layoutSide = null;
      target.ivCourse = null;
      target.ivJiaochen = null;
      target.layoutCourse = null;
      target.tvLeftOne = null;
      target.tvRightOne = null;
      target.tvLeftTwo = null;
      target.tvRightTwo = null;
      target.tvLeftThree = null;
      target.tvRightThree = null;
      target.layoutNew = null;
      target.etHeight = null;
      target.etWeight = null;
      target.ivCreate = null;

      // Removing each listener drops the anonymous class's captured reference to the target, so
      // these views stop keeping the fragment reachable.
      viewLayoutFront.setOnClickListener(null);
      viewLayoutFront = null;
      viewLayoutFace.setOnClickListener(null);
      viewLayoutFace = null;
      viewLayoutSide.setOnClickListener(null);
      viewLayoutSide = null;
      viewLayoutCourse.setOnClickListener(null);
      viewLayoutCourse = null;
      viewLayoutNew.setOnClickListener(null);
      viewLayoutNew = null;
      viewLayoutSex.setOnClickListener(null);
      viewLayoutSex = null;

      this.target = null;
    }
  }
}
