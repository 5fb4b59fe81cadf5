/*
 * Dagger factory that returns a ScheduleView from ReaderModule's provideReader, going through
 * provideInstance and a null-checking proxy.
 */
package app.di;

import app.ui.contract.ScheduleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideReaderFactory implements Factory<ScheduleView> {
    public final ReaderModule module;

    public ProvideReaderFactory(ReaderModule module) {
        this.module = module;
    }

    @Override
    public ScheduleView get() {
        return provideInstance(module);
    }

    /**
     * No dependencies are resolved, because the module method takes no arguments. The module is
     * consulted on every call.
     */
    public static ScheduleView provideInstance(ReaderModule module) {
        return proxyProvideReader(module);
    }

    public static ProvideReaderFactory create(ReaderModule module) {
        return new ProvideReaderFactory(module);
    }

    /**
     * Proxies {@link ReaderModule#provideReader()}.
     */
    public static ScheduleView proxyProvideReader(ReaderModule instance) {
        // Throws a NullPointerException with this message when provideReader returns null.
        return Preconditions.checkNotNull(
                instance.provideReader(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
