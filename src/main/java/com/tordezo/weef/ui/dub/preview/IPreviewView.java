/*
 * Preview view: shows a failure dialog and reports the share platform as an int.
 */
package com.tordezo.weef.ui.dub.preview;

import com.tordezo.weef.base.IBaseView;

public interface IPreviewView extends IBaseView {
     void showFailDialog();

    int getSharePlatform();
}
