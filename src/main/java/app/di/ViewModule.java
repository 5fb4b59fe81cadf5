/*
 * Dagger module around one RecordListView: it returns that view and builds a new ExchangePresenter
 * from it and a ComboForecastInjectableC whenever a VipMemberThirdPresenter is requested.
 */
package app.di;

import dagger.Provides;

import app.api.ComboForecastInjectableC;
import app.presenter.VipMemberThirdPresenter;
import app.presenter2.ExchangePresenter;
import app.ui.contract.RecordListView;

@dagger.Module
public class ViewModule {
    public RecordListView view;

    public ViewModule(RecordListView view) {
        this.view = view;
    }

    @Provides
    public RecordListView provideView() {
        return view;
    }

    @Provides
    public VipMemberThirdPresenter provideQc(RecordListView view, ComboForecastInjectableC p) {
        return new ExchangePresenter(view, p);
    }

}
