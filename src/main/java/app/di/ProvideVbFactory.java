/*
 * Dagger Factory returning the RelationListView that PlayModule.provideRelationListView supplies,
 * re-queried on each get through provideProxy and provideChecked, with a null result turned into a
 * NullPointerException with the message below.
 */
package app.di;

import app.ui.contract.RelationListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVbFactory implements Factory<RelationListView> {
    public static ProvideVbFactory create(PlayModule module) {
        return new ProvideVbFactory(module);
    }

    public static RelationListView provideProxy(PlayModule instance) {
        return ProvideVbFactory.provideChecked(instance);
    }

    public static RelationListView provideChecked(PlayModule instance) {
        return Preconditions.checkNotNull(instance.provideRelationListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Held for the factory's lifetime; every get reads from this one module.
     */
    public final PlayModule module;

    public ProvideVbFactory(PlayModule module) {
        this.module = module;
    }

    @Override
    public RelationListView get() {
        return provideProxy(module);
    }
}
