package com.tordezo.weef.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records one dub line from the microphone as raw PCM, 16 kHz mono 16-bit little-endian (the
 * format AudioPlayer plays back). While recording, a worker thread writes the plain voice to
 * pureVoicePath (the file that is scored) and the voice mixed with the line's background track,
 * read from bgmPath in the same PCM format, to voicePath (the file that is previewed and
 * composed). Where the background track has ended or its file does not exist, the voice is written
 * alone.
 */
public class AudioRecorder {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private final String voicePath;
    private final String bgmPath;
    private final String pureVoicePath;

    private AudioRecord audioRecord;
    private int bufferSize;
    private volatile boolean isRecording = false;
    private Thread recordThread;
    private volatile DBListener dbListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AudioRecorder(String voicePath, String bgmPath, String pureVoicePath) {
        this.voicePath = voicePath;
        this.bgmPath = bgmPath;
        this.pureVoicePath = pureVoicePath;
    }

    public void startRecord() {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        audioRecord.startRecording();
        isRecording = true;
        recordThread = new Thread(this::writeData, "AudioRecorder");
        recordThread.start();
    }

    /**
     * Ends the recording and returns once both files are complete and closed.
     */
    public void stop() {
        isRecording = false;
        audioRecord.stop();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.release();
    }

    /**
     * The listener is called on the main thread, once per buffer read, with the loudness of that
     * buffer in dB (0 for silence, about 90 for full scale).
     */
    public void setDbListener(DBListener dbListener) {
        this.dbListener = dbListener;
    }

    private void writeData() {
        byte[] buffer = new byte[bufferSize];
        byte[] bgmBuffer = new byte[bufferSize];
        File bgmFile = bgmPath == null ? null : new File(bgmPath);
        try (FileOutputStream pureOut = new FileOutputStream(pureVoicePath);
             FileOutputStream voiceOut = new FileOutputStream(voicePath);
             InputStream bgmIn = bgmFile != null && bgmFile.exists() ? new FileInputStream(bgmFile) : null) {
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read <= 0) {
                    continue;
                }
                pureOut.write(buffer, 0, read);
                voiceOut.write(mix(buffer, read, bgmIn, bgmBuffer), 0, read);
                final double db = calculateDb(buffer, read);
                final DBListener listener = dbListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.getVoiceDb(db));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the next read bytes of background to the voice sample by sample, clipped to 16 bits.
     */
    private static byte[] mix(byte[] voice, int length, InputStream bgmIn, byte[] bgmBuffer) throws IOException {
        if (bgmIn == null) {
            return voice;
        }
        int bgmRead = 0;
        while (bgmRead < length) {
            int n = bgmIn.read(bgmBuffer, bgmRead, length - bgmRead);
            if (n < 0) {
                break;
            }
            bgmRead += n;
        }
        byte[] mixed = new byte[length];
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((voice[i] & 0xff) | (voice[i + 1] << 8));
            if (i + 1 < bgmRead) {
                sample += (short) ((bgmBuffer[i] & 0xff) | (bgmBuffer[i + 1] << 8));
            }
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            mixed[i] = (byte) sample;
            mixed[i + 1] = (byte) (sample >> 8);
        }
        return mixed;
    }

    /**
     * 10 * log10 of the mean square sample value.
     */
    private static double calculateDb(byte[] data, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / samples;
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }

    public interface DBListener {
        void getVoiceDb(double db);
    }
}
