/*
 * Supplies LanguageSingleItemDetailActivity with a ReviewStateView presenter. The presenter is
 * built from a ScheduleModule2, a view from that module and a LanguageService. A Builder requires
 * an AppComponent and the module, and the component keeps only the module. LanguageService is
 * created directly with new and not through a factory, so every presenter and every createHelper
 * call gets its own instance.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;

import app.api.LanguageService;
import app.di.LanguageDetailPresenterFactory;
import app.di.LanguageDetailViewFactory;
import app.di.ScheduleModule2;
import app.presenter.ReviewStateView;
import app.ui.callback.LanguageSingleItemDetailActivityMembersInjector;
import app.ui.contract.LanguageListView;
import dagger.internal.Preconditions;

public final class LanguageDetailComponentImpl implements LanguageSingleItemDetailComponent {

    /**
     * Set once from the builder; build guarantees it is non-null.
     */
    private ScheduleModule2 dependency;

    private LanguageDetailComponentImpl(Builder builder) {
      initialize(builder);
    }

    public static Builder builder() {
      return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(LanguageSingleItemDetailActivity activity) {
        injectActivity(activity);
    }

    @Override
    public LanguageService createHelper() {
        // A new LanguageService is returned on each call; it is not the one handed to the
        // presenter.
        return new LanguageService();
    }

    @Override
    public ReviewStateView providePresenter() {
        // The view comes from the module factory, while the service is constructed inline.
        // Changing how the service is made means editing both this line and createHelper.
        return LanguageDetailPresenterFactory.provideChecked(
                dependency, LanguageDetailViewFactory.provideChecked(dependency),new LanguageService());
    }

    @Override
    public LanguageListView getPresenter() {
        // Returns the module's view, the same kind of object that is passed into providePresenter,
        // though from a separate factory call.
        return LanguageDetailViewFactory.provideChecked(dependency);
    }

    /**
     * Stores the presenter in the activity through injectModel; each injection builds a fresh
     * presenter.
     */
    private LanguageSingleItemDetailActivity injectActivity(LanguageSingleItemDetailActivity instance) {
        LanguageSingleItemDetailActivityMembersInjector.injectModel(instance, providePresenter());
        return instance;
    }


    public static final class Builder {

        private AppComponent component;
        private ScheduleModule2 dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(ScheduleModule2 dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module check comes first, so its message is the one reported when both inputs are
         * missing. The setters already throw on null arguments.
         */
        public LanguageSingleItemDetailComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(ScheduleModule2.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LanguageDetailComponentImpl(this);
        }
    }

}
