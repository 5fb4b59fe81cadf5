/*
 * Declares a RuntimeScope Dagger component depending on AppComponent with
 * LearnKindergartenWordModule; its only operation injects a LearnKindergartenWordFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.LearnKindergartenWordModule;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = {LearnKindergartenWordModule.class})
public interface LearnKindergartenWordComponent {
    void inject(LearnKindergartenWordFragment instance);

}
