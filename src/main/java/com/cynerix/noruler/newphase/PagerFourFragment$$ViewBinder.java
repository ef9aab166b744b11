/*
 * Connects a PagerFourFragment to the views of its layout through Butterknife. bind returns an
 * InnerUnbinder whose constructor looks up every required view in source, stores each in the
 * matching fragment field, and gives sixteen of them a debouncing click listener. Every one of
 * those listeners calls the fragment's single onViewClicked method. The unbinder also keeps its
 * own reference to each clickable view, so unbind can later null the fragment's fields, detach
 * those listeners and drop the target. Callers must bind before reading any bound field, and must
 * call unbind once, after which the fields are null again.
 */
package com.cynerix.noruler.newphase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerix.noruler.R;

/**
 * Holds no state, so each bind call creates a fresh InnerUnbinder. Binding the same fragment twice
 * produces two unbinders that write the same fields, and the views from the later call are the
 * ones left in place.
 */
public class PagerFourFragment$$ViewBinder<T extends PagerFourFragment> implements ViewBinder<T> {
  /**
   * All lookup work runs in the InnerUnbinder constructor, so a missing or mistyped view shows up
   * as an exception from this call rather than later. The returned Unbinder is the only handle for
   * undoing the binding.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Both the record of what was bound and the object that tears it down. Being static, it holds no
   * reference to the enclosing binder, only to the target and the views its constructor stores.
   */
  protected static class InnerUnbinder<T extends PagerFourFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind treats null here as proof that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Each of the sixteen View fields below keeps one clickable view that got a listener in the
     * constructor. They exist so unbind can reach those views again to remove the listeners,
     * because by then the fragment's own fields have already been nulled.
     */
    private View view2131493165;

    private View view2131493168;

    private View view2131493170;

    private View view2131493172;

    private View view2131493027;

    private View view2131493210;

    private View view2131493051;

    private View view2131493212;

    private View view2131493179;

    private View view2131493182;

    private View view2131493185;

    private View view2131493227;

    private View view2131493260;

    private View view2131493162;

    private View view2131493244;

    private View view2131493257;

