/*
 * Dagger module around one ToggleView: it returns that view and, for each ReviewReportCallback
 * request, builds a new ReviewReportPresenter from a ToggleView and a ReviewAnswerApi.
 */
package app.di;

import dagger.Provides;

import app.api.ReviewAnswerApi;
import app.presenter.ReviewReportCallback;
import app.presenter2.ReviewReportPresenter;
import app.ui.contract.ToggleView;

@dagger.Module
public class ServiceModule {
    public ToggleView service;

    public ServiceModule(ToggleView service) {
        this.service = service;
    }

    @Provides
    public ToggleView provideServiceInstance() {
        return service;
    }

    @Provides
    public ReviewReportCallback provideNa(ToggleView service, ReviewAnswerApi api) {
        return new ReviewReportPresenter(service, api);
    }

}
