/*
 * Dagger component covering three activities, PersonActivity, PersonActivityUnlogin and
 * PersonKindergartenActivity, all injected from PersonActivityModule and AppComponent, with direct
 * access to the presenter, QrShareService navigator and QrScanView helper.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

import app.api.QrShareService;
import app.learning.core.di.PersonActivityModule;
import inject.scope.RuntimeScope;
import app.presenter.ViewCallback;
import app.ui.contract.QrScanView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = PersonActivityModule.class
)
public interface PersonComponent {
    /**
     * Each activity type has its own inject method because Dagger members injection is keyed to
     * the declared parameter type.
     */
    void injectPerson(PersonActivity personActivity);

    void injectPersonUnlogin(PersonActivityUnlogin personActivityUnlogin);

    void injectPersonKindergarten(PersonKindergartenActivity personKindergartenActivity);

    ViewCallback providePresenter();

    QrShareService provideNavigator();

    QrScanView provideHelper();
}
