package com.tordezo.weef.ui.home.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class RankVideoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RankVideoListAdapter.ItemViewHolder target;

  @UiThread
  public RankVideoListAdapter$ItemViewHolder_ViewBinding(RankVideoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankVideoListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.tvRank = null;
    target.tvTitle = null;
    target.rivHead = null;
    target.tvName = null;
  }
}
