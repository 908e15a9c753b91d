/*
 * Preview presenter: uploads a dub with five scores, a duration and a URL, saves a draft of the
 * dub and its items, or opens VIP.
 */
package com.tordezo.weef.ui.dub.preview;

import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;

import java.util.ArrayList;

public interface IPreViewPresenter {
    void upload(long videoId, int totalScore, int volumeScore, int rightScore, int stabilityScore, int integrityScore, int duration, String url);

    void saveDraft(VoiceDub voiceDub, ArrayList<VoiceDubItem> dubItems);

    void gotoVip();
}
