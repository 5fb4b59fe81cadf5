/*
 * Dagger component interface that injects OralListenChoiceFragment using FragmentModule2 and the
 * AppComponent dependency. It exposes the contract's Presenter and View2 bindings next to inject.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.oral.OralListenChoiceFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.FragmentModule2;
import app.contract.OralListenChoiceContract;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = FragmentModule2.class)
public interface OralListenChoiceComponent {

    void inject(OralListenChoiceFragment oralListenChoiceFragment);

    OralListenChoiceContract.Presenter getListenChoicePresenter();

    OralListenChoiceContract.View2 getListenChoiceView();

}
