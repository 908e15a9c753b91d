package com.tordezo.weef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tordezo.weef.R;

/**
 * Recording waveform: a few phase-shifted sine waves whose height follows the latest amplitude.
 * Each updateAmplitude call (from any thread) moves the waves one step.
 */
public class WaveformView extends View {

    // the recorder's loudest level, 120 dB, scaled as DubSnippetFragment does (dB * 0.1 / 200)
    private static final float MAX_AMPLITUDE = 0.06f;
    private static final float IDLE_LEVEL = 0.05f;
    private static final int WAVE_COUNT = 3;

    private volatile float amplitude;
    private float level = IDLE_LEVEL;
    private float phase;
    private Paint paint;
    private Path path = new Path();

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.text_green));
    }

    public void updateAmplitude(float amplitude) {
        this.amplitude = amplitude;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float target = Math.max(IDLE_LEVEL, Math.min(1f, amplitude / MAX_AMPLITUDE));
        // eases towards the new level so the waves do not jump
        level += (target - level) * 0.5f;
        phase -= 0.3f;
        int width = getWidth();
        float midY = getHeight() / 2f;
        float maxHeight = getHeight() / 2f - paint.getStrokeWidth();
        for (int w = 0; w < WAVE_COUNT; w++) {
            float waveHeight = maxHeight * level * (1f - w * 0.3f);
            paint.setAlpha(255 - w * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = (float) x / width;
                // the envelope pins both ends to the middle line
                float envelope = (float) Math.sin(Math.PI * t);
                float y = midY + waveHeight * envelope * (float) Math.sin(2 * Math.PI * 1.5 * t + phase + w * 0.8);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
