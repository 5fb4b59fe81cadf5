/*
 * Dagger members injector that sets a CourseDetailView presenter on TestMultipleChoiceFragment.
 * create wraps the provider, and injectMembers takes one value per fragment and assigns it through
 * the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;

import dagger.MembersInjector;

import app.presenter.CourseDetailView;

import javax.inject.Provider;

public final class TestMultipleChoiceFragmentInjector implements MembersInjector<TestMultipleChoiceFragment> {

    public final Provider<CourseDetailView> provider;

    public TestMultipleChoiceFragmentInjector(final Provider<CourseDetailView> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<TestMultipleChoiceFragment> create(final Provider<CourseDetailView> presenterProvider) {
        return new TestMultipleChoiceFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final TestMultipleChoiceFragment instance) {
        // provider.get runs for each injected fragment, so sharing follows the provider's scope.
        injectPresenter(instance, provider.get());
    }

    /**
     * Public static so a presenter can be assigned directly without constructing an injector or
     * provider.
     */
    public static void injectPresenter(final TestMultipleChoiceFragment instance,
                                       final CourseDetailView presenter) {
        instance.presenter = presenter;
    }

}
