/*
 * Contract for a vocabulary book: listing entries page by page, adding and deleting entries, and
 * translating a word. Results or completion come back through callbacks.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.BookDataBean;
import com.tordezo.weef.bean.TranslateBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface IBookData {


    /**
     * Paging uses both a lastTime string and a page number.
     */
    void getVocabularyList(String lastTime, int page, IDataCallBack<BookDataBean> callBack);

    void deleteVocabulary(long id, ICallBack callBack);

    void addVocabulary(String text, String translation, String voice, String sentence, ICallBack callBack);

    void translateWord(String word, IDataCallBack<TranslateBean> callBack);

}
