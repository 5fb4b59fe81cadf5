/*
 * String callback that reveals the review presenter's work list when returnCode is 200 and the
 * data flag is true, and hides the list when the request fails.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class BooleanResultCallback4 extends StringCallback {
    public final ReviewStatePresenter presenter;

    public BooleanResultCallback4(ReviewStatePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void failure(RetrofitError error) {
        this.presenter.view3.hideWorkList();
    }

    @Override
    public void success(String s) {
        int returnCode = BaseJson.getInt(s, "returnCode");
        boolean data = BaseJson.getBoolean(s, "data");
        // Any other code, or a false data flag, leaves the list unchanged.
        if (returnCode == 200 && data) {
            this.presenter.view3.showWorkList();
        }
    }
}
