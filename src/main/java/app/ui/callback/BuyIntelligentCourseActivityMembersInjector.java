/*
 * Dagger members injector that assigns a PayView from its provider to the payPresenter field of
 * the course purchase activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;

import dagger.MembersInjector;

import app.presenter.PayView;

import javax.inject.Provider;

public final class BuyIntelligentCourseActivityMembersInjector
        implements MembersInjector<BuyIntelligentCourseActivity> {
    public final Provider<PayView> provider;

    public BuyIntelligentCourseActivityMembersInjector(Provider<PayView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<BuyIntelligentCourseActivity> create(Provider<PayView> provider) {
        return new BuyIntelligentCourseActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(BuyIntelligentCourseActivity instance) {
        // One get() per injection, so each activity instance receives whatever the provider
        // returns at that moment.
        injectPresenter(instance, provider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private in the activity.
     */
    public static void injectPresenter(BuyIntelligentCourseActivity instance, PayView presenter) {
        instance.payPresenter = presenter;
    }
}
