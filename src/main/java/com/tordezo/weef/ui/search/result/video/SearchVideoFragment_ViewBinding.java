/*
 * Binds SearchVideoFragment's annotated fields to views found in an inflated layout and wires the
 * all-albums button to onViewClicked. The constructor fills each field from the source view.
 * unbind later nulls the fields and detaches the click listener, and it may run only once per
 * binding. The field names in the description strings appear in the error raised when a required
 * view is missing or has the wrong type.
 */
package com.tordezo.weef.ui.search.result.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SearchVideoFragment_ViewBinding implements Unbinder {
    private SearchVideoFragment target;

    /**
     * Kept so that unbind can remove the click listener from this exact view.
     */
    private View btnAllAlbumView;

    @UiThread
    public SearchVideoFragment_ViewBinding(final SearchVideoFragment target, View source) {
        this.target = target;

        View view;
        target.nsvSearch = Utils.findRequiredViewAsType(source, R.id.nsv_search, "field 'nsvSearch'", NestedScrollView.class);
        target.rcvSearchAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_searchAlbum, "field 'rcvSearchAlbum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_allAlbum, "field 'btnAllAlbum' and method 'onViewClicked'");
        target.btnAllAlbum = Utils.castView(view, R.id.btn_allAlbum, "field 'btnAllAlbum'", Button.class);
        btnAllAlbumView = view;
        // The debouncing listener ignores a repeat click that arrives before the next frame, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up as a plain View to match the field type, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.view, "field 'line'");
        target.rcvSearchVideo = Utils.findRequiredViewAsType(source, R.id.rcv_searchVideo, "field 'rcvSearchVideo'", RecyclerView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVideoFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the fragment.
        this.target = null;

        target.nsvSearch = null;
        target.rcvSearchAlbum = null;
        target.btnAllAlbum = null;
        target.line = null;
        target.rcvSearchVideo = null;
        target.llDefault = null;
        target.ivDefault = null;
        target.tvDefault = null;

        btnAllAlbumView.setOnClickListener(null);
        btnAllAlbumView = null;
    }
}
