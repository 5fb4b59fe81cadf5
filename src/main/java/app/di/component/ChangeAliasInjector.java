/*
 * Dagger-style component for ChangeAliasActivity. The builder takes a ChangeAliasModule and an
 * AppComponent, and inject() gives the activity a TitleCallback presenter built from module
 * factories. Only the module is kept; the AppComponent is checked in build() and then dropped. No
 * field caches results, so each providePresenter or provideNavigator call goes back to the
 * factories.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeAliasActivity;

import app.di.ChangeAliasModule;
import app.di.ProvideChangeAliasPresenterFactory;
import app.di.LoadStatusViewFactory;
import app.di.FriendApiFactory;
import app.api.FriendApi;
import app.presenter.TitleCallback;
import dagger.internal.Preconditions;

public final class ChangeAliasInjector implements ChangeAliasComponent {

    public ChangeAliasModule module;

    public static ChangeAliasBuilder builder() {
        return new ChangeAliasBuilder();
    }

    public static final class ChangeAliasBuilder {

        public ChangeAliasModule module;

        public AppComponent appComponent;

        public ChangeAliasBuilder() {
        }

        public ChangeAliasComponent build() {
            if (module == null) {
                throw new IllegalStateException(ChangeAliasModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChangeAliasInjector(this);
        }

        public ChangeAliasBuilder module(ChangeAliasModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ChangeAliasBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public ChangeAliasInjector(ChangeAliasBuilder builder) {
        initialize(builder);
    }

    private void initialize(ChangeAliasBuilder builder) {
        this.module = builder.module;
    }

    private ChangeAliasActivity injectActivity(ChangeAliasActivity instance) {
        // The fully qualified name is needed because this class shares the simple name
        // ChangeAliasInjector with the members injector in app.ui.callback.
        app.ui.callback.ChangeAliasInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public FriendApi provideNavigator() {
        return FriendApiFactory.provide(module);
    }

    @Override
    public void inject(ChangeAliasActivity changeAliasActivity) {
        injectActivity(changeAliasActivity);
    }

    @Override
    public TitleCallback providePresenter() {
        // Builds the view and the FriendApi straight from their factories instead of calling
        // provideNavigator, so changes to provideNavigator do not reach this presenter.
        return ProvideChangeAliasPresenterFactory.provide(module, LoadStatusViewFactory
                .provide(module), FriendApiFactory.provide(module));
    }
}
