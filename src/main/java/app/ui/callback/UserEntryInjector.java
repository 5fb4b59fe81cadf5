/*
 * Dagger members injector for UserEntryActivity. Each injectMembers call fetches one LoginView
 * from the provider and assigns it to the activity's presenter field through the static
 * injectPresenter. That method can also be called directly, and create just wraps the constructor.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.UserEntryActivity;

import dagger.MembersInjector;

import app.presenter.LoginView;

import javax.inject.Provider;

public final class UserEntryInjector implements MembersInjector<UserEntryActivity> {
    public final Provider<LoginView> provider;

    public UserEntryInjector(Provider<LoginView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<UserEntryActivity> create(Provider<LoginView> provider) {
        return new UserEntryInjector(provider);
    }

    @Override
    public void injectMembers(UserEntryActivity instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(UserEntryActivity instance, LoginView presenter) {
        instance.presenter = presenter;
    }
}
