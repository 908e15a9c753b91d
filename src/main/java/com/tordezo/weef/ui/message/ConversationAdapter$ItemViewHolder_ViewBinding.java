package com.tordezo.weef.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds ItemViewHolder's view fields by id and clears them again on unbind.
 */
public class ConversationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ItemViewHolder target;

  @UiThread
  public ConversationAdapter$ItemViewHolder_ViewBinding(ConversationAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvUnread = null;
  }
}
