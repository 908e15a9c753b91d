package com.tordezo.weef.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds MessageFragment's views from the inflated layout; the four entries go to onViewClicked.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View cslFansView;
  private View cslFavourView;
  private View cslCommentView;
  private View cslVisitorView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.csl_fans, "field 'cslFans' and method 'onViewClicked'");
    target.cslFans = Utils.castView(view, R.id.csl_fans, "field 'cslFans'", ConstraintLayout.class);
    cslFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansUnread = Utils.findRequiredViewAsType(source, R.id.tv_fansUnread, "field 'tvFansUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_favour, "field 'cslFavour' and method 'onViewClicked'");
    target.cslFavour = Utils.castView(view, R.id.csl_favour, "field 'cslFavour'", ConstraintLayout.class);
    cslFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFavourUnread = Utils.findRequiredViewAsType(source, R.id.tv_favourUnread, "field 'tvFavourUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_comment, "field 'cslComment' and method 'onViewClicked'");
    target.cslComment = Utils.castView(view, R.id.csl_comment, "field 'cslComment'", ConstraintLayout.class);
    cslCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentUnread = Utils.findRequiredViewAsType(source, R.id.tv_commentUnread, "field 'tvCommentUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_visitor, "field 'cslVisitor' and method 'onViewClicked'");
    target.cslVisitor = Utils.castView(view, R.id.csl_visitor, "field 'cslVisitor'", ConstraintLayout.class);
    cslVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitorUnread = Utils.findRequiredViewAsType(source, R.id.tv_visitorUnread, "field 'tvVisitorUnread'", TextView.class);
    target.rcvConversation = Utils.findRequiredViewAsType(source, R.id.rcv_conversation, "field 'rcvConversation'", RecyclerView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cslFans = null;
    target.tvFansUnread = null;
    target.cslFavour = null;
    target.tvFavourUnread = null;
    target.cslComment = null;
    target.tvCommentUnread = null;
    target.cslVisitor = null;
    target.tvVisitorUnread = null;
    target.rcvConversation = null;
    target.llDefault = null;

    cslFansView.setOnClickListener(null);
    cslFansView = null;
    cslFavourView.setOnClickListener(null);
    cslFavourView = null;
    cslCommentView.setOnClickListener(null);
    cslCommentView = null;
    cslVisitorView.setOnClickListener(null);
    cslVisitorView = null;
  }
}
