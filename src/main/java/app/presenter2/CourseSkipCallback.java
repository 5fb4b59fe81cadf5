/*
 * Applies the skip-check reply for one course to a CoursePresenter3's view. A true not_skipped
 * shows its message as the resource name. Otherwise the purchase is tracked with a null extra
 * argument and the resource area is shown empty.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.Logger;

import com.alvodex.stu.model.CourseInfo;

public class CourseSkipCallback extends StringCallback{

    public final CoursePresenter3 presenter;
    public final CourseInfo courseInfo;

    public CourseSkipCallback(CoursePresenter3 he, CourseInfo info) {
        presenter = he;
        courseInfo = info;
    }

    @Override
    public void success(String response) {
          BaseJson.getInt(response,"skipped_count");
        boolean not_skipped=BaseJson.getBoolean(response,"not_skipped");
        String not_skipped_msg=BaseJson.getString(response,"not_skipped_msg");
        if(not_skipped){
            presenter.view.showResourceName(not_skipped_msg);
        }else{
            CoursePresenter3.trackPurchase(presenter,courseInfo,null);
            presenter.view.showResourceEmpty();
        }
        // Both branches end by hiding the loading dialog.
        presenter.view.hideLoadingDialog();
    }


    @Override
    public void failure(RetrofitError e) {
        // Failure logs the error text, asks the view to refresh its resources, then hides the
        // dialog before showing the error state.
        Logger.logInfo(" message " + e.toString());
        presenter.view.refreshResources();
        presenter.view.hideLoadingDialog();
        presenter.view.showResourceError();
    }

}