    /**
     * Runs every lookup in one fixed sequence. Plain fields use findRequiredViewAsType, which
     * finds and casts in a single step. Clickable views are found with findRequiredView, cast
     * separately with castView, remembered in a View field and given a listener. If an id is
     * absent from source, or names a widget of another class, an exception escapes partway
     * through. The fragment then keeps only the fields assigned before that point, and no unbinder
     * is returned to clear them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused by every clickable-view block; each block overwrites it, so the
      // view must be copied into its own field before the next lookup.
      View view;
      // The description string names both the field and the click method; Butterknife puts it into
      // the exception message when the id is missing, which shows which binding failed.
      view = finder.findRequiredView(source, R.id.layout_fenshen, "field 'layoutFenshen' and method 'onViewClicked'");
      // The layout must declare this id as a RelativeLayout or a subclass of it; castView throws
      // for any other class.
      target.layoutFenshen = (RelativeLayout) finder.castView(view, R.id.layout_fenshen, "field 'layoutFenshen'");
      // Kept here because unbind nulls target.layoutFenshen before removing listeners, and so
      // cannot reach this view through the fragment.
      view2131493165 = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
      // still being handled. That guard is shared by every such listener, so two quick taps on
      // different views here can deliver only the first.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The anonymous listener captures the final target parameter, not this.target, so it
          // keeps calling the fragment until it is removed from the view. onViewClicked receives
          // the clicked view and must tell the sixteen sources apart itself.
          target.onViewClicked(p0);
        }
      });
      // The same four steps repeat for every clickable view below: find, cast, remember in a View
      // field, attach a listener routed to onViewClicked.
      view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onViewClicked'");
      target.layoutData = (RelativeLayout) finder.castView(view, R.id.layout_data, "field 'layoutData'");
      view2131493168 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_size, "field 'layoutSize' and method 'onViewClicked'");
      target.layoutSize = (RelativeLayout) finder.castView(view, R.id.layout_size, "field 'layoutSize'");
      view2131493170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_jiexi, "field 'layoutJiexi' and method 'onViewClicked'");
      target.layoutJiexi = (RelativeLayout) finder.castView(view, R.id.layout_jiexi, "field 'layoutJiexi'");
      view2131493172 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views that only need a field are bound with findRequiredViewAsType; the Class argument
      // selects the cast, so the layout widget must be that class or a subclass of it.
      target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
      target.layoutFour = finder.findRequiredViewAsType(source, R.id.layout_four, "field 'layoutFour'", LinearLayout.class);
      target.layoutLine = finder.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
      target.lvRole = finder.findRequiredViewAsType(source, R.id.lv_role, "field 'lvRole'", ListView.class);
      target.lvInfo = finder.findRequiredViewAsType(source, R.id.lvInfo, "field 'lvInfo'", ListView.class);
      target.layoutFenshenView = finder.findRequiredViewAsType(source, R.id.layout_fenshen_view, "field 'layoutFenshenView'", LinearLayout.class);
      target.lvBodydata = finder.findRequiredViewAsType(source, R.id.lv_bodydata, "field 'lvBodydata'", ListView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivAdjustment = finder.findRequiredViewAsType(source, R.id.iv_adjustment, "field 'ivAdjustment'", ImageView.class);
      target.lvBodyDetails = finder.findRequiredViewAsType(source, R.id.lv_bodyDetails, "field 'lvBodyDetails'", ListView.class);
      target.layoutLiangtiView = finder.findRequiredViewAsType(source, R.id.layout_liangti_view, "field 'layoutLiangtiView'", LinearLayout.class);
      target.tvChina = finder.findRequiredViewAsType(source, R.id.tv_china, "field 'tvChina'", TextView.class);
      target.tvChinaJinshen = finder.findRequiredViewAsType(source, R.id.tv_china_jinshen, "field 'tvChinaJinshen'", TextView.class);
      target.tvChinaShushi = finder.findRequiredViewAsType(source, R.id.tv_china_shushi, "field 'tvChinaShushi'", TextView.class);
      target.tvUsa = finder.findRequiredViewAsType(source, R.id.tv_usa, "field 'tvUsa'", TextView.class);
      target.tvUSAJinshen = finder.findRequiredViewAsType(source, R.id.tv_USA_jinshen, "field 'tvUSAJinshen'", TextView.class);
      target.tvUSAShushi = finder.findRequiredViewAsType(source, R.id.tv_USA_shushi, "field 'tvUSAShushi'", TextView.class);
      target.tvGuoji = finder.findRequiredViewAsType(source, R.id.tv_guoji, "field 'tvGuoji'", TextView.class);
      target.tvInterJinshen = finder.findRequiredViewAsType(source, R.id.tv_inter_jinshen, "field 'tvInterJinshen'", TextView.class);
      target.tvInterShushi = finder.findRequiredViewAsType(source, R.id.tv_inter_shushi, "field 'tvInterShushi'", TextView.class);
      target.layoutSizeView = finder.findRequiredViewAsType(source, R.id.layout_size_view, "field 'layoutSizeView'", LinearLayout.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
      // A clickable RelativeLayout placed among the plain fields. Like the four earlier layouts,
      // it gets its own stored View field and a listener into onViewClicked.
      view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onViewClicked'");
      target.layoutInfo = (RelativeLayout) finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
      view2131493027 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
      target.tvShoulder = finder.findRequiredViewAsType(source, R.id.tv_shoulder, "field 'tvShoulder'", TextView.class);
      target.tvBust = finder.findRequiredViewAsType(source, R.id.tv_bust, "field 'tvBust'", TextView.class);
      target.tvWaist = finder.findRequiredViewAsType(source, R.id.tv_waist, "field 'tvWaist'", TextView.class);
      target.tvHipline = finder.findRequiredViewAsType(source, R.id.tv_hipline, "field 'tvHipline'", TextView.class);
      target.layoutXingtiView = finder.findRequiredViewAsType(source, R.id.layout_xingti_view, "field 'layoutXingtiView'", LinearLayout.class);
      target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
      target.tvKey1 = finder.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
      // The editable values come in five groups of key label, value label and EditText. The first
      // group's tvValue and etValue carry no digit while its tvKey1 does. Each et id must resolve
      // to an EditText in the layout.
      target.etValue = finder.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
      target.tvValue2 = finder.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
      target.tvKey2 = finder.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
      target.etValue2 = finder.findRequiredViewAsType(source, R.id.et_value2, "field 'etValue2'", EditText.class);
      target.tvValue3 = finder.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
      target.tvKey3 = finder.findRequiredViewAsType(source, R.id.tv_key3, "field 'tvKey3'", TextView.class);
      target.etValue3 = finder.findRequiredViewAsType(source, R.id.et_value3, "field 'etValue3'", EditText.class);
      target.tvValue4 = finder.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
      target.tvKey4 = finder.findRequiredViewAsType(source, R.id.tv_key4, "field 'tvKey4'", TextView.class);
      target.etValue4 = finder.findRequiredViewAsType(source, R.id.et_value4, "field 'etValue4'", EditText.class);
      target.tvValue5 = finder.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
      target.tvKey5 = finder.findRequiredViewAsType(source, R.id.tv_key5, "field 'tvKey5'", TextView.class);
      target.etValue5 = finder.findRequiredViewAsType(source, R.id.et_value5, "field 'etValue5'", EditText.class);
      // btSave and btCancel report to the same onViewClicked as the clickable layouts, so telling
      // the two buttons apart is left to the fragment.
      view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
      target.btSave = (Button) finder.castView(view, R.id.bt_save, "field 'btSave'");
      view2131493210 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
      target.btCancel = (Button) finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
      view2131493051 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutDataUpdate = finder.findRequiredViewAsType(source, R.id.layout_data_update, "field 'layoutDataUpdate'", LinearLayout.class);
      // Unlike the other clickable layouts, layoutDataCorrect is cast to LinearLayout, so
      // declaring it as a RelativeLayout in the layout would make castView throw at bind time.
      view = finder.findRequiredView(source, R.id.layout_data_correct, "field 'layoutDataCorrect' and method 'onViewClicked'");
      target.layoutDataCorrect = (LinearLayout) finder.castView(view, R.id.layout_data_correct, "field 'layoutDataCorrect'");
      view2131493212 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The text and image fields from here to layoutUpdateThree get no click handling in this
      // binder; they are only looked up, cast and stored.
      target.tvDetailsWriter = finder.findRequiredViewAsType(source, R.id.tv_details_writer, "field 'tvDetailsWriter'", TextView.class);
      target.tvDetailsGray = finder.findRequiredViewAsType(source, R.id.tv_details_gray, "field 'tvDetailsGray'", TextView.class);
      target.ivDetails = finder.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
      target.tvTradition = finder.findRequiredViewAsType(source, R.id.tv_tradition, "field 'tvTradition'", TextView.class);
      target.tvTradition1 = finder.findRequiredViewAsType(source, R.id.tv_tradition1, "field 'tvTradition1'", TextView.class);
      target.tvTradition2 = finder.findRequiredViewAsType(source, R.id.tv_tradition2, "field 'tvTradition2'", TextView.class);
      target.tvTradition3 = finder.findRequiredViewAsType(source, R.id.tv_tradition3, "field 'tvTradition3'", TextView.class);
      target.tvTradition4 = finder.findRequiredViewAsType(source, R.id.tv_tradition4, "field 'tvTradition4'", TextView.class);
      target.tvTraditionValue = finder.findRequiredViewAsType(source, R.id.tv_tradition_value, "field 'tvTraditionValue'", TextView.class);
      target.tvTradition1Value = finder.findRequiredViewAsType(source, R.id.tv_tradition1_value, "field 'tvTradition1Value'", TextView.class);
      target.tvTradition2Value = finder.findRequiredViewAsType(source, R.id.tv_tradition2_value, "field 'tvTradition2Value'", TextView.class);
      target.tvTradition3Value = finder.findRequiredViewAsType(source, R.id.tv_tradition3_value, "field 'tvTradition3Value'", TextView.class);
      target.tvTradition4Value = finder.findRequiredViewAsType(source, R.id.tv_tradition4_value, "field 'tvTradition4Value'", TextView.class);
      target.tvXingtai = finder.findRequiredViewAsType(source, R.id.tv_xingtai, "field 'tvXingtai'", TextView.class);
      target.tvXingtaiDetails = finder.findRequiredViewAsType(source, R.id.tv_xingtai_details, "field 'tvXingtaiDetails'", TextView.class);
      target.tvBMI = finder.findRequiredViewAsType(source, R.id.tv_BMI, "field 'tvBMI'", TextView.class);
      target.tvBMIInfo = finder.findRequiredViewAsType(source, R.id.tv_BMI_info, "field 'tvBMIInfo'", TextView.class);
      target.tvBMIDetails = finder.findRequiredViewAsType(source, R.id.tv_BMI_details, "field 'tvBMIDetails'", TextView.class);
      target.tvTizhilv = finder.findRequiredViewAsType(source, R.id.tv_tizhilv, "field 'tvTizhilv'", TextView.class);
      target.tvTizhilvInfo = finder.findRequiredViewAsType(source, R.id.tv_tizhilv_info, "field 'tvTizhilvInfo'", TextView.class);
      target.tvTizhilvDetails = finder.findRequiredViewAsType(source, R.id.tv_tizhilv_details, "field 'tvTizhilvDetails'", TextView.class);
      target.tvXiongyaobi = finder.findRequiredViewAsType(source, R.id.tv_xiongyaobi, "field 'tvXiongyaobi'", TextView.class);
      target.tvXiongyaobiInfo = finder.findRequiredViewAsType(source, R.id.tv_xiongyaobi_info, "field 'tvXiongyaobiInfo'", TextView.class);
      target.tvXiongyaobiDetails = finder.findRequiredViewAsType(source, R.id.tv_xiongyaobi_details, "field 'tvXiongyaobiDetails'", TextView.class);
      target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
      target.layoutUserDateils = finder.findRequiredViewAsType(source, R.id.layout_user_dateils, "field 'layoutUserDateils'", LinearLayout.class);
      target.layoutOneDetails = finder.findRequiredViewAsType(source, R.id.layout_one_details, "field 'layoutOneDetails'", LinearLayout.class);
      target.layoutBodyInfo = finder.findRequiredViewAsType(source, R.id.layout_body_info, "field 'layoutBodyInfo'", LinearLayout.class);
      // The eight containers from layoutOne to layoutLineShare are all cast to RelativeLayout and
      // receive no listener.
      target.layoutOne = finder.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
      target.layoutLineFenshen = finder.findRequiredViewAsType(source, R.id.layout_line_fenshen, "field 'layoutLineFenshen'", RelativeLayout.class);
      target.layoutTwo = finder.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
      target.layoutLineClothing = finder.findRequiredViewAsType(source, R.id.layout_line_clothing, "field 'layoutLineClothing'", RelativeLayout.class);
      target.layoutThree = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", RelativeLayout.class);
      target.layoutLineChoose = finder.findRequiredViewAsType(source, R.id.layout_line_choose, "field 'layoutLineChoose'", RelativeLayout.class);
      target.layoutFourItem = finder.findRequiredViewAsType(source, R.id.layout_four_item, "field 'layoutFourItem'", RelativeLayout.class);
      target.layoutLineShare = finder.findRequiredViewAsType(source, R.id.layout_line_share, "field 'layoutLineShare'", RelativeLayout.class);
      target.tvUserInfo = finder.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
      target.tvNameTr = finder.findRequiredViewAsType(source, R.id.tv_nametr, "field 'tvNameTr'", TextView.class);
      target.tvName1 = finder.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
      target.tvName2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
      target.layoutUpdateOne = finder.findRequiredViewAsType(source, R.id.layout_update_one, "field 'layoutUpdateOne'", LinearLayout.class);
      target.layoutUpdateTwo = finder.findRequiredViewAsType(source, R.id.layout_update_two, "field 'layoutUpdateTwo'", LinearLayout.class);
      target.layoutUpdateThree = finder.findRequiredViewAsType(source, R.id.layout_update_three, "field 'layoutUpdateThree'", LinearLayout.class);
      // The four image views bound in a row here (ivTakeupRole, ivTakeupDetailsRole, ivTakeup,
      // ivDetailsTakeup) are clickable, and castView requires each to be an ImageView.
      view = finder.findRequiredView(source, R.id.iv_takeup_role, "field 'ivTakeupRole' and method 'onViewClicked'");
      target.ivTakeupRole = (ImageView) finder.castView(view, R.id.iv_takeup_role, "field 'ivTakeupRole'");
      view2131493179 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_takeupDetails_role, "field 'ivTakeupDetailsRole' and method 'onViewClicked'");
      target.ivTakeupDetailsRole = (ImageView) finder.castView(view, R.id.iv_takeupDetails_role, "field 'ivTakeupDetailsRole'");
      view2131493182 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_takeup, "field 'ivTakeup' and method 'onViewClicked'");
      target.ivTakeup = (ImageView) finder.castView(view, R.id.iv_takeup, "field 'ivTakeup'");
      view2131493185 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_details_takeup, "field 'ivDetailsTakeup' and method 'onViewClicked'");
      target.ivDetailsTakeup = (ImageView) finder.castView(view, R.id.iv_details_takeup, "field 'ivDetailsTakeup'");
      view2131493227 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Six text views bound as plain fields; like the other non-clickable fields, unbind only
      // nulls them and has no listener to detach.
      target.tvXiazhuangChinaJinshen = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_china_jinshen, "field 'tvXiazhuangChinaJinshen'", TextView.class);
      target.tvXiazhuangChinaShushi = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_china_shushi, "field 'tvXiazhuangChinaShushi'", TextView.class);
      target.tvXiazhuangUSAJinshen = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_USA_jinshen, "field 'tvXiazhuangUSAJinshen'", TextView.class);
      target.tvXiazhuangUSAShushi = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_USA_shushi, "field 'tvXiazhuangUSAShushi'", TextView.class);
      target.tvXiazhuangInterJinshen = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_inter_jinshen, "field 'tvXiazhuangInterJinshen'", TextView.class);
      target.tvXiazhuangInterShushi = finder.findRequiredViewAsType(source, R.id.tv_xiazhuang_inter_shushi, "field 'tvXiazhuangInterShushi'", TextView.class);
      // ivBooleanShow is clickable while the text views around it are not, so it also needs its
      // own stored View field.
      view = finder.findRequiredView(source, R.id.iv_boolean_show, "field 'ivBooleanShow' and method 'onViewClicked'");
      target.ivBooleanShow = (ImageView) finder.castView(view, R.id.iv_boolean_show, "field 'ivBooleanShow'");
      view2131493260 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutBodyOneInfo = finder.findRequiredViewAsType(source, R.id.layout_body_one_info, "field 'layoutBodyOneInfo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_update_icon, "field 'ivUpdateIcon' and method 'onViewClicked'");
      target.ivUpdateIcon = (ImageView) finder.castView(view, R.id.iv_update_icon, "field 'ivUpdateIcon'");
      view2131493162 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_orange_shou_size, "field 'ivOrangeShouSize' and method 'onViewClicked'");
      target.ivOrangeShouSize = (ImageView) finder.castView(view, R.id.iv_orange_shou_size, "field 'ivOrangeShouSize'");
      view2131493244 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Last binding. Once it succeeds, every fragment field that unbind clears has been assigned,
      // and all sixteen View fields are non-null.
      view = finder.findRequiredView(source, R.id.iv_orange_shou_four, "field 'ivOrangeShouFour' and method 'onViewClicked'");
      target.ivOrangeShouFour = (ImageView) finder.castView(view, R.id.iv_orange_shou_four, "field 'ivOrangeShouFour'");
      view2131493257 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor in three stages: it clears every fragment field the constructor
     * set, then detaches the sixteen listeners, then drops the target. A second call throws, so
     * each bind must be matched by exactly one unbind.
     */
    @Override
    public void unbind() {
      // Read into a local so the null check and all the field writes use one reference.
      T target = this.target;
      // this.target becomes null only at the very end of a completed unbind, so this check fires
      // on any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment fields lets the old view hierarchy be collected even if the fragment
      // object lives on. Code in the fragment that reads these fields after unbind sees null.
      target.layoutFenshen = null;
      target.layoutData = null;
      target.layoutSize = null;
      target.layoutJiexi = null;
      target.layoutTitle = null;
      target.layoutFour = null;
      target.layoutLine = null;
      target.lvRole = null;
      target.lvInfo = null;
      target.layoutFenshenView = null;
      target.lvBodydata = null;
      target.tvTitle = null;
      target.ivAdjustment = null;
      target.lvBodyDetails = null;
      target.layoutLiangtiView = null;
      target.tvChina = null;
      target.tvChinaJinshen = null;
      target.tvChinaShushi = null;
      target.tvUsa = null;
      target.tvUSAJinshen = null;
      target.tvUSAShushi = null;
      target.tvGuoji = null;
      target.tvInterJinshen = null;
      target.tvInterShushi = null;
      target.layoutSizeView = null;
      target.tvName = null;
      target.layoutInfo = null;
      target.tvHeight = null;
      target.tvShoulder = null;
      target.tvBust = null;
      target.tvWaist = null;
      target.tvHipline = null;
      target.layoutXingtiView = null;
      target.tvValue = null;
      target.tvKey1 = null;
      target.etValue = null;
      target.tvValue2 = null;
      target.tvKey2 = null;
      target.etValue2 = null;
      target.tvValue3 = null;
      target.tvKey3 = null;
      target.etValue3 = null;
      target.tvValue4 = null;
      target.tvKey4 = null;
      target.etValue4 = null;
      target.tvValue5 = null;
      target.tvKey5 = null;
      target.etValue5 = null;
      target.btSave = null;
      target.btCancel = null;
      target.layoutDataUpdate = null;
      target.layoutDataCorrect = null;
      target.tvDetailsWriter = null;
      target.tvDetailsGray = null;
      target.ivDetails = null;
      target.tvTradition = null;
      target.tvTradition1 = null;
      target.tvTradition2 = null;
      target.tvTradition3 = null;
      target.tvTradition4 = null;
      target.tvTraditionValue = null;
      target.tvTradition1Value = null;
      target.tvTradition2Value = null;
      target.tvTradition3Value = null;
      target.tvTradition4Value = null;
      target.tvXingtai = null;
      target.tvXingtaiDetails = null;
      target.tvBMI = null;
      target.tvBMIInfo = null;
      target.tvBMIDetails = null;
      target.tvTizhilv = null;
      target.tvTizhilvInfo = null;
      target.tvTizhilvDetails = null;
      target.tvXiongyaobi = null;
      target.tvXiongyaobiInfo = null;
      target.tvXiongyaobiDetails = null;
      target.layoutUser = null;
      target.layoutUserDateils = null;
      target.layoutOneDetails = null;
      target.layoutBodyInfo = null;
      target.layoutOne = null;
      target.layoutLineFenshen = null;
      target.layoutTwo = null;
      target.layoutLineClothing = null;
      target.layoutThree = null;
      target.layoutLineChoose = null;
      target.layoutFourItem = null;
      target.layoutLineShare = null;
      target.tvUserInfo = null;
      target.tvNameTr = null;
      target.tvName1 = null;
      target.tvName2 = null;
      target.layoutUpdateOne = null;
      target.layoutUpdateTwo = null;
      target.layoutUpdateThree = null;
      target.ivTakeupRole = null;
      target.ivTakeupDetailsRole = null;
      target.ivTakeup = null;
      target.ivDetailsTakeup = null;
      target.tvXiazhuangChinaJinshen = null;
      target.tvXiazhuangChinaShushi = null;
      target.tvXiazhuangUSAJinshen = null;
      target.tvXiazhuangUSAShushi = null;
      target.tvXiazhuangInterJinshen = null;
      target.tvXiazhuangInterShushi = null;
      target.ivBooleanShow = null;
      target.layoutBodyOneInfo = null;
      target.ivUpdateIcon = null;
      target.ivOrangeShouSize = null;
      target.ivOrangeShouFour = null;

      // Removing the anonymous listeners matters because each holds the fragment through the
      // captured target. Otherwise a view that outlives the binding would keep the fragment
      // reachable and could still call onViewClicked. None of these fields can be null here,
      // because the constructor either assigned all sixteen or threw.
      view2131493165.setOnClickListener(null);
      view2131493165 = null;
      view2131493168.setOnClickListener(null);
      view2131493168 = null;
      view2131493170.setOnClickListener(null);
      view2131493170 = null;
      view2131493172.setOnClickListener(null);
      view2131493172 = null;
      view2131493027.setOnClickListener(null);
      view2131493027 = null;
      view2131493210.setOnClickListener(null);
      view2131493210 = null;
      view2131493051.setOnClickListener(null);
      view2131493051 = null;
      view2131493212.setOnClickListener(null);
      view2131493212 = null;
      view2131493179.setOnClickListener(null);
      view2131493179 = null;
      view2131493182.setOnClickListener(null);
      view2131493182 = null;
      view2131493185.setOnClickListener(null);
      view2131493185 = null;
      view2131493227.setOnClickListener(null);
      view2131493227 = null;
      view2131493260.setOnClickListener(null);
      view2131493260 = null;
      view2131493162.setOnClickListener(null);
      view2131493162 = null;
      view2131493244.setOnClickListener(null);
      view2131493244 = null;
      view2131493257.setOnClickListener(null);
      view2131493257 = null;

      // Setting this last marks the binding as cleared; the guard at the top of unbind depends on
      // it.
      this.target = null;
    }
  }
}
