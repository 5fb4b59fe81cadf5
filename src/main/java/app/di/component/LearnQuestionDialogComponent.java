/*
 * Dagger component, scoped with RuntimeScope, through which five question and dialog fragments
 * receive their fields from FragmentModule and the bindings AppComponent exports.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionForSelfFragment;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.alvodex.stu.ui.fragment.ListenQuestionFragment;

import dagger.Component;

import app.di.FragmentModule;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface LearnQuestionDialogComponent {
    /**
     * Overloads are chosen by the argument's static type, so call inject with the concrete
     * fragment class.
     */
    void inject(ListenQuestionFragment frag);
    void inject(LearnOpenQuestionForSelfFragment fragment);

    void inject(LearnOpenQuestionFragment fragment);

    void inject(LearnShortDialogFragment fragment);

    void inject(LearnVideoDialogFragment fragment);
}
