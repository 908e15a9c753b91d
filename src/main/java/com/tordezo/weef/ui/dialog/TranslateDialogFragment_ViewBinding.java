/*
 * Binds a TranslateDialogFragment's six views from a root view and releases them later. The four
 * display views are only assigned to the target's fields. The play and add buttons are also kept
 * here and given debounced click listeners that forward to the target's onViewClicked, which picks
 * the action by view id. Lookups throw if a required id is missing or the view has another type.
 */
package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class TranslateDialogFragment_ViewBinding implements Unbinder {
  private TranslateDialogFragment target;

  private View ibnPlayView;
  private View btnBookView;

  @UiThread
  public TranslateDialogFragment_ViewBinding(final TranslateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_play, "field 'ibnPlay' and method 'onViewClicked'");
    target.ibnPlay = Utils.castView(view, R.id.ibn_play, "field 'ibnPlay'", ImageButton.class);
    ibnPlayView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUkPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_ukPhonetic, "field 'tvUkPhonetic'", TextView.class);
    target.tvUsPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_usPhonetic, "field 'tvUsPhonetic'", TextView.class);
    target.llExplains = Utils.findRequiredViewAsType(source, R.id.ll_explains, "field 'llExplains'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    btnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateDialogFragment target = this.target;
    // unbind can run only once, and a second call fails here. It clears the fields, then detaches
    // both button listeners before dropping the kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.ibnPlay = null;
    target.tvUkPhonetic = null;
    target.tvUsPhonetic = null;
    target.llExplains = null;
    target.btnBook = null;

    ibnPlayView.setOnClickListener(null);
    ibnPlayView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
  }
}
