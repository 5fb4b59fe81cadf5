package app.ui.listener;

import com.alvodex.stu.ui.fragment.TodayScoreRankKinderGardenFragment;

import dagger.MembersInjector;

import app.presenter.BackView;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the kindergarten today-score rank fragment's presenter to a
 * BackView from its provider.
 */
public final class TodayScoreRankKinderGardenFragmentInjector implements MembersInjector<TodayScoreRankKinderGardenFragment> {
    public final Provider<BackView> provider;

    public TodayScoreRankKinderGardenFragmentInjector(Provider<BackView> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<TodayScoreRankKinderGardenFragment> create(Provider<BackView> provider) {
        return new TodayScoreRankKinderGardenFragmentInjector(provider);
    }

    @Override
    public void injectMembers(TodayScoreRankKinderGardenFragment instance) {
        // Calls provider.get() each time, so the provider's scope decides whether instances are
        // shared.
        setPresenter(instance, provider.get());
    }

    /**
     * Assigns the field directly, so the presenter field must be non-private.
     */
    public static void setPresenter(TodayScoreRankKinderGardenFragment instance, BackView presenter) {
        instance.presenter = presenter;
    }
}
