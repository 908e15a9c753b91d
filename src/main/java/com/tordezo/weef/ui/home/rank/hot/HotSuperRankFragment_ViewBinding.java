/*
 * Connects HotSuperRankFragment's five view fields to views in its inflated layout by id, and
 * clears them again on unbind. The constructor throws if any id is missing or a view has the wrong
 * type. unbind may be called once; a second call throws IllegalStateException.
 */
package com.tordezo.weef.ui.home.rank.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class HotSuperRankFragment_ViewBinding implements Unbinder {
  private HotSuperRankFragment target;

  @UiThread
  public HotSuperRankFragment_ViewBinding(HotSuperRankFragment target, View source) {
    this.target = target;

    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcvVideo'", RecyclerView.class);
    target.srlHot = Utils.findRequiredViewAsType(source, R.id.srl_hot, "field 'srlHot'", SwipeRefreshLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSuperRankFragment target = this.target;
    // The binding's target is nulled before the fields are cleared, so afterwards the binding
    // holds no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvVideo = null;
    target.srlHot = null;
    target.rivHead = null;
    target.tvContent = null;
    target.btnAction = null;
  }
}
