/*
 * Dagger module that exposes the TermForecastView passed to its constructor. It combines that view
 * with an AwardOrderApi from the component graph into a CouponOrderPresenter bound as
 * ImageCallback.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.AwardOrderApi;
import app.presenter.ImageCallback;
import app.presenter2.CouponOrderPresenter;
import app.ui.contract.TermForecastView;

@Module
public class TermForecastModule {

    public TermForecastView view;

    public TermForecastModule(TermForecastView view) {
        this.view = view;
    }

    @Provides
    public TermForecastView provideTermForecastView() {
        return view;
    }

    /**
     * The binding is unscoped, so every injection gets a new CouponOrderPresenter.
     */
    @Provides
    public ImageCallback provideImageCallback(TermForecastView termForecastView, AwardOrderApi awardOrderApi) {
        return new CouponOrderPresenter(termForecastView, awardOrderApi);
    }

}
