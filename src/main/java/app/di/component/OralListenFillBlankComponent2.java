/*
 * Dagger component interface for OralListenFillBlankFragment. Its generated builder needs an
 * AppComponent and an OralListenFillBlankModule, and it exposes the fill-blank contract's
 * Presenter and View2 bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.oral.OralListenFillBlankFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.OralListenFillBlankModule;
import app.contract.OralListenFillBlankContract;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = OralListenFillBlankModule.class)
public interface OralListenFillBlankComponent2 {

    void inject(OralListenFillBlankFragment oralListenFillBlankFragment);

    OralListenFillBlankContract.Presenter providePresenter();

    OralListenFillBlankContract.View2 provideView();

}
