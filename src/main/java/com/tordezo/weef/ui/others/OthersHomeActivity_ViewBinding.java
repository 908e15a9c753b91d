/*
 * Connects OthersHomeActivity's view fields and click handling to its inflated layout. The
 * constructor finds each id under the source view, casts it into the matching activity field, and
 * gives each clickable id a debouncing listener that forwards to onViewClicked. The views holding
 * listeners are also kept here so unbind can detach them later. unbind clears every field and
 * listener, and it may run only once per binding.
 */
package com.tordezo.weef.ui.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;
import com.tordezo.weef.view.NoSlideViewPager;

public class OthersHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private OthersHomeActivity target;

  /**
   * These views carry click listeners and are kept here so unbind can remove the listeners after
   * the activity's fields are nulled.
   */
  private View leftToolbarClickView;
  private View rivHeadClickView;
  private View cslFollowClickView;
  private View cslFansClickView;
  private View rightToolbarClickView;
  private View btnFollowClickView;
  private View btnMsgClickView;
  private View ivVipClickView;
  private View ivBigClickView;

  /**
   * Binds against the window's decor view, so every id is searched for in the whole activity
   * layout.
   */
  @UiThread
  public OthersHomeActivity_ViewBinding(OthersHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist and match the declared type. A missing view or a wrong type throws, and the
   * quoted field name appears in the message.
   */
  @UiThread
  public OthersHomeActivity_ViewBinding(final OthersHomeActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is looked up, cast into the field, stored, and then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft' and method 'onViewClicked'");
    target.ibnToolbarLeft = Utils.castView(view, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    leftToolbarClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step and need no stored reference.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_follow, "field 'cslFollow' and method 'onViewClicked'");
    target.cslFollow = Utils.castView(view, R.id.csl_follow, "field 'cslFollow'", ConstraintLayout.class);
    cslFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_fans, "field 'cslFans' and method 'onViewClicked'");
    target.cslFans = Utils.castView(view, R.id.csl_fans, "field 'cslFans'", ConstraintLayout.class);
    cslFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_toolbarRight, "field 'ibnToolbarRight' and method 'onViewClicked'");
    target.ibnToolbarRight = Utils.castView(view, R.id.ibn_toolbarRight, "field 'ibnToolbarRight'", ImageButton.class);
    rightToolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlOthers = Utils.findRequiredViewAsType(source, R.id.tl_others, "field 'tlOthers'", TabLayout.class);
    // vpOthers must be a NoSlideViewPager, matching the activity's field type.
    target.vpOthers = Utils.findRequiredViewAsType(source, R.id.vp_others, "field 'vpOthers'", NoSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    // The follow and message buttons must be DrawableCenterButton instances.
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", DrawableCenterButton.class);
    btnFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", DrawableCenterButton.class);
    btnMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // constraint1 has no click binding; initView only toggles its visibility.
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The enlarged avatar is clickable as well, which is how a tap on it reaches the exit
    // animation.
    view = Utils.findRequiredView(source, R.id.iv_big, "field 'ivBig' and method 'onViewClicked'");
    target.ivBig = Utils.castView(view, R.id.iv_big, "field 'ivBig'", ImageView.class);
    ivBigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OthersHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above. The local
    // copy still gives access during this call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ibnToolbarLeft = null;
    target.rivHead = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvId = null;
    target.cslFollow = null;
    target.tvFollowNum = null;
    target.cslFans = null;
    target.tvFans = null;
    target.tvFansNum = null;
    target.ibnToolbarRight = null;
    target.tlOthers = null;
    target.vpOthers = null;
    target.btnFollow = null;
    target.btnMsg = null;
    target.constraint1 = null;
    target.ivVip = null;
    target.ivBig = null;

    // Each listener is removed and its view released, so these views no longer call into the
    // activity.
    leftToolbarClickView.setOnClickListener(null);
    leftToolbarClickView = null;
    rivHeadClickView.setOnClickListener(null);
    rivHeadClickView = null;
    cslFollowClickView.setOnClickListener(null);
    cslFollowClickView = null;
    cslFansClickView.setOnClickListener(null);
    cslFansClickView = null;
    rightToolbarClickView.setOnClickListener(null);
    rightToolbarClickView = null;
    btnFollowClickView.setOnClickListener(null);
    btnFollowClickView = null;
    btnMsgClickView.setOnClickListener(null);
    btnMsgClickView = null;
    ivVipClickView.setOnClickListener(null);
    ivVipClickView = null;
    ivBigClickView.setOnClickListener(null);
    ivBigClickView = null;
  }
}
