/*
 * Fills the ten view fields of one draft row holder from its inflated item view and clears them on
 * unbind. ButterKnife.bind in the holder constructor reaches this class and passes the item view
 * as the root, so ids are looked up only inside that row. A missing id or a wrong view type makes
 * the holder's construction fail with a message naming the field.
 */
package com.tordezo.weef.ui.me.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class DraftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DraftAdapter.ItemViewHolder target;

  @UiThread
  public DraftAdapter$ItemViewHolder_ViewBinding(DraftAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.cslItem = Utils.findRequiredViewAsType(source, R.id.csl_item, "field 'cslItem'", ConstraintLayout.class);
    // This tv_delete is the row's own delete button. It is a different view from the activity's
    // bulk-delete tv_delete, because the lookup is limited to the row.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ibnUpload = Utils.findRequiredViewAsType(source, R.id.ibn_upload, "field 'ibnUpload'", ImageButton.class);
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftAdapter.ItemViewHolder target = this.target;
    // A second call throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.cslItem = null;
    target.tvDelete = null;
    target.ibnUpload = null;
    target.ivRoundImage = null;
    target.ivFlag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPlan = null;
    target.tvGrade = null;
  }
}
