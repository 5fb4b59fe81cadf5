/*
 * Decides from a string response whether the ReviewQueuePresenter's view shows the teacher list.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

/**
 * 处理返回码为 200 且 data 为 true 的结果
 */
public class BooleanResultCallback3 extends StringCallback {
    public final ReviewQueuePresenter presenter;

    public BooleanResultCallback3(ReviewQueuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view26.hideTeacherList();
    }

    @Override
    public void success(String s) {
        int code = BaseJson.getInt(s, "returnCode");
        boolean flag = BaseJson.getBoolean(s, "data");
        // Both conditions must hold. A returnCode of 200 with data false, or any other code,
        // leaves the list as it is; only a request failure hides it.
        if (code == 200 && flag) {
            presenter.view26.showTeacherList();
        }
    }
}
