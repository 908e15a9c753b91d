/*
 * Binds the activity's view fields to views in its layout and releases them again. The constructor
 * looks up each id under a root view and assigns the result to the matching field of the target.
 * unbind clears the held target first and then nulls every bound field, so each instance binds
 * once and unbinds once, in that order.
 */
package com.tordezo.weef.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class FilterListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private FilterListActivity target;

    @UiThread
    public FilterListActivity_ViewBinding(FilterListActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterListActivity_ViewBinding(FilterListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing or of the wrong class fails with an
        // error that names the field from the quoted description, so the layout ids and field
        // types must match these calls.
        target.rcvAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_album, "field 'rcvAlbum'", RecyclerView.class);
        target.srlAlbum = Utils.findRequiredViewAsType(source, R.id.srl_album, "field 'srlAlbum'", SwipeRefreshLayout.class);
        target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.tl_filter = Utils.findRequiredViewAsType(source, R.id.tl_filter, "field 'tl_filter'", Toolbar.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.rbnNewest = Utils.findRequiredViewAsType(source, R.id.rbn_newest, "field 'rbnNewest'", RadioButton.class);
        target.rbnHot = Utils.findRequiredViewAsType(source, R.id.rbn_hot, "field 'rbnHot'", RadioButton.class);
        target.rgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
        target.rbnLevel1 = Utils.findRequiredViewAsType(source, R.id.rbn_level1, "field 'rbnLevel1'", RadioButton.class);
        target.rbnLevel2 = Utils.findRequiredViewAsType(source, R.id.rbn_level2, "field 'rbnLevel2'", RadioButton.class);
        target.rbnLevel3 = Utils.findRequiredViewAsType(source, R.id.rbn_level3, "field 'rbnLevel3'", RadioButton.class);
        target.rbnLevel4 = Utils.findRequiredViewAsType(source, R.id.rbn_level4, "field 'rbnLevel4'", RadioButton.class);
        target.rbnLevel5 = Utils.findRequiredViewAsType(source, R.id.rbn_level5, "field 'rbnLevel5'", RadioButton.class);
        target.rbnLevel6 = Utils.findRequiredViewAsType(source, R.id.rbn_level6, "field 'rbnLevel6'", RadioButton.class);
        target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rgLevel'", RadioGroup.class);
        target.rbnPronunciationAll = Utils.findRequiredViewAsType(source, R.id.rbn_pronunciationAll, "field 'rbnPronunciationAll'", RadioButton.class);
        target.rbnAnglicism = Utils.findRequiredViewAsType(source, R.id.rbn_anglicism, "field 'rbnAnglicism'", RadioButton.class);
        target.rbnAmerican = Utils.findRequiredViewAsType(source, R.id.rbn_american, "field 'rbnAmerican'", RadioButton.class);
        target.rgPronunciation = Utils.findRequiredViewAsType(source, R.id.rg_pronunciation, "field 'rgPronunciation'", RadioGroup.class);
        target.rbnSpeedAll = Utils.findRequiredViewAsType(source, R.id.rbn_speedAll, "field 'rbnSpeedAll'", RadioButton.class);
        target.rbnSpeed1 = Utils.findRequiredViewAsType(source, R.id.rbn_speed1, "field 'rbnSpeed1'", RadioButton.class);
        target.rbnSpeed2 = Utils.findRequiredViewAsType(source, R.id.rbn_speed2, "field 'rbnSpeed2'", RadioButton.class);
        target.rbnSpeed3 = Utils.findRequiredViewAsType(source, R.id.rbn_speed3, "field 'rbnSpeed3'", RadioButton.class);
        target.rgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'rgSpeed'", RadioGroup.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this one as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Clears its own reference before touching the fields, so a repeat call throws
        // IllegalStateException instead of running again.
        FilterListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; after this, any use of
        // them in the activity finds null.
        target.rcvAlbum = null;
        target.srlAlbum = null;
        target.ctlBar = null;
        target.appBarLayout = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.tl_filter = null;
        target.ivDefault = null;
        target.tvDefault = null;
        target.llDefault = null;
        target.rbnNewest = null;
        target.rbnHot = null;
        target.rgSort = null;
        target.rbnLevel1 = null;
        target.rbnLevel2 = null;
        target.rbnLevel3 = null;
        target.rbnLevel4 = null;
        target.rbnLevel5 = null;
        target.rbnLevel6 = null;
        target.rgLevel = null;
        target.rbnPronunciationAll = null;
        target.rbnAnglicism = null;
        target.rbnAmerican = null;
        target.rgPronunciation = null;
        target.rbnSpeedAll = null;
        target.rbnSpeed1 = null;
        target.rbnSpeed2 = null;
        target.rbnSpeed3 = null;
        target.rgSpeed = null;
    }
}
