/*
 * Maps player lifecycle callbacks onto requests for the international-course page. The tutor and
 * stage loads are Rx streams run through ioTransformer and kept in one CompositeSubscription, so
 * onPlayerShow can cancel them together. Medals, start time, status reports and work orders go
 * straight to the repository with callback objects. Most request methods return early when
 * StudentApplication reports no network, but onPlayerEnd and onPlayerError do not check. The stage
 * list itself is built locally, not fetched.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.InternationalCourseStageItem;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseRemoteRepository;
import app.core.speech.BasePresenter;
import app.model.CourseList;
import app.presenter.PlayerCallback;
import app.ui.contract.InternationalCourseView;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InternationalCoursePresenter extends BasePresenter implements PlayerCallback {

    public InternationalCourseView internationalCourseView;
    public BaseRemoteRepository model;
    /**
     * Created in the constructor and never replaced here. The null checks below only matter if the
     * public field is cleared from outside.
     */
    public CompositeSubscription subscriptions;

    public InternationalCoursePresenter(InternationalCourseView internationalCourseView, BaseRemoteRepository model) {
        this.internationalCourseView = internationalCourseView;
        this.model = model;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Static entry point for filling the stage list, since addStages is private.
     */
    public static void loadStages(InternationalCoursePresenter presenter) {
        presenter.addStages();
    }

    @Override
    public void onPlayerShow() {
        if (subscriptions != null) {
            // Unsubscribing ends every request held in the composite. In RxJava 1 a composite
            // stays unsubscribed, so any subscription added to it afterwards is unsubscribed as
            // soon as it is added.
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onPlayerResume() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The subscription is kept so that onPlayerShow can cancel it.
        Subscription subscription = model.loadTutorNatural().compose(ioTransformer()).subscribe(new TutorNaturalObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerStop() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscription = model.loadInternationalStage().compose(ioTransformer()).subscribe(new InternationalStageObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onPlayerEnd() {
        model.loadMedals(new MedalCallback(this));
    }

    @Override
    public void onPlayerError() {
        model.loadStartTime(new StartTimeCallback(this));
    }

    @Override
    public void onPlayerProgress(long audioId, int progress) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // Sends the playback progress for the given audio id, and is skipped silently when
        // offline.
        model.reportStatus(audioId, progress, new ReportStatusCallback(this));
    }

    @Override
    public void onPlayerItem(CourseList course,String type) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The loading dialog is shown before submitting, and nothing in this method hides it.
        // SelfStudyCourseCallback also receives the course.
        internationalCourseView.showLoadingDialog("玩命加载中～");
        model.submitWorkOrder(course.getWorkOrderId(),type, new SelfStudyCourseCallback(this,course));
    }

    private void addStages() {
        // Builds four fixed stages with ids 500 to 503. Each uses the same text for name and type
        // and a bundled drawable as its cover.
        List<InternationalCourseStageItem> stages = new ArrayList<>();
        InternationalCourseStageItem item1 = new InternationalCourseStageItem();
        item1.setId(500);
        item1.setName("跨文化交流");
        item1.setType("跨文化交流");
        item1.setCover(R.drawable.image_conversation);
        stages.add(item1);
        InternationalCourseStageItem item2 = new InternationalCourseStageItem();
        item2.setId(501);
        item2.setName("问题解决");
        item2.setType("问题解决");
        item2.setCover(R.drawable.image_promble_solving);
        stages.add(item2);
        InternationalCourseStageItem item3 = new InternationalCourseStageItem();
        item3.setId(502);
        item3.setName("学科知识");
        item3.setType("学科知识");
        item3.setCover(R.drawable.image_scientific_knowledge);
        stages.add(item3);
        InternationalCourseStageItem item4 = new InternationalCourseStageItem();
        item4.setId(503);
        item4.setName("批判性思维");
        item4.setType("批判性思维");
        item4.setCover(R.drawable.image_thinking);
        stages.add(item4);
        internationalCourseView.showStages(stages);
    }
}
