/*
 * Fills DubSnippetFragment's view fields from a root view and sends clicks on the play, record,
 * preview and VIP-tip views to the fragment's onViewClicked through debouncing listeners. The four
 * clickable views are also kept in their own fields, so unbind can remove their listeners after
 * the fragment's fields are cleared. Each lookup fails with an error naming the field and method
 * if the view is missing or of the wrong type.
 */
package com.tordezo.weef.ui.dub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.SelectableTextView;
import com.tordezo.weef.view.WaveformView;

public class DubSnippetFragment_ViewBinding implements Unbinder {
  private DubSnippetFragment target;

  /**
   * Held separately from the fragment's fields so unbind can still reach these views to detach
   * their listeners.
   */
  private View ibnPlayClick;
  private View ibnRecordClick;
  private View ibnPreviewClick;
  private View ivVipTipClick;

  @UiThread
  public DubSnippetFragment_ViewBinding(final DubSnippetFragment target, View source) {
    this.target = target;

    target.stvWords = Utils.findRequiredViewAsType(source, R.id.stv_words, "field 'stvWords'", SelectableTextView.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // findRequiredView followed by castView keeps the plain View for the click field and the typed
    // view for the fragment.
    view = Utils.findRequiredView(source, R.id.ibn_play, "field 'ibnPlay' and method 'onViewClicked'");
    target.ibnPlay = Utils.castView(view, R.id.ibn_play, "field 'ibnPlay'", ImageButton.class);
    ibnPlayClick = view;
    // Butter Knife's debouncing listener ignores further clicks that come too soon after one is
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which receives the clicked view so it can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_record, "field 'ibnRecord' and method 'onViewClicked'");
    target.ibnRecord = Utils.castView(view, R.id.ibn_record, "field 'ibnRecord'", ImageButton.class);
    ibnRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_preview, "field 'ibnPreview' and method 'onViewClicked'");
    target.ibnPreview = Utils.castView(view, R.id.ibn_preview, "field 'ibnPreview'", ImageButton.class);
    ibnPreviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintContent = Utils.findRequiredViewAsType(source, R.id.constraint_content, "field 'constraintContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_vipTip, "field 'ivVipTip' and method 'onViewClicked'");
    target.ivVipTip = Utils.castView(view, R.id.iv_vipTip, "field 'ivVipTip'", ImageView.class);
    ivVipTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voiceView, "field 'voiceView'", WaveformView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubSnippetFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvWords = null;
    target.tvChinese = null;
    target.progress = null;
    target.tvTime = null;
    target.ibnPlay = null;
    target.ibnRecord = null;
    target.tvGrade = null;
    target.ibnPreview = null;
    target.constraintContent = null;
    target.ivVipTip = null;
    target.voiceView = null;

    // Removing each listener drops the views' references to the fragment, so no click reaches it
    // after unbinding.
    ibnPlayClick.setOnClickListener(null);
    ibnPlayClick = null;
    ibnRecordClick.setOnClickListener(null);
    ibnRecordClick = null;
    ibnPreviewClick.setOnClickListener(null);
    ibnPreviewClick = null;
    ivVipTipClick.setOnClickListener(null);
    ivVipTipClick = null;
  }
}
