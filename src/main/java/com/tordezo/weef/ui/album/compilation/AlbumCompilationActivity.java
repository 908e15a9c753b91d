/*
 * Shows the albums of one section as a four-column grid with pull-to-refresh. The section id comes
 * in as an intent extra and is handed to the presenter before the first refresh. The adapter is
 * built on the presenter's own list. The presenter fills that list and then calls back
 * notifyAdapter to redraw the grid, or showDefault to swap it for an empty-state panel when the
 * first page comes back empty. Tapping a cell passes its position to the presenter, which opens
 * that album.
 */
package com.tordezo.weef.ui.album.compilation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.home.adapter.CartoonStarAdapter;

/**
 * 专辑合集
 */

public class AlbumCompilationActivity extends BaseActivity<IAlbumCompilationView, AlbumCompilationPresenter> implements IAlbumCompilationView {


    @BindView(R.id.rcv_comilation)
    RecyclerView rcvComilation;
    @BindView(R.id.srl_compilation)
    SwipeRefreshLayout srlCompilation;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    CartoonStarAdapter adapter;


    /**
     * Stays 0 when the activity was started without a "sectionId" extra.
     */
    long sectionId;

    @Override
    public void initPresenter() {
        presenter = new AlbumCompilationPresenter(this);
    }

    @Override
    public void initView() {
        // Without the extra, the presenter keeps its own default section id of 0.
        if (getIntent().hasExtra("sectionId")) {
            sectionId = getIntent().getLongExtra("sectionId",0);
            presenter.setSectionId(sectionId);

        }

        initToolbar(getResources().getString(R.string.cartoon_star),0,"");

        srlCompilation.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // A pull reloads from page 1 through the presenter. The spinner is stopped by
        // notifyAdapter or hideLoading.
        srlCompilation.setOnRefreshListener(() -> presenter.refresh());

        GridLayoutManager manager = new GridLayoutManager(this,4);
        rcvComilation.setLayoutManager(manager);
        // The adapter is given presenter.list, the same list the presenter clears and appends to
        // before each redraw.
        adapter = new CartoonStarAdapter(this, presenter.list);
        rcvComilation.setAdapter(adapter);
        // The presenter uses the tapped position as an index into presenter.list.
        adapter.setItemClickListener(position -> presenter.gotoAlbumDetail(position));

    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public int setLayout(int layoutResID) {
        // The argument is ignored, and this layout is returned every time.
        return R.layout.activity_album_compilation;
    }

    @Override
    public void hideLoading() {
        srlCompilation.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Runs after each successful load that is not an empty first page. The showLoadMore flag
        // has no effect on this screen.
        llDefault.setVisibility(View.GONE);
        rcvComilation.setVisibility(View.VISIBLE);
        srlCompilation.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        // btnDefault's visibility is left as the layout sets it.
        llDefault.setVisibility(View.VISIBLE);
        rcvComilation.setVisibility(View.GONE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
    }

    /**
     * The "sectionId" extra written here is the one initView reads back.
     */
    public static void startAlbumCompilationActivity(Context context,long sectionId){
        Intent intent = new Intent();
        intent.putExtra("sectionId",sectionId);
        intent.setClass(context,AlbumCompilationActivity.class);
        context.startActivity(intent);
    }

}
