/*
 * Dagger Factory for RelationshipView, read from RelationshipModule.provideRelationshipView on
 * each get. The call passes through provideInstance to proxyProvide, whose null check throws a
 * NullPointerException with a fixed message. The same view type is one of the two inputs
 * ProvideSearchCallbackFactory passes to RelationshipModule.provideSearchCallback.
 */
package app.di;

import app.ui.contract.RelationshipView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRelationshipViewFactory implements Factory<RelationshipView> {
  public final RelationshipModule module;

  public ProvideRelationshipViewFactory(RelationshipModule module) {
    this.module = module;
  }

  @Override
  public RelationshipView get() {
    return provideInstance(module);
  }

  public static ProvideRelationshipViewFactory create(RelationshipModule module) {
    return new ProvideRelationshipViewFactory(module);
  }

  public static RelationshipView provideInstance(RelationshipModule module) {
    return proxyProvide(module);
  }

  public static RelationshipView proxyProvide(RelationshipModule instance) {
    return Preconditions.checkNotNull(instance.provideRelationshipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
