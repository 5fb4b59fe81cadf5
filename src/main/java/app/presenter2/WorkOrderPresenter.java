/*
 * Each PlayCallback event starts one LessonRepository request with its own callback built on this
 * presenter; onPlayItem alone shows a loading dialog first.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.model.CourseList;
import app.api.LessonRepository;
import app.ui.contract.CourseCardView;
import app.presenter.PlayCallback;

/**
 * Keeps its own courseCardView and dataSource alongside the copies passed to super. These overrides pass
 * the play events to the data loads.
 */
public class WorkOrderPresenter extends BasePresenter implements PlayCallback {
    public CourseCardView courseCardView;
    public LessonRepository dataSource;

    public WorkOrderPresenter(CourseCardView courseCardView, LessonRepository dataSource) {
        this.courseCardView = courseCardView;
        this.dataSource = dataSource;
    }

    @Override
    public void onPlayShow() {
        this.dataSource.loadCheckin(new CheckinCallback(this));
    }

    @Override
    public void onPlayHide() {
        this.dataSource.loadServiceNum(new ServiceNumCallback(this));
    }

    @Override
    public void onPlaySeek(int progress, int duration, boolean fromTeacher) {
        // progress and duration go to the request, while fromTeacher is kept in TimetableCallback3
        // for the reply.
        this.dataSource.loadTimetable(progress, duration, new TimetableCallback3(this, fromTeacher));
    }

    @Override
    public void onPlayItem(CourseList courseList, String cid) {
        courseCardView.showLoadingDialog("玩命加载中～");
        // The work order id comes from courseList, which is also kept in the callback; a null
        // courseList throws after the dialog is already shown.
        this.dataSource.loadCourseCardDetail(courseList.getWorkOrderId(), cid, new CourseCardDetailCallback(this, courseList));
    }

    @Override
    public void onPlayIndex(int index) {
        // index is passed to loadWordVoice as is, with no range check here.
        this.dataSource.loadWordVoice(index, new IntroVideoCallback(this));
    }
}
