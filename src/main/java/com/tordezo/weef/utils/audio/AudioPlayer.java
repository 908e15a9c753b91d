package com.tordezo.weef.utils.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

/**
 * Plays raw PCM bytes with an AudioTrack on a worker thread. One shared instance; the Handler of
 * the latest getInstance call (created on the main thread) receives each state change as a
 * message (what STATE_MSG_ID, arg1 the new state: 0 uninitialised, 1 prepared, 2 playing) and
 * runs the completion listener.
 */
public class AudioPlayer {

    private static final int STATE_MSG_ID = 0x0010;

    private static final int PLAY_STATE_UNINIT = 0;
    private static final int PLAY_STATE_PREPARED = 1;
    private static final int PLAY_STATE_PLAYING = 2;

    private static AudioPlayer instance;

    private Handler mHandler;
    private AudioParam mAudioParam;
    private byte[] mData;
    private AudioTrack mAudioTrack;
    private int mPrimePlaySize;
    private volatile int mPlayOffset = 0;
    private volatile int mPlayState = PLAY_STATE_UNINIT;
    private volatile boolean mThreadExitFlag;
    private Thread mPlayThread;
    private PlayCompleteListener mPlayCompleteListener;

    public static synchronized AudioPlayer getInstance(Handler handler) {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        instance.mHandler = handler;
        return instance;
    }

    public int getmPlayState() {
        return mPlayState;
    }

    /**
     * Byte offset in the data where the next play starts.
     */
    public void setmPlayOffset(int offset) {
        mPlayOffset = offset;
    }

    public void setAudioParam(AudioParam param) {
        mAudioParam = param;
    }

    /**
     * The data to play; null leaves the player unable to prepare.
     */
    public void setDataSource(byte[] data) {
        mData = data;
    }

    public void setPlayCompleteListener(PlayCompleteListener listener) {
        mPlayCompleteListener = listener;
    }

    /**
     * Builds a new AudioTrack for the current AudioParam and data, from the start of the data.
     * Returns false without data or param.
     */
    public boolean prepare() {
        if (mData == null || mAudioParam == null) {
            return false;
        }
        release();
        int encoding = mAudioParam.mSampBit == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int minBufSize = AudioTrack.getMinBufferSize(mAudioParam.mFrequency, mAudioParam.mChannel, encoding);
        mPrimePlaySize = minBufSize * 2;
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mAudioParam.mFrequency, mAudioParam.mChannel,
                encoding, minBufSize, AudioTrack.MODE_STREAM);
        mPlayOffset = 0;
        setPlayState(PLAY_STATE_PREPARED);
        return true;
    }

    /**
     * Starts playing from the play offset. Returns false unless prepared and not already playing.
     */
    public boolean play() {
        if (mPlayState != PLAY_STATE_PREPARED) {
            return false;
        }
        mThreadExitFlag = false;
        mPlayThread = new Thread(this::writeData, "AudioPlayer");
        setPlayState(PLAY_STATE_PLAYING);
        mPlayThread.start();
        return true;
    }

    /**
     * Stops playing and waits for the play thread to end; the listener is not called. The player
     * stays prepared, at the offset reached.
     */
    public void stop() {
        if (mPlayState != PLAY_STATE_PLAYING) {
            return;
        }
        mThreadExitFlag = true;
        try {
            mPlayThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        setPlayState(PLAY_STATE_PREPARED);
    }

    private void release() {
        stop();
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
        setPlayState(PLAY_STATE_UNINIT);
    }

    private void writeData() {
        AudioTrack track = mAudioTrack;
        byte[] data = mData;
        track.play();
        while (!mThreadExitFlag && mPlayOffset < data.length) {
            int size = Math.min(mPrimePlaySize, data.length - mPlayOffset);
            track.write(data, mPlayOffset, size);
            mPlayOffset += size;
        }
        track.stop();
        if (!mThreadExitFlag) {
            mPlayOffset = 0;
            setPlayState(PLAY_STATE_PREPARED);
            final PlayCompleteListener listener = mPlayCompleteListener;
            if (listener != null) {
                mHandler.post(listener::onCompleted);
            }
        }
    }

    private void setPlayState(int state) {
        mPlayState = state;
        mHandler.obtainMessage(STATE_MSG_ID, state, 0).sendToTarget();
    }

    public interface PlayCompleteListener {
        void onCompleted();
    }
}
