/*
 * Shows the legend text returned for the micro-lesson purchase page when returnCode is 200; any
 * other code and any network failure leave the view unchanged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

class DataStringCallback extends StringCallback {
    private final MicroLessonBuyPresenter presenter;

    public DataStringCallback(MicroLessonBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        int returnCode = BaseJson.getInt(s, "returnCode");
        if (returnCode == 200) {
            String dataStr = BaseJson.getString(s, "data");
            // The raw data string is passed on without parsing.
            MicroLessonBuyPresenter.getView(presenter).showLegend(dataStr);
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
