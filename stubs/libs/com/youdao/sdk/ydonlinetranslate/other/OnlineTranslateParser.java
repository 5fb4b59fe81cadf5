// Stand-in for the Youdao online translate SDK's OnlineTranslateParser: reads the translate API's JSON answer.
package com.youdao.sdk.ydonlinetranslate.other;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.WebExplain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OnlineTranslateParser {
    public static Translate parseTranslate(String json, String query) {
        try {
            JSONObject o = new JSONObject(json);
            Translate t = new Translate();
            t.setErrorCode(o.optInt("errorCode", 1));
            t.setQuery(o.optString("query", query));
            t.setTranslations(strings(o.optJSONArray("translation")));
            JSONObject basic = o.optJSONObject("basic");
            if (basic != null) {
                t.setExplains(strings(basic.optJSONArray("explains")));
                t.setUsPhonetic(basic.optString("us-phonetic", null));
                t.setUkPhonetic(basic.optString("uk-phonetic", null));
            }
            JSONArray web = o.optJSONArray("web");
            if (web != null) {
                List<WebExplain> list = new ArrayList<>();
                for (int i = 0; i < web.length(); i++) {
                    JSONObject w = web.getJSONObject(i);
                    WebExplain e = new WebExplain();
                    e.setKey(w.optString("key"));
                    e.setMeans(strings(w.optJSONArray("value")));
                    list.add(e);
                }
                t.setWebExplains(list);
            }
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static TranslateErrorCode errorCodeOf(int code) {
        for (TranslateErrorCode c : TranslateErrorCode.values()) {
            if (c.getCode() == code) {
                return c;
            }
        }
        return TranslateErrorCode.UN_SPECIFIC_ERROR;
    }
}
