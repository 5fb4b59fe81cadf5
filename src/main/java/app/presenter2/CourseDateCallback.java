/*
 * Parses a JSON response whose date key lists date strings, each of which is itself a key holding
 * that date's items. It hands InternationalReportPresenter's view two lists: every item, and the
 * items of the first three dates.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import java.util.ArrayList;
import java.util.List;

public class CourseDateCallback extends JsonCallback {

  public final InternationalReportPresenter presenter;

  public CourseDateCallback(InternationalReportPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {
    InternationalReportPresenter.getView(presenter).onNetworkError(error);
    // After the network error the view gets null for both lists.
    InternationalReportPresenter.getView(presenter).showInternationalItems(null, null);
  }

  @Override
  public void success(JsonObject data) {
    List<String> cnList = GsonU.getListByKey(data.toString(), "date",
            new TaskTypeToken(this).getType());
    List allList = new ArrayList<>();
    List sevenList = new ArrayList<>();
    // A missing or empty date list still reaches the view, as two empty lists.
    if (ListU.notEmpty(cnList)) {
      int i = 0;
      for (String key : cnList) {
        List list = GsonU.getListByKey(data.toString(), key,
                new LanguageItemTypeToken(this).getType());
        if (ListU.notEmpty(list)) {
          allList.addAll(list);
          // 只收集前三个日期的数据
          if (i < 3) {
            sevenList.addAll(list);
          }
        }
        // The counter advances for every date, even one with no items, so dates d1 (empty), d2,
        // d3, d4 put only d2 and d3 in the second list.
        i++;
      }
    }
    InternationalReportPresenter.getView(presenter).showInternationalItems((ArrayList) allList, (ArrayList) sevenList);
  }
}
