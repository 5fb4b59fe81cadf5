/*
 * Dagger module whose four provider methods each build a new presenter from one field set through
 * a setter: primaryConfig feeds SchedulePresenter, secondaryConfig PracticePresenter, cacheConfig
 * OptionsPresenter and networkConfig StudyPlanPresenter. Each field is read when its provider
 * runs, so the matching setter must be called before the binding is requested.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.PracticeContract;
import app.presenter.ReviewCallback;
import app.presenter.ScoreCallback;
import app.presenter.WordListCallback;
import app.presenter2.PracticePresenter;
import app.presenter2.SchedulePresenter;
import app.presenter2.StudyPlanPresenter;
import app.presenter2.OptionsPresenter;
import app.ui.contract.MarkerView;
import app.ui.contract.OptionsView;
import app.ui.contract.SpeechListenerC;
import app.ui.contract.SpeechListenerD;

@Module
public class ReciteModule {
    /**
     * Stays null until setPrimaryConfig is called; a ReviewCallback provided before then receives
     * null as its argument.
     */
    public SpeechListenerD primaryConfig;
    public MarkerView secondaryConfig;
    public OptionsView cacheConfig;
    public SpeechListenerC networkConfig;

    public void setPrimaryConfig(SpeechListenerD primaryConfig){
        this.primaryConfig = primaryConfig;
    }

    /**
     * Builds a new SchedulePresenter on each call, so presenters obtained before and after a
     * setter call hold different configs.
     */
    @Provides
    public ReviewCallback provideReviewCallback(){
        return new SchedulePresenter(primaryConfig);
    }

    @Provides
    public PracticeContract providePracticeContract(){
        return new PracticePresenter(secondaryConfig);
    }

    public void setSecondaryConfig(MarkerView secondaryConfig){
        this.secondaryConfig = secondaryConfig;
    }

    @Provides
    public WordListCallback provideWordListCallback(){
        return new OptionsPresenter(cacheConfig);
    }

    public void setCacheConfig(OptionsView cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    @Provides
    public ScoreCallback provideScoreCallback(){
        return new StudyPlanPresenter(networkConfig);
    }

    public void setNetworkConfig(SpeechListenerC networkConfig){
        this.networkConfig = networkConfig;
    }
}
