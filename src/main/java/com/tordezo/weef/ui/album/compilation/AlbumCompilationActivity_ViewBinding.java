/*
 * Wires the grid activity's annotated view fields by looking up each id under a root view, and
 * nulls them again on unbind. The single-argument constructor uses the activity window's decor
 * view as that root. Butter Knife's findRequiredViewAsType throws when an id is missing from the
 * layout or the view has the wrong class, so the layout must contain all six views. unbind may run
 * only once: the target reference is cleared, and a second call throws.
 */
package com.tordezo.weef.ui.album.compilation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class AlbumCompilationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private AlbumCompilationActivity target;

  @UiThread
  public AlbumCompilationActivity_ViewBinding(AlbumCompilationActivity target) {
    // The decor view is the root of the whole window, so ids are looked up across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumCompilationActivity_ViewBinding(AlbumCompilationActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message if the lookup fails.
    target.rcvComilation = Utils.findRequiredViewAsType(source, R.id.rcv_comilation, "field 'rcvComilation'", RecyclerView.class);
    target.srlCompilation = Utils.findRequiredViewAsType(source, R.id.srl_compilation, "field 'srlCompilation'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumCompilationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.rcvComilation = null;
    target.srlCompilation = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.btnDefault = null;
    target.llDefault = null;
  }
}
