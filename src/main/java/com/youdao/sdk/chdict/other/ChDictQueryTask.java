/*
 * Runs one offline lookup away from the caller's thread. run parses the query through ChDictParser
 * and reports success or failure to YouDaoStats, with Chinese as both languages. It then passes
 * the list to the listener.
 */
package com.youdao.sdk.chdict.other;

import com.youdao.sdk.chdict.ChDictTranslate;
import com.youdao.sdk.chdict.DictListener;

import com.youdao.sdk.app.Language;
import com.youdao.sdk.common.YouDaoStats;

import java.util.List;

/**
 * 查询任务
 */
public final class ChDictQueryTask implements Runnable {

    public final String query;
    public final DictListener listener;

    public ChDictQueryTask(String query, DictListener listener) {
        super();
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<ChDictTranslate> chDicts = ChDictParser.parseWordList(this.query);

        String isSuc = "";
        // An empty list counts as "failed", but it is still passed to onResult, not onError.
        if(chDicts.size() < 1){
            isSuc = "failed";
        }else{
            isSuc = "successed";
        }
        YouDaoStats.report( "querysdk_chdictquery", query, isSuc, Language.CHINESE, Language.CHINESE );
        // onResult runs on this worker thread, not on the thread that called query.
        listener.onResult(chDicts);
    }
}
