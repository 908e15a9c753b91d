/*
 * Drives the drafts screen: it pages locally stored dub drafts into list, tracks which ones are
 * selected for deletion, and sends taps on to preview, re-dubbing, upload or delete. refresh and
 * loadMore set the offset and mode that getData reads, and each query result is merged into list
 * before the view is told whether to show a load-more footer. check, checkAll and showOrHideEdit
 * keep deleteList and isAllCheckClick in step with the view's checkboxes. Upload has two stages:
 * the audio file goes to object storage with a fetched token, then the scores and storage key are
 * reported through the dub model.
 */
package com.tordezo.weef.ui.me.draft;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IDubData;
import com.tordezo.weef.model.IOssTokenData;
import com.tordezo.weef.model.impl.DubModel;
import com.tordezo.weef.model.impl.OssTokenModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.dub.preview.PreViewDubActivity;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DraftPresenter extends BasePresenter<IDraftView> implements IDraftPresenter {

    /**
     * Local draft storage and upload reporting; it is created in initDataModel, which must run
     * before any query, upload or delete uses it.
     */
    private IDubData iDubData;
    /**
     * Supplies the temporary storage credentials and the object key used by upload.
     */
    private IOssTokenData iOssTokenData;
    /**
     * True while the view shows the edit (multi-select) bar; showOrHideEdit flips it and a
     * finished batch delete clears it.
     */
    private boolean isEditShowing = false;
    /**
     * Current select-all state: checkAll inverts it, and check sets it to whether every loaded
     * draft is selected.
     */
    private boolean isAllCheckClick = false;
    /**
     * Last load-more decision from getData, passed again on later notifyAdapter calls so that
     * deletes and edit toggles keep the footer as it was.
     */
    private boolean showLoadMore = false;

    /**
     * Drafts loaded so far, in query order; view positions index straight into it.
     */
    public List<VoiceDub> list = new ArrayList<>();
    /**
     * Drafts selected in edit mode; entries are the same objects held in list, so removals compare
     * by reference.
     */
    public List<VoiceDub> deleteList = new ArrayList<>();

    /**
     * Row offset for the next query: 0 on refresh, list.size() on load more.
     */
    public int count = 0;
    /**
     * Page size; a page of exactly this many rows turns the load-more footer on.
     */
    public int limit = 6;
    /**
     * Set by refresh and loadMore; tells getData whether to replace list or append to it.
     */
    public boolean isRefresh = false;

    private Resources resources;

    public DraftPresenter(Context context) {
        super(context);
        // Kept for the dialog strings built in delete and muldelete.
        resources = context.getResources();
    }

    @Override
    public void initDataModel() {
        iDubData = new DubModel();
        iOssTokenData = new OssTokenModel();
    }

    @Override
    public void refresh() {
        count = 0;
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        // The offset equals what is already loaded: after two full pages list holds 12, so the
        // query starts at row 12.
        count = list.size();
        isRefresh = false;
        getData();
    }

    @Override
    public void getData() {
        // Queries limit rows starting at count; results arrive in onSuccess, and onError does
        // nothing, so a failed query leaves list and the view unchanged.
        iDubData.getLimitDubDataFromDB(count, limit, new IListDataCallBack<VoiceDub>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<VoiceDub> voiceDubs) {
                // A refresh drops earlier pages even when the new query is empty.
                if (isRefresh) {
                    list.clear();
                }
                // Traced with limit 6: a refresh returning 0 rows goes to the empty-state branch;
                // 4 rows are appended with the footer off; 6 rows are appended with it on, so the
                // next loadMore may return 0, which only turns the footer off and still notifies
                // the adapter.
                if (voiceDubs.size() > 0 || !isRefresh) {
                    if ((voiceDubs.size() > 0 && voiceDubs.size() < limit)) {
                        list.addAll(voiceDubs);
                        showLoadMore = false;
                    } else if (voiceDubs.size() == 0) {
                        showLoadMore = false;
                    } else {
                        list.addAll(voiceDubs);
                        showLoadMore = true;
                    }
                    if (getView() != null) {
                        getView().notifyAdapter(showLoadMore);
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showDefaultView();
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showOrHideEdit() {
        // With nothing to select, edit mode is never entered on an empty list.
        if (list.size() == 0) {
            ToastUtil.show("当前无可编辑的配音!");
        } else {
            if (isEditShowing) {
                getView().hideEdit();
                // Forcing the flag to true makes checkAll invert it to false, which clears
                // deleteList and unchecks every item before edit mode closes.
                isAllCheckClick = true;
                checkAll();
                getView().notifyAdapter(showLoadMore);
                isEditShowing = false;
            } else {
                getView().showEdit();
                isEditShowing = true;
            }
        }
    }

    @Override
    public void check(int position, boolean checked) {
        // position indexes list directly, so it must be within the loaded range.
        final VoiceDub voiceDub = list.get(position);
        // Unchecking removes the draft by reference. Checking appends it once.
        if (!checked) {
            for (VoiceDub dub : deleteList) {
                if (voiceDub == dub) {
                    deleteList.remove(dub);
                    break;
                }
            }
        } else if (!deleteList.contains(voiceDub)) {
            deleteList.add(voiceDub);
        }
        getView().showDeleteCount(deleteList.size());
        // Keeps the select-all box in step: with 3 drafts loaded and the third one checked, the
        // sizes match and the box turns on; unchecking any draft turns it off.
        if (deleteList.size() == list.size()) {
            isAllCheckClick = true;
            getView().setAllChecked(true);
        } else {
            isAllCheckClick = false;
            getView().setAllChecked(false);
        }
    }

    @Override
    public void checkAll() {
        // Each call inverts the select-all state, sets deleteList to match and pushes the new
        // value to every item.
        deleteList.clear();
        if (!isAllCheckClick) {
            isAllCheckClick = true;
            deleteList.addAll(list);
            getView().notifyAllCheck(true);
        } else {
            isAllCheckClick = false;
            getView().notifyAllCheck(false);
        }
        getView().showDeleteCount(deleteList.size());
    }

    @Override
    public void gotoDub(int position) {
        // Copies the draft's id and display fields into a VideoBean, the form that both target
        // screens take.
        final VoiceDub voiceDub = list.get(position);
        final VideoBean videoBean = new VideoBean();
        videoBean.setId(voiceDub.getId());
        videoBean.setCoverImgUrl(voiceDub.getCoverImg());
        videoBean.setTitle(voiceDub.getTitle());
        videoBean.setVipScope(voiceDub.getVipScope());

        // Drafts marked preview already have a composed video and audio file, so they reopen in
        // the preview screen with their saved scores; other drafts go back to dubbing.
        if (voiceDub.isPreview()) {
            videoBean.setVideoUrl(voiceDub.getDubComposedPath());
            videoBean.setAudioUrl(voiceDub.getAacPath());

            // Preview also needs the draft's dub items, loaded by draft id; if loading fails, no
            // screen opens.
            iDubData.getDubDataFromDB(voiceDub.getId(), new IListDataCallBack<VoiceDubItem>() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess(List<VoiceDubItem> voiceDubItems) {
                    // Copied into an ArrayList because the preview starter takes that type; this
                    // local list shadows the field.
                    ArrayList<VoiceDubItem> list = new ArrayList<>();
                    list.addAll(voiceDubItems);
                    PreViewDubActivity.startPreViewDubActivity(context, videoBean, voiceDub.getFluency(),
                            voiceDub.getAccuracy(), voiceDub.getIntegrity(), voiceDub.getScore(), voiceDub, list);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            DubActivity.startDubActivity(context, videoBean);
        }
    }

    @Override
    public void upload(int position) {
        final VoiceDub voiceDub = list.get(position);
        // Drafts scoring below 60 are ignored and no message is shown.
        if (voiceDub.getScore() >= 60) {
            // The token request asks for an .aac object; the returned key names the stored file
            // and is also the value reported afterwards.
            iOssTokenData.getOssToken(".aac", new IDataCallBack<OssTokenBean>() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess(OssTokenBean ossTokenBean) {
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                            ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(), ossTokenBean.getToken());
                    // The endpoint comes from the weef.oss_endpoint system property, falling back
                    // to the built-in default.
                    final OSS oss = new OSSClient(context, System.getProperty("weef.oss_endpoint", "https://oss-cn-hangzhou.aliyuncs.com/"), credentialProvider);
                    OSSLog.enableLog();

                    // 设置对请求成功的回调
                    oss.asyncPutObject(new PutObjectRequest("peiyin-test", ossTokenBean.getKey(), voiceDub.getAacPath()), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("PutObject", "UploadSuccess");
                            Log.d("ETag", result.getETag());
                            Log.d("RequestId", result.getRequestId());
                            // Upload info is sent only after storage confirms the file, so a key
                            // is reported only for a file that was stored.
                            uploadInfo(voiceDub.getId(), voiceDub.getScore(), voiceDub.getFluency(),
                                    voiceDub.getAccuracy(), voiceDub.getIntegrity(), voiceDub.getIsSecret(),
                                    voiceDub.getHideScore(), ossTokenBean.getKey());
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
                        }
                    });
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void uploadInfo(long id, int score, int fluency,
                            int accuracy, int integrity, int isSecret,
                            int hideScore, String key) {
        // Shows loading in onBegin and hides it in onFinish; on success it shows a toast and opens
        // the main screen with argument 1.
        iDubData.upload(id, score, fluency, accuracy, integrity, isSecret, hideScore, key, new IDataCallBack<VideoBean>() {
            @Override
            public void onBegin() {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(VideoBean videoBean) {
                ToastUtil.show("上传成功！");
                MainActivity.startMainActivity(context, 1);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void delete(final int position) {
        Logger.i(position + "");
        // Deletion waits for the user to confirm in a bottom dialog.
        final BottomConfirmDialogFragment confirmDialogFragment = BottomConfirmDialogFragment.newInstance(
                resources.getString(R.string.delete_draft_tip),
                resources.getString(R.string.delete_confirm),
                resources.getString(R.string.cancel));
        confirmDialogFragment.setSureListener(new BottomConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                // The draft is read from list by position at confirm time, not when the dialog
                // opened.
                iDubData.deleteDubDataFromDB(list.get(position), new ICallBack() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess() {
                        // Finds the entry still at position by reference and removes it, then
                        // breaks at once so the loop does not go on over the changed list.
                        for (VoiceDub voiceDub : list) {
                            if (voiceDub == list.get(position)) {
                                list.remove(voiceDub);
                                if (getView() != null) {
                                    getView().notifyAdapter(showLoadMore);
                                }
                                break;
                            }
                        }
                        confirmDialogFragment.dismiss();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
        confirmDialogFragment.setCancelListener(new BottomConfirmDialogFragment.CancelListener() {
            @Override
            public void cancel() {
                confirmDialogFragment.dismiss();
            }
        });
        // context must be an AppCompatActivity; the cast throws otherwise.
        confirmDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void muldelete() {
        final BottomConfirmDialogFragment confirmDialogFragment = BottomConfirmDialogFragment.newInstance(
                resources.getString(R.string.delete_mul_draft_tip),
                resources.getString(R.string.delete_confirm),
                resources.getString(R.string.cancel));
        confirmDialogFragment.setSureListener(new BottomConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                // Iterates over a copy because each success callback removes its draft from
                // deleteList.
                for (final VoiceDub voiceDub : new ArrayList<>(deleteList)) {
                    // One database delete per selected draft; each one completes on its own.
                    iDubData.deleteDubDataFromDB(voiceDub, new ICallBack() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onSuccess() {
                            // Removes this draft by reference and leaves edit mode; each later
                            // success repeats the hide.
                            for (VoiceDub curVoiceDub : list) {
                                if (curVoiceDub == voiceDub) {
                                    list.remove(voiceDub);
                                    isEditShowing = false;
                                    if (getView() != null) {
                                        getView().hideEdit();
                                        getView().notifyAdapter(showLoadMore);
                                    }
                                    break;
                                }
                            }
                            // Keeps the selection count current as each delete finishes, and
                            // resets select-all to off.
                            deleteList.remove(voiceDub);
                            isAllCheckClick = false;
                            if (getView() != null) {
                                getView().showDeleteCount(deleteList.size());
                                getView().setAllChecked(false);
                            }
                            // Runs after each successful delete; the first one closes the dialog.
                            confirmDialogFragment.dismiss();
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
            }
        });
        confirmDialogFragment.setCancelListener(new BottomConfirmDialogFragment.CancelListener() {
            @Override
            public void cancel() {
                confirmDialogFragment.dismiss();
            }
        });
        confirmDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
