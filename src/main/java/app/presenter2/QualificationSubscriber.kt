/*
 * Handles the review-qualification result for IntelligentSchoolPresenter. A qualifying result is
 * saved as JSON to the home review file and then shown; any other result shows the normal content.
 * flag records whether a loading dialog was opened, so completion or error closes it only in that
 * case. Errors also fall back to the content.
 */
package app.presenter2

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.DeterMineToReview
import app.util.FilePaths
import app.util.FileUtil
import rx.Observer

class QualificationSubscriber(val presenter: IntelligentSchoolPresenter, val flag: Boolean):Observer<DeterMineToReview> {
    override fun onNext(t: DeterMineToReview) {
        if (t.isQualification) {
            FileUtil.writeDataToFile(FilePaths.getHomeReviewPath(), GsonU.string(t))
            presenter.view.showDetermineToReview(t)
        } else {
            presenter.view.showContent()
        }
    }

    override fun onCompleted() {
        if (flag) {
            presenter.view.hideLoadingDialog()
        }
    }

    override fun onError(e: Throwable) {
        if (flag) {
            presenter.view.hideLoadingDialog()
        }
        presenter.view.onError2(e)
        presenter.view.showContent()
    }

}
