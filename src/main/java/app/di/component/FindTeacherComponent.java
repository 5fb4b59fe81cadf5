/*
 * Declares a runtime-scoped Dagger component for FindTeacherFragment, built on AppComponent and
 * FindTeacherModule, that exposes a ReportShareCallback and a RelationshipRepository and injects
 * the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import app.api.RelationshipRepository;
import app.student.base.module.FindTeacherModule;
import inject.scope.RuntimeScope;
import app.presenter.ReportShareCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {FindTeacherModule.class
})
public interface FindTeacherComponent {

    ReportShareCallback getReportShareCallback();

    RelationshipRepository getFriendApi();

    void inject(FindTeacherFragment activity);
}
