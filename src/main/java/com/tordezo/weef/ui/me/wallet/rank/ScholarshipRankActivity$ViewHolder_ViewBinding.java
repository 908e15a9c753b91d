/*
 * Binds the tv_title TextView of a tab's custom view into the tvTabName field of
 * ScholarshipRankActivity.ViewHolder and clears that field on unbind.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ScholarshipRankActivity$ViewHolder_ViewBinding implements Unbinder {
  private ScholarshipRankActivity.ViewHolder target;

  @UiThread
  public ScholarshipRankActivity$ViewHolder_ViewBinding(ScholarshipRankActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view has no tv_title or it is not a TextView.
    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTabName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipRankActivity.ViewHolder target = this.target;
    // Unbinding is single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabName = null;
  }
}
