package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.db.VoiceDubDao;
import com.tordezo.weef.db.VoiceDubItemDao;
import com.tordezo.weef.model.IDubData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Dub drafts in the local Room database (one VoiceDub row per source video, keyed by the video
 * id, with one VoiceDubItem row per subtitle line), the downloads of the dubbing material and the
 * upload of a finished dub. The database calls run synchronously on the calling thread and report
 * only onSuccess.
 */
public class DubModel implements IDubData {
    private AppDatabase appDatabase = AppDatabase.getInstance(BaseApp.getsContext());
    private VoiceDubDao voiceDubDao = appDatabase.voiceDubDao();
    private VoiceDubItemDao voiceDubItemDao = appDatabase.voiceDubItemDao();

    /**
     * Inserts the draft, or updates it when a draft of the same video is stored, and replaces all
     * of its items with dubItems, in one transaction.
     */
    @Override
    public void saveDubDataToDB(VoiceDub dub, List<VoiceDubItem> dubItems, ICallBack callBack) {
        appDatabase.runInTransaction(() -> {
            if (voiceDubDao.findByVideoId(dub.getId()) == null) {
                voiceDubDao.insertVoiceDub(dub);
            } else {
                voiceDubDao.updateVoiceDub(dub);
            }
            voiceDubItemDao.deleteVoiceDubItemByVoiceId(dub.getId());
            voiceDubItemDao.insertVoiceDubItem(dubItems.toArray(new VoiceDubItem[0]));
        });
        callBack.onSuccess();
    }

    @Override
    public void deleteDubDataFromDB(VoiceDub dubBean, ICallBack callBack) {
        appDatabase.runInTransaction(() -> {
            voiceDubDao.deleteVoiceDub(dubBean);
            voiceDubItemDao.deleteVoiceDubItemByVoiceId(dubBean.getId());
        });
        callBack.onSuccess();
    }

    @Override
    public void deleteDubDataFromDB(long dubId, ICallBack callBack) {
        appDatabase.runInTransaction(() -> {
            voiceDubDao.deleteVoiceDubByVoiceId(dubId);
            voiceDubItemDao.deleteVoiceDubItemByVoiceId(dubId);
        });
        callBack.onSuccess();
    }

    @Override
    public void getDubDataFromDB(long dubId, IListDataCallBack<VoiceDubItem> callBack) {
        callBack.onSuccess(voiceDubItemDao.findByVideoId(dubId));
    }

    /**
     * count is the number of drafts to skip, limit the most to return.
     */
    @Override
    public void getLimitDubDataFromDB(int count, int limit, IListDataCallBack<VoiceDub> callBack) {
        callBack.onSuccess(voiceDubDao.findPageData(count, limit));
    }

    @Override
    public void getAllDubDataFromDB(IListDataCallBack<VoiceDub> callBack) {
        callBack.onSuccess(voiceDubDao.findAll());
    }

    @Override
    public void downloadSrt(String url, String fileName, String cacheFileName, ICallBack callBack) {
        download(url, fileName, cacheFileName, callBack);
    }

    @Override
    public void downloadMp4(String url, String fileName, String cacheFileName, ICallBack callBack) {
        download(url, fileName, cacheFileName, callBack);
    }

    @Override
    public void downloadMp3(String url, String fileName, String cacheFileName, ICallBack callBack) {
        download(url, fileName, cacheFileName, callBack);
    }

    /**
     * fileName and cacheFileName are file names in Constant.DUB_FILE_PATH. The body is written to
     * cacheFileName on the io thread and then renamed to fileName, so fileName only ever holds a
     * complete file. All four callbacks are relayed on the main thread; onFinish follows onSuccess
     * or onError.
     */
    private void download(String url, final String fileName, final String cacheFileName, final ICallBack callBack) {
        BaseHttpUtil.downloadFile(url)
                .map(body -> {
                    writeFile(body, fileName, cacheFileName);
                    return fileName;
                })
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onBegin();
                    }

                    @Override
                    public void onNext(String path) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onError();
                        callBack.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        callBack.onFinish();
                    }
                });
    }

    private static void writeFile(ResponseBody body, String fileName, String cacheFileName) throws IOException {
        File cacheFile = new File(Constant.DUB_FILE_PATH, cacheFileName);
        File file = new File(Constant.DUB_FILE_PATH, fileName);
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(cacheFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        file.delete();
        if (!cacheFile.renameTo(file)) {
            throw new IOException("rename " + cacheFile + " to " + file + " failed");
        }
    }

    /**
     * Creates the work for course videoId from the uploaded audio: audioKey is the storage key the
     * audio file was put under. The parts are sent as text form fields.
     */
    @Override
    public void upload(long videoId, int score, int fluency, int accuracy, int integrity, int isSecret, int hideScore, String audioKey, final IDataCallBack<VideoBean> callBack) {
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("videoId", String.valueOf(videoId))
                .addFormDataPart("score", String.valueOf(score))
                .addFormDataPart("fluency", String.valueOf(fluency))
                .addFormDataPart("accuracy", String.valueOf(accuracy))
                .addFormDataPart("integrity", String.valueOf(integrity))
                .addFormDataPart("isSecret", String.valueOf(isSecret))
                .addFormDataPart("hideScore", String.valueOf(hideScore))
                .addFormDataPart("audioUrl", audioKey)
                .build()
                .parts();
        BaseHttpUtil.createApi(ApiService.class).uploadDubFile(parts)
                .compose(Transformer.<BaseResponse<VideoBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onBegin() {
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }
}
