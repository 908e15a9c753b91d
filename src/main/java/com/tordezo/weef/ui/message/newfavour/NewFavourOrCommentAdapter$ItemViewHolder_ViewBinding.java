/*
 * Wires the seven view fields of NewFavourOrCommentAdapter.ItemViewHolder to the views of one item
 * layout, and later clears them. The constructor looks up each view by id inside the source view
 * and casts it to the field's type. unbind sets the same fields back to null, so the holder stops
 * referring to those views.
 */
package com.tordezo.weef.ui.message.newfavour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class NewFavourOrCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewFavourOrCommentAdapter.ItemViewHolder target;

  /**
   * Each lookup is required. A missing id, or a view of another type, fails here with the quoted
   * field name in the error instead of failing later at first use.
   */
  @UiThread
  public NewFavourOrCommentAdapter$ItemViewHolder_ViewBinding(NewFavourOrCommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_isNew, "field 'ivIsNew'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFavourOrCommentAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.ivIsNew = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivVip = null;
  }
}
