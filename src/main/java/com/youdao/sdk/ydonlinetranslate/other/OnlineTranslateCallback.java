/*
 * Passes a TranslateRequest's outcome on to a TranslateListener, along with the query and language
 * given at construction. Network errors are reported as HTTP_REQUEST_ERROR. A response is parsed
 * by OnlineTranslateParser and passed on as a result when it succeeds, or turned into an error
 * code otherwise.
 */
package com.youdao.sdk.ydonlinetranslate.other;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;

import g.r.b.translate.ErrorCode;
import g.r.b.translate.TranslateRequest;
import com.youdao.sdk.common.YouDaoLog;

public final class OnlineTranslateCallback implements TranslateRequest.ResultCallback {

    public final String query;
    public final TranslateListener listener;
    public final String language;

    public OnlineTranslateCallback(String query,
    		TranslateListener listener, String language) {
        super();
        this.query = query;
        this.listener = listener;
        this.language = language;
    }


    @Override
    public void onError(ErrorCode error) {
        // HTTP出错
        YouDaoLog.d("query word " + query + " http error:" + error.name());
        // With a null listener, the error is only logged.
        if (listener != null) {
            listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, language);
        }
    }

    @Override
    public void onResult(String json) {
        
        Translate translateResult = OnlineTranslateParser.parseTranslate(json, query);
        
        if(translateResult == null || !translateResult.success()){
        	// A null parse result is mapped as code 1; otherwise the result's own code is
        	// converted through errorCodeOf.
        	int errorCode = translateResult == null ? 1 : translateResult.getErrorCode();
        	listener.onError(OnlineTranslateParser.errorCodeOf(errorCode), language);
        }else{
        	 listener.onResult(translateResult, query, language);
        }
       
    }

	}
