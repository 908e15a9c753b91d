package com.tordezo.weef.ui.home.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.NoSlideViewPager;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    target.tlRank = Utils.findRequiredViewAsType(source, R.id.tl_rank, "field 'tlRank'", TabLayout.class);
    target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", NoSlideViewPager.class);
    target.rgRankPeriod = Utils.findRequiredViewAsType(source, R.id.rg_rankPeriod, "field 'rgRankPeriod'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlRank = null;
    target.vpRank = null;
    target.rgRankPeriod = null;
  }
}
