/*
 * Looks up single words offline when one side of the language pair is Chinese. Pairs involving
 * English go to the native dictionary through DictParser. Other pairs use a Dictionary taken from
 * the static lanPaserMap by translation type, whose JSON output WordEntity parses. The
 * constructors point both DictParser and AppContextHolder at the dictionary directory, and init
 * hands this instance to an InitTask on a new thread. For English input with no entry, candidate
 * words from AppContextHolder are tried in order until one resolves.
 */
package com.youdao.sdk.ydtranslate;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import g.r.a.dictionary.WordEntity;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.common.YouDaoStats;
import app.util.Logger;
import app.dict.AppContextHolder;
import app.dict.Dictionary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnWordTranslator {

    /**
     * Set by setUpdateDict; the instance carrying it is handed to InitTask by init.
     */
    public boolean updateDict = false;
    /**
     * Shared by all instances and keyed by the translation type of TranslateParameters. A pair
     * with no entry is logged as not initialized, and its lookup returns null.
     */
    public static Map<String, Dictionary> lanPaserMap = new HashMap<>();
    public String dictFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Youdao/localdict/";
    public static String[] dats = {
            "zhja.dat", "jazh.dat",
            "zhko.dat", "kozh.dat",
    };
    public static String[] lans = {
            Language.CHINESE.getCode() + "-" + Language.JAPANESE.getCode(),
            Language.JAPANESE.getCode() + "-" + Language.CHINESE.getCode(),
            Language.CHINESE.getCode() + "-" + Language.KOREAN.getCode(),
            Language.KOREAN.getCode() + "-" + Language.CHINESE.getCode(),
    };
    public static String[] tips = {
            "jazh dict ",
            "zhja dict ",
            "zhko dict ",
            "kozh dict "
    };
    /**
     * Set only by the context constructor. When non-null, English lookups open the dictionary in
     * asset mode rather than from disk.
     */
    public Context context;

    public EnWordTranslator() {

    }

    public EnWordTranslator(Context context, String offLineDataFilePath) {
        this.context = context;
        // Asset mode, so the path is stored unchanged as a relative asset directory.
        DictParser.setDataFile(offLineDataFilePath,true);
        initOfflineLib(offLineDataFilePath);
    }

    public EnWordTranslator(String offLineDataFilePath) {
        // The path is relative to external storage; AppContextHolder and DictParser both end up
        // with the same full directory.
        initOfflineLib(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + offLineDataFilePath);
        DictParser.setDataFile(offLineDataFilePath,false);
    }

    /**
     * 使用绝对路径作为词典存放的路径
     */
    public EnWordTranslator(String offLineDataFilePath,boolean isAbsolute) {
        // The path is used as given, as an absolute directory.
        initOfflineLib(offLineDataFilePath);
        DictParser.setAbsoultDataFile(offLineDataFilePath);

    }


    private void initOfflineLib(String offLineDataFilePath) {
       dictFilePath = offLineDataFilePath;

        AppContextHolder.init(offLineDataFilePath);
    }

    public static boolean isInited(){
        return DictParser.isInited();
    }

    /**
     * Returns null for an empty query, a pair without Chinese, an unauthorized app, an exception
     * or no match. An English query that misses is retried with each candidate from
     * findCandidates, and the first hit is returned.
     */
    public Translate lookupNative(String query, TranslateParameters tp) {
        if (TextUtils.isEmpty(query)) {
            Logger.error("input is null");
            return null;
        }

        if (!(tp.getFrom().equals(Language.CHINESE)) && !tp.getTo().equals(Language.CHINESE)) {
            return null;
        }
        if (!YouDaoApplication.isAuthorized()) {
            return null;
        }
        Translate td = null;
        try {
            td = lookupSimple(query, tp);
            if(td == null && tp.getFrom() == Language.ENGLISH){
                List<String> lookupWord = AppContextHolder.getInstance().findCandidates(query);
                if(lookupWord.size()>0){
                    for(String word:lookupWord){
                        td = lookupSimple(word,tp);
                        if(td!=null){
                            return td;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception can only occur before td is assigned a hit, so this path returns null
            // after reporting the failure.
            Logger.error("word translate unspecified error occured", e);
            YouDaoStats.report("querysdk_lookup", query, "failed", tp.getFrom(), tp.getTo());
        }
        if(td == null){
            Logger.warn("find no word");
        }

        return td;

    }

    /**
     * Listener form of the same lookup, with a 5000-character limit added. Each early exit and a
     * miss call onError with a specific code, and a hit calls onResult with the original query.
     */
    public void lookupNative(final String query, final TranslateParameters tp, final String id, final TranslateListener listener) {
        if (TextUtils.isEmpty(query)) {
            listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, id);
            Logger.error("input is null");
            return;
        }

        if (query.length() > 5000) {
            Logger.error("more than the maximum characters of queries.");
            listener.onError(TranslateErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR, id);
            return;
        }

        if (!(tp.getFrom().equals(Language.CHINESE)) && !tp.getTo().equals(Language.CHINESE)) {
            listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG, id);
            Logger.error("from or to must be one Chinese");
            return;
        }

        if (!YouDaoApplication.isAuthorized()) {
            Logger.error("This application may be not init or authorized,please use YouDaoApplication init");
            listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL_KEY_INVALID, id);
            return;
        }

        try {

            Translate t = lookupSimple(query, tp);
            if(t == null && tp.getFrom() == Language.ENGLISH){
                List<String> lookupWord = AppContextHolder.getInstance().findCandidates(query);
                if(lookupWord.size()>0){
                    for(String word:lookupWord){
                        t = lookupSimple(word,tp);
                        if(t != null){
                            break;
                        }
                    }
                }
            }
            if (t == null) {
                Logger.warn("find no word");
                listener.onError(TranslateErrorCode.UN_SPECIFIC_ERROR, id);
            } else {
                listener.onResult(t, query, id);
            }

        } catch (Exception e) {
            Logger.error("word translate unspecified error occured", e);
            listener.onError(TranslateErrorCode.UN_SPECIFIC_ERROR, id);
            YouDaoStats.report("querysdk_lookup", query, "failed", tp.getFrom(), tp.getTo());
        }


    }


    private Translate lookupSimple(String query, TranslateParameters tp) {
        WordEntity wd = null;
        // English pairs need the dictionary opened or its index file present. The check flag
        // passed on is true only when a context was supplied.
        if (tp.getFrom() == Language.ENGLISH||tp.getTo() == Language.ENGLISH) {
            if (!isInited()) {
                Logger.error("Please init English dict first");
                return null;
            }
            Logger.info("English dict is ready");
            Logger.info("start lookup in English dict");
            wd = DictParser.lookUp(query, (context !=null) ? true:false);
        } else {
            Dictionary paser = lanPaserMap.get(tp.getTranslateType());
            if (paser != null) {
                String resultJson = paser.lookup(query);
                wd = WordEntity.parseFromJSON(resultJson, query);
            } else {
                Logger.error("Please init " + tp.getFrom() + " first");
                return null;
            }

        }
        // A result counts only with at least one translation. Both outcomes are reported to stats;
        // a success is reported under the dictionary word rather than the query.
        if (wd != null && wd.translations != null) {
            if (wd.translations.size() != 0) {
                YouDaoStats.report("querysdk_lookup", wd.word, "successed", tp.getFrom(), tp.getTo());
                return ResultBuilder.build(wd, tp);
            }
        }
        Logger.error("the word " + query + " is not exist");
        YouDaoStats.report("querysdk_lookup", query, "failed", tp.getFrom(), tp.getTo());
        return null;

    }

    public void setUpdateDict(boolean updateDict) {
        this.updateDict = updateDict;
    }

    /**
     * Returns at once; the listener goes to an InitTask running on a new thread.
     */
    public void init(EnWordInitListener listener) {
        new Thread(new InitTask(this, listener)).start();
    }


    public interface EnWordInitListener {
        void success();

        void fail(TranslateErrorCode error);
    }
}
