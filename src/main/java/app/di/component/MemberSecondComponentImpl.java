/*
 * Implements MemberSecondComponent by hand for MemberSecondFragment. The Builder requires a
 * TokenModule and an AppComponent, and the component keeps only the module. getRepository builds
 * the TimeCallback presenter through MemberSecondPresenterFactory.provideChecked from the module,
 * an ItemListView2 from MemberSecondViewFactory and a new ComboApi; injection hands that to the
 * fragment, rebuilding it on every call since nothing is cached.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MemberSecondFragment;

import app.api.ComboApi;
import app.di.MemberSecondPresenterFactory;
import app.di.MemberSecondViewFactory;
import app.di.TokenModule;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;
import app.ui.listener.MemberSecondFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class MemberSecondComponentImpl implements MemberSecondComponent {
  public TokenModule module;

  public MemberSecondComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void inject(MemberSecondFragment fragment) {
    injectFragment(fragment);
  }

  private MemberSecondFragment injectFragment(MemberSecondFragment instance) {
    MemberSecondFragment_MembersInjector.injectPresenter(instance, getRepository());
    return instance;
  }

  @Override
  public ItemListView2 getService() {
    return MemberSecondViewFactory.proxyProvide(module);
  }

  @Override
  public ComboApi getFactory() {
    // Each call constructs a new ComboApi, distinct from the one getRepository passes to the
    // presenter.
    return new ComboApi();
  }

  @Override
  public TimeCallback getRepository() {
    return MemberSecondPresenterFactory.provideChecked(module, MemberSecondViewFactory.proxyProvide(module), new ComboApi());
  }

  public static final class Builder {
    public TokenModule module;
    public AppComponent dependencies;

    public Builder() {
    }

    public Builder module(TokenModule module) {
      // Null is rejected here with a NullPointerException rather than at build.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder dependencies(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      this.dependencies = dependencies;
      return this;
    }

    public MemberSecondComponent build() {
      // With only dependencies set, build throws "app.di.TokenModule must be set".
      if (module == null) {
        throw new IllegalStateException(TokenModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MemberSecondComponentImpl(this);
    }
  }
}
