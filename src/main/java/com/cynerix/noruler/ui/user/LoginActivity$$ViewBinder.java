/*
 * Connects LoginActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout using Butter Knife. bind creates an InnerUnbinder, and its constructor does every lookup
 * at once: each required view is found by id and cast to the field's type. The five clickable
 * views also get a debouncing listener that forwards to target.onViewClicked. The unbinder keeps
 * its own references to those five views, so unbind can detach their listeners after clearing the
 * target's fields, and unbind may run only once per bind.
 */
package com.cynerix.noruler.ui.user;

import android.view.View;
import android.widget.Button;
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the work happens in the constructor, and the returned Unbinder is the caller's only
    // handle for releasing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's typed field so that unbind can still reach this view to remove
     * its listener after that field has been nulled.
     */
    private View ivWeixinView;

    private View ivQqView;

    private View tvForgetView;

    private View btLoginView;

    private View tvRegisterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not found in source or the view is not a
      // RelativeLayout, and the quoted text names the field in that error.
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
      target.tvLoginMore = finder.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
      target.layoutInfo = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
      View view;
      // Clickable views are fetched untyped first so the same View object can be cast for the
      // field, take the listener and be kept for unbind.
      view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
      target.ivWeixin = (ImageView) finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
      ivWeixinView = view;
      // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
      // has run on the main thread, so a fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
      target.ivQq = (ImageView) finder.castView(view, R.id.iv_qq, "field 'ivQq'");
      ivQqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.latouyTree = finder.findRequiredViewAsType(source, R.id.latouy_tree, "field 'latouyTree'", RelativeLayout.class);
      target.ivUser = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
      target.etUser = finder.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
      target.ivPass = finder.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
      target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
      tvForgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_Login, "field 'btLogin' and method 'onViewClicked'");
      target.btLogin = (Button) finder.castView(view, R.id.bt_Login, "field 'btLogin'");
      btLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
      target.tvRegister = (TextView) finder.castView(view, R.id.tv_register, "field 'tvRegister'");
      tvRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.layoutLopginInfo = finder.findRequiredViewAsType(source, R.id.layout_lopgin_info, "field 'layoutLopginInfo'", LinearLayout.class);
      // iv_bar is bound last, and onCreate needs it to be set before it hands the view to Glide.
      target.iv_bar = finder.findRequiredViewAsType(source, R.id.iv_bar, "field 'iv_bar'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end, so a second call to unbind fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.layoutTitle = null;
      target.tvLoginMore = null;
      target.layoutInfo = null;
      target.ivWeixin = null;
      target.ivQq = null;
      target.latouyTree = null;
      target.ivUser = null;
      target.etUser = null;
      target.ivPass = null;
      target.etPassword = null;
      target.tvForget = null;
      target.btLogin = null;
      target.tvRegister = null;
      target.layoutLopginInfo = null;
      target.iv_bar = null;

      // Each anonymous listener captures target, so leaving the listeners set would keep the
      // activity reachable through its views after unbind.
      ivWeixinView.setOnClickListener(null);
      ivWeixinView = null;
      ivQqView.setOnClickListener(null);
      ivQqView = null;
      tvForgetView.setOnClickListener(null);
      tvForgetView = null;
      btLoginView.setOnClickListener(null);
      btLoginView = null;
      tvRegisterView.setOnClickListener(null);
      tvRegisterView = null;

      this.target = null;
    }
  }
}
