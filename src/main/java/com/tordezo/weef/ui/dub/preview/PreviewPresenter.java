/*
 * Drives the preview screen's publish and draft actions for an IPreviewView. Publishing is a chain
 * of async steps. First the score must pass, then an upload token is fetched, and the recorded
 * .aac file is put into object storage under the token's key. That key and the scores are then
 * sent to the dub model, and on success the local draft is deleted and the result is either shared
 * or the app returns to the main screen. Saving a draft first computes summary scores and progress
 * from the item list, then writes both to the database. initDataModel must run before upload or
 * saveDraft, and context must be an Activity because several callbacks cast it.
 */
package com.tordezo.weef.ui.dub.preview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.persistence.DateFormatUtil;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.event.DraftMessageEvent;
import com.tordezo.weef.model.IDubData;
import com.tordezo.weef.model.IOssTokenData;
import com.tordezo.weef.model.impl.DubModel;
import com.tordezo.weef.model.impl.OssTokenModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.ShareUtil;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreviewPresenter extends BasePresenter<IPreviewView> implements IPreViewPresenter {

    /**
     * Both models are created in initDataModel and are null until then, so an upload or draft call
     * made earlier throws NullPointerException.
     */
    private IDubData iDubData;
    private IOssTokenData iOssTokenData;

    /**
     * Draft header and its items, kept from saveDraft so updateVoiceDub can read and modify them.
     */
    private VoiceDub voiceDub;
    private ArrayList<VoiceDubItem> voiceDubItemList;

    /**
     * Source video set by the screen. share reads its title, summary and cover from here, while
     * the id it shares comes from the server response in uploadInfo.
     */
    private VideoBean videoBean;
    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    /**
     * Passed to ShareUtil unchanged; the presenter never builds one itself.
     */
    private UMShareListener umShareListener;
    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    public PreviewPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iDubData = new DubModel();
        iOssTokenData = new OssTokenModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void upload(final long videoId, final int score, final int fluency, final int accuracy, final int integrity,
                       final int isPrivate, final int isHidden, final String aacPath){

        // Scores below 60 stop before any network call and show the fail dialog. A score of 59 is
        // rejected, while 60 goes on to the token request.
        if(score < 60){
            getView().showFailDialog();
            return;
        }
        // The token request is scoped to an .aac extension. The key it returns becomes both the
        // object name in storage and the audio path sent to the server later.
        iOssTokenData.getOssToken(".aac",
                new IDataCallBack<OssTokenBean>() {
                    @Override
                    public void onBegin() {getView().showLoading();}

                    @Override
                    public void onSuccess(final OssTokenBean data) {
                        // A new client is built for each upload from the temporary credentials in
                        // the token, so no client or credential is kept between uploads.
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(),
                                data.getAccessKeySecret(), data.getToken());
                        OSS oss = new OSSClient(context, System.getProperty("weef.oss_endpoint", "https://oss-cn-hangzhou.aliyuncs.com/"), credentialProvider);

                        OSSLog.enableLog();
                        // Uploads the local file at aacPath into the dub-media bucket under the
                        // token's key. The file must still exist when the async put runs.
                        PutObjectRequest put = new PutObjectRequest("dub-media", data.getKey(), aacPath);
                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Log.d("PutObject", "UploadSuccess");
                                Log.d("ETag", result.getETag());
                                Log.d("RequestId", result.getRequestId());
                                // The dub record is created only after storage accepts the file,
                                // so the server never gets a key for audio that failed to upload.
                                // The loading stays visible until uploadInfo finishes.
                                uploadInfo(videoId, score, fluency, accuracy, integrity, isPrivate, isHidden, data.getKey());
                            }
                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    clientExcepion.toString();
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                    serviceException.toString();
                                }
                                // This callback runs off the main thread; the loading closes and
                                // the failure shows there.
                                ((Activity) context).runOnUiThread(() -> {
                                    if (getView() != null) getView().hideLoading();
                                    ToastUtil.show("上传失败！");
                                });
                            }
                        });
                    }

                    @Override
                    public void onFinish() {}

                    @Override
                    public void onError() {if(getView() != null) getView().hideLoading();}

                });
    }

    /**
     * Second stage of upload. It sends the scores and the storage key, and on success clears the
     * draft and moves on to sharing.
     */
    private void uploadInfo(long videoId, int score, int fluency, int accuracy, int integrity,
                            int isPrivate, int isHidden, String audioPath) {
        iDubData.upload(videoId, score, fluency, accuracy, integrity, isPrivate, isHidden,
                audioPath, new IDataCallBack<VideoBean>() {

                    @Override
                    public void onBegin() {}

                    @Override
                    public void onSuccess(VideoBean videoBean) {
                        ToastUtil.show("上传成功！");
                        // When VIP info is cached, the stored copy is rewritten with isFreshVip
                        // set to 0. This also stops updateVoiceDub from granting vipScope through
                        // the fresh flag on later drafts.
                        String json = SPManager.getVipInfo();
                        if (!TextUtils.isEmpty(json)) {
                            VipInfoBean vipInfoBean = GsonHelper.toObject(json, VipInfoBean.class);
                            vipInfoBean.setIsFreshVip(0);        //发布后，标记开通状态
                            SPManager.putVipInfo(GsonHelper.toJson(vipInfoBean));
                        }
                        // clearDraft runs async and share does not wait for it, so the screen may
                        // finish before the deletion event is posted.
                        clearDraft(videoId);
                        share(videoBean.getId());
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading that the token request's onBegin opened; the view may
                        // have detached during the upload.
                        if(getView() != null){
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError() {ToastUtil.show("上传失败！");}
                });
    }

    @Override
    public void saveDraft(VoiceDub voiceDub, ArrayList<VoiceDubItem> voiceDubItemList) {
        this.voiceDub = voiceDub;
        this.voiceDubItemList = voiceDubItemList;
        // Must run before the save, so the stored draft carries the current time and plan, plus
        // the averaged scores when every item is complete.
        updateVoiceDub();
        iDubData.saveDubDataToDB(this.voiceDub, this.voiceDubItemList, new ICallBack() {
            @Override
            public void onBegin() {}

            @Override
            public void onSuccess() {
                ToastUtil.show("已存草稿！");
                ((Activity)context).finish();
                EventBus.getDefault().post(new DraftMessageEvent(1));
            }

            @Override
            public void onError() {}

            @Override
            public void onFinish() {}
        });
    }


    @Override
    public void gotoVip() {
        if (SPManager.getLogin()) {
            VipActivity.startVipActivity(context);
        }else {
            LoginActivity.startLoginActivity(context, true);
        }
    }

    /**
     * Fluency and accuracy are summed only over completed items, while integrity and overall are
     * summed over all items. The four averages are written only when every item is complete, using
     * integer division. For example, three completed items with overall 70, 80 and 85 give a score
     * of 235/3 = 78. If one of the three were incomplete, the scores would stay unchanged.
     */
    private void updateVoiceDub(){
        voiceDub.setTime(DateFormatUtil.timeStamp2Date(System.currentTimeMillis(),null));

        int sumFluency = 0;
        int cntFluency = 0;
        int sumAccuracy = 0;
        int sumIntegrity = 0;
        int sumOverall = 0;


        for(int i=0; i<voiceDubItemList.size(); i++){
            VoiceDubItem voiceDubItem = voiceDubItemList.get(i);
            if(voiceDubItem.isCompleted()){
                cntFluency++;
                sumFluency += voiceDubItem.getFluency();
                sumAccuracy += voiceDubItem.getAccuracy();
            }
            sumIntegrity += voiceDubItem.getIntegrity();
            sumOverall += voiceDubItem.getOverall();
        }

        if(isAllCompleted()){
            int fluency = sumFluency/cntFluency;
            int accuracy = sumAccuracy/cntFluency;
            int integrity = sumIntegrity/voiceDubItemList.size();
            int score = (int) (sumOverall/voiceDubItemList.size());
            voiceDub.setScore(score);
            voiceDub.setFluency(fluency);
            voiceDub.setAccuracy(accuracy);
            voiceDub.setIntegrity(integrity);
        }
        // The plan is completed items over the total, so 2 done out of 5 gives "2/5". It is set
        // whether or not the scores were.
        String plan = cntFluency + "/" +voiceDubItemList.size();
        voiceDub.setPlan(plan);

        String vipInfo = SPManager.getVipInfo();
        if (!TextUtils.isEmpty(vipInfo)) {
            VipInfoBean vipInfoBean = GsonHelper.toObject(vipInfo, VipInfoBean.class);
            // vipScope is only ever raised to 1 here and never reset to 0, so a draft keeps a
            // value set earlier.
            if (vipInfoBean.getStatus() > 0 || vipInfoBean.getIsFreshVip() == 1) {
                voiceDub.setVipScope(1);
            }
        }
    }

    private boolean isAllCompleted(){
        boolean isAllCompleted = true;
        // Stops at the first incomplete item.
        for(int i=0; i<voiceDubItemList.size(); i++){
            VoiceDubItem voiceDubItem = voiceDubItemList.get(i);
            if(!voiceDubItem.isCompleted()){
                isAllCompleted = false;
                break;
            }
        }
        return isAllCompleted;
    }

    private void share(long videoId) {
        // If the view detached while the upload ran, nothing happens here, not even finishing the
        // screen.
        if(getView() == null) return;

        int shareType = getView().getSharePlatform();
        Log.i("preview", "share: "+videoBean.getTitle());

        // A platform of 0 means no sharing: the choice is logged to analytics, a refresh event is
        // posted, the main screen opens with 1 and this screen finishes. Any other value hands the
        // share to ShareUtil with the listener set earlier, and this method then neither navigates
        // nor finishes.
        if(shareType != 0){
            // The cover URL is built by prefixing the stored cover path from videoBean.
            String imgUrl = "http://dub-media.oss.example/"+videoBean.getCoverImgUrl();
            ShareUtil.share(context, 2, videoId,
                    videoBean.getTitle(), videoBean.getSummary(), imgUrl, shareType, umShareListener);
        }else {
            Map<String,String> map = new ArrayMap<>();
            map.put("shared","不分享");
            MobclickAgent.onEvent(context,"releaseAndShareToChannel_previewPage",map);

            EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_concern"));
            MainActivity.startMainActivity(context, 1);
            ((Activity)context).finish();
        }
    }

    private void clearDraft(long videoId){
        // Deletes the saved draft for this video id. Failures are ignored, and only a successful
        // deletion posts a DraftMessageEvent with 2.
        iDubData.deleteDubDataFromDB(videoId, new ICallBack() {
            @Override
            public void onBegin() {}

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DraftMessageEvent(2));
            }

            @Override
            public void onError() {}

            @Override
            public void onFinish() {}
        });
    }


}
