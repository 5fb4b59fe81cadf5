/*
 * Builds the course lists for ListPresenter3 from a response keyed by date. The date field lists
 * the keys in order, and each key maps to that day's items. All items go into one list, and the
 * items of the first three dates go into a second; both lists are passed to showNationalItems. On
 * failure the view gets the error and then two nulls.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.LanguageSingleItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取所有课程后的回调
 */
public class CourseListCallback3 extends JsonCallback {

    public final ListPresenter3 presenter;

    public CourseListCallback3(ListPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        ListPresenter3.getView(presenter).onNetworkError(error);
        //返回null
        ListPresenter3.getView(presenter).showNationalItems(null, null);

    }

    @Override
    public void success(JsonObject response) {
        String jsonStr = response.toString();
        List<String> courseDate = GsonU.getListByKey(jsonStr, "date", new StringListTypeToken4(this).getType());//范围
        ArrayList<LanguageSingleItemDetail> datas = new ArrayList<>();
        ArrayList<LanguageSingleItemDetail> ds = new ArrayList<>();
        // With no dates, both lists are passed empty rather than null, unlike the failure path.
        if (ListU.notEmpty(courseDate)) {
            // index counts dates, not non-empty dates. For dates d1 to d4 with d2 empty, the
            // second list holds the d1 and d3 items, and the d4 items go only into the first list.
            int index = 0;
            //按日期顺序进行课程拼接
            for (String date : courseDate) {
                List<LanguageSingleItemDetail> details = GsonU.getListByKey(jsonStr, date, new LanguageItemsToken(this).getType());
                if (ListU.notEmpty(details)) {
                    datas.addAll(details);
                    if (index < 3) {
                        ds.addAll(details);
                    }
                }
                index++;
            }
        }
        ListPresenter3.getView(presenter).showNationalItems(datas, ds);
    }

}
