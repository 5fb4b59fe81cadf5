/*
 * Dagger Factory that returns LessonModule.providePhoneBindApi on each get, via provideProxy and
 * provideChecked, and turns a null result into a NullPointerException with the message below.
 */
package app.di;

import app.api.PhoneBindApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideR2Factory implements Factory<PhoneBindApi> {
    public static ProvideR2Factory create(LessonModule module) {
        return new ProvideR2Factory(module);
    }

    /**
     * provideProxy adds nothing over provideChecked here; both take only the module because this
     * binding has no dependencies.
     */
    public static PhoneBindApi provideProxy(LessonModule instance) {
        return ProvideR2Factory.provideChecked(instance);
    }

    public static PhoneBindApi provideChecked(LessonModule instance) {
        return Preconditions.checkNotNull(instance.providePhoneBindApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final LessonModule module;

    public ProvideR2Factory(LessonModule module) {
        this.module = module;
    }

    @Override
    public PhoneBindApi get() {
        return provideProxy(module);
    }
}
