/*
 * Turns a word into dictionary results from the offline databases. parseWordList calls
 * searchOfflineDict, which looks the word up in each available OfflineDictType, decodes the first
 * matching row and stores the JSON under the type's name. parseWords then reads the "hh" part and
 * builds one ChDictTranslate per "word" item. parseWord fills in its phone, text and meanings, and
 * parseMeans fills each meaning with its example lines. Errors are caught and logged, so callers
 * get an empty or partial list rather than an exception.
 */
package com.youdao.sdk.chdict.other;

import android.text.TextUtils;
import android.util.Log;

import com.youdao.sdk.chdict.ChDictTranslate;
import com.youdao.sdk.chdict.ChdictMeans;
import com.youdao.sdk.chdict.ExamLine;

import java.util.ArrayList;
import java.util.List;

import g.r.b.translate.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查词解析类
 *
 */
public class ChDictParser {

    /**
     * 查询离线词典并解析为中文词典结果
     *
     * @param query query词
     * @return 解析后的结果列表
     */
    public static List<ChDictTranslate> parseWordList(String query) {
        // Returned even when nothing is found or parsing fails, so the result is never null.
        List<ChDictTranslate> result = new ArrayList<ChDictTranslate>();
        try {
            JSONObject json = searchOfflineDict(query);
            // json未创建
            if (json == null)
                return result;

            result.addAll((parseWords(json, query)));


        } catch (Exception ex) {
            Log.d("ch-dict", "look word json exception:" + ex.getMessage());
        }
        return result;
    }

    /**
     * 查询所有离线词典数据库中的结果
     *
     * @param query 查询词
     * @return 生成好的对应json
     */
    public static JSONObject searchOfflineDict(String query) {
        JSONObject json = new JSONObject();
        // hasRet stays false unless the loop finishes. An exception on any type, even after a
        // match, discards everything and the method returns null.
        boolean hasRet = false;
        try {
            // 只有全部词典查询完成且无异常时才记录结果
            boolean found = false;
            for (OfflineDictType type : OfflineDictType.values()) {

                // Types whose isAvailable flag is still false are skipped without touching their
                // db.
                if (!type.isAvailable)
                    continue;

                List<DictEntry> sqliteData = OfflineDictDb.getInstance().queryWords(type.db, query);
                if (sqliteData.size() == 0)
                    continue;

                // 只取第一条结果的val值
                String val = type.decrypteHandler.decrypt(sqliteData.get(0).getVal());
                // If the decrypt handler returns null, the JSONObject constructor throws, which
                // ends the loop and makes the method return null.
                JSONObject tmpJson = new JSONObject(val);

                // The key is the enum constant's name, such as "hh", which is the key parseWords
                // reads back.
                json.put(type.toString(), tmpJson);
                if (!TextUtils.isEmpty(val)) {
                    found = true;
                }

            }
            hasRet = found;
        } catch (Exception ex) {
            Log.d("ch-dict", "searchOfflineDict Ex:" + ex.getMessage());
            ex.printStackTrace();
        }

        // A null result, not an empty object, signals that nothing matched; parseWordList relies
        // on this to return an empty list.
        if (!hasRet) {
            return null;
        }

        return json;

    }

    public static List<ChDictTranslate> parseWords(JSONObject jsonObject, String query) {
        List<ChDictTranslate> tmpResult = new ArrayList<ChDictTranslate>();
        try {
            // Only the "hh" entry is read; other dictionary types stored in the JSON are not
            // parsed here.
            String hhJson = JsonUtils.getStringOrDefault(jsonObject, "hh", "");
            if (TextUtils.isEmpty(hhJson))
                return tmpResult;

            // 变成json格式
            JSONObject hhJsonObj = new JSONObject(hhJson);
            // A missing or JSON-null "word" gives an empty list.
            if (hhJsonObj.isNull("word")) {
                return tmpResult;
            }
            JSONArray wordArray = hhJsonObj.getJSONArray("word");

            for (int i = 0; i < wordArray.length(); i++) {
                JSONObject wordObj = wordArray.getJSONObject(i);

                // The entry is added before it is filled. If parseWord throws, the list keeps a
                // partly filled entry and the loop stops, and the catch below silently returns
                // what was built so far.
                ChDictTranslate language = new ChDictTranslate();
                tmpResult.add(language);

                parseWord(wordObj, query, language);
            }

        } catch (Exception ex) {
        }
        return tmpResult;
    }

    public static void parseWord(JSONObject json, String query, ChDictTranslate word) throws JSONException {
        String phone = JsonUtils.getStringOrDefault(json, "phone", "");

        // The display text comes from key.l.i, with the query passed as the default.
        String text = JsonUtils.getStringOrDefault(
                JsonUtils.getJSONObjectOrNull(JsonUtils.getJSONObjectOrNull(json, "key"), "l"), "i", query);


        // The error code, phone and query are set before the "trs" check, so an entry with no
        // meanings is still returned as a hit.
        word.setErrorCode(0);
        word.setPhone(phone);
        word.setQuery(text);

        JSONObject trsObj = JsonUtils.getJSONObjectOrNull(json, "trs");
        // Without "trs" the translations list is left unset. With "trs" but no "tr", the list is
        // set but empty.
        if (trsObj == null)
            return;


        List<ChdictMeans> translations = new ArrayList<ChdictMeans>();
        // The list is attached before it is filled, so the meanings added below can be seen
        // through word.
        word.setTranslations(translations);

        JSONArray trArray = JsonUtils.getJSONArrayOrNull(trsObj, "tr");
        if (trArray == null) {
            return;
        }


        for (int i = 0; i < trArray.length(); i++) {
            JSONObject trObj = trArray.getJSONObject(i);

            ChdictMeans means = new ChdictMeans();
            translations.add(means);

            parseMeans(trObj, query, means);

        }


    }

    /**
     * 解析中文
     */
    public static void parseMeans(JSONObject trObj, String query, ChdictMeans mean) throws JSONException {

        // The meaning text is l.i of the tr item, or an empty string when it is absent.
        mean.setTranslate(JsonUtils.getStringOrDefault(JsonUtils.getJSONObjectOrNull(trObj, "l"), "i", ""));
        JSONObject testObj = JsonUtils.getJSONObjectOrNull(trObj, "exam");
        JSONArray testArray = null;
        if (testObj != null) {
            testArray = JsonUtils.getJSONArrayOrNull(testObj, "i");
        }
        if (testArray != null) {
            List<ExamLine> examLines = new ArrayList<ExamLine>();
            mean.setExamLines(examLines);
            for (int i = 0; i < testArray.length(); i++) {
                JSONArray lineArray = testArray.getJSONObject(i).optJSONObject("n").optJSONObject("l").
                        optJSONArray("i");
                for (int j = 0; j < lineArray.length(); j++) {
                    ExamLine examLine = new ExamLine();
                    String lineText = lineArray.getString(j);
                    // A line holding "#text" is an object such as {"#text":"春"}. Its text is taken
                    // out and marked as highlighted, while other lines stay plain text.
                    if (!TextUtils.isEmpty(lineText) && lineText.contains("#text")) {
                        lineText = new JSONObject(lineText).optString("#text");
                        examLine.setHighlight(true);
                    }
                    examLine.setText(lineText);
                    examLines.add(examLine);
                }

            }
        }
    }

}
