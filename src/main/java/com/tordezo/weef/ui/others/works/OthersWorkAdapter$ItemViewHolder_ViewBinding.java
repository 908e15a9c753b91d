/*
 * Connects the eight child views of one works-list row to the matching fields of an
 * OthersWorkAdapter.ItemViewHolder, and can later release them. The constructor looks each id up
 * under the row's root view. A missing id or a mismatched type raises an exception, so the row
 * layout must hold an ImageView, four TextViews and two Buttons at the expected ids. unbind nulls
 * every field and then refuses to run a second time.
 */
package com.tordezo.weef.ui.others.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class OthersWorkAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OthersWorkAdapter.ItemViewHolder target;

  @UiThread
  public OthersWorkAdapter$ItemViewHolder_ViewBinding(OthersWorkAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The declared class decides the cast. btn_favour and btn_comment must be Buttons, while the
    // count and grade views must be TextViews.
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnFavour = Utils.findRequiredViewAsType(source, R.id.btn_favour, "field 'btnFavour'", Button.class);
    target.tvFavourNum = Utils.findRequiredViewAsType(source, R.id.tv_favourNum, "field 'tvFavourNum'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", Button.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersWorkAdapter.ItemViewHolder target = this.target;
    // Taking target into a local and nulling the field first means any later unbind call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnFavour = null;
    target.tvFavourNum = null;
    target.btnComment = null;
    target.tvCommentNum = null;
    target.tvGrade = null;
  }
}
