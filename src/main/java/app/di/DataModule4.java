/*
 * Dagger module that holds an AlertView and wraps it in a new SchoolListPresenter bound as
 * SchoolContract. AlertViewDirectFactory and SchoolContractProvisionFactory call its two methods.
 */
package app.di;

import dagger.Provides;

import app.presenter.SchoolContract;
import app.presenter2.SchoolListPresenter;
import app.ui.contract.AlertView;

@dagger.Module
public class DataModule4 {
    public AlertView context;

    public DataModule4(AlertView context) {
        this.context = context;
    }

    @Provides
    public AlertView provideContext() {
        return context;
    }

    @Provides
    public SchoolContract provideStore(AlertView alertView) {
        return new SchoolListPresenter(alertView);
    }


}
