/*
 * Connects the views of a MeFragment layout to the fragment's fields and sends every click on its
 * tappable views to the fragment's single onViewClicked handler, using ButterKnife. The
 * constructor looks up each view in the given root, checks its type, assigns it to the fragment,
 * and for clickable views attaches a debouncing listener while keeping the view here as well.
 * unbind reverses this: it clears the fragment's view fields, then detaches every listener this
 * class attached and drops its own references. The constructor must run before unbind, and unbind
 * may run only once per instance.
 */
package com.tordezo.weef.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Holds the bound fragment plus a private reference to each view that received a click listener,
 * so unbind can detach those listeners even after the fragment's own fields are nulled.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value here to detect
   * that it already ran.
   */
  private MeFragment target;

  /**
   * Each of these fields keeps the raw View whose listener this class set; they are separate from
   * the fragment fields because one clickable view has no fragment field at all.
   */
  private View rivHeadView;
  private View btnLoginView;
  private View constraintUserView;
  private View cslFollowView;
  private View cslFansView;
  private View cslWorkView;
  private View cslFavourView;
  private View btnWithdrawView;
  private View btnWithdrawRecordView;
  private View btnInviteView;
  private View btnWalletView;
  private View btnTaskView;
  private View cslBookView;
  private View cslCollectView;
  private View cslTrackView;
  private View cslDraftView;
  private View cslNewsView;
  private View cslAboutView;
  private View cslHelpView;
  private View cslSetView;
  private View cslVipView;

  /**
   * Binds against the given source view, which must already contain every id used below; a view
   * that is missing or of the wrong class makes the ButterKnife lookup throw, so the layout and
   * these lookups must change together.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched untyped first so the same object can
    // be cast for the fragment field, stored locally and given a listener.
    View view;
    // Views that only display data are fetched and cast in one call and get no listener, so unbind
    // only has to null their fragment fields.
    target.srlMe = Utils.findRequiredViewAsType(source, R.id.srl_me, "field 'srlMe'", SwipeRefreshLayout.class);
    // The description string only feeds the error message ButterKnife builds when the id is not
    // found, naming both the field and the handler affected.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    // Every clickable view in this constructor gets the same kind of listener and calls the same
    // fragment method with the clicked view, so onViewClicked must tell the sources apart from its
    // argument alone; the debouncing base class drops repeat clicks that come in before it
    // re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Name and id text views are display-only, so they get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_user, "field 'constraintUser' and method 'onViewClicked'");
    target.constraintUser = Utils.castView(view, R.id.constraint_user, "field 'constraintUser'", ConstraintLayout.class);
    constraintUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_follow, "field 'cslFollow' and method 'onViewClicked'");
    target.cslFollow = Utils.castView(view, R.id.csl_follow, "field 'cslFollow'", ConstraintLayout.class);
    cslFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_fans, "field 'cslFans' and method 'onViewClicked'");
    target.cslFans = Utils.castView(view, R.id.csl_fans, "field 'cslFans'", ConstraintLayout.class);
    cslFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_workNum, "field 'tvWorkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_work, "field 'cslWork' and method 'onViewClicked'");
    target.cslWork = Utils.castView(view, R.id.csl_work, "field 'cslWork'", ConstraintLayout.class);
    cslWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_favour, "field 'cslFavour' and method 'onViewClicked'");
    target.cslFavour = Utils.castView(view, R.id.csl_favour, "field 'cslFavour'", ConstraintLayout.class);
    cslFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraintData = Utils.findRequiredViewAsType(source, R.id.constraint_data, "field 'constraintData'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id btn_myCoin is assigned to the btnWithdrawRecord field; renaming either the
    // id or the field means updating both this lookup and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.btn_myCoin, "field 'btnWithdrawRecord' and method 'onViewClicked'");
    target.btnWithdrawRecord = Utils.castView(view, R.id.btn_myCoin, "field 'btnWithdrawRecord'", Button.class);
    btnWithdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet, "field 'btnWallet' and method 'onViewClicked'");
    target.btnWallet = Utils.castView(view, R.id.btn_wallet, "field 'btnWallet'", Button.class);
    btnWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'onViewClicked'");
    target.btnTask = Utils.castView(view, R.id.btn_task, "field 'btnTask'", Button.class);
    btnTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_book, "field 'cslBook' and method 'onViewClicked'");
    target.cslBook = Utils.castView(view, R.id.csl_book, "field 'cslBook'", ConstraintLayout.class);
    cslBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_collect, "field 'cslCollect' and method 'onViewClicked'");
    target.cslCollect = Utils.castView(view, R.id.csl_collect, "field 'cslCollect'", ConstraintLayout.class);
    cslCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_track, "field 'cslTrack' and method 'onViewClicked'");
    target.cslTrack = Utils.castView(view, R.id.csl_track, "field 'cslTrack'", ConstraintLayout.class);
    cslTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_draft, "field 'cslDraft' and method 'onViewClicked'");
    target.cslDraft = Utils.castView(view, R.id.csl_draft, "field 'cslDraft'", ConstraintLayout.class);
    cslDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The draft unread text view is bound after cslDraft but is a separate display-only view with
    // no click handling.
    target.tvDraftUnread = Utils.findRequiredViewAsType(source, R.id.tv_draftUnread, "field 'tvDraftUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_news, "field 'cslNews' and method 'onViewClicked'");
    target.cslNews = Utils.castView(view, R.id.csl_news, "field 'cslNews'", ConstraintLayout.class);
    cslNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_about, "field 'cslAbout' and method 'onViewClicked'");
    target.cslAbout = Utils.castView(view, R.id.csl_about, "field 'cslAbout'", ConstraintLayout.class);
    cslAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_help, "field 'cslHelp' and method 'onViewClicked'");
    target.cslHelp = Utils.castView(view, R.id.csl_help, "field 'cslHelp'", ConstraintLayout.class);
    cslHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_set, "field 'cslSet' and method 'onViewClicked'");
    target.cslSet = Utils.castView(view, R.id.csl_set, "field 'cslSet'", ConstraintLayout.class);
    cslSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvContent and ivVip are display-only lookups placed just before the VIP row's click binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // csl_vip is looked up only to receive a click listener; the fragment has no field for it, so
    // the view survives here alone and unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.csl_vip, "method 'onViewClicked'");
    cslVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Breaks the links set up by the constructor so the fragment and its views stop referencing each
   * other; because of the CallSuper annotation, any override has to call this method too so both
   * steps still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call, or a call after the target was cleared, fails fast with this exception rather
    // than dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a call made after this point throws above
    // even if a later step fails.
    this.target = null;

    // Nulls every view field this constructor assigned on the fragment, so after unbind the
    // fragment must not touch them until a new binding is made; csl_vip is absent here because it
    // never had a fragment field.
    target.srlMe = null;
    target.rivHead = null;
    target.btnLogin = null;
    target.tvName = null;
    target.tvId = null;
    target.constraintUser = null;
    target.tvFollowNum = null;
    target.cslFollow = null;
    target.tvFansNum = null;
    target.cslFans = null;
    target.tvWorkNum = null;
    target.cslWork = null;
    target.tvFavour = null;
    target.cslFavour = null;
    target.constraintData = null;
    target.btnWithdraw = null;
    target.btnWithdrawRecord = null;
    target.btnInvite = null;
    target.btnWallet = null;
    target.btnTask = null;
    target.cslBook = null;
    target.cslCollect = null;
    target.cslTrack = null;
    target.cslDraft = null;
    target.tvDraftUnread = null;
    target.cslNews = null;
    target.cslAbout = null;
    target.cslHelp = null;
    target.cslSet = null;
    target.tvContent = null;
    target.ivVip = null;

    // Each listener is removed before the local reference is dropped; the listeners capture the
    // fragment, so leaving them on the views would keep the fragment reachable from its view tree.
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    constraintUserView.setOnClickListener(null);
    constraintUserView = null;
    cslFollowView.setOnClickListener(null);
    cslFollowView = null;
    cslFansView.setOnClickListener(null);
    cslFansView = null;
    cslWorkView.setOnClickListener(null);
    cslWorkView = null;
    cslFavourView.setOnClickListener(null);
    cslFavourView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnWithdrawRecordView.setOnClickListener(null);
    btnWithdrawRecordView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnWalletView.setOnClickListener(null);
    btnWalletView = null;
    btnTaskView.setOnClickListener(null);
    btnTaskView = null;
    cslBookView.setOnClickListener(null);
    cslBookView = null;
    cslCollectView.setOnClickListener(null);
    cslCollectView = null;
    cslTrackView.setOnClickListener(null);
    cslTrackView = null;
    cslDraftView.setOnClickListener(null);
    cslDraftView = null;
    cslNewsView.setOnClickListener(null);
    cslNewsView = null;
    cslAboutView.setOnClickListener(null);
    cslAboutView = null;
    cslHelpView.setOnClickListener(null);
    cslHelpView = null;
    cslSetView.setOnClickListener(null);
    cslSetView = null;
    // The VIP row is cleared here like the others even though only this class ever held a
    // reference to it, making it the last of the detached listeners.
    cslVipView.setOnClickListener(null);
    cslVipView = null;
  }
}
