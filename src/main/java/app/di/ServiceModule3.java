/*
 * Dagger module that binds seven presenter callback interfaces, each to a new presenter wrapping
 * one of seven UI-facing objects held in public fields. Nothing is passed to the constructor; each
 * field is filled through its own setter, and a provide method reads its field only when Dagger
 * calls it, so a setter that has not run leaves that presenter holding null. The pairs are fixed:
 * cacheSource goes to WordSegmentPresenter, modelSource to OralPresenter, repositorySource to
 * CoursePagePresenter, networkSource to StudyPresenter, clientSource to LessonPresenter2,
 * storageSource to OptionsPresenter, sessionSource to LessonPresenter3.
 */
package app.di;

import app.presenter.CoinCallback;
import app.presenter.GiftCallback;
import app.presenter.MediaCallback;
import app.presenter.NameCallback;
import app.presenter.PlainCallback;
import app.presenter.ShareCallback;
import app.presenter.WordListCallback;
import app.presenter2.CoursePagePresenter;
import app.presenter2.LessonPresenter2;
import app.presenter2.LessonPresenter3;
import app.presenter2.OralPresenter;
import app.presenter2.StudyPresenter;
import app.presenter2.OptionsPresenter;
import app.presenter2.WordSegmentPresenter;
import app.ui.contract.DialogView3;
import app.ui.contract.EmptyMarker;
import app.ui.contract.OptionsView;
import app.ui.contract.PopupView;
import app.ui.contract.SelectionCallback;
import app.ui.contract.SheetView;
import app.ui.contract.SpeechListenerB;
import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule3 {
    public DialogView3 clientSource;

    public OptionsView storageSource;

    public SpeechListenerB repositorySource;

    public SelectionCallback cacheSource;

    public PopupView networkSource;

    public EmptyMarker modelSource;

    public SheetView sessionSource;

    /**
     * Setters may be called again; later provide calls then use the new value while presenters
     * built earlier keep the one they were given.
     */
    public void setModelSource(EmptyMarker modelSource) {
        this.modelSource = modelSource;
    }

    public void setRepositorySource(SpeechListenerB repositorySource) {
        this.repositorySource = repositorySource;
    }

    public void setCacheSource(SelectionCallback cacheSource) {
        this.cacheSource = cacheSource;
    }

    public void setStorageSource(OptionsView storageSource) {
        this.storageSource = storageSource;
    }

    public void setNetworkSource(PopupView networkSource) {
        this.networkSource = networkSource;
    }

    public void setClientSource(DialogView3 clientSource) {
        this.clientSource = clientSource;
    }

    public void setSessionSource(SheetView sessionSource) {
        this.sessionSource = sessionSource;
    }

    @Provides
    public NameCallback provideNameCallback() {
        return new WordSegmentPresenter(cacheSource);
    }

    @Provides
    public PlainCallback providePlainCallback() {
        return new OralPresenter(modelSource);
    }


    /**
     * Bound to ShareCallback despite its name; ProvideShareCallbackFactory calls this method.
     */
    @Provides
    public ShareCallback provideConfig() {
        return new CoursePagePresenter(repositorySource);
    }

    @Provides
    public GiftCallback provideGiftCallback() {
        return new StudyPresenter(networkSource);
    }

    @Provides
    public MediaCallback provideMediaCallback() {
        return new LessonPresenter2(clientSource);
    }

    @Provides
    public WordListCallback provideWordListCallback() {
        return new OptionsPresenter(storageSource);
    }

    @Provides
    public CoinCallback provideCoinCallback() {
        return new LessonPresenter3(sessionSource);
    }
}
