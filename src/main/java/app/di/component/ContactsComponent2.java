/*
 * Implements ContactsComponent over one DataModule. The builder checks that both a DataModule and
 * an AppComponent were given, but the component keeps only the module. Each provision method hands
 * that module to static factory methods on every call, and nothing is cached in this class.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ContactsActivity;

import app.api.FriendApi;
import app.di.DataModule;
import app.di.ProvideContactsFriendApiFactory;
import app.di.ProvideContactsViewFactory;
import app.di.ProvideImageResultViewFactory;
import app.di.ProvideRepoFactory;
import app.presenter.ImageResultView;
import dagger.internal.Preconditions;

public final class ContactsComponent2 implements ContactsComponent {
  /**
   * Set once from the builder in initialize; every factory call below receives this module.
   */
  public DataModule component;

  public ContactsComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(ContactsActivity activity) {
  }

  @Override
  public ImageResultView provideService() {
    // The module goes in twice: directly, and through the view, friend API and repo factories,
    // whose results become the ImageResultView's collaborators. provideHelper uses the same friend
    // API factory with the same module.
    return ProvideImageResultViewFactory.provideChecked(
        component,
         ProvideContactsViewFactory.provideChecked(component),
         ProvideContactsFriendApiFactory.provideChecked(component),
         ProvideRepoFactory.provideChecked(component)
        )
    ;
  }

  @Override
  public FriendApi provideHelper() {
    return ProvideContactsFriendApiFactory.provideChecked(component)
    ;
  }

  public static final class Builder {
    public DataModule component;
    public AppComponent appComponent;

    public Builder() {
    }

    public ContactsComponent build() {
      if (component == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContactsComponent2(this);
    }

    public Builder component(DataModule component) {
      Preconditions.checkNotNull(component);
      this.component = component;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
