/*
 * Binds LoginUserActivity's views into its fields and sends clicks on six of them to
 * target.onViewClicked. bind creates an InnerUnbinder, whose constructor does all the lookups.
 * unbind then clears the fields, detaches the listeners and drops the target, and a second unbind
 * throws. Each clickable view is also held in a private field, so its listener can still be
 * removed after the target's field is nulled.
 */
package com.cynerix.noruler.newphase.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

public class LoginUserActivity$$ViewBinder<T extends LoginUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for undoing these bindings, so the caller keeps it
    // until the screen is torn down.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginUserActivity> implements Unbinder {
    /**
     * This is set to null by unbind and serves as the already-unbound marker.
     */
    protected T target;

    /**
     * These six views are the ones with click listeners. unbind needs them to remove each
     * listener.
     */
    private View tvForgetView;

    private View layoutLoginView;

    private View layoutQqView;

    private View layoutWeiixnView;

    private View layoutGuangView;

    private View layoutRigView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The findRequired calls throw when the id is missing from the layout or has another type.
      // The quoted text names the field in that error.
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      target.cbChoose = finder.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
      View view;
      // The view is found once, cast into the field, kept for unbind, and given a listener. The
      // five views that follow use the same order.
      view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
      target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
      tvForgetView = view;
      // DebouncingOnClickListener ignores a repeat click arriving before the previous one has been
      // handled, so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      // This view gets no listener, so it has no private copy.
      target.layoutInfo = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onViewClicked'");
      target.layoutLogin = (RelativeLayout) finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
      layoutLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
      target.layoutQq = (RelativeLayout) finder.castView(view, R.id.layout_qq, "field 'layoutQq'");
      layoutQqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_weiixn, "field 'layoutWeiixn' and method 'onViewClicked'");
      target.layoutWeiixn = (RelativeLayout) finder.castView(view, R.id.layout_weiixn, "field 'layoutWeiixn'");
      layoutWeiixnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_guang, "field 'layoutGuang' and method 'onViewClicked'");
      target.layoutGuang = (RelativeLayout) finder.castView(view, R.id.layout_guang, "field 'layoutGuang'");
      layoutGuangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_rig, "field 'layoutRig' and method 'onViewClicked'");
      target.layoutRig = (RelativeLayout) finder.castView(view, R.id.layout_rig, "field 'layoutRig'");
      layoutRigView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This check makes unbind work only once. A second call throws instead of dereferencing the
      // nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivLogo = null;
      target.ivIcon = null;
      target.etPhone = null;
      target.etPassword = null;
      target.cbChoose = null;
      target.tvForget = null;
      target.layoutInfo = null;
      target.layoutLogin = null;
      target.layoutQq = null;
      target.layoutWeiixn = null;
      target.layoutGuang = null;
      target.layoutRig = null;

      // Removing the listeners breaks the link from the views back to the activity through the
      // target captured in each listener.
      tvForgetView.setOnClickListener(null);
      tvForgetView = null;
      layoutLoginView.setOnClickListener(null);
      layoutLoginView = null;
      layoutQqView.setOnClickListener(null);
      layoutQqView = null;
      layoutWeiixnView.setOnClickListener(null);
      layoutWeiixnView = null;
      layoutGuangView.setOnClickListener(null);
      layoutGuangView = null;
      layoutRigView.setOnClickListener(null);
      layoutRigView = null;

      // Cleared last, so a later unbind hits the check above.
      this.target = null;
    }
  }
}
