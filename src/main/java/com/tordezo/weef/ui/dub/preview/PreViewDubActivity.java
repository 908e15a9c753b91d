/*
 * Shows a preview of a finished dub with its scores, and lets the user publish it, save it as a
 * draft or pick one share channel. Scores are shown or hidden by the VIP info kept in SPManager.
 * They are recomputed on resume after a VipMessageEvent arrives over EventBus. Uploading, saving
 * and VIP navigation go to PreviewPresenter, which reads the chosen channel through
 * getSharePlatform and reports back through showLoading, hideLoading and showFailDialog. The share
 * listener only sets isShared; onResume then does the follow-up work: it logs the event, posts a
 * refresh, returns to MainActivity and closes this screen.
 */
package com.tordezo.weef.ui.dub.preview;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.event.VipMessageEvent;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.LoadingDialogFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.video.VideoPlayerFragment;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreViewDubActivity extends BaseActivity<IPreviewView, PreviewPresenter> implements IPreviewView {

    @BindView(R.id.ibn_left)
    ImageButton ibnLeft;
    @BindView(R.id.toolbar_dub)
    Toolbar toolbarDub;
    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_takeVip)
    TextView tvTakeVip;
    @BindView(R.id.btn_moments)
    CheckBox cbMoments;
    @BindView(R.id.btn_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.btn_qq)
    CheckBox cbQq;
    @BindView(R.id.btn_qqSpace)
    CheckBox cbQqSpace;
    @BindView(R.id.btn_weibo)
    CheckBox cbWeibo;
    @BindView(R.id.iv_moments)
    ImageView ivMoments;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_qqSpace)
    ImageView ivQqSpace;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_checkGrade)
    ImageView ivCheckGrade;
    @BindView(R.id.csl_fresh)
    ConstraintLayout cslFresh;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.iv_fluency)
    ImageView ivFluency;
    @BindView(R.id.constraint_fluency)
    ConstraintLayout constraintFluency;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.iv_accuracy)
    ImageView ivAccuracy;
    @BindView(R.id.constraint_accuracy)
    ConstraintLayout constraintAccuracy;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.constraint_complete)
    ConstraintLayout constraintComplete;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.csl_vip)
    ConstraintLayout cslVip;
    @BindView(R.id.btn_fans)
    CheckBox cbFans;
    @BindView(R.id.btn_follow)
    CheckBox cbFollow;
    @BindView(R.id.iv_fans)
    ImageView ivFans;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_otherWay)
    TextView tvOtherWay;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.btn_private)
    DrawableCenterButton btnPrivate;
    @BindView(R.id.btn_hideScore)
    DrawableCenterButton btnHideScore;

    /**
     * Created once in initView with the upload tip text; showLoading and hideLoading reuse this
     * same instance.
     */
    LoadingDialogFragment loadingDialogFragment = null;
 /**
  * Holds every share or visibility checkbox, so setCheckBoxStatus can find the one selected before
  * and uncheck it.
  */
 List<CheckBox> checkBoxList = new ArrayList<>();
 /**
  * Maps each checkbox view id to the indicator image that is shown only while that checkbox is the
  * selected one.
  */
 Map<Integer, ImageView> hashMap = new ArrayMap<>();
 /**
  * Maps each checkbox view id to the platform code stored in mPlatform: 1 to 5 for the external
  * share channels, and 10 and 11 for the fans and follow options.
  */
 Map<Integer, Integer> platMap = new ArrayMap<>();
    /**
     * View id of the checkbox currently selected, or 0 when none is selected; setCheckBoxStatus
     * relies on this to keep the choice single.
     */
    int lastCheckId = 0;
    /**
     * Platform code from platMap for the current selection, or 0 for no channel; the presenter
     * reads it through getSharePlatform.
     */
    int mPlatform = 0;

    String dubComposedPath;
    String aacPath;
    long videoId;
    /**
     * isSecret and hideScore are 0/1 flags sent with the upload; the private and hide-score
     * buttons set them so that at most one is 1, and both start at 0.
     */
    int isSecret;
    int hideScore;
    int fluency;
    int accuracy;
    int integrity;
    int overall;
    /**
     * Set as soon as a share starts, so the next onResume (when the user comes back from the share
     * target) finishes the publish flow.
     */
    boolean isShared = false;
    /**
     * Set by a VIP event with flag 1 so the score area is rebuilt on the next onResume, not while
     * the screen is hidden.
     */
    boolean vipRefresh = false;
    VoiceDub voiceDub;
    ArrayList<VoiceDubItem> voiceDubItems;

    private UMShareListener shareListener;

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new PreviewPresenter(this);
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_dub_preview;
    }

    @Override
    public void initView() {
        ibnLeft.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "click_return_previewPage");
            finish();
        });

        loadingDialogFragment = LoadingDialogFragment.newInstance(getResources().getString(R.string.load_dub_upload_tip));

        // All extras are read only when a video was passed; with a video, a voiceDub extra must be
        // present too, because setAacPath is called on it directly.
        VideoBean video = null;
        if (getIntent().hasExtra("video")) {
            video = getIntent().getParcelableExtra("video");
            presenter.setVideoBean(video);
            videoId = video.getId();
            aacPath = video.getAudioUrl();
            dubComposedPath = video.getVideoUrl();

            fluency = getIntent().getIntExtra("fluency", 0);
            accuracy = getIntent().getIntExtra("accuracy", 0);
            integrity = getIntent().getIntExtra("integrity", 0);
            overall = getIntent().getIntExtra("overall", 0);
            voiceDub = getIntent().getParcelableExtra("voiceDub");
            voiceDub.setAacPath(aacPath);
            voiceDubItems = getIntent().getParcelableArrayListExtra("list");
            // Needs overall and the three item scores assigned above, because showGrade displays
            // them.
            showGrade();
        }

        if (video != null) {
            VideoPlayerFragment playerFragment = VideoPlayerFragment.newInstance(video, true, false);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.constraint_video, playerFragment, "VideoPlayer");
            fragmentTransaction.commit();
        }

        // The three structures below are all keyed by checkbox view id and must list the same
        // checkboxes, or the lookups in setCheckBoxStatus find no entry.
        checkBoxList.add(cbMoments);
        checkBoxList.add(cbWeixin);
        checkBoxList.add(cbQq);
        checkBoxList.add(cbQqSpace);
        checkBoxList.add(cbWeibo);
        checkBoxList.add(cbFans);
        checkBoxList.add(cbFollow);

        hashMap.put(cbMoments.getId(), ivMoments);
        hashMap.put(cbWeixin.getId(), ivWeixin);
        hashMap.put(cbQq.getId(), ivQq);
        hashMap.put(cbQqSpace.getId(), ivQqSpace);
        hashMap.put(cbWeibo.getId(), ivWeibo);
        hashMap.put(cbFans.getId(), ivFans);
        hashMap.put(cbFollow.getId(), ivFollow);

        platMap.put(cbMoments.getId(), 1);
        platMap.put(cbWeixin.getId(), 2);
        platMap.put(cbQq.getId(), 3);
        platMap.put(cbQqSpace.getId(), 4);
        platMap.put(cbWeibo.getId(), 5);
        platMap.put(cbFans.getId(), 10);
        platMap.put(cbFollow.getId(), 11);

        // Must run after the maps are filled, because it checks Moments by default and that
        // triggers a lookup in both maps.
        setCheckBox(checkBoxList);

        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Only raises a flag; the rest of the flow runs in onResume once this activity is
                // back in front.
                isShared = true;
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.show("分享成功!");
                MobclickAgent.onEvent(PreViewDubActivity.this, "releaseAndShareToChannel_previewPage", statisticsEvent(mPlatform, true));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show("取消");
            }
        };

        // The presenter receives this listener and attaches it to the share it starts after
        // upload.
        presenter.setUmShareListener(shareListener);

    }


    /**
     * Shows or hides the score block based on the stored VIP JSON. A status other than -1 or 0
     * shows all scores and hides the VIP banner. Otherwise the banner is shown, and isFreshVip 1
     * also shows the scores, while 0 hides them behind the take-VIP prompt; any other isFreshVip
     * value leaves visibility as it was. With no stored info the scores are hidden as for a
     * non-member.
     */
    private void showGrade() {
        String vipInfo = SPManager.getVipInfo();
        if (!TextUtils.isEmpty(vipInfo)) {
            VipInfoBean info = GsonHelper.toObject(vipInfo, VipInfoBean.class);
            if (info.getStatus() != -1 && info.getStatus() != 0) {
                cslVip.setVisibility(View.GONE);
                constraintAccuracy.setVisibility(View.VISIBLE);
                constraintComplete.setVisibility(View.VISIBLE);
                constraintFluency.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.VISIBLE);
                ivCheckGrade.setVisibility(View.GONE);

                tvScore.setText(String.valueOf(overall));
                // Text bands for the overall score: 90 to 100, 80 to 89, 70 to 79, 60 to 69, and
                // anything else, including values above 100 or below 0, gets the try-again text;
                // for example 85 gives the very-good text.
                if (overall>=90&&overall<=100){tvEvaluate.setText(getResources().getString(R.string.dub_score_excellent));}
                else if (overall>=80&&overall<90){tvEvaluate.setText(getResources().getString(R.string.dub_score_very_good));}
                else if (overall>=70&&overall<80){tvEvaluate.setText(getResources().getString(R.string.dub_score_good));}
                else if (overall>=60&&overall<70){tvEvaluate.setText(getResources().getString(R.string.dub_score_pass));}else {tvEvaluate.setText(getResources().getString(R.string.dub_score_try_again));}

                // Each item score picks its own badge background; integrity fills the completeness
                // row.
                SetScoreUtil.setItemScoreBg(fluency, ivFluency);
                SetScoreUtil.setItemScoreBg(accuracy, ivAccuracy);
                SetScoreUtil.setItemScoreBg(integrity, ivComplete);
            } else {
                cslVip.setVisibility(View.VISIBLE);
                if (info.getIsFreshVip() == 1) {
                    cslFresh.setVisibility(View.VISIBLE);
                    tvTakeVip.setVisibility(View.GONE);
                    ivCheckGrade.setVisibility(View.GONE);
                    constraintAccuracy.setVisibility(View.VISIBLE);
                    constraintComplete.setVisibility(View.VISIBLE);
                    constraintFluency.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.VISIBLE);

                    tvScore.setText(String.valueOf(overall));
                    tvEvaluate.setVisibility(View.VISIBLE);
                    if (overall>=90&&overall<=100){tvEvaluate.setText(getResources().getString(R.string.dub_score_excellent));}
                    else if (overall>=80&&overall<90){tvEvaluate.setText(getResources().getString(R.string.dub_score_very_good));}
                    else if (overall>=70&&overall<80){tvEvaluate.setText(getResources().getString(R.string.dub_score_good));}
                    else if (overall>=60&&overall<70){tvEvaluate.setText(getResources().getString(R.string.dub_score_pass));}else {tvEvaluate.setText(getResources().getString(R.string.dub_score_try_again));}

                    SetScoreUtil.setItemScoreBg(fluency, ivFluency);
                    SetScoreUtil.setItemScoreBg(accuracy, ivAccuracy);
                    SetScoreUtil.setItemScoreBg(integrity, ivComplete);
                } else if (info.getIsFreshVip() == 0) {
                    ivCheckGrade.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    ivCheckGrade.setVisibility(View.VISIBLE);
                    tvTakeVip.setVisibility(View.VISIBLE);
                    cslFresh.setVisibility(View.GONE);
                    constraintAccuracy.setVisibility(View.GONE);
                    constraintComplete.setVisibility(View.GONE);
                    constraintFluency.setVisibility(View.GONE);
                }
            }
        } else {
            ivCheckGrade.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            ivCheckGrade.setVisibility(View.VISIBLE);
            tvTakeVip.setVisibility(View.VISIBLE);
            cslFresh.setVisibility(View.GONE);
            constraintAccuracy.setVisibility(View.GONE);
            constraintComplete.setVisibility(View.GONE);
            constraintFluency.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share has started and the user has come back, so this logs the share, asks other
        // screens to refresh the followed list, opens MainActivity on tab 1 and closes this
        // screen.
        if(isShared){
            MobclickAgent.onEvent(PreViewDubActivity.this, "releaseAndShareToChannel_previewPage", statisticsEvent(mPlatform, true));
            EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_concern"));
            MainActivity.startMainActivity(this,1);
            finish();
        }
        // The flag is cleared after use so later resumes do not redraw the score block again.
        if(vipRefresh){
            showGrade();
            vipRefresh = false;
        }
    }

    /**
     * Gives every checkbox the same listener, then checks Moments. The listener runs at once with
     * lastCheckId 0, so Moments becomes the default channel with mPlatform 1, and a channel-click
     * event is logged.
     */
    private void setCheckBox(List<CheckBox> list) {
        for (CheckBox check : list) {
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setCheckBoxStatus(buttonView, isChecked);
                }
            });
        }

        cbMoments.setChecked(true);
    }

    /**
     * Keeps the checkboxes single-choice by hand. Example with Moments selected and WeChat tapped:
     * the loop unchecks Moments, which calls this method again with isCheck false; that inner call
     * dims Moments and resets lastCheckId and mPlatform to 0. The outer call then highlights
     * WeChat and sets lastCheckId to its id and mPlatform to 2. Unchecking the selected box leaves
     * nothing selected, with mPlatform 0.
     */
    private void setCheckBoxStatus(Button button, boolean isCheck) {

        if (lastCheckId != 0) {
            if (isCheck) {
                if (button.getId() != lastCheckId) {
                    for (CheckBox check : checkBoxList) {
                        if (check.getId() == lastCheckId) {
                            check.setChecked(false);
                            check.setAlpha(0.3f);
                            // Repeats the dimming that the nested unchecked call has already done;
                            // the lines after it then select the new button.
                            hashMap.get(check.getId()).setVisibility(View.INVISIBLE);
                            button.setAlpha(1f);
                            hashMap.get(button.getId()).setVisibility(View.VISIBLE);
                            lastCheckId = button.getId();
                            // Unboxing needs the button's id to be in platMap, which holds for
                            // every checkbox registered in initView.
                            mPlatform = platMap.get(button.getId());

                            MobclickAgent.onEvent(PreViewDubActivity.this, "click_shareChannel_previewPage", statisticsEvent(mPlatform, false));

                            break;
                        }
                    }
                }
            } else {
                hashMap.get(button.getId()).setVisibility(View.INVISIBLE);
                button.setAlpha(0.3f);
                lastCheckId = 0;
                mPlatform = 0;
            }
        } else {
            // Runs when nothing was selected, either at startup or after the user cleared the last
            // choice.
            hashMap.get(button.getId()).setVisibility(View.VISIBLE);
            button.setAlpha(1f);
            lastCheckId = button.getId();
            mPlatform = platMap.get(button.getId());

            MobclickAgent.onEvent(PreViewDubActivity.this, "click_shareChannel_previewPage", statisticsEvent(mPlatform, false));
        }

    }

    /**
     * Builds the analytics attributes for a channel. The key is "shared" after a share and "share"
     * for a channel click, and the value is the channel's display label. Code 0 gets an entry only
     * when shared, and codes 10 and 11 fall to default, which gives an empty map.
     */
    private Map<String,String> statisticsEvent(int platform,boolean shared){
        Map<String,String> map = new ArrayMap<>();
        switch (platform){
            case 0:
                if(shared) map.put("shared", "不分享");
                break;
            case 1:
                if(shared) map.put("shared", "朋友圈");
                else map.put("share", "朋友圈");
                break;
            case 2:
                if (shared) map.put("shared", "微信好友");
                else map.put("share", "微信好友");
                break;
            case 3:
                if (shared) map.put("shared", "QQ好友");
                else map.put("share", "QQ好友");
                break;
            case 4:
                if (shared) map.put("shared", "QQ空间");
                else map.put("share", "QQ空间");
                break;
            case 5:
                if (shared) map.put("shared", "微博");
                else map.put("share", "微博");
                break;
            default:
                break;
        }
        return map;
    }

    @Override
    public void showLoading() {
        // Shown with the tag "upload"; hideLoading dismisses the same instance.
        loadingDialogFragment.show(getSupportFragmentManager(),"upload");
    }

    @Override
    public void hideLoading() {
        loadingDialogFragment.dismiss();
    }

    /**
     * The extra keys written here must match the ones initView reads; initView reads the rest only
     * when the "video" extra is present.
     */
    public static void startPreViewDubActivity(Context context, VideoBean video, int fluency, int accuracy, int integrity, int overall, VoiceDub pathDub, ArrayList<VoiceDubItem> dubItems) {
        Intent intent = new Intent();
        intent.setClass(context, PreViewDubActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("fluency", fluency);
        intent.putExtra("accuracy", accuracy);
        intent.putExtra("integrity", integrity);
        intent.putExtra("overall", overall);
        intent.putExtra("voiceDub", pathDub);
        intent.putParcelableArrayListExtra("list", dubItems);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_content, R.id.tv_save, R.id.btn_publish, R.id.tv_takeVip, R.id.btn_private, R.id.btn_hideScore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // The content text and the take-VIP text both open the VIP flow; after a purchase
                // the VIP event refreshes the scores on resume.
                presenter.gotoVip();
                break;
            case R.id.tv_save:
                MobclickAgent.onEvent(this, "click_saveDraftButton_previewPage");
                // Marks the draft as saved from the preview and stores the composed video path, so
                // the presenter saves the finished video together with the dub items.
                voiceDub.setPreview(true);
                //从预览页保存到草稿
                voiceDub.setDubComposedPath(dubComposedPath);
                presenter.saveDraft(voiceDub,voiceDubItems);
                break;
            case R.id.btn_publish:
                // Publishing needs a login; without one the user goes to login first and must tap
                // publish again after coming back.
                if (SPManager.getLogin()){
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "预览页");
                    MobclickAgent.onEvent(this, "releaseWork", map);
                    // The privacy flags sent here come from the last private or hide-score tap,
                    // and both are 0 if neither was tapped.
                    presenter.upload(videoId, overall, fluency, accuracy, integrity, isSecret, hideScore, aacPath);
                }else {
                    LoginActivity.startLoginActivity(this,true);
                }
                break;
            case R.id.tv_takeVip:
                presenter.gotoVip();
                break;
            case R.id.btn_private:
                // Private and hide-score are exclusive: selecting one clears the other's selected
                // state and flag.
                btnHideScore.setSelected(false);
                btnPrivate.setSelected(true);
                isSecret = 1;
                hideScore = 0;
                break;
            case R.id.btn_hideScore:
                btnPrivate.setSelected(false);
                btnHideScore.setSelected(true);
                isSecret = 0;
                hideScore = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailDialog() {
        // Called by the presenter when the dub cannot be published; confirming closes this screen
        // so the user can dub again, and cancelling only closes the dialog.
        MobclickAgent.onEvent(this, "show_cannotReleaseLayer");

        CenterConfirmDialogFragment dialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_score_fail, getResources().getString(R.string.dialog_score_fail_tip), getResources().getString(R.string.dialog_score_fail_tip_content), getResources().getString(R.string.dialog_score_fail_tip_sure), getResources().getString(R.string.got));
        dialog.setSureListener(() -> {
            MobclickAgent.onEvent(PreViewDubActivity.this, "click_redub_cannotReleaseLayer");
            dialog.dismiss();
            finish();
        });
        dialog.setCancelListener(dialog::dismiss);
        dialog.show(getSupportFragmentManager(), "FailDialog");
    }

    @Override
    public int getSharePlatform() {
        return mPlatform;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets the result back through this activity, so the result is forwarded
        // to it here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the check stops the activity from
        // registering twice; it is unregistered only in onDestroy, so events can arrive while it
        // is stopped.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipRefreshMessageEvent(VipMessageEvent event) {
        Log.i("event bus vip", "onMessageEvent: ");
        if (1 == event.getFlag()) {
            vipRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The return event is logged after super, and the back button on the toolbar logs the same
        // event.
        MobclickAgent.onEvent(this, "click_return_previewPage");
    }
}
