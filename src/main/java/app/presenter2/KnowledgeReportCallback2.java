/*
 * Parses the abroad report reply for InternationalReportPresenter and shows it. Besides the Gson
 * model, it reads the knowledge object by hand, because its keys are listed at runtime in a type
 * array. The resulting map is attached to the model before the view gets it.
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

/**
 * 知识点报告
 */
public class KnowledgeReportCallback2 extends StringCallback {
    public final InternationalReportPresenter presenter;

    public KnowledgeReportCallback2(InternationalReportPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        InternationalReportPresenter.getView(presenter).onNetworkError(err);
    }

    @Override
    public void success(String response) {
        if (StringUtils.isNotEmpty(response)) {
            InternationalReportData reportData = GsonU.convert(response, InternationalReportData.class);
            //按 type 列出的键逐个解析知识点
            String data = BaseJson.getString(response, "data");
            // A missing data or knowledge value becomes an empty string, so the following lookups
            // run on empty text instead of null.
            if (data == null) {
                data = "";
            }
            String knowledge = BaseJson.getString(data, "knowledge");
            if (knowledge == null) {
                knowledge = "";
            }
            // Example: knowledge {'type':['a','b'],'a':['x'],'b':[]} gives the map a to [x]. b is
            // skipped because its list is empty.
            java.util.List<String> knowledgeTypes =
                    (List<String>) GsonU.getListByKey(knowledge, "type", new StringListTypeToken2(this).getType());
            Map<String, java.util.List<String>> knowledgeDetail = new HashMap<>();
            if (ListU.notEmpty(knowledgeTypes)) {
                for (String knowledgeType : knowledgeTypes) {
                    java.util.List<String> detail =
                            (List<String>) GsonU.getListByKey(knowledge, knowledgeType, new StringListTypeToken3(this).getType());
                    if (ListU.notEmpty(detail)) {
                        knowledgeDetail.put(knowledgeType, detail);
                    }
                }
            }
            // The map is attached only when the model has data and knowledge. The report is still
            // shown without the map. An empty reply or a null model shows nothing.
            if (reportData != null && reportData.getData() != null && reportData.getData().getKnowledge() != null) {
                reportData.getData().getKnowledge().setAllData(knowledgeDetail);
            }
            if (reportData != null) {
                InternationalReportPresenter.getView(presenter).showInternationalReport(reportData);
            }
        }
    }
}
