package com.tordezo.weef.utils.audio;

/**
 * Format of the PCM data given to AudioPlayer.
 */
public class AudioParam {

    /**
     * Sample rate in Hz, e.g. 16000.
     */
    public int mFrequency;

    /**
     * AudioFormat output channel mask, e.g. 4 = AudioFormat.CHANNEL_OUT_MONO.
     */
    public int mChannel;

    /**
     * Bytes per sample: 2 for 16-bit PCM, 1 for 8-bit.
     */
    public int mSampBit;
}
