/*
 * Callback that receives remote course data, hides the loading dialog and passes the JSON text
 * under "objective" to CoursePresenter2's parser.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取课程列表回调
 */
public class ObjectiveCallback extends StringCallback {

  public final CoursePresenter2 owner;

  public ObjectiveCallback(CoursePresenter2 batteryPresenter) {
    owner = batteryPresenter;
  }

  @Override public void success(String data) {
    // The dialog is hidden first, so a null body or a bad JSON body still closes it.
    CoursePresenter2.getView(owner).hideLoadingDialog();
    if (data == null) return;
    try {
      JSONObject json = new JSONObject(data);
      // A missing "objective" key throws JSONException. It is only printed, so the view shows
      // nothing further.
      String courseJsons = json.getString("objective");
      CoursePresenter2.parseCoursesFrom(owner, courseJsons);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * On failure the dialog is hidden, the message is logged, and the error is passed to the view.
   */
  @Override public void failure(RetrofitError error) {
    CoursePresenter2.getView(owner).hideLoadingDialog();
    Logger.logDebug(error.getMessage());
    CoursePresenter2.getView(owner).onNetworkError(error);
  }
}
