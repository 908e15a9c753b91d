/*
 * Binds the ten child views of one word row to an ItemViewHolder's fields by id, and nulls them on
 * unbind. Unlike the activity binding, it has only the two-argument constructor. The source is the
 * row's inflated item view, passed in by ButterKnife.bind in the holder constructor. Every lookup
 * is required, so item_book must contain each id with the matching view type, or binding the row
 * fails.
 */
package com.tordezo.weef.ui.me.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class BookAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ItemViewHolder target;

  @UiThread
  public BookAdapter$ItemViewHolder_ViewBinding(BookAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // The row's own delete button shares its id name with the activity's bottom-bar delete. The
    // lookup is scoped to this row view, so the two don't clash.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.csl_expand = Utils.findRequiredViewAsType(source, R.id.csl_expand, "field 'csl_expand'", ConstraintLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ibnPlay = Utils.findRequiredViewAsType(source, R.id.ibn_play, "field 'ibnPlay'", ImageButton.class);
    target.ibnExpand = Utils.findRequiredViewAsType(source, R.id.ibn_expand, "field 'ibnExpand'", ImageButton.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.llExplains = Utils.findRequiredViewAsType(source, R.id.ll_explains, "field 'llExplains'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelect = null;
    target.tvDelete = null;
    target.csl_expand = null;
    target.tvWord = null;
    target.ibnPlay = null;
    target.ibnExpand = null;
    target.tvPhonetic = null;
    target.tvTranslate = null;
    target.tvProperty = null;
    target.llExplains = null;
  }
}
