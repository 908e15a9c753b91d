/*
 * Connects WorkCommentDialogFragment's annotated fields and click handler to the views of a
 * layout, and later disconnects them. The constructor looks up each view by id and casts it to its
 * field type. The three clickable views get a debouncing listener that forwards to onViewClicked,
 * and they are kept in fields so unbind can remove the listeners. unbind may run only once.
 */
package com.tordezo.weef.ui.dialog.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class WorkCommentDialogFragment_ViewBinding implements Unbinder {
  private WorkCommentDialogFragment target;

  /**
   * These three fields hold the cancel, commit and emoji views in that order, so unbind can clear
   * their listeners.
   */
  private View view2131297217;

  private View view2131297225;

  private View view2131296581;

  @UiThread
  public WorkCommentDialogFragment_ViewBinding(final WorkCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view fails here with an error naming the given description, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297217 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap does not
    // send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_emoji, "field 'ibnEmoji' and method 'onViewClicked'");
    target.ibnEmoji = Utils.castView(view, R.id.ibn_emoji, "field 'ibnEmoji'", ImageButton.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCommentDialogFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.etContent = null;
    target.tvCount = null;
    target.ibnEmoji = null;
    target.llContainer = null;

    // The listeners capture the fragment, so removing them drops the views' hold on it.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
