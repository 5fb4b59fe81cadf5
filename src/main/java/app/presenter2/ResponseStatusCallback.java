/*
 * Turns the reply to a CourseDetailPresenter request into a showCourseError call on its view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

public class ResponseStatusCallback extends GsonCallback<String> {

    public final CourseDetailPresenter presenter;

    public ResponseStatusCallback(CourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        // On failure the view receives the network error and the loading dialog closes;
        // showCourseError then gets false, the server_net_error text and a null type.
        CourseDetailPresenter.getView(presenter).onNetworkError(error);
        CourseDetailPresenter.getView(presenter).hideLoadingDialog();
        final String errorMessage = CourseDetailPresenter.getItemText(presenter, R.string.server_net_error);
        CourseDetailPresenter.getView(presenter).showCourseError(false, errorMessage, null);
    }

    @Override
    public void success(String content) {
        CourseDetailPresenter.getView(presenter).hideLoadingDialog();
        // Only a status exactly equal to "SUCCESS" passes true. A missing status or any other
        // value passes false, together with whatever message and type the body held.
        final String status = BaseJson.getString(content, "status");
        final String message = BaseJson.getString(content, "message");
        final String type = BaseJson.getString(content, "type");
        CourseDetailPresenter.getView(presenter).showCourseError(StringUtils.equals(status, "SUCCESS"), message, type);
    }
}
