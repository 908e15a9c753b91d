package com.tordezo.weef.ui.dub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.persistence.DateFormatUtil;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.GradeResultBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.event.DraftMessageEvent;
import com.tordezo.weef.model.IDubData;
import com.tordezo.weef.model.impl.DubModel;
import com.tordezo.weef.stub.speech.SpeechScorer;
import com.tordezo.weef.ui.dub.preview.PreViewDubActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.audio.SrtBean;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the dubbing screen. getDubData brings the course video's material into
 * Constant.DUB_FILE_PATH (subtitles, clip and background track, each fetched once) and makes one
 * VoiceDubItem per subtitle line, unless a draft of the video already holds them. All audio is raw
 * PCM in the AudioRecorder format, 16 kHz mono 16-bit little-endian (32 bytes per ms): the
 * background track is decoded to it, cut into one background file per line for the recorder to
 * mix with the voice, and laid down as the composed track, where each recorded line then replaces
 * its span. startPreview wraps the composed track in a WAV file for the preview screen.
 */
public class DubPresenter extends BasePresenter<IDubView> implements IDubPresenter {

    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_MS = SAMPLE_RATE * 2 / 1000;
    /**
     * Material file names, prefixed with the video id: subtitles, clip, background track.
     */
    private static final String[] MATERIAL = {"subtitle.srt", "video.mp4", "bgm.mp3"};

    /**
     * Composed track of the video being dubbed. DubSnippetFragment passes it back to
     * writePcmToComposeFile after each recording.
     */
    static String mComposedPcmPath;
    /**
     * Scores a line's pure voice against its English text. DubSnippetFragment configures and
     * starts it; the result goes to the GradeResultCallback.
     */
    SpeechScorer mEngine;

    private IDubData iDubData;
    private GradeResultCallback gradeResultCallback;
    private VideoBean videoBean;
    /**
     * The same item objects the snippet fragments get as arguments, so their recordings and
     * scores show up here for the draft and the preview.
     */
    private ArrayList<VoiceDubItem> voiceDubItemList = new ArrayList<>();

    public interface GradeResultCallback {
        void callback(int fluency, int accuracy, int integrity, int overall, List<GradeResultBean.ResultBean.DetailsBean> details);
    }

    public DubPresenter(Context context) {
        super(context);
        initGradeEngine();
    }

    @Override
    public void initDataModel() {
        iDubData = new DubModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void setGradeResultCallback(GradeResultCallback gradeResultCallback) {
        this.gradeResultCallback = gradeResultCallback;
    }

    /**
     * The engine answers on the thread that started it; its JSON has the GradeResultBean shape.
     */
    @Override
    public void initGradeEngine() {
        mEngine = new SpeechScorer(new SpeechScorer.ResultListener() {
            @Override
            public void onResult(String resultJson) {
                GradeResultBean.ResultBean result = GsonHelper.toObject(resultJson, GradeResultBean.class).getResult();
                gradeResultCallback.callback(result.getFluency(), result.getAccuracy(), result.getIntegrity(),
                        result.getOverall(), result.getDetails());
            }

            @Override
            public void onError(String message) {
                Logger.e("评测失败：" + message);
            }
        });
    }

    @Override
    public void getDubData(VideoBean videoBean) {
        this.videoBean = videoBean;
        mComposedPcmPath = dubFile("composed.pcm").getPath();
        getView().showParseDialog();
        // A draft of this video already holds its lines, recordings and scores.
        iDubData.getDubDataFromDB(videoBean.getId(), new IListDataCallBack<VoiceDubItem>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<VoiceDubItem> data) {
                voiceDubItemList.clear();
                voiceDubItemList.addAll(data);
                download(0);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the material of index step and the ones after it in turn, skipping files already on
     * disk, so a draft opened without the URLs uses the files of its first session.
     */
    private void download(final int step) {
        if (step == MATERIAL.length) {
            prepare();
            return;
        }
        File file = dubFile(MATERIAL[step]);
        if (file.exists()) {
            download(step + 1);
            return;
        }
        ICallBack callBack = new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                download(step + 1);
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().hideParseDialog();
                }
                ToastUtil.show("配音素材下载失败，请稍后重试!");
            }

            @Override
            public void onFinish() {

            }
        };
        String cacheFileName = file.getName() + ".tmp";
        if (step == 0) {
            iDubData.downloadSrt(videoBean.getSrtUrl(), file.getName(), cacheFileName, callBack);
        } else if (step == 1) {
            iDubData.downloadMp4(videoBean.getVideoUrl(), file.getName(), cacheFileName, callBack);
        } else {
            iDubData.downloadMp3(videoBean.getAudioUrl(), file.getName(), cacheFileName, callBack);
        }
    }

