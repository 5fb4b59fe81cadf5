/*
 * Rx observer that passes each homework result to the member view; completion does nothing.
 */
package app.presenter2;

import com.alvodex.stu.model.HomeworkMainData;

import rx.Observer;

import app.util.EventTracker;

public class HomeworkMainObserver implements Observer<HomeworkMainData> {
    public final MemberPresenter2 presenter;

    public HomeworkMainObserver(MemberPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        EventTracker.reportDebug("首页获取作业失败");
        MemberPresenter2.getView(presenter).onError2(throwable);
        // After the error is reported, showHomework is called with null, so the view receives a
        // homework result on both the success and error paths.
        MemberPresenter2.getView(presenter).showHomework((HomeworkMainData) null);
    }

    @Override
    public void onNext(HomeworkMainData homeworkMainData) {
        MemberPresenter2.getView(presenter).showHomework(homeworkMainData);
    }
}
