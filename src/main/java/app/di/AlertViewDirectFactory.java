/*
 * Hands Dagger the AlertView held by a DataModule4. get() passes the stored module to the static
 * provide method, which reads the module's value and rejects null before returning it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.AlertView;

public final class AlertViewDirectFactory implements Factory<AlertView> {
    public final DataModule4 module;

    public AlertViewDirectFactory(DataModule4 module) {
        this.module = module;
    }

    public static AlertViewDirectFactory create(DataModule4 module) {
        return new AlertViewDirectFactory(module);
    }

    public static AlertView provideAlertView(DataModule4 module) {
        return provideCheckedAlertView(module);
    }

    /**
     * Throws NullPointerException when DataModule4.provideContext() returns null, which happens
     * when that module was built with a null AlertView.
     */
    public static AlertView provideCheckedAlertView(DataModule4 module) {
        AlertView alertView = module.provideContext();
        Preconditions.checkNotNull(alertView, "Cannot return null from a non-@Nullable @Provides method");
        return alertView;
    }

    @Override
    public AlertView get() {
        return provideAlertView(this.module);
    }
}
