/*
 * Wires a ChangeCourseActivity by hand: a Builder gathers a ChangeCourseActivityModule and an
 * AppComponent, and the component keeps the module to hand out a ComboOrderView, a new
 * CoinRepository and a ChangeCourseOrderPresenter built from both. inject() passes that presenter
 * to ChangeCourseInjector. Nothing is cached, so each provider call repeats its factory call or
 * its new.
 */
package app.di.component;

import app.api.CoinRepository;
import app.main.core.di.ChangeCourseActivityModule;
import app.main.core.di.ComboOrderViewFactory;
import app.presenter2.ChangeCourseOrderPresenter;
import app.presenter.OrderChangeCallback;
import app.ui.contract.ComboOrderView;
import app.ui.callback.ChangeCourseInjector;
import com.alvodex.stu.ui.activity.ChangeCourseActivity;

public final class ChangeCourseComponent implements ChangeCourseComponent2 {

    public ChangeCourseActivityModule module;

    public ChangeCourseComponent(ChangeCourseComponent.Builder builder) {
        initialize(builder);
    }

    public static ChangeCourseComponent.Builder builder() {
        return new ChangeCourseComponent.Builder();
    }

    private void initialize(final ChangeCourseComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public ComboOrderView provideHelper() {
        return ComboOrderViewFactory.proxyProvide(module);
    }

    @Override
    public CoinRepository provideNavigator() {
        return new CoinRepository();
    }

    @Override
    public OrderChangeCallback providePresenter() {
        // Each call makes its own view and its own CoinRepository, so the presenter never holds
        // the repository object that provideNavigator() returns.
        return new ChangeCourseOrderPresenter(ComboOrderViewFactory.proxyProvide(module), new CoinRepository());
    }

    @Override
    public void inject(ChangeCourseActivity activity) {
        injectChangeCourseActivity(activity);
    }

    /**
     * A fresh presenter is built for every injection; the instance is returned here but inject()
     * ignores it.
     */
    private ChangeCourseActivity injectChangeCourseActivity(ChangeCourseActivity instance) {
        ChangeCourseInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {

        public ChangeCourseActivityModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public ChangeCourseComponent2 build() {
            // The module is checked first: builder().build() with nothing set throws
            // IllegalStateException naming ChangeCourseActivityModule, not AppComponent.
            if (module == null) {
                throw new IllegalStateException(ChangeCourseActivityModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChangeCourseComponent(this);
        }

        public ChangeCourseComponent.Builder setModule(ChangeCourseActivityModule module) {
            // Rejects null at once with a NullPointerException, leaving the field unchanged;
            // build() catches the other case, a setter never called.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ChangeCourseComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
