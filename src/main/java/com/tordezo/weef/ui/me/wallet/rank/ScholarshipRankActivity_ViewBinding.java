/*
 * Binds the activity's TabLayout and NoSlideViewPager fields from a root view, and nulls them on
 * unbind so the activity no longer holds those views.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.NoSlideViewPager;

public class ScholarshipRankActivity_ViewBinding implements Unbinder {
  private ScholarshipRankActivity target;

  @UiThread
  public ScholarshipRankActivity_ViewBinding(ScholarshipRankActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScholarshipRankActivity_ViewBinding(ScholarshipRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tlScholarship = Utils.findRequiredViewAsType(source, R.id.tl_scholarship, "field 'tlScholarship'", TabLayout.class);
    target.vpScholarship = Utils.findRequiredViewAsType(source, R.id.vp_scholarship, "field 'vpScholarship'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipRankActivity target = this.target;
    // A second unbind finds target cleared and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlScholarship = null;
    target.vpScholarship = null;
  }
}
