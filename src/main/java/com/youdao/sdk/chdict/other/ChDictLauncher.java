/*
 * Starts a Chinese dictionary lookup. query first checks the listener and the SDK authorization.
 * It then hands the word to a ChDictQueryTask on a new thread, so results come later on that
 * thread. The two key arrays are public constants for callers.
 */
package com.youdao.sdk.chdict.other;

import android.util.Log;

import com.youdao.sdk.chdict.DictListener;

import com.youdao.sdk.app.YouDaoApplication;

public class ChDictLauncher {

    // 词典keys
    public static final String[] DICT_KEYS = {
            "ancientWord", // 古文
            "wordBasic", // 基本
            "wordNet", // 网络
            "hh", // 离线词典
            "baike", // 百科
    };

    public static final String[] DICT_RESPONSE_KEYS = {
            "ancientWords", // 古文
            "wordsBasic", // 基本
            "wordsNet", // 网络
            "idiom", // 成语
            "hh", // 离线词典
            "baike", // 百科
            "classicalHint3_0", // 提示

    };

    /**
     * 查询中文词典
     * @param query 查询词
     * @param listener 监听器
     */
    public static void query(final String query, DictListener listener) {
        // A null listener is only logged, and no lookup happens.
        if(listener == null){
            Log.w("ChDictor", "listener can not be null!");
            return ;
        }

        // When the SDK is not authorized, onError runs at once on the caller's thread, with null
        // as its second argument.
        if(!YouDaoApplication.isAuthorized()){
            Log.e("ChDictor", "This application may be not init or authorized,please use YouDaoApplication init");
            listener.onError(query, null);
            return ;
        }
        // Each call starts its own new thread.
        new Thread(new ChDictQueryTask(query, listener)).start();
    }
}
