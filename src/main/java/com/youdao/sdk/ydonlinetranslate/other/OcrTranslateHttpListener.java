/*
 * Turns the HTTP callback of an OCR translation request into calls on an OcrTranslateListener: a
 * response body is parsed into an OCRTranslateResult and reported as a result or a mapped error,
 * while a transport failure is reported as HTTP_REQUEST_ERROR, each with the request tag.
 */
package com.youdao.sdk.ydonlinetranslate.other;

import com.youdao.sdk.app.HttpErrorCode;
import com.youdao.sdk.app.HttpHelper;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

final class OcrTranslateHttpListener implements HttpHelper.HttpJsonListener {

    final String originalText;
    final OcrTranslateListener listener;
    final String requestTag;

    OcrTranslateHttpListener(OcrTranslateListener l, String originalText, String reqTag){
        this.listener  = l;
        this.originalText  = originalText;
        this.requestTag = reqTag;
    }

    @Override
    public void onResult(String result) {
        // With no listener, the response is not parsed and nothing is reported.
        if(listener!=null){
            OCRTranslateResult translateResult = new OCRTranslateResult(result);
            OcrResultHelper.processResult(translateResult);
            // Success is checked only after processResult has run on the parsed result.
            if(translateResult.success()){
                listener.onResult(translateResult,originalText,requestTag);
            }else{
                listener.onError(ErrorCodeHelper.toTranslateErrorCode(translateResult.getErrorCode()), requestTag);
            }
        }
    }

    @Override
    public void onError(HttpErrorCode error) {
        YouDaoLog.w("recogniz voice  http error:"+error.name());
        if (listener != null) {
            // The specific HTTP error is only logged; the listener always receives
            // HTTP_REQUEST_ERROR.
            listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, requestTag);
        }
    }
}