    /**
     * Parsing and decoding run on the io thread behind the parse dialog.
     */
    @SuppressLint("CheckResult")
    private void prepare() {
        final boolean isDraft = !voiceDubItemList.isEmpty();
        Observable.<List<VoiceDubItem>>fromCallable(() -> isDraft ? new ArrayList<>() : newLines())
                .compose(Transformer.<List<VoiceDubItem>>switchSchedulers())
                .subscribe(lines -> {
                    voiceDubItemList.addAll(lines);
                    if (getView() != null) {
                        getView().hideParseDialog();
                        getView().initPlayerAndViewPager(dubFile(MATERIAL[1]).getPath(), voiceDubItemList);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (getView() != null) {
                        getView().hideParseDialog();
                    }
                    ToastUtil.show("配音素材解析失败!");
                });
    }

    /**
     * A fresh dubbing: the lines from the subtitles, the composed track and each line's
     * background file from the decoded background track.
     */
    private List<VoiceDubItem> newLines() throws IOException {
        List<VoiceDubItem> items = parseSrt(dubFile(MATERIAL[0]));
        byte[] bgm = decodeToPcm(dubFile(MATERIAL[2]).getPath());
        writeFile(mComposedPcmPath, bgm, 0, bgm.length);
        for (VoiceDubItem item : items) {
            int from = (int) Math.min(bgm.length, item.getSrtBean().getFrom() * BYTES_PER_MS);
            int to = (int) Math.min(bgm.length, item.getSrtBean().getTo() * BYTES_PER_MS);
            writeFile(item.getBgmPath(), bgm, from, to - from);
        }
        return items;
    }

    /**
     * SRT blocks are separated by blank lines: a number, a time line such as
     * "00:00:01,500 --> 00:00:03,000", the English line and the Chinese line. Each block becomes
     * one line to dub, ordered "i/N" for the indicator.
     */
    private List<VoiceDubItem> parseSrt(File srtFile) throws IOException {
        String text = new String(readFile(srtFile), "UTF-8").replace("\uFEFF", "").replace("\r", "");
        List<String[]> blocks = new ArrayList<>();
        for (String block : text.trim().split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            if (lines.length >= 3 && lines[1].contains("-->")) {
                blocks.add(lines);
            }
        }
        List<VoiceDubItem> items = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            String[] lines = blocks.get(i);
            String[] time = lines[1].split("-->");
            VoiceDubItem item = new VoiceDubItem();
            item.setVideoId(videoBean.getId());
            item.setOrder((i + 1) + "/" + blocks.size());
            item.setSrtBean(new SrtBean(toMillis(time[0]), toMillis(time[1]), lines[2].trim(),
                    lines.length > 3 ? lines[3].trim() : ""));
            item.setVoicePath(dubFile((i + 1) + "_voice.pcm").getPath());
            item.setPureVoicePath(dubFile((i + 1) + "_pure.pcm").getPath());
            item.setBgmPath(dubFile((i + 1) + "_bgm.pcm").getPath());
            items.add(item);
        }
        return items;
    }

    /**
     * "hh:mm:ss,mmm" in ms.
     */
    private static long toMillis(String time) {
        String[] t = time.trim().split("[:,.]");
        return Long.parseLong(t[0]) * 3600000 + Long.parseLong(t[1]) * 60000
                + Long.parseLong(t[2]) * 1000 + Long.parseLong(t[3]);
    }

