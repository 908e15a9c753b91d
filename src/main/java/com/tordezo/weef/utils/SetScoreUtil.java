/*
 * Maps an integer score to score badge drawables in four variants, all using the same ten-point
 * bands from 60 upward. Three variants style a TextView and show the score as text, with a band
 * colour used as shadow or text colour. The fourth variant sets an ImageView background. All of
 * them share one Resources object loaded when the class initialises.
 */
package com.tordezo.weef.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;

public class SetScoreUtil {
    /**
     * Loaded at class initialisation, so BaseApp's context must be set before any method here
     * runs.
     */
    static Resources resources = BaseApp.getsContext().getResources();
    /**
     * The bands 90–100, 80–89, 70–79 and 60–69 each get a drawable, the number and a coloured
     * shadow of radius 4 offset 4 downward. A score below 60 gets the try-again drawable and empty
     * text. A score above 100 matches no branch and leaves the view as it was, so 105 keeps
     * whatever an earlier bind set.
     */
    public static void setScoreStarBg(int score, TextView scoreStarBg) {
        if (score >= 90 && score <=100) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.score_excellent));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#FF4300"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 80 && score < 90) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.score_very_good));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#FF8C00"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 70 && score < 80) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.score_good));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#008BE7"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 60 && score < 70) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.score_pass));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#7C9200"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score < 60) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.score_try_again));
            scoreStarBg.setText("");
        }
    }

    /**
     * Uses the same bands and shadow colours as setScoreStarBg, but with the dub-prefixed
     * drawables. Scores above 100 likewise change nothing.
     */
    public static void setDubScoreStarBg(int score, TextView scoreStarBg) {
        if (score >= 90 && score <=100) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.dub_score_excellent));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#FF4300"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 80 && score < 90) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.dub_score_very_good));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#FF8C00"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 70 && score < 80) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.dub_score_good));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#008BE7"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score >= 60 && score < 70) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.dub_score_pass));
            scoreStarBg.setShadowLayer(4f, 0f, 4f, Color.parseColor("#7C9200"));
            scoreStarBg.setText(String.valueOf(score));
        } else if (score < 60) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.dub_score_try_again));
            scoreStarBg.setText("");
        }
    }

    /**
     * Handles only 60–100 and sets the text colour instead of a shadow. For scores under 60 or
     * over 100 it changes nothing, so callers must hide or reset the view themselves.
     */
    public static void setScoreLongStarBg(int score, TextView scoreStarBg) {
        if (score >= 90 && score <=100) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.work_score_excellent));
            scoreStarBg.setText(String.valueOf(score));
            scoreStarBg.setTextColor(Color.parseColor("#FF7E00"));
        } else if (score >= 80 && score < 90) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.work_score_very_good));
            scoreStarBg.setText(String.valueOf(score));
            scoreStarBg.setTextColor(Color.parseColor("#FFB700"));
        } else if (score >= 70 && score < 80) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.work_score_good));
            scoreStarBg.setText(String.valueOf(score));
            scoreStarBg.setTextColor(Color.parseColor("#44BDFF"));
        } else if (score >= 60 && score < 70) {
            scoreStarBg.setBackground(resources.getDrawable(R.drawable.work_score_pass));
            scoreStarBg.setText(String.valueOf(score));
            scoreStarBg.setTextColor(Color.parseColor("#A5CE09"));
        }
    }

    /**
     * Unlike the TextView variants, this one has a default. 100 gets its own image and the 90s
     * down to the 60s get their band image. Any other value, including negatives and scores above
     * 100, falls to the 59 image. Example: 95 selects dub_preview_score_90 and 101 selects
     * dub_preview_score_59.
     */
    public static void setItemScoreBg(int score, ImageView imageView) {
        if (score == 100) {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_100));
        } else if (score >= 90 && score < 100) {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_90));
        } else if (score >= 80 && score < 90) {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_80));
        } else if (score >= 70 && score < 80) {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_70));
        } else if (score >= 60 && score < 70) {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_60));
        } else {
            imageView.setBackground(resources.getDrawable(R.drawable.dub_preview_score_59));
        }
    }
}
