/*
 * Shows one video's detail page: it reads the video id from the launching intent, asks
 * VideoPresenter for the data, and renders what the presenter pushes back through the IVideoView
 * callbacks. initView wires three lists to collections the presenter owns (recommended videos,
 * completed works and a ranking), and notifyAdapter later refreshes them or swaps the lower
 * sections for a placeholder. fillData puts a player fragment in the video container and fills the
 * title, rating, author and favourite state; open and close expand or collapse the author details.
 * Some taps are logged to analytics before being delegated to the presenter.
 */
package com.tordezo.weef.ui.video;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.DividerLine;
import com.tordezo.weef.ui.dialog.VideoMoreDialogFragment;
import com.tordezo.weef.ui.home.adapter.HotVideoAdapter;
import com.tordezo.weef.ui.video.adapter.VideoCompleteAdapter;
import com.tordezo.weef.ui.video.adapter.VideoPeopleRankAdapter;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class VideoActivity extends BaseActivity<IVideoView, VideoPresenter> implements IVideoView {
    @BindView(R.id.toolbar_video)
    Toolbar toolbarVideo;
    @BindView(R.id.ibn_left)
    ImageButton ibnLeft;
    @BindView(R.id.iv_more)
    ImageButton ibnMore;
    @BindView(R.id.tv_videoName)
    TextView tvVideoName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ibn_zoom)
    ImageView ibnZoom;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_videoNum)
    TextView tvVideoNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.btn_favourite)
    DrawableCenterButton btnFavourite;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rcv_complete)
    RecyclerView rcvComplete;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.rcv_rank)
    RecyclerView rcvRank;
    @BindView(R.id.btn_dub)
    Button btnDub;
    @BindView(R.id.cl_bg1)
    ConstraintLayout clBg1;
    @BindView(R.id.cl_bg2)
    ConstraintLayout clBg2;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    HotVideoAdapter videoAdapter;
    VideoCompleteAdapter completeAdapter;
    VideoPeopleRankAdapter rankAdapter;
    /**
     * Author's VIP flag saved by fillData and read by open(); 0 hides the badge and any other
     * value shows it. Until fillData runs it stays 0.
     */
    int isVip;
    /**
     * Video id read from the intent in initData and passed to requestData.
     */
    long videoId;

    @Override
    public void initPresenter() {
        presenter = new VideoPresenter(this);
    }

    /**
     * Builds the three lists; it reads the presenter's lists and passes the presenter to the rank
     * adapter, so initPresenter must have run first or these lines throw NullPointerException.
     */
    @Override
    public void initView() {

        LinearLayoutManager recommendManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvRecommend.setLayoutManager(recommendManager);
        // The recommend adapter is given presenter.videoList; notifyAdapter refreshes it after the
        // presenter updates that list.
        videoAdapter = new HotVideoAdapter(this, presenter.videoList, false, 145);
        rcvRecommend.setAdapter(videoAdapter);
        // Logs an analytics event with a source attribute before opening the tapped recommended
        // video.
        videoAdapter.setItemClickListener((position -> {
            Map<String, String> map = new ArrayMap<>();
            map.put("source", "视频页");
            MobclickAgent.onEvent(VideoActivity.this, "into_videoPage", map);
            presenter.gotoVideo(position);
        }));

        LinearLayoutManager completeManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvComplete.setLayoutManager(completeManager);
        completeAdapter = new VideoCompleteAdapter(this, presenter.completedList);
        rcvComplete.setAdapter(completeAdapter);
        completeAdapter.setItemClickListener(position -> {
            MobclickAgent.onEvent(this, "click_relatedRecommend_videoPage");
            presenter.gotoCompleteWork(position);
        });

        LinearLayoutManager rankManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvRank.setLayoutManager(rankManager);
        DividerLine line = new DividerLine(0, getResources().getColor(R.color.divide_grey), 1);
        rcvRank.addItemDecoration(line);
        rankAdapter = new VideoPeopleRankAdapter(this, presenter);
        rcvRank.setAdapter(rankAdapter);
        rankAdapter.setItemClickListener(((position) -> {
            presenter.gotoWork(position);
        }));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_video;
    }

    /**
     * Requests data only when the launching intent carries a VideoId extra, as startVideoActivity
     * adds; without it nothing is loaded and the page stays unfilled.
     */
    @Override
    public void initData() {
        if (getIntent().hasExtra("VideoId")) {
            videoId = getIntent().getLongExtra("VideoId", 0);
            presenter.requestData(videoId);
        }
    }

    /**
     * Opens this page for a video; the "VideoId" key must match the one initData reads.
     */
    public static void startVideoActivity(Context context, long videoId) {
        Intent intent = new Intent();
        intent.putExtra("VideoId", videoId);
        intent.setClass(context, VideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShareDialog(long id, String url, String shareTitle, String shareContent) {
        VideoMoreDialogFragment.newInstance(1, id, url, shareTitle, shareContent)
                .show(getSupportFragmentManager(), "MoreDialog");
    }

    /**
     * Routes clicks of the seven bound views; the more button calls presenter.share(), and the
     * favourite and dub taps are logged to analytics first.
     */
    @OnClick({R.id.btn_favourite, R.id.btn_dub, R.id.iv_more, R.id.ibn_left, R.id.ibn_zoom, R.id.riv_head, R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_left:
                finish();
                break;
            case R.id.ibn_zoom:
                presenter.zoom();
                break;
            case R.id.iv_more:
                presenter.share();
                break;
            case R.id.btn_favourite:

                MobclickAgent.onEvent(this, "click_store_videoPage_storeVidio");
                presenter.favorite();
                break;
            case R.id.btn_dub:
                // The dub event carries the page it came from as a "page" attribute.
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "视频页");
                MobclickAgent.onEvent(this, "toDub", map);
                presenter.startDub();
                break;
            case R.id.iv_vip:
                presenter.gotoVip();
                break;
            case R.id.riv_head:
                presenter.gotoOtherHome();
                break;
        }
    }

    /**
     * Expands the header: shows the description, work count and author row, marks the zoom button
     * selected, and shows the VIP badge only if isVip is non-zero.
     */
    @Override
    public void open() {
        tvDesc.setVisibility(View.VISIBLE);
        tvVideoNum.setVisibility(View.VISIBLE);
        rivHead.setVisibility(View.VISIBLE);
        tvFlag.setVisibility(View.VISIBLE);
        tvUserName.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        ibnZoom.setSelected(true);
        if (isVip == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }
        // Reads how many characters were ellipsized on the title's last visible line; tvVideoName
        // must already be laid out, since getLayout() is used without a check. A title cut off at
        // one line gives a count above 0, so the limit grows to 2 lines; one that fits stays at 1.
        int lines = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount() - 1);
        lines = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount() - 1);
        if (lines > 0) {
            tvVideoName.setMaxLines(2);
        } else {
            tvVideoName.setMaxLines(1);
        }
    }

    /**
     * Collapses the header: hides the author details and the VIP badge whatever isVip is,
     * deselects zoom, and sets the title to 1 line in both branches.
     */
    @Override
    public void close() {
        tvDesc.setVisibility(View.GONE);
        tvVideoNum.setVisibility(View.GONE);
        rivHead.setVisibility(View.GONE);
        tvFlag.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        ibnZoom.setSelected(false);
        ivVip.setVisibility(View.GONE);
        int lines = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount() - 1);
        lines = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount() - 1);
        if (lines > 0) {
            tvVideoName.setMaxLines(1);
        } else {
            tvVideoName.setMaxLines(1);
        }
    }

    /**
     * The recommend list is refreshed in both cases. When isDefault is true the completed and
     * ranking sections are hidden and a placeholder is shown in their place; their adapters are
     * refreshed only in the else branch.
     */
    @Override
    public void notifyAdapter(boolean isDefault) {
        videoAdapter.notifyDataSetChanged();
        if (isDefault) {
            clBg1.setVisibility(View.GONE);
            rcvComplete.setVisibility(View.GONE);
            clBg2.setVisibility(View.GONE);
            rcvRank.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.VISIBLE);
            ivDefault.setBackground(getResources().getDrawable(R.drawable.default_rank_tip));
            tvDefault.setVisibility(View.VISIBLE);
            String rankTip = getResources().getString(R.string.default_rank_tip);
            SpannableString spannable = new SpannableString(rankTip);
            // Colours the tip from character 13 to its end in text_blue, so the default_rank_tip
            // string must be at least 13 characters or setSpan throws; e.g. a 20-character tip
            // gets characters 13 to 19 blue.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 13, rankTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDefault.setText(spannable);
            // Both the placeholder text and image start dubbing, the same as the dub button.
            tvDefault.setOnClickListener(view -> presenter.startDub());
            ivDefault.setOnClickListener(view -> presenter.startDub());
        } else {
            clBg1.setVisibility(View.VISIBLE);
            rcvComplete.setVisibility(View.VISIBLE);
            clBg2.setVisibility(View.VISIBLE);
            rcvRank.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            completeAdapter.notifyDataSetChanged();
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the page from the loaded video and its author; completeNum only feeds the
     * completed-count label.
     */
    @Override
    public void fillData(VideoBean video, UserBean user, int completeNum) {
        VideoPlayerFragment fragment = VideoPlayerFragment.newInstance(video, false, true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.constraint_video, fragment, "VideoPlayer");
        // commitAllowingStateLoss does not throw if the activity state has already been saved, as
        // a plain commit would, though the change may then be lost on restore. replace() removes
        // any earlier fragment in the same container, so repeated calls keep one player.
        transaction.commitAllowingStateLoss();

        // An empty or null summary falls back to the default_desc string.
        tvDesc.setText(TextUtils.isEmpty(video.getSummary()) ? getResources().getString(R.string.default_desc) : video.getSummary());
        tvVideoName.setText(video.getTitle());
        ratingBar.setRating(video.getLevel());
        GlideUtil.set(VideoActivity.this, user.getAvatar(), R.drawable.default_avatar, rivHead, true, 0);
        tvUserName.setText(user.getNickname());


        String videoNumFormat = getResources().getString(R.string.video_num);
        tvVideoNum.setText(String.format(videoNumFormat, user.getWorkNum()));
        // Stored for open(), which decides on the VIP badge from it.
        isVip = user.getIsVip();

        String completeFormat = getResources().getString(R.string.video_complete_num);
        tvComplete.setText(String.format(completeFormat, completeNum));
        // Only an isFav of exactly 1 counts as favourited; 0 or any other value shows the plain
        // favourite label.
        updateFavourite(video.getIsFav()==1);
    }

    /**
     * Sets label and activated state together so the button's text and look agree.
     */
    @Override
    public void updateFavourite(boolean isFavourite) {
        btnFavourite.setText(isFavourite ? getResources().getString(R.string.favorited) : getResources().getString(R.string.favorite));
        btnFavourite.setActivated(isFavourite);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Forwards every result to the Umeng share API, which needs it to complete share flows started
     * from this page, such as through the more dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
