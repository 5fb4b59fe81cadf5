/*
 * Dagger members injector that sets the AI test guide fragment's presenter to a ToggleCallback
 * from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideAITestFragment;

import dagger.MembersInjector;

import app.presenter.ToggleCallback;

import javax.inject.Provider;

public final class MainGuideAITestFragmentInjector implements MembersInjector<MainGuideAITestFragment> {
    public final Provider<ToggleCallback> provider;

    public MainGuideAITestFragmentInjector(Provider<ToggleCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<MainGuideAITestFragment> create(Provider<ToggleCallback> provider) {
        return new MainGuideAITestFragmentInjector(provider);
    }

    @Override
    public void injectMembers(MainGuideAITestFragment instance) {
        // Calls provider.get() each time a fragment is injected.
        setPresenter(instance, provider.get());
    }

    /**
     * Assigns the field directly, so the presenter field must be non-private.
     */
    public static void setPresenter(MainGuideAITestFragment instance, ToggleCallback presenter) {
        instance.presenter = presenter;
    }
}
