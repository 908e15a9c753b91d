/*
 * Binds the nine views of a comment row to an item holder's fields by resource id, and clears them
 * again on unbind. The constructor looks up each required view in the source view with its
 * expected type and stores it on the holder. unbind may run once: it drops the holder reference
 * and nulls every field so the holder no longer keeps the row's views.
 */
package com.tordezo.weef.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class CommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CommentAdapter.ItemViewHolder target;

  @UiThread
  public CommentAdapter$ItemViewHolder_ViewBinding(CommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is not found under source or
    // the view is not of the given type.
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
    CommentAdapter.ItemViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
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
