/*
 * Handles a mentor-bind reply whose errors fall back to the get_code_error string. A true
 * "success" flag leads to showMentorError. A false flag, and any failure, end in showPhone with
 * the server's "message" field, or with that fallback when the field is empty.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

public class SimpleResultCallback extends StringCallback {

    public final MentorBindPresenter view;

    public SimpleResultCallback(MentorBindPresenter view) {
        this.view = view;
    }

    @Override
    public void failure(RetrofitError error) {
        // The whole error object is logged before its body is inspected.
        Logger.logInfoTagged("======response_failurae", error);
        if (error.getBody() != null) {
            String bodyMessage = BaseJson.getString(error.getBody().toString(), "message");
            if (StringUtils.isEmpty(bodyMessage)) {
                bodyMessage = MentorBindPresenter.getContext(view).getString(R.string.get_code_error);
            }
            MentorBindPresenter.getView(view).showPhone(bodyMessage);
        }else{
            MentorBindPresenter.getView(view).showPhone(MentorBindPresenter.getAppContext(view).getString(R.string.get_code_error));
        }
    }

    @Override
    public void success(String result) {
        Logger.logInfoTagged("======response", result);
        // BaseJson.getBoolean decides the branch, and only a true value takes the first path.
        if (BaseJson.getBoolean(result, "success")) {
            MentorBindPresenter.getView(view).showMentorError();
        } else {
            String message = BaseJson.getString(result, "message");
            if (StringUtils.isEmpty(message)) {
                message = MentorBindPresenter.getHostContext(view).getString(R.string.get_code_error);
            }
            MentorBindPresenter.getView(view).showPhone(message);
        }
    }
}
