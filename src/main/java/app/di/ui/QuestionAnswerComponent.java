/*
 * Component contract for QuestionAnswerActivity, built from QuestionAnswerModule alone.
 * QuestionAnswerComponentImpl fulfils it by hand: inject sets a ScaleView presenter on the
 * activity, and the provision methods return a ShowView and an ArchiveService.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.QuestionAnswerActivity;

import dagger.Component;

import app.api.course.ArchiveService;
import app.di.factory.QuestionAnswerModule;
import app.presenter.ScaleView;
import app.ui.contract.ShowView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.QuestionAnswerActivity}
  * 问题解答组件
  */
@Component(modules = {QuestionAnswerModule.class})
@RuntimeScope
public interface QuestionAnswerComponent {

    /**
     * 此方法是{@link com.alvodex.stu.ui.activity.QuestionAnswerActivity}模块注入的类型.
     * @param answer answer
     */
    void inject(QuestionAnswerActivity answer);

    ScaleView getPresenter();

    ShowView getRepository();

    ArchiveService getView();

}
