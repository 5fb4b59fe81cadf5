/*
 * Extends ErrorView with callbacks for student identity and a book shelf. They show BookShelf
 * entries with level strings, hide them, show a loading state, or show an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.BookShelf;
import com.alvodex.stu.model.StudentIdentityInfo;

import java.util.List;

public interface StudentView extends ErrorView {
    void showStudentEmpty();

    void showBookShelf(List<BookShelf> bookShelf, List<String> levels);

    void showStudentIdentity(StudentIdentityInfo identityInfo);

    void hideBookShelf();

    void showBookShelfLoading();
}
