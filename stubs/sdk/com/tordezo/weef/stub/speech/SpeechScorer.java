// Stand-in for the third-party speech-scoring engine the dubbing screen drives (DubPresenter.mEngine;
// the SDK is never named in the code and no registry serves one). Same call shape as the code uses:
// buildStartJson(userId, request) -> setStartCfg(cfg) -> startWithPCM(path), the result JSON going to
// the ResultListener, synchronously on the calling thread.
//
// It scores the recording itself, not the words: there is no recogniser, so it measures only how the
// voice fills the sentence's time. Input: raw PCM, 16-bit little-endian mono, 16 kHz (the
// AudioRecorder format; request "sampleRate" overrides the rate). Exactly:
// - The audio is cut into 20 ms frames; each frame's loudness is its RMS. A frame is voiced when its
//   RMS exceeds max(200, 2 x the 10th-percentile RMS (noise floor), 1/10 of the 95th-percentile RMS).
// - integrity = voiced time / expected voiced time, capped at 1; expected = 55 ms per letter of the
//   reference text (so a too-short or missing reading loses integrity).
// - fluency = voiced frames / all frames between the first and last voiced frame, divided by 0.75 and
//   capped at 1 (pauses inside the reading lower it).
// - accuracy = loudness stability: 1 - (standard deviation of the voiced frames' level in dB - 4) / 16,
//   clamped to 0..1 (steady speech about 4 dB or less scores full).
// - words: the reference words (letters, digits and inner apostrophes) share a span in proportion to
//   their letters; the span starts at the first voiced frame and lasts until the last voiced frame,
//   but at least the expected speaking time (55 ms per letter / 0.75), so words left unsaid fall on
//   silence. A word's score = the voiced share of its slot / 0.75, capped at 1.
// - overall = integrity x (accuracy + fluency) / 2 (what was said, weighed by how steadily and
//   continuously).
// Every score is then scaled to request "rank" (default 100) and multiplied by request "rateScale"
// (default 1), rounded and capped at rank. A recording with no voiced frame scores 0 throughout.
// Result JSON: {"result":{"overall":n,"fluency":n,"accuracy":n,"integrity":n,"rank":n,
// "details":[{"char":"word","score":n},...]}} (the GradeResultBean shape).
package com.tordezo.weef.stub.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechScorer {

    public interface ResultListener {

        void onResult(String resultJson);

        void onError(String message);
    }

    private static final int DEFAULT_SAMPLE_RATE = 16000;
    private static final double MIN_VOICE_RMS = 200;
    private static final double SECONDS_PER_LETTER = 0.055;
    private static final double FULL_VOICED_SHARE = 0.75;
    private static final Pattern WORD = Pattern.compile("[A-Za-z0-9]+(?:['\u2019][A-Za-z0-9]+)*");

    private final ResultListener listener;
    private JSONObject startCfg;

    public SpeechScorer(ResultListener listener) {
        this.listener = listener;
    }

    /** The start configuration for one evaluation: the user, the PCM format and the request. */
    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject audio = new JSONObject();
        audio.put("audioType", "pcm");
        audio.put("sampleRate", request.optInt("sampleRate", DEFAULT_SAMPLE_RATE));
        audio.put("channel", 1);
        audio.put("sampleBytes", 2);
        JSONObject cfg = new JSONObject();
        cfg.put("userId", userId);
        cfg.put("audio", audio);
        cfg.put("request", request);
        return cfg;
    }

    public void setStartCfg(JSONObject startCfg) {
        this.startCfg = startCfg;
    }

    /** Scores the PCM file against the request of the start configuration. */
    public void startWithPCM(String pcmPath) {
        if (startCfg == null) {
            listener.onError("setStartCfg has not been called");
            return;
        }
        try {
            JSONObject request = startCfg.getJSONObject("request");
            byte[] pcm = read(pcmPath);
            int sampleRate = startCfg.getJSONObject("audio").optInt("sampleRate", DEFAULT_SAMPLE_RATE);
            listener.onResult(score(request.optString("refText"), pcm, sampleRate,
                    request.optInt("rank", 100), request.optDouble("rateScale", 1)));
        } catch (IOException | JSONException e) {
            listener.onError(e.toString());
        }
    }

    /** The result JSON for refText read in pcm (16-bit little-endian mono at sampleRate). */
    public static String score(String refText, byte[] pcm, int sampleRate, int rank, double rateScale) throws JSONException {
        int frameSamples = sampleRate / 50;
        int frames = pcm.length / 2 / frameSamples;
        double[] rms = new double[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int s = 0; s < frameSamples; s++) {
                int i = (f * frameSamples + s) * 2;
                short sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) sample * sample;
            }
            rms[f] = Math.sqrt(sum / frameSamples);
        }
        boolean[] voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        int voicedCount = 0;
        if (frames > 0) {
            double[] sorted = rms.clone();
            Arrays.sort(sorted);
            double noise = sorted[(int) (0.1 * (frames - 1))];
            double peak = sorted[(int) (0.95 * (frames - 1))];
            double threshold = Math.max(MIN_VOICE_RMS, Math.max(noise * 2, peak / 10));
            for (int f = 0; f < frames; f++) {
                voiced[f] = rms[f] > threshold;
                if (voiced[f]) {
                    voicedCount++;
                    if (first < 0) {
                        first = f;
                    }
                    last = f;
                }
            }
        }

        List<String> words = new ArrayList<>();
        int letters = 0;
        Matcher m = WORD.matcher(refText == null ? "" : refText);
        while (m.find()) {
            words.add(m.group());
            letters += m.group().length();
        }

        double integrity = 0;
        double fluency = 0;
        double accuracy = 0;
        double[] wordScores = new double[words.size()];
        if (voicedCount > 0) {
            double voicedSeconds = voicedCount / 50.0;
            integrity = letters == 0 ? 1 : Math.min(1, voicedSeconds / (letters * SECONDS_PER_LETTER));
            fluency = Math.min(1, (double) voicedCount / (last - first + 1) / FULL_VOICED_SHARE);

            double sumDb = 0;
            double sumDb2 = 0;
            for (int f = 0; f < frames; f++) {
                if (voiced[f]) {
                    double db = 20 * Math.log10(rms[f]);
                    sumDb += db;
                    sumDb2 += db * db;
                }
            }
            double mean = sumDb / voicedCount;
            double std = Math.sqrt(Math.max(0, sumDb2 / voicedCount - mean * mean));
            accuracy = Math.max(0, Math.min(1, 1 - (std - 4) / 16));

            double slotStart = first;
            double span = Math.max(last + 1 - first, letters * SECONDS_PER_LETTER / FULL_VOICED_SHARE * 50);
            for (int w = 0; w < words.size(); w++) {
                double slotEnd = slotStart + span * words.get(w).length() / letters;
                int from = (int) slotStart;
                int to = Math.max(from + 1, (int) Math.ceil(slotEnd));
                int inSlot = 0;
                for (int f = from; f < to && f < frames; f++) {
                    if (voiced[f]) {
                        inSlot++;
                    }
                }
                wordScores[w] = Math.min(1, (double) inSlot / (to - from) / FULL_VOICED_SHARE);
                slotStart = slotEnd;
            }
        }
        double overall = integrity * (accuracy + fluency) / 2;

        JSONArray details = new JSONArray();
        for (int w = 0; w < words.size(); w++) {
            JSONObject detail = new JSONObject();
            detail.put("char", words.get(w));
            detail.put("score", scale(wordScores[w], rank, rateScale));
            details.put(detail);
        }
        JSONObject result = new JSONObject();
        result.put("overall", scale(overall, rank, rateScale));
        result.put("fluency", scale(fluency, rank, rateScale));
        result.put("accuracy", scale(accuracy, rank, rateScale));
        result.put("integrity", scale(integrity, rank, rateScale));
        result.put("rank", rank);
        result.put("details", details);
        JSONObject json = new JSONObject();
        json.put("result", result);
        return json.toString();
    }

    private static byte[] read(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static int scale(double share, int rank, double rateScale) {
        return (int) Math.min(rank, Math.round(share * rank * rateScale));
    }
}
