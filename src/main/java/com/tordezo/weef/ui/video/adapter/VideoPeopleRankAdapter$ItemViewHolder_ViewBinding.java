package com.tordezo.weef.ui.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class VideoPeopleRankAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VideoPeopleRankAdapter.ItemViewHolder target;

  @UiThread
  public VideoPeopleRankAdapter$ItemViewHolder_ViewBinding(
      VideoPeopleRankAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPeopleRankAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.rivHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvFavour = null;
    target.tvTime = null;
  }
}
