/*
 * Dubbing-screen view: sets up the player and pager from a dub URL and its items, controls muting,
 * seeking and pausing, shows the parse dialog and tips, and stops or releases scrolling.
 */
package com.tordezo.weef.ui.dub;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.VoiceDubItem;

import java.util.List;

public interface IDubView extends IBaseView {

    void initPlayerAndViewPager(String dubUrl, List<VoiceDubItem> voiceDubItems);

    void setVideoSilence(boolean mute);

    void pauseVideo();

    void showParseDialog();

    void hideParseDialog();

    /**
     * startAt and endAt bound the segment to play; silence mutes it.
     */
    void setVideoSeekTo(int startAt, int endAt, boolean silence);

    void showTip();

    void goOnVideo(int startAt, int endAt);

    void releaseScroll();

    void stopScroll();

}
