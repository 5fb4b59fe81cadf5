/*
 * Applies a skip-check reply to a CoursePresenter's view. A true not_skipped shows the
 * not_skipped_msg text as a prompt; otherwise the prompt is hidden.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class SkipResultCallback extends StringCallback{

    public final CoursePresenter presenter;

    public SkipResultCallback(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError e) {
        CoursePresenter.getView(presenter).onNetworkError(e);
        CoursePresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void success(String response) {


        boolean notSkipped =  BaseJson.getBoolean(response,"not_skipped");
        String tips = BaseJson.getString(response,"not_skipped_msg");

        if(notSkipped){
            CoursePresenter.getView(presenter).showPrompt(tips);
        }

        else
            CoursePresenter.getView(presenter).hidePrompt();

        // On success the dialog is hidden after the prompt is set; on failure it is hidden after
        // the network error is reported.
        CoursePresenter.getView(presenter).hideLoadingDialog();
    }

}
