/*
 * Binds MoreFriendsActivity's view fields to views looked up by resource id in a source view and
 * sends clicks on nine of those views to the activity's single onViewClicked method. The
 * constructor does every lookup, cast and listener registration in one pass. It also keeps its own
 * reference to each clickable view. unbind later uses those references to detach the listeners,
 * after clearing the activity's fields. The two calls must come in that order: construct once the
 * layout is in place, then unbind at most once, because the cleared target makes a second unbind
 * throw.
 */
package com.tordezo.weef.ui.morefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.ClearEditText;
import com.tordezo.weef.view.DrawableCenterButton;

public class MoreFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null and treats an already-null value as
   * a repeated call.
   */
  private MoreFriendsActivity target;

  /**
   * Each clickable view is held here as well as in the activity field so that unbind can remove
   * its listener without depending on the activity's fields, which it has already cleared by then.
   */
  private View addressMoreClickable;

  private View btnAddressMoreClickable;

  private View cslAddressBookClickable;

  private View tvSchoolMoreClickable;

  private View btnSchoolMoreClickable;

  private View cslSchoolClickable;

  private View tvRecommendMoreClickable;

  private View btnRecommendMoreClickable;

  private View cslRecommendClickable;

  @UiThread
  public MoreFriendsActivity_ViewBinding(MoreFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFriendsActivity_ViewBinding(final MoreFriendsActivity target, View source) {
    this.target = target;

    // Reused for each of the nine clickable views: it holds the found view long enough to cast it,
    // keep it and attach its listener.
    View view;
    // A required lookup raises an error if the id is missing from the source; the quoted
    // description names the field so that error points at it.
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.nsvFriend = Utils.findRequiredViewAsType(source, R.id.nsv_friend, "field 'nsvFriend'", NestedScrollView.class);
    target.tvAddressBook = Utils.findRequiredViewAsType(source, R.id.tv_addressBook, "field 'tvAddressBook'", TextView.class);
    // The description names both the field and the click method because this view serves both, and
    // a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.tv_addressMore, "field 'tvAddressMore' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout that uses
    // another widget for this id fails here rather than at first use.
    target.tvAddressMore = Utils.castView(view, R.id.tv_addressMore, "field 'tvAddressMore'", TextView.class);
    addressMoreClickable = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // has finished, which stops a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the activity must tell
        // the sources apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type is accepted for this id.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addressMore, "field 'btnAddressMore' and method 'onViewClicked'");
    target.btnAddressMore = Utils.castView(view, R.id.btn_addressMore, "field 'btnAddressMore'", DrawableCenterButton.class);
    btnAddressMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_addressBook, "field 'cslAddressBook' and method 'onViewClicked'");
    target.cslAddressBook = Utils.castView(view, R.id.csl_addressBook, "field 'cslAddressBook'", ConstraintLayout.class);
    cslAddressBookClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_schoolMore, "field 'tvSchoolMore' and method 'onViewClicked'");
    target.tvSchoolMore = Utils.castView(view, R.id.tv_schoolMore, "field 'tvSchoolMore'", TextView.class);
    tvSchoolMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rcvSchool = Utils.findRequiredViewAsType(source, R.id.rcv_school, "field 'rcvSchool'", RecyclerView.class);
    target.constraint2 = Utils.findRequiredViewAsType(source, R.id.constraint2, "field 'constraint2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_schoolMore, "field 'btnSchoolMore' and method 'onViewClicked'");
    target.btnSchoolMore = Utils.castView(view, R.id.btn_schoolMore, "field 'btnSchoolMore'", DrawableCenterButton.class);
    btnSchoolMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_school, "field 'cslSchool' and method 'onViewClicked'");
    target.cslSchool = Utils.castView(view, R.id.csl_school, "field 'cslSchool'", ConstraintLayout.class);
    cslSchoolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommendMore, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommendMore, "field 'tvRecommendMore'", TextView.class);
    tvRecommendMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.constraint3 = Utils.findRequiredViewAsType(source, R.id.constraint3, "field 'constraint3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recommendMore, "field 'btnRecommendMore' and method 'onViewClicked'");
    target.btnRecommendMore = Utils.castView(view, R.id.btn_recommendMore, "field 'btnRecommendMore'", DrawableCenterButton.class);
    btnRecommendMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_recommend, "field 'cslRecommend' and method 'onViewClicked'");
    target.cslRecommend = Utils.castView(view, R.id.csl_recommend, "field 'cslRecommend'", ConstraintLayout.class);
    cslRecommendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFriendsActivity target = this.target;
    // A second unbind fails here instead of running setOnClickListener on the click fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the flag is set even if a later step throws.
    this.target = null;

    // Dropping these references lets the activity release views that belong to a destroyed layout.
    target.cetSearch = null;
    target.tvCancel = null;
    target.llSearch = null;
    target.nsvFriend = null;
    target.tvAddressBook = null;
    target.tvAddressMore = null;
    target.line1 = null;
    target.rcvAddress = null;
    target.constraint1 = null;
    target.btnAddressMore = null;
    target.cslAddressBook = null;
    target.tvSchool = null;
    target.tvSchoolMore = null;
    target.line2 = null;
    target.rcvSchool = null;
    target.constraint2 = null;
    target.btnSchoolMore = null;
    target.cslSchool = null;
    target.tvRecommend = null;
    target.tvRecommendMore = null;
    target.line3 = null;
    target.rcvRecommend = null;
    target.constraint3 = null;
    target.btnRecommendMore = null;
    target.cslRecommend = null;

    // Each listener captured the activity, so detaching it stops the view from keeping the
    // activity reachable; the field is then nulled to release the view.
    addressMoreClickable.setOnClickListener(null);
    addressMoreClickable = null;
    btnAddressMoreClickable.setOnClickListener(null);
    btnAddressMoreClickable = null;
    cslAddressBookClickable.setOnClickListener(null);
    cslAddressBookClickable = null;
    tvSchoolMoreClickable.setOnClickListener(null);
    tvSchoolMoreClickable = null;
    btnSchoolMoreClickable.setOnClickListener(null);
    btnSchoolMoreClickable = null;
    cslSchoolClickable.setOnClickListener(null);
    cslSchoolClickable = null;
    tvRecommendMoreClickable.setOnClickListener(null);
    tvRecommendMoreClickable = null;
    btnRecommendMoreClickable.setOnClickListener(null);
    btnRecommendMoreClickable = null;
    cslRecommendClickable.setOnClickListener(null);
    cslRecommendClickable = null;
  }
}
