/*
 * Dagger members injector for the add-friend activity. injectMembers takes one ExerciseCallback
 * from the provider and passes it to the static injectPresenter, which writes it straight into the
 * activity's public presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AddFriendActivity;

import dagger.MembersInjector;

import app.presenter.ExerciseCallback;

import javax.inject.Provider;

public final class AddFriendInjector implements MembersInjector<AddFriendActivity> {
    public final Provider<ExerciseCallback> presenterProvider;

    public AddFriendInjector(Provider<ExerciseCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddFriendActivity> create(Provider<ExerciseCallback> presenterProvider) {
        return new AddFriendInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddFriendActivity instance) {
        // Each call asks the provider again; whether that yields a new or shared presenter depends
        // on the provider's binding.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AddFriendActivity instance, ExerciseCallback presenter) {
        instance.presenter = presenter;
    }
}
