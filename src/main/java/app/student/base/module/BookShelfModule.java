package app.student.base.module;

import app.api.BookRepository;
import app.presenter.RepeatCallback;
import app.presenter2.BookShelfPresenter2;
import app.ui.contract.StudentView;
import dagger.Module;
import dagger.Provides;

@Module
public class BookShelfModule {
    public StudentView view;

    public BookShelfModule(StudentView view) {
        this.view = view;
    }

    @Provides
    public StudentView provideStudentView() {
        return view;
    }

    @Provides
    public BookRepository provideBookRepository() {
        return new BookRepository();
    }

    @Provides
    public RepeatCallback provideRepeatPresenter(StudentView p0, BookRepository p1) {
        return new BookShelfPresenter2(p0, p1);
    }
}
