/*
 * Dubbing-screen presenter operations: loading a video's dub data, writing PCM into a compose
 * file, preview, drafts, grade-engine setup and scroll control.
 */
package com.tordezo.weef.ui.dub;

import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;

public interface IDubPresenter {

    void writePcmToComposeFile(String url, VoiceDubItem voiceDubItem);

    void showExitTip();

    void deleteDraftAndExit();

    void saveDraft();

    void getDubData(VideoBean videoBean);

    void startPreview();

    void goOn(int position, int lastPosition);

    void stop();

    void stopScroll();

    void initGradeEngine();

    void releaseScroll();


}
