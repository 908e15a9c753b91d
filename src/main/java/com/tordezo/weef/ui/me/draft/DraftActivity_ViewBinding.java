/*
 * Looks up the eight views that DraftActivity marks with @BindView and stores them in its fields,
 * then clears them again on unbind. The one-argument constructor searches the window's decor view;
 * the two-argument one searches any root it is given. Each lookup throws, naming the field, when a
 * view id is missing or has another type, so the layout and these fields must stay in step.
 */
package com.tordezo.weef.ui.me.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.FixSwipeRefreshLayout;

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    // The decor view is the root of the whole window, so every id in activity_draft can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rcvDraft = Utils.findRequiredViewAsType(source, R.id.rcv_draft, "field 'rcvDraft'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.srlDraft = Utils.findRequiredViewAsType(source, R.id.srl_draft, "field 'srlDraft'", FixSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    // Unbinding can happen only once: target is cleared before the fields, so a second call throws
    // instead of silently nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.rcvDraft = null;
    target.cbAll = null;
    target.tvDelete = null;
    target.constraint = null;
    target.srlDraft = null;
  }
}
