/*
 * Shows one dubbed video work and its comments: a player fragment, title, description, score
 * panels, author, follow and favour controls, and a paged comment list. The activity is the view
 * half of a presenter pair. initView hands the "videoId" extra to WorkDetailPresenter and wires
 * refresh, load-more, clicks and long presses to presenter calls, and initData asks it for data.
 * The presenter answers through the IWorkDetailView methods here, such as fillData, notifyAdapter,
 * showDefault and showDelete. Draft comment state kept in fields lets text rejected for sensitive
 * words come back when the comment or reply dialog is reopened.
 */
package com.tordezo.weef.ui.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.DividerLine;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.VideoMoreDialogFragment;
import com.tordezo.weef.ui.dialog.comment.CommentPresenter;
import com.tordezo.weef.ui.dialog.comment.WorkCommentDialogFragment;
import com.tordezo.weef.ui.video.VideoPlayerFragment;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.SetFollowUtil;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.utils.SetTimeUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class WorkDetailActivity extends BaseActivity<IWorkDetailView, WorkDetailPresenter> implements IWorkDetailView {
    @BindView(R.id.ibn_left)
    ImageButton ibnLeft;
    @BindView(R.id.iv_more)
    ImageButton ibnMore;
    @BindView(R.id.toolbar_video)
    Toolbar toolbarVideo;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    @BindView(R.id.tv_videoName)
    TextView tvVideoName;
    @BindView(R.id.ibn_zoom)
    ImageView ibnZoom;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_hideScore)
    TextView tvHideScore;
    @BindView(R.id.constraint_accuracy)
    ConstraintLayout constraintAccuracy;
    @BindView(R.id.iv_accuracy)
    ImageView ivAccuracy;
    @BindView(R.id.constraint_fluency)
    ConstraintLayout constraintFluency;
    @BindView(R.id.iv_fluency)
    ImageView ivFluency;
    @BindView(R.id.constraint_complete)
    ConstraintLayout constraintComplete;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.btn_dub)
    Button btnDub;
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.srl_comment)
    SwipeRefreshLayout srlComment;
    @BindView(R.id.nsv_video)
    NestedScrollView nsvVideo;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_favour)
    TextView tvFavour;
    @BindView(R.id.tv_lastComment)
    TextView tvLastComment;
    @BindView(R.id.iv_favour)
    ImageView ivFavour;
    @BindView(R.id.iv_favourShimmer)
    ImageView ivFavourShimmer;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Created in initView with the presenter; notifyAdapter refreshes it and showFavourAnim passes
     * it the liked row.
     */
    private CommentAdapter adapter;
    /**
     * Holds the loading and all-loaded flags that notifyAdapter resets after each page arrives.
     */
    private NestedLoadMoreListener nestedLoadMoreListener;
    /**
     * Text inside the delete popup, found when the popup is first built; showDelete uses its
     * measured size to place the popup.
     */
    TextView tvDelete;
    /**
     * Built on the first long press and reused after that, so its click handler is set up only
     * once.
     */
    PopupWindow popupWindow;
    //当前长按待删除的评论位置
    int deletePosition;
    /**
     * Stays 0 when the extra is missing; showComment passes it as the target id for a top-level
     * comment.
     */
    long videoId;
    /**
     * Set from the loaded bean in fillData, so it is 0 if a comment dialog opens before data
     * arrives.
     */
    long parentDubvideoId;
    /**
     * Remembered by showReply so showSensitiveDialog can reopen the same reply.
     */
    long currentCommentId;
    /**
     * Draft text carried between dialogs: set to the rejected text when sensitive words are found,
     * cleared after a successful post, and null until then.
     */
    String currentContent;
    String currentHint;
    /**
     * Author of the work, set in fillData and passed to the comment dialogs.
     */
    long userId;

    @Override
    public void initPresenter() {
        // initView uses presenter right away, so it must exist before initView runs.
        presenter = new WorkDetailPresenter(this);
    }

    @Override
    public void initView() {
        // The id reaches the presenter only when the extra is present and non-zero; otherwise the
        // presenter keeps whatever id it had.
        if(getIntent().hasExtra("videoId")) {
            videoId = getIntent().getLongExtra("videoId", 0);
            if(videoId != 0) {
                presenter.setVideoId(videoId);
            }
        }
        ibnLeft.setOnClickListener(v->{
            finish();
        });

        srlComment.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Pull-to-refresh reloads through the presenter; the spinner stops in hideLoading or
        // notifyAdapter.
        srlComment.setOnRefreshListener(() -> {
            presenter.refresh();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvComment.setLayoutManager(layoutManager);
        adapter = new CommentAdapter(this,presenter);
        rcvComment.setAdapter(adapter);
        DividerLine dividerLine = new DividerLine(0,
                getResources().getColor(R.color.line_grey),1);
        rcvComment.addItemDecoration(dividerLine);
        //点击评论事件
        adapter.setItemClickListener((position) -> {
            // Each tap logs the comment source before opening the reply list for that row.
            Map<String,String> map = new ArrayMap<>();
            map.put("source", "作品页评论");//评论来源
            MobclickAgent.onEvent(this,"into_commentPage",map);

            presenter.gotoReplyList(position);
        });
        // The pressed view is passed along so showDelete can anchor the popup to it.
        adapter.setItemLongClickListener((imageView, position) -> {
            Map<String,String> map = new ArrayMap<>();
            map.put("page", "作品页");//页面名称
            MobclickAgent.onEvent(this,"longpress_comment",map);
            presenter.showDeleteCommentPop(imageView,position);
        });
        // The listener is built around the list but listens to the nested scroll view, because the
        // list scrolls inside that view rather than on its own.
        nestedLoadMoreListener = new NestedLoadMoreListener(rcvComment);
        nestedLoadMoreListener.setLoadListener(new NestedLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                // Further pages come only after notifyAdapter clears the loading flag and leaves
                // the all-loaded flag false.
                presenter.loadMore();
            }
        });
        nsvVideo.setOnScrollChangeListener(nestedLoadMoreListener);
    }

    @Override
    public void initData() {
        // Starts the first fetch; the results arrive in fillData and the comment callbacks.
        presenter.getData();
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_work_detail;
    }

    /**
     * One handler for every tappable control; several branches log an analytics event with a page
     * name before calling the presenter.
     */
    @OnClick({R.id.btn_dub,R.id.ibn_zoom,R.id.riv_head,R.id.tv_follow,R.id.iv_favour,R.id.iv_more,R.id.tv_comment,R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_dub:
                Map<String,String> map = new ArrayMap<>();
                map.put("page", "作品页");//页面名称
                MobclickAgent.onEvent(this,"toDub",map);
                presenter.gotoDub();
                break;
            case R.id.ibn_zoom:
                presenter.zoom();
                break;
            case R.id.riv_head:
                presenter.gotoOthersHome();
                break;
            case R.id.tv_follow:
                Map<String,String> map2 = new ArrayMap<>();
                map2.put("page", "作品页");//页面名称
                MobclickAgent.onEvent(this,"followUser",map2);
                presenter.follow();
                break;
            case R.id.iv_favour:
                Map<String,String> map3 = new ArrayMap<>();
                map3.put("page", "作品页");//页面名称
                MobclickAgent.onEvent(this,"click_likeWork",map3);
                presenter.favour();
                break;
            case R.id.iv_more:
                // The more button goes to the presenter's share path, which ends in
                // showShareDialog.
                presenter.share();
                break;
            case R.id.tv_comment:
                MobclickAgent.onEvent(this,"click_comment_workPage");
                presenter.showComment();
                break;
            case R.id.iv_vip:
                presenter.gotoVip();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the refresh spinner needs stopping, because showLoading shows nothing.
        srlComment.setRefreshing(false);
    }

    @Override
    public void open() {
        tvDesc.setVisibility(View.VISIBLE);
        ibnZoom.setSelected(true);
        // Reads how many characters were cut from the last visible line of the title. When the
        // title is clipped, expanding allows two lines; for example, a title cut short at one line
        // gives count > 0 and so two lines.
        int count = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount()-1);
        int count2 = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount()-1);
        if(count>0){
            tvVideoName.setMaxLines(2);
        }else{
            tvVideoName.setMaxLines(1);
        }
    }

    @Override
    public void close() {
        // Hides the description and clears the zoom selection; both branches below leave the title
        // at one line.
        tvDesc.setVisibility(View.GONE);
        ibnZoom.setSelected(false);
        int count = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount()-1);
        int count2 = tvVideoName.getLayout().getEllipsisCount(tvVideoName.getLineCount()-1);
        if(count>0){
            tvVideoName.setMaxLines(1);
        }else {
            tvVideoName.setMaxLines(1);
        }
    }

    @Override
    public void setCommentCount(int count) {
        // A count of 5, for example, shows "最新评论(5)".
        tvLastComment.setText("最新评论"+"("+count+")");
    }

    @Override
    public void fillData(VideoBean videoBean) {
        //填充视频
        VideoPlayerFragment fragment = VideoPlayerFragment.newInstance(videoBean,false,false);
        // Replaces any earlier player in the video container. commitAllowingStateLoss does not
        // throw if the data arrives after the activity has saved its state, unlike commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.constraint_video, fragment, "VideoPlayer");
        ft.commitAllowingStateLoss();
        //填充其他信息
        //父级Id
        parentDubvideoId = videoBean.getId();
        // Stored for showComment and showReply, which open after the data has loaded.
        userId = videoBean.getUser().getId();
        //描述信息
        tvDesc.setText(TextUtils.isEmpty(videoBean.getSummary())?getResources().getString(R.string.default_desc):videoBean.getSummary());
        //课文名
        tvVideoName.setText(videoBean.getTitle());
        ratingBar.setRating(videoBean.getLevel());
        //头像
        GlideUtil.set(this,videoBean.getUser().getAvatar(),R.drawable.default_avatar,rivHead,true,0);
        //用户名
        tvUserName.setText(videoBean.getUser().getNickname());
        //配音时间
        tvWorkTime.setText(SetTimeUtil.setTime(videoBean.getCreateTime()));
        //关注
        SetFollowUtil.setFollow(videoBean.getUser().getFollowStatus(),tvFollow);
        // Hides the follow button when the work belongs to the signed-in user.
        if(SPManager.getCurrentUserId() == videoBean.getUser().getId()){
            tvFollow.setVisibility(View.GONE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);
        }
        //分数，三项指标
        if(videoBean.getVipScope() == 1){//可见
            tvScore.setVisibility(View.VISIBLE);
            constraintAccuracy.setVisibility(View.VISIBLE);
            constraintFluency.setVisibility(View.VISIBLE);
            constraintComplete.setVisibility(View.VISIBLE);
            //分数
            SetScoreUtil.setScoreLongStarBg(videoBean.getScore(), tvScore);
            //三项指标
            SetScoreUtil.setItemScoreBg(videoBean.getAccuracy(), ivAccuracy);
            SetScoreUtil.setItemScoreBg(videoBean.getFluency(), ivFluency);
            SetScoreUtil.setItemScoreBg(videoBean.getCompletion(), ivComplete);
        }else if(videoBean.getVipScope() == 0){//不可见
            tvScore.setVisibility(View.GONE);
            constraintAccuracy.setVisibility(View.GONE);
            constraintFluency.setVisibility(View.GONE);
            constraintComplete.setVisibility(View.GONE);
        }
        // 0 hides the hidden-score notice; any other value shows it.
        if(videoBean.getHideScore() == 0){
            tvHideScore.setVisibility(View.GONE);
        }else {
            tvHideScore.setVisibility(View.VISIBLE);
        }

        //喜欢数
        if(videoBean.getLikeCount() == 0){
            // With zero likes the label shows placeholder text instead of "0".
            tvFavour.setText(getResources().getString(R.string.work_favour));
        }else {
            tvFavour.setText(String.valueOf(videoBean.getLikeCount()));
        }
        // The text and the big heart both follow isLike == 1.
        tvFavour.setSelected(videoBean.getIsLike()==1?true:false);

        if(videoBean.getIsLike() == 1){
            ivFavour.setBackgroundResource(R.drawable.favour_big_select);
        }else {
            ivFavour.setBackgroundResource(R.drawable.favour_big_normal);
        }

        // Only 0 and 1 change the VIP badge; any other value leaves it unchanged.
        if(videoBean.getUser().getIsVip() == 0){
            ivVip.setVisibility(View.GONE);
        }else if(videoBean.getUser().getIsVip() == 1) {
            ivVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateFollowStatus(int followStatus) {
        // Statuses 1 and 2 turn the button into disabled grey text with no background or icons.
        // Any other status leaves it as it is, so this method never restores the follow button.
        if(followStatus == 1){
            tvFollow.setEnabled(false);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
            tvFollow.setBackground(null);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else if(followStatus == 2){
            tvFollow.setEnabled(false);
            tvFollow.setText("相互关注");
            tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
            tvFollow.setBackground(null);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    @Override
    public void showComment() {
        // Comment type 1 targets the work itself, using videoId; showReply uses type 2 with a
        // comment id instead.
        WorkCommentDialogFragment fragment = WorkCommentDialogFragment.newInstance(parentDubvideoId,1,"",videoId,null,userId);
        fragment.setContent(currentContent);
        fragment.setCommentCallback(new CommentPresenter.CommentCallback() {
            @Override
            public void callback(int flag, String content) {
                // On flag 1 the rejected text is kept so the sensitive-word dialog can reopen this
                // dialog with it. Any other flag clears the draft and reloads the list.
                if(flag == 1){//敏感词
                    currentContent = content;
                    showSensitiveDialog(1);
                }else {
                    currentContent = "";
                    presenter.refresh();
                }
            }
        });
        fragment.show(getSupportFragmentManager(),"comment");
    }

    @Override
    public void showReply(long commentId,String hint) {
        // Saved first so a reopen after a sensitive-word rejection targets the same comment with
        // the same hint.
        currentCommentId = commentId;
        currentHint = hint;
        //dubvideoId填写评论ID，commentType为2的话，没有视频ID
        WorkCommentDialogFragment fragment = WorkCommentDialogFragment.newInstance(parentDubvideoId,2,hint,commentId,null,userId);
        //恢复上次残留内容
        fragment.setContent(currentContent);
        fragment.setCommentCallback(new CommentPresenter.CommentCallback() {
            @Override
            public void callback(int flag, String content) {
                // Same handling as showComment, except that re-editing goes back to the reply
                // dialog.
                if(flag == 1){//含有敏感词
                    currentContent = content;
                    showSensitiveDialog(2);
                }else {
                    currentContent = "";
                    presenter.refresh();
                }
            }
        });
        fragment.show(getSupportFragmentManager(),"reply");
    }

    /**
     * flag 1 reopens the comment dialog and any other value reopens the reply dialog; both refill
     * it from currentContent.
     */
    public void showSensitiveDialog(int flag){
        CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_memo_name,"评论失败",
                "你的内容含有敏感词汇",
                "重新编辑");
        centerConfirmDialogFragment.setSureListener(new CenterConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                centerConfirmDialogFragment.dismiss();
                if(flag == 1){
                    showComment();
                }else {
                    showReply(currentCommentId,currentHint);
                }
            }
        });
        centerConfirmDialogFragment.show(getSupportFragmentManager(),"SensitiveDialog");
    }

    @Override
    public void favour(boolean isSelect, int favourCount) {
        // Selecting always shows the number. Unselecting with a count of 0 or less shows the
        // placeholder text; for example, (false, 0) gives the placeholder and the normal heart,
        // and (false, 3) gives "3".
        if(isSelect){
            tvFavour.setText(String.valueOf(favourCount));
            ivFavour.setBackgroundResource(R.drawable.favour_big_select);
        }else {
            if(favourCount<=0){
                tvFavour.setText(getResources().getString(R.string.work_favour));
                ivFavour.setBackgroundResource(R.drawable.favour_big_normal);
            }else {
                tvFavour.setText(String.valueOf(favourCount));
                ivFavour.setBackgroundResource(R.drawable.favour_big_normal);
            }
        }
        // The heart animation plays only when a like is added, not when it is removed.
        if(isSelect) {
            AnimUtil.showFavourAnim(ivFavour, ivFavourShimmer);
        }
    }

    @Override
    public void showFavourAnim(int position) {
        // Passes the liked comment row to the adapter, which plays its own animation.
        adapter.setFavourPosition(position);
    }

    @Override
    public void notifyAdapter(boolean isLoadMore) {
        // Undoes showDefault's hidden views so the list shows again once data arrives.
        llDefault.setVisibility(View.GONE);
        rcvComment.setVisibility(View.VISIBLE);
        clBg.setVisibility(View.VISIBLE);
        srlComment.setRefreshing(false);
        //清除正在请求的标记
        nestedLoadMoreListener.setLoadingData(false);
        //根据isLoadMore来判断是否显示底部的"上拉加载"选项
        adapter.setShowLoadMore(isLoadMore);
        // true shows the footer and allows more loads. false marks everything loaded, so scrolling
        // no longer asks the presenter for pages.
        if(isLoadMore){

            nestedLoadMoreListener.setLoadAllData(false);
        }else {
            nestedLoadMoreListener.setLoadAllData(true);
        }
        // Redraws the whole list, because the presenter's change may be a refresh, an appended
        // page or a deletion.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        // The empty state hides both the list and its header, then shows the tip image and text.
        clBg.setVisibility(View.GONE);
        rcvComment.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_comment_tip));
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getResources().getString(R.string.default_comment_tip));
        // Tapping the empty area opens the comment dialog through the presenter. The listener is
        // set again on each call.
        llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showComment();
            }
        });
    }

    @Override
    public void showDelete(View anchor, int position) {
        // The popup's click handler is created once, so it reads this field instead of capturing
        // the position of the first long press.
        deletePosition = position;
        if(popupWindow == null){
            View view = LayoutInflater.from(this).inflate(R.layout.layout_comment_delete,null);
            tvDelete = view.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(v->{
                Map<String,String> map = new ArrayMap<>();
                map.put("page", "作品页");//页面名称
                MobclickAgent.onEvent(this,"click_deleteComment",map);
                presenter.showDeleteDialog(deletePosition);
                popupWindow.dismiss();
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopAnimStyle);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Closes a popup left open from an earlier long press before it is shown again.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // Before the popup has been laid out once, its size reads as 0, so fixed fallback sizes
        // are used.
        int measuredH =  tvDelete.getHeight() == 0 ? 108 : tvDelete.getHeight();
        int measuredW =  tvDelete.getWidth() == 0 ? 240 : tvDelete.getWidth();
        // The x offset centres the popup over the anchor, and the y offset lifts it above the
        // anchor's top by a third of its height. For a 60×60 anchor with the fallback 240×108
        // size, x = (60−240)/2 = −90 and y = −60−36 = −96.
        popupWindow.showAsDropDown(anchor,(anchor.getWidth() - measuredW) / 2, -anchor.getHeight() - measuredH / 3);
    }

    @Override
    public void showConfirmDeleteDialog(int position) {
        CenterConfirmDialogFragment fragment = CenterConfirmDialogFragment.newInstance(R.drawable.default_delete_tip,
                getResources().getString(R.string.dialog_delete_tip),
                getResources().getString(R.string.dialog_delete_tip_content),
                getResources().getString(R.string.delete_confirm),
                getResources().getString(R.string.cancel));
        // Deletion happens only on confirm; cancel just closes the dialog.
        fragment.setSureListener(()->{
            presenter.deleteComment(position);
            fragment.dismiss();
        });
        fragment.setCancelListener(()->{
            fragment.dismiss();
        });
        fragment.show(getSupportFragmentManager(),"DeleteDialog");
    }

    @Override
    public void showShareDialog(long id, String summary, String videoId, String thumbnail) {
        // Opens the more/share sheet with the work's id, summary, video id and thumbnail.
        VideoMoreDialogFragment.newInstance(2,id,summary,videoId,thumbnail).show(getSupportFragmentManager(),"MoreDialog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share library, which needs the results of the share and
        // login screens it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the id under the "videoId" key that initView reads.
     */
    public static void startWorkDetailActivity(Context context,long videoId){
        Intent intent = new Intent();
        intent.setClass(context, WorkDetailActivity.class);
        intent.putExtra("videoId",videoId);
        context.startActivity(intent);
    }
}
