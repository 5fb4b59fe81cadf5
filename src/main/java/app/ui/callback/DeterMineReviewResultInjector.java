/*
 * Dagger members injector for DeterMineToReviewResultActivity. Each injectMembers call fetches one
 * ReviewReportCallback from the provider and assigns it to the activity's presenter field through
 * the static injectPresenter. That method also serves callers that already hold a presenter, and
 * create just wraps the constructor.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DeterMineToReviewResultActivity;

import dagger.MembersInjector;

import app.presenter.ReviewReportCallback;

import javax.inject.Provider;

public final class DeterMineReviewResultInjector implements MembersInjector<DeterMineToReviewResultActivity> {
    public final Provider<ReviewReportCallback> provider;

    public DeterMineReviewResultInjector(Provider<ReviewReportCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<DeterMineToReviewResultActivity> create(Provider<ReviewReportCallback> provider) {
        return new DeterMineReviewResultInjector(provider);
    }

    @Override
    public void injectMembers(DeterMineToReviewResultActivity instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(DeterMineToReviewResultActivity instance, ReviewReportCallback presenter) {
        instance.presenter = presenter;
    }
}
