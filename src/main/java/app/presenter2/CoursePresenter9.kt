/*
 * Presenter that runs three course-list requests through the repository, applies ioTransformer to
 * each, and routes results and errors to the paper course view through separate subscriber and
 * action classes. All subscriptions go into one shared CompositeSubscription, which onFinished
 * unsubscribes. In RxJava an unsubscribed CompositeSubscription unsubscribes anything added to it
 * later at once, so requests started after onFinished never deliver.
 */
package app.presenter2

import app.api.ContentRepository
import app.core.speech.BasePresenter
import app.presenter.LessonCallback
import app.ui.contract.IntelligentPaperCourseView
import rx.subscriptions.CompositeSubscription

/**
 * 获取课程列表
 */
class CoursePresenter9(val viewInterface: IntelligentPaperCourseView, val interactor: ContentRepository) : BasePresenter(), LessonCallback {

    /**
     * Created on first use, so a presenter that never starts a request allocates no composite.
     */
    val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

    override fun onProgress(grade: Int, courseType: Int) {
        compositeSubscription.add(interactor.getWordDataList2(grade, courseType)
                .compose(ioTransformer())
                .subscribe(CourseListSubscriber(this), CourseErrorSubscriber(this))
        )
    }

    override fun onItemLoaded(courseType: String, userId: Long) {
        this.compositeSubscription.add(interactor.getFourSessionsBookInfoDetail2(courseType, userId)
                .compose(ioTransformer())
                .subscribe(PaperCourseListSubscriber(this), PaperErrorAction(this)))
    }

    override fun onFinished() {
        compositeSubscription.unsubscribe()
    }

    override fun onWordsLoaded(grade: ArrayList<String>, currentId: Long) {
        compositeSubscription.add(interactor.getPaperV1BookInfoDetail2(grade, currentId)
                .compose(ioTransformer())
                .subscribe(GradeListAction(this), CourseErrorAction2(this))
        )
    }
}
