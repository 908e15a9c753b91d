/*
 * Connects StudyRankFragment to its layout. The constructor looks up each view by id and stores it
 * in the matching fragment field. It wires four image views to the fragment's onViewClicked
 * through ButterKnife's DebouncingOnClickListener. unbind reverses this by nulling every field and
 * removing the four click listeners, and it may run only once per binding.
 */
package com.tordezo.weef.ui.home.rank.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class StudyRankFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect an already cleared binding.
     */
    private StudyRankFragment target;

    /**
     * The four clickable views are kept here so that unbind can still remove their listeners after
     * the fragment's fields are nulled.
     */
    private View rivRank2Click;
    private View rivRank1Click;
    private View rivRank3Click;
    private View rivHeadClick;

    @UiThread
    public StudyRankFragment_ViewBinding(final StudyRankFragment target, View source) {
        this.target = target;

        target.nsvStudy = Utils.findRequiredViewAsType(source, R.id.nsv_study, "field 'nsvStudy'", NestedScrollView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.riv_rank2, "field 'rivRank2' and method 'onViewClicked'");
        target.rivRank2 = Utils.castView(view, R.id.riv_rank2, "field 'rivRank2'", ImageView.class);
        rivRank2Click = view;
        // The debouncing listener ignores repeated clicks in quick succession and passes the
        // clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRank2Name = Utils.findRequiredViewAsType(source, R.id.tv_rank2Name, "field 'tvRank2Name'", TextView.class);
        target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.riv_rank1, "field 'rivRank1' and method 'onViewClicked'");
        target.rivRank1 = Utils.castView(view, R.id.riv_rank1, "field 'rivRank1'", ImageView.class);
        rivRank1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRank1Name = Utils.findRequiredViewAsType(source, R.id.tv_rank1Name, "field 'tvRank1Name'", TextView.class);
        target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.riv_rank3, "field 'rivRank3' and method 'onViewClicked'");
        target.rivRank3 = Utils.castView(view, R.id.riv_rank3, "field 'rivRank3'", ImageView.class);
        rivRank3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRank3Name = Utils.findRequiredViewAsType(source, R.id.tv_rank3Name, "field 'tvRank3Name'", TextView.class);
        target.rcvStudy = Utils.findRequiredViewAsType(source, R.id.rcv_study, "field 'rcvStudy'", RecyclerView.class);
        target.srlStudy = Utils.findRequiredViewAsType(source, R.id.srl_study, "field 'srlStudy'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
        target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
        rivHeadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
        target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'ivVip2'", ImageView.class);
        target.ivVip1 = Utils.findRequiredViewAsType(source, R.id.iv_vip1, "field 'ivVip1'", ImageView.class);
        target.ivVip3 = Utils.findRequiredViewAsType(source, R.id.iv_vip3, "field 'ivVip3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Drops the fragment's references to every bound view.
        target.nsvStudy = null;
        target.tvDay2 = null;
        target.rivRank2 = null;
        target.tvRank2Name = null;
        target.tvDay1 = null;
        target.rivRank1 = null;
        target.tvRank1Name = null;
        target.tvDay3 = null;
        target.rivRank3 = null;
        target.tvRank3Name = null;
        target.rcvStudy = null;
        target.srlStudy = null;
        target.rivHead = null;
        target.tvContent = null;
        target.btnAction = null;
        target.ivVip2 = null;
        target.ivVip1 = null;
        target.ivVip3 = null;

        // Listeners are removed so the views no longer hold callbacks into the fragment.
        rivRank2Click.setOnClickListener(null);
        rivRank2Click = null;
        rivRank1Click.setOnClickListener(null);
        rivRank1Click = null;
        rivRank3Click.setOnClickListener(null);
        rivRank3Click = null;
        rivHeadClick.setOnClickListener(null);
        rivHeadClick = null;
    }
}
