/*
 * Combines the offline word dictionary with the sentence-level LineTranslator behind one
 * listener-based lookup. initWordDict builds an EnWordTranslator and starts its background init,
 * while initLineDict prepares LineTranslator and sets isLineOfflineInit. lookupNative tries the
 * word dictionary first. For pairs involving English, it falls back to line translation only when
 * that flag is set. Word init and every lookup require write permission for external storage.
 */
package com.youdao.sdk.ydtranslate;

import android.Manifest;
import android.text.TextUtils;

import com.youdao.localtransengine.LanguageConvert;
import com.youdao.localtransengine.TransEngine;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.app.Language;
import app.util.Logger;
import com.youdao.sdk.common.PermissionUtil;

/**
 * 离线翻译，调用步骤：<br>
 * 1. 调用 <code>initLineDict</code> 初始化句子翻译<br>
 * 2. 调用 <code>initWordDict</code> 初始化词组翻译<br>
 * 3. 使用 <code>lookupNative</code> 进行离线翻译
 */
public class TranslatorOffline {
    /**
     * Null until initWordDict passes its permission check; until then lookupNative skips the word
     * step.
     */
    public EnWordTranslator enWordTranslator;
    public boolean isLineOfflineInit;


    /**
     * Runs a sample sentence through LineTranslator before asking the engine whether it is
     * initialized.
     */
    public static boolean isLineInited() {
        LineTranslator.translate("句子测试", LanguageConvert.AUTO);
        return TransEngine.getInstance().isInitialized();
    }


    public static boolean isWordInited() {
        return DictParser.isInited();
    }


    public void initLineDict(String pathStr) {
        // Runs before the permission check, so without permission the engine may be prepared, but
        // the flag stays false and lookups never fall back to it.
        LineTranslator.init(pathStr);
        if (!PermissionUtil.hasPermission(YouDaoApplication.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logger.error("Init failed, storage permission request.");
            return;
        }
        isLineOfflineInit = true;
    }

    public void initWordDict(String pathStr, boolean isAssets, EnWordTranslator.EnWordInitListener listener) {
        if (!PermissionUtil.hasPermission(YouDaoApplication.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listener.fail(TranslateErrorCode.STORAGE_PERMISSION_ERROR);
            Logger.error("Init failed, storage permission request.");
            return;
        }
        // Asset paths use the context constructor; any other path is taken as absolute.
        if (isAssets) {
            enWordTranslator = new EnWordTranslator(YouDaoApplication.getApplicationContext(), pathStr);
        } else {
            enWordTranslator = new EnWordTranslator(pathStr, true);
        }
        enWordTranslator.init(listener);
    }

    /**
     * Synchronized on this instance, so lookups through one object run one at a time. Validation
     * matches EnWordTranslator, with a storage permission check added.
     */
    public synchronized void lookupNative(final String query, final TranslateParameters tp, final String id, final TranslateListener listener) {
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
        if (!PermissionUtil.hasPermission(YouDaoApplication.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listener.onError(TranslateErrorCode.STORAGE_PERMISSION_ERROR, id);
            Logger.error("lookup failed, storage permission request.");
            return;
        }
        Translate translate = null;
        if (enWordTranslator != null) {
            translate = enWordTranslator.lookupNative(query, tp);
        }
        if (translate == null &&
                isLineOfflineInit &&
                (tp.getFrom().equals(Language.ENGLISH) || tp.getTo().equals(Language.ENGLISH))) {
            // Line translation errors are only logged; a null result ends in UN_SPECIFIC_ERROR.
            try {
                translate = LineTranslator.translate(query, LanguageConvert.AUTO);
            } catch (Exception e) {
                Logger.error("line translate unspecified error occured", e);
            }
        }


        if (translate == null) {
            listener.onError(TranslateErrorCode.UN_SPECIFIC_ERROR, id);
            return;
        }
        listener.onResult(translate, query, id);
    }
}