    /**
     * Decodes the first audio track of a media file to the recording format: channels are
     * averaged to mono and each 16 kHz sample takes the nearest earlier source frame. A file
     * without an audio track gives no bytes.
     */
    private static byte[] decodeToPcm(String path) throws IOException {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaExtractor extractor = new MediaExtractor();
        try {
        extractor.setDataSource(path);
        for (int track = 0; track < extractor.getTrackCount(); track++) {
            MediaFormat format = extractor.getTrackFormat(track);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (!mime.startsWith("audio/")) {
                continue;
            }
            extractor.selectTrack(track);
            MediaCodec decoder = MediaCodec.createDecoderByType(mime);
            try {
            decoder.configure(format, null, null, 0);
            decoder.start();
            int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            long inFrames = 0;
            long outSamples = 0;
            boolean inputDone = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(inIndex), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, 10000);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = decoder.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = decoder.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    ByteBuffer buffer = decoder.getOutputBuffer(outIndex);
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    ShortBuffer samples = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    while (samples.remaining() >= channels) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) {
                            sum += samples.get();
                        }
                        short sample = (short) (sum / channels);
                        while (outSamples * rate / SAMPLE_RATE <= inFrames) {
                            pcm.write(sample);
                            pcm.write(sample >> 8);
                            outSamples++;
                        }
                        inFrames++;
                    }
                    decoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            decoder.stop();
            } finally {
                decoder.release();
            }
            break;
        }
        } finally {
            extractor.release();
        }
        return pcm.toByteArray();
    }

    /**
     * The line's voice (already mixed with its background) replaces the line's span of the
     * composed track, so a line recorded again overwrites its last take.
     */
    @Override
    public void writePcmToComposeFile(String path, VoiceDubItem voiceDubItem) {
        long length = (voiceDubItem.getSrtBean().getTo() - voiceDubItem.getSrtBean().getFrom()) * BYTES_PER_MS;
        try (RandomAccessFile composed = new RandomAccessFile(path, "rw");
             InputStream voice = new FileInputStream(voiceDubItem.getVoicePath())) {
            composed.seek(voiceDubItem.getSrtBean().getFrom() * BYTES_PER_MS);
            byte[] buffer = new byte[8192];
            int read;
            while (length > 0 && (read = voice.read(buffer, 0, (int) Math.min(buffer.length, length))) > 0) {
                composed.write(buffer, 0, read);
                length -= read;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("配音写入失败，请重新录制!");
        }
    }

    /**
     * Every line must be recorded. The composed track is then written as a WAV file, which the
     * preview screen plays as the video and publishes as the audio.
     */
    @SuppressLint("CheckResult")
    @Override
    public void startPreview() {
        if (!isAllCompleted()) {
            ToastUtil.show("请先完成全部录音后再预览!");
            return;
        }
        final VoiceDub voiceDub = newVoiceDub();
        final String dubPath = dubFile("dub.wav").getPath();
        getView().showLoading();
        Observable.fromCallable(() -> {
            writeWav(mComposedPcmPath, dubPath);
            return dubPath;
        })
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(path -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    VideoBean video = new VideoBean();
                    video.setId(videoBean.getId());
                    video.setTitle(videoBean.getTitle());
                    video.setSummary(videoBean.getSummary());
                    video.setCoverImgUrl(videoBean.getCoverImgUrl());
                    video.setVipScope(videoBean.getVipScope());
                    video.setVideoUrl(path);
                    video.setAudioUrl(path);
                    PreViewDubActivity.startPreViewDubActivity(context, video, voiceDub.getFluency(), voiceDub.getAccuracy(),
                            voiceDub.getIntegrity(), voiceDub.getScore(), voiceDub, voiceDubItemList);
                }, throwable -> {
                    throwable.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Writes pcmPath behind a 44-byte WAV header for 16 kHz mono 16-bit PCM.
     */
    private static void writeWav(String pcmPath, String wavPath) throws IOException {
        File pcmFile = new File(pcmPath);
        int dataLength = (int) pcmFile.length();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataLength).put("WAVEfmt ".getBytes("US-ASCII"))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(dataLength);
        try (FileOutputStream out = new FileOutputStream(wavPath); InputStream in = new FileInputStream(pcmFile)) {
            out.write(header.array());
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void saveDraft() {
        iDubData.saveDubDataToDB(newVoiceDub(), voiceDubItemList, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                ToastUtil.show("已存草稿！");
                // Flag 1 closes DubActivity and refreshes the draft list.
                EventBus.getDefault().post(new DraftMessageEvent(1));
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
    public void deleteDraftAndExit() {
        iDubData.deleteDubDataFromDB(videoBean.getId(), new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                // Flag 2 tells the draft list a draft was deleted; DubActivity ignores it.
                EventBus.getDefault().post(new DraftMessageEvent(2));
                ((Activity) context).finish();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The draft row as PreviewPresenter writes it: time, plan "<done>/<total>", average scores
     * once every line is recorded (integer division), and vipScope 1 for an active or fresh VIP.
     */
    private VoiceDub newVoiceDub() {
        VoiceDub voiceDub = new VoiceDub();
        voiceDub.setId(videoBean.getId());
        voiceDub.setTitle(videoBean.getTitle());
        voiceDub.setCoverImg(videoBean.getCoverImgUrl());
        voiceDub.setVipScope(videoBean.getVipScope());
        voiceDub.setTime(DateFormatUtil.timeStamp2Date(System.currentTimeMillis(), null));
        int completed = 0;
        int sumFluency = 0;
        int sumAccuracy = 0;
        int sumIntegrity = 0;
        int sumOverall = 0;
        for (VoiceDubItem voiceDubItem : voiceDubItemList) {
            if (voiceDubItem.isCompleted()) {
                completed++;
            }
            sumFluency += voiceDubItem.getFluency();
            sumAccuracy += voiceDubItem.getAccuracy();
            sumIntegrity += voiceDubItem.getIntegrity();
            sumOverall += voiceDubItem.getOverall();
        }
        if (isAllCompleted()) {
            int size = voiceDubItemList.size();
            voiceDub.setFluency(sumFluency / size);
            voiceDub.setAccuracy(sumAccuracy / size);
            voiceDub.setIntegrity(sumIntegrity / size);
            voiceDub.setScore(sumOverall / size);
        }
        voiceDub.setPlan(completed + "/" + voiceDubItemList.size());
        String vipInfo = SPManager.getVipInfo();
        if (!TextUtils.isEmpty(vipInfo)) {
            VipInfoBean vipInfoBean = GsonHelper.toObject(vipInfo, VipInfoBean.class);
            if (vipInfoBean.getStatus() > 0 || vipInfoBean.getIsFreshVip() == 1) {
                voiceDub.setVipScope(1);
            }
        }
        return voiceDub;
    }

    /**
     * False for an empty list, which has nothing to preview.
     */
    private boolean isAllCompleted() {
        for (VoiceDubItem voiceDubItem : voiceDubItemList) {
            if (!voiceDubItem.isCompleted()) {
                return false;
            }
        }
        return !voiceDubItemList.isEmpty();
    }

    private File dubFile(String name) {
        return new File(Constant.DUB_FILE_PATH, videoBean.getId() + "_" + name);
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private static void writeFile(String path, byte[] data, int offset, int length) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data, offset, length);
        }
    }

    @Override
    public void showExitTip() {
        getView().showTip();
    }

    @Override
    public void goOn(int startTime, int duration) {
        getView().goOnVideo(startTime, duration);
    }

    @Override
    public void stop() {
        getView().pauseVideo();
    }

    @Override
    public void stopScroll() {
        getView().stopScroll();
    }

    @Override
    public void releaseScroll() {
        getView().releaseScroll();
    }

    /**
     * Also called from the snippets' playback-complete listener, which can fire after the screen
     * is gone.
     */
    public void setVideoSilence(boolean silence) {
        if (getView() != null) {
            getView().setVideoSilence(silence);
        }
    }

    public void setVideoSeekTo(int startTime, int duration, boolean play) {
        if (getView() != null) {
            getView().setVideoSeekTo(startTime, duration, play);
        }
    }
}
