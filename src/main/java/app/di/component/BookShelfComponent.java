/*
 * Declares a RuntimeScope Dagger component over AppComponent and BookShelfModule that can inject
 * three fragment types and exposes StudentView, BookRepository and RepeatCallback bindings.
 */
package app.di.component;

import app.api.BookRepository;
import app.student.base.module.BookShelfModule;
import app.presenter.RepeatCallback;
import app.ui.contract.StudentView;
import com.alvodex.stu.ui.fragment.BookShelfFragment;
import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment;
import com.alvodex.stu.ui.fragment.kindergarden.KBookShelfFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {BookShelfModule.class}
)
public interface BookShelfComponent {

    // The three inject overloads draw on one graph, so all three fragment types receive bindings
    // from the same BookShelfModule.
    void inject(BookShelfFragment baseFragment);

    void inject(TeachingMaterialBooksSelfFragment baseFragment);

    void inject(KBookShelfFragment baseFragment);

    StudentView getStudentView();

    BookRepository getBookRepository();

    RepeatCallback getRepeatCallback();
}
