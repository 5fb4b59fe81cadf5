/*
 * On a record change, this presenter shows a loading dialog and asks CourseDelayApi for the
 * selected course's delay, handing the reply to a RecommendListCallback bound to this presenter.
 * Its four static getters each return the same inherited context field, so callbacks can reach it.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.R;

import app.core.speech.BasePresenter;
import app.ui.contract.DelayTimeView;
import app.api.CourseDelayApi;
import app.presenter.RecordCallback;

public class ClassLearnPresenter extends BasePresenter implements RecordCallback{

    public CourseDelayApi dataSource;
    public DelayTimeView view;


    public ClassLearnPresenter(DelayTimeView view, CourseDelayApi dataSource){
        this.view = view;
        this.dataSource = dataSource;
    }

    public static Context getContext(ClassLearnPresenter presenter) {
        return presenter.context;
    }

    public static Context getAppContext(ClassLearnPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void onRecordChange(long targetId, String authorizationToken) {
        // context is inherited from BasePresenter; if it is still null here, the getString call
        // throws before any request is made.
        view.showLoadingDialog(context.getString(R.string.loading));
        dataSource.getSelectCourseDelay(targetId, authorizationToken, new RecommendListCallback(this));
    }

    static Context getOwnerContext(ClassLearnPresenter p) {
        return p.context;
    }

    static Context getHostContext(ClassLearnPresenter p) {
        return p.context;
    }
}
