/*
 * Holds the ClozeTextView given at construction and offers it to the graph. Whenever a
 * CourseDetailView is requested, it creates a new CourseQuestionPresenter from the graph's
 * ClozeTextView.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter2.CourseQuestionPresenter;
import app.presenter.CourseDetailView;
import app.ui.contract.ClozeTextView;

@Module
public class ValidatorModule {
    public ClozeTextView validatorConfig;

    public ValidatorModule(ClozeTextView config) {
        validatorConfig = config;
    }

    @Provides
    public ClozeTextView provideValidatorConfig(){
       return validatorConfig;
    }

    @Provides
    public CourseDetailView provideValidator(ClozeTextView config){
        return new CourseQuestionPresenter(config);
    }
}
