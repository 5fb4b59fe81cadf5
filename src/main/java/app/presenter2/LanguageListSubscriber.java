/*
 * Rx observer that passes a loaded language list to TodayTaskPresenter's view as the unlocked oral
 * tests.
 */
package app.presenter2;

import com.alvodex.stu.model.LanguageSingleItem;

import java.util.List;

import rx.Observer;

public class LanguageListSubscriber implements Observer<List<LanguageSingleItem>> {
    public final TodayTaskPresenter presenter;

    public LanguageListSubscriber(TodayTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<LanguageSingleItem> languageSingleItems) {
        presenter.view.showUnlockedOralTests(languageSingleItems);
    }

    /**
     * After reporting the error, the view is given a null list, so showUnlockedOralTests must
     * accept null.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.onError2(e);
        presenter.view.showUnlockedOralTests(null);
    }

    @Override
    public void onCompleted() {

    }

}
