/*
 * Handles the select-teacher response for EventReportPresenter: the teacher is shown when
 * returnCode is 200 and data parses, and every other case shows the empty state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.SelectTeacherBean;

public class SelectTeacherCallback extends StringCallback {

  public final EventReportPresenter presenter;

  public SelectTeacherCallback(EventReportPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view.onNetworkError(error);
    // The error text is read as JSON for returnMsg; when that is empty the net_error tip is used,
    // and the empty state follows either way.
    String errorCode = BaseJson.getString(error.toString(), "returnMsg");
    if (StringUtils.isNotEmpty(errorCode)) {
      presenter.view.onTip(errorCode);
    } else {
      presenter.view.onTip(R.string.net_error);
    }
    presenter.view.showTeacherEmpty();
  }

  @Override
  public void success(String data) {
    // A non-200 code and a null bean both fall through to showTeacherEmpty; the return after
    // showTeacher keeps it from running too.
    if (BaseJson.getInt(data, "returnCode") == 200) {
      SelectTeacherBean bean =
          GsonU.convert(BaseJson.getString(data, "data"), SelectTeacherBean.class);
      if (null != bean) {
        presenter.view.showTeacher(bean);
        return;
      }
    }
    presenter.view.showTeacherEmpty();
  }
}
