/*
 * View callbacks for a snippet: pause and resume, preview, countdown, translation card and
 * clearing the selection.
 */
package com.tordezo.weef.ui.dub;

import com.tordezo.weef.base.IBaseView;
import com.youdao.sdk.ydtranslate.Translate;

public interface IDubSnippetView extends IBaseView {

    void pause();

    void goOn();

    void showPreview();

    void showCountDown();

    /**
     * DubSnippetPresenter passes TranslateBean.isJoin() as authentication.
     */
    void showTranslate(Translate translate, boolean authentication);

    void clearSelect();
}
