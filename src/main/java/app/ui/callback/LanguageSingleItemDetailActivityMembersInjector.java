/*
 * Dagger members injector that gives the language item detail activity its ReviewStateView, read
 * from the provider and stored in the presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;

import dagger.MembersInjector;

import app.presenter.ReviewStateView;

import javax.inject.Provider;

public final class LanguageSingleItemDetailActivityMembersInjector
        implements MembersInjector<LanguageSingleItemDetailActivity> {
    public final Provider<ReviewStateView> provider;

    public LanguageSingleItemDetailActivityMembersInjector(Provider<ReviewStateView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<LanguageSingleItemDetailActivity> create(Provider<ReviewStateView> provider) {
        return new LanguageSingleItemDetailActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LanguageSingleItemDetailActivity instance) {
        // One get() per injection.
        injectModel(instance, provider.get());
    }

    /**
     * Public and static, so the field can be set without an injector instance. The name says
     * model, but the target is the presenter field.
     */
    public static void injectModel(LanguageSingleItemDetailActivity instance, ReviewStateView presenter) {
        instance.presenter = presenter;
    }
}
