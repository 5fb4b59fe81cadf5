/*
 * String callback that reads a call state from the response and updates the presenter's view. Only
 * returnCode 200 is handled: stateType is read from the nested data string and mapped to a view
 * call. Request failures are ignored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

public class StateTypeCallback extends StringCallback {
    public final CallStudentPresenter presenter;

    public StateTypeCallback(CallStudentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String result) {
        int returnCode = BaseJson.getInt(result, "returnCode");
        if (returnCode == 200) {
            String data = BaseJson.getString(result, "data");
            int stateType = BaseJson.getInt(data, "stateType");

            // Logged with the tag ==========stateType and the value followed by an apostrophe, so
            // 3 is logged as 3'.
            Logger.logInfoTagged("=========="+"stateType", stateType + "'");
            {

                // 1 and any unlisted value change nothing; 2 shows progress, 3 shows success and 4
                // shows failure.
                switch (stateType) {
                    case 1:

                        break;
                    case 2:
                       CallStudentPresenter.getView(presenter).showProgress();
                        break;
                    case 3:
                       CallStudentPresenter.getView(presenter).showSuccess();
                        break;
                    case 4:
                       CallStudentPresenter.getView(presenter).showFailure();
                        break;
                    default:

                        break;
                }

            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
