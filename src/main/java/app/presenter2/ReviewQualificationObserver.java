/*
 * RxJava Observer for the review-qualification check. A qualified result is cached as JSON in the
 * home review file and then shown; an unqualified one, or an error, leads to onReviewSkipped. The
 * loading dialog is hidden on completion or error only when showDialog is set. Since an Rx stream
 * ends with just one of those events, it is hidden at most once.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.DeterMineToReview;

import app.util.FileUtil;
import app.util.FilePaths;

import rx.Observer;

public class ReviewQualificationObserver implements Observer<DeterMineToReview> {
    public final LoadingPresenter presenter;
    public final boolean showDialog;

    public ReviewQualificationObserver(LoadingPresenter presenter, boolean showDialog) {
        this.presenter = presenter;
        this.showDialog = showDialog;
    }

    @Override
    public void onNext(DeterMineToReview review) {
        // Caching happens before display, so the file holds the same decision the view is given.
        if (review.isQualification()) {
            FileUtil.writeDataToFile(FilePaths.getHomeReviewPath(), GsonU.string(review));
            this.presenter.view.showReviewDecision(review);

        } else {
            this.presenter.view.onReviewSkipped();

        }

    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            this.presenter.view.hideLoadingDialog();

        }
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            this.presenter.view.hideLoadingDialog();
        }
        this.presenter.view.onError2(e);
        this.presenter.view.onReviewSkipped();


    }
}
