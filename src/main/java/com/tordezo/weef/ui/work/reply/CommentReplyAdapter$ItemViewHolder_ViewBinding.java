/*
 * Binds the nine views of a reply row, found under the row's root view, into the matching fields
 * of CommentReplyAdapter.ItemViewHolder. Any missing view or wrong view type throws during
 * binding. No listeners are attached here, so unbind only nulls the fields, and it throws if
 * called a second time.
 */
package com.tordezo.weef.ui.work.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class CommentReplyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CommentReplyAdapter.ItemViewHolder target;

  @UiThread
  public CommentReplyAdapter$ItemViewHolder_ViewBinding(CommentReplyAdapter.ItemViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; nulling it marks the bindings as cleared.
    this.target = target;

    // The source is the inflated row, so each id must exist in the row layout, not in the
    // activity.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivFavour = Utils.findRequiredViewAsType(source, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    target.ivFavourShimmer = Utils.findRequiredViewAsType(source, R.id.iv_favourShimmer, "field 'ivFavourShimmer'", ImageView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyAdapter.ItemViewHolder target = this.target;
    // Cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.tvReply = null;
    target.ivFavour = null;
    target.ivFavourShimmer = null;
    target.tvFavour = null;
    target.ivVip = null;
  }
}
