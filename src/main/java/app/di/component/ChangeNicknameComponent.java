/*
 * Supplies a ChangeNicknameActivity with its AnswerCallback presenter. The Builder must receive a
 * DataModule3 and an AppComponent; the component keeps the module, and each provider asks one of
 * three factories with it: the view and the UserProfileService feed AnswerCallbackFactory, whose
 * result inject() places into the activity through ChangeNicknameMembersInjector.
 */
package app.di.component;

import app.api.UserProfileService;
import app.main.core.di.ChangeNicknameViewFactory;
import app.di.DataModule3;
import app.main.core.di.NicknameProfileServiceFactory;
import app.main.core.di.AnswerCallbackFactory;
import app.presenter.AnswerCallback;
import app.ui.callback.ChangeNicknameMembersInjector;
import com.alvodex.stu.ui.activity.ChangeNicknameActivity;

public final class ChangeNicknameComponent implements ChangeNicknameComponent2 {

    public DataModule3 module;

    public ChangeNicknameComponent(ChangeNicknameComponent.Builder builder) {
        initialize(builder);
    }

    public static ChangeNicknameComponent.Builder builder() {
        return new ChangeNicknameComponent.Builder();
    }

    private void initialize(final ChangeNicknameComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public AnswerCallback providePresenter() {
        // The service handed to the presenter comes from its own factory call; whether it is the
        // same object provideNavigator() returns depends on what the module provides.
        return AnswerCallbackFactory.checkedProvide(module, ChangeNicknameViewFactory.checkedProvide(module), NicknameProfileServiceFactory.checkedProvide(module));
    }

    @Override
    public UserProfileService provideNavigator() {
        return NicknameProfileServiceFactory.checkedProvide(module);
    }

    @Override
    public void inject(ChangeNicknameActivity activity) {
        injectChangeNicknameActivity(activity);
    }

    /**
     * Each injection requests a new presenter from the factories; the returned activity is dropped
     * by inject().
     */
    private ChangeNicknameActivity injectChangeNicknameActivity(ChangeNicknameActivity instance) {
        ChangeNicknameMembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    public static final class Builder {

        public DataModule3 module;
        public AppComponent dependency;

        public Builder() {
        }

        public ChangeNicknameComponent2 build() {
            // With neither part set, the DataModule3 check fires first, so the message names that
            // class followed by " must be set".
            if (module == null) {
                throw new IllegalStateException(DataModule3.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChangeNicknameComponent(this);
        }

        public ChangeNicknameComponent.Builder setModule(DataModule3 module) {
            // A null argument fails here with NullPointerException instead of surfacing later in
            // build().
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ChangeNicknameComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }
}
