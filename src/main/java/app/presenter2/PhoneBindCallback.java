/*
 * Handles the phone-binding reply for the mentor-bind view. A status of "valid" moves on to
 * showMentorLoading. Any other reply, and any failure, ends in showEmail with the server's
 * "message" field, or with the bind_phone_error string when that field is empty or absent.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

public class PhoneBindCallback extends StringCallback {

    public final MentorBindPresenter view;

    public PhoneBindCallback(MentorBindPresenter view) {
        this.view = view;
    }

    @Override
    public void failure(RetrofitError error) {
        if (error.getBody() != null) {
            // The error body is read as JSON text, and only its "message" field is used.
            String bodyMessage = BaseJson.getString(error.getBody().toString(), "message");
            if (StringUtils.isEmpty(bodyMessage)) {
                bodyMessage = MentorBindPresenter.getStudentContext(view).getString(R.string.bind_phone_error);
            }
            MentorBindPresenter.getView(view).showEmail(bodyMessage);
        }else{
            // Without a body there is nothing to read, so the fixed bind-phone error text is
            // shown.
            MentorBindPresenter.getView(view).showEmail(MentorBindPresenter.getActivityContext(view).getString(R.string.bind_phone_error));
        }

    }

    @Override
    public void success(String result) {
        Logger.logInfoTagged("======response", result);
        String status = BaseJson.getString(result, "status");
        // The comparison is exact and case-sensitive, so "VALID" takes the error branch.
        if (status.equals("valid")) {
            MentorBindPresenter.getView(view).showMentorLoading();
        } else {
            String message = BaseJson.getString(result, "message");
            if (StringUtils.isEmpty(message)) {
                message = MentorBindPresenter.getViewContext(view).getString(R.string.bind_phone_error);
            }
            MentorBindPresenter.getView(view).showEmail(message);
        }
    }
}
