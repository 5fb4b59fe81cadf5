/*
 * Obtains a SchoolContract by fetching an AlertView from its provider and passing it to
 * DataModule4.provideStore, which wraps it in a new SchoolListPresenter. Every get() therefore
 * builds a new presenter, so two calls return two distinct objects.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.SchoolContract;
import app.ui.contract.AlertView;

public final class SchoolContractProvisionFactory implements Factory<SchoolContract> {
    public final DataModule4 module;
    /**
     * An AlertViewDirectFactory over the same DataModule4 can serve as this provider, giving the
     * presenter the module's own AlertView.
     */
    public final Provider<AlertView> alertViewProvider;

    public SchoolContractProvisionFactory(DataModule4 module, Provider<AlertView> alertViewProvider) {
        this.module = module;
        this.alertViewProvider = alertViewProvider;
    }

    public static SchoolContractProvisionFactory create(DataModule4 module, Provider<AlertView> alertViewProvider) {
        return new SchoolContractProvisionFactory(module, alertViewProvider);
    }

    public static SchoolContract provideSchoolContract(DataModule4 module, Provider<AlertView> alertViewProvider) {
        return provideCheckedSchoolContract(module, alertViewProvider.get());
    }

    /**
     * provideStore always constructs an object, so for DataModule4 itself the null check does not
     * fire.
     */
    public static SchoolContract provideCheckedSchoolContract(DataModule4 module, AlertView alertView) {
        SchoolContract schoolContract = module.provideStore(alertView);
        Preconditions.checkNotNull(schoolContract, "Cannot return null from a non-@Nullable @Provides method");
        return schoolContract;
    }

    @Override
    public SchoolContract get() {
        return provideSchoolContract(this.module, this.alertViewProvider);
    }
}
