/*
 * Dagger component for ContactsActivity, built from an AppComponent instance and DataModule; it
 * exposes an ImageResultView and a FriendApi and injects the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ContactsActivity;

import app.api.FriendApi;
import app.di.DataModule;
import inject.scope.RuntimeScope;
import app.presenter.ImageResultView;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {DataModule.class}
)
public interface ContactsComponent {
    ImageResultView provideService();

    FriendApi provideHelper();

    void inject(ContactsActivity contactsActivity);
}
