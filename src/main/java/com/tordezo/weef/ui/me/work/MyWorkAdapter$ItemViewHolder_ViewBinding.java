/*
 * Binds the views of one work row to the matching fields of MyWorkAdapter.ItemViewHolder and
 * clears them again on unbind.
 */
package com.tordezo.weef.ui.me.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class MyWorkAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MyWorkAdapter.ItemViewHolder target;

    @UiThread
    public MyWorkAdapter$ItemViewHolder_ViewBinding(MyWorkAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only this row's view tree, and it fails if the id is missing or the
        // view is of a different class.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
        target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The like and comment controls are bound as Buttons, so in the layout they must be Button
        // views or the lookup fails.
        target.btnFavour = Utils.findRequiredViewAsType(source, R.id.btn_favour, "field 'btnFavour'", Button.class);
        target.tvFavourNum = Utils.findRequiredViewAsType(source, R.id.tv_favourNum, "field 'tvFavourNum'", TextView.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", Button.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws, because the target was already set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the holder be collected without keeping its old views alive.
        target.tvDelete = null;
        target.ivRoundImage = null;
        target.tvPlayedNum = null;
        target.ivFlag = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.btnFavour = null;
        target.tvFavourNum = null;
        target.btnComment = null;
        target.tvCommentNum = null;
        target.tvScore = null;
    }
}
