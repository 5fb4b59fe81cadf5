/*
 * Turns a report reply string into InternationalReportData and shows it. Besides the normal Gson
 * mapping, it reads data.knowledge by hand: its "type" array lists group names, and each name is
 * then looked up as a key holding a list of strings. Groups with non-empty lists are gathered into
 * a map, which replaces the knowledge's full data before the report is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.InternationalReportData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeReportCallback extends StringCallback {

    public final InternationalReportPresenter presenter;

    public KnowledgeReportCallback(InternationalReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        InternationalReportPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String str) {
        if (StringUtils.isNotEmpty(str)) {
            InternationalReportData internationalReportData = GsonU.convert(str, InternationalReportData.class);
            String json = BaseJson.getString(str, "data");
            // Missing keys become empty strings, so the following lookups get text instead of
            // null.
            if (null == json) {
                json = "";
            }
            String map = BaseJson.getString(json, "knowledge");
            if (null == map) {
                map = "";
            }
            List<String> types = GsonU.getListByKey(map, "type", new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
            Map<String, List<String>> newMap = new HashMap<>();
            // Example: knowledge {"type":["a","b"],"a":["x"],"b":[]} gives a map holding only a →
            // [x], since the empty list for b is skipped.
            if (ListU.notEmpty(types)) {
                for (String type : types) {
                    List<String> nameList = GsonU.getListByKey(map, type, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
                    if (ListU.notEmpty(nameList)) {
                        newMap.put(type, nameList);
                    }
                }
            }
            // The map is applied only when the parsed object has both data and knowledge; the
            // report is still shown without it.
            if (null != internationalReportData && null != internationalReportData.getData() && null != internationalReportData.getData().getKnowledge()){
                internationalReportData.getData().getKnowledge().setAllData(newMap);
            }
            if (null != internationalReportData) {
                InternationalReportPresenter.getView(presenter).showInternationalReport(internationalReportData);
            }
        }

    }
}
