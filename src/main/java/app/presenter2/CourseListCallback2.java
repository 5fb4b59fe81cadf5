/*
 * JSON callback for a band list request. It decodes the response's "data" field into a list and
 * gives it to the owning presenter's view. Network failures go to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import java.util.ArrayList;

/**
 * 获取课程列表返回
 */
public class CourseListCallback2 extends JsonCallback {

  public final ExchangeCashPresenter owner;

  public CourseListCallback2(ExchangeCashPresenter batteryPresenter) {
    owner = batteryPresenter;
  }

  @Override public void success(JsonObject data) {
    String json = data.getString("data");
    // BandListTypeToken supplies the element type for Gson. The result is held as a raw ArrayList
    // and passed on to showBands.
    BandListTypeToken token = new BandListTypeToken(this);
    ArrayList courses = GsonU.convert(json, token.getType());
    owner.view.showBands(courses);
  }

  @Override public void failure(RetrofitError error) {
    owner.view.onNetworkError(error);
  }
}
