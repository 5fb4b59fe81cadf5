/*
 * Dagger Factory for PracticeContract backed by a ReciteModule; each get runs provideProxy then
 * provideChecked, asking the module again every time, since nothing here caches the result.
 */
package app.di;

import app.presenter.PracticeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIaFactory implements Factory<PracticeContract> {
    public static ProvideIaFactory create(ReciteModule module) {
        return new ProvideIaFactory(module);
    }

    public static PracticeContract provideProxy(ReciteModule instance) {
        return ProvideIaFactory.provideChecked(instance);
    }

    public static PracticeContract provideChecked(ReciteModule instance) {
        // A null from providePracticeContract becomes a NullPointerException carrying this message
        // instead of a null injection.
        return Preconditions.checkNotNull(instance.providePracticeContract(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final ReciteModule module;

    public ProvideIaFactory(ReciteModule module) {
        this.module = module;
    }

    @Override
    public PracticeContract get() {
        return provideProxy(module);
    }
}
