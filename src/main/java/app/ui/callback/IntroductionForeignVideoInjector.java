/*
 * Dagger members injector for the foreign comment video activity. injectMembers takes one value
 * from the provider and stores it in the activity's commentPresenter field through the static
 * injectPresenter, which can also be called alone.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.IntroductionForeignCommentVideoActivity;

import dagger.MembersInjector;

import app.presenter.BaseCallbackView;

import javax.inject.Provider;

public final class IntroductionForeignVideoInjector
		implements MembersInjector<IntroductionForeignCommentVideoActivity> {
	public final Provider<BaseCallbackView> provider;

	public IntroductionForeignVideoInjector(Provider<BaseCallbackView> provider) {
		this.provider = provider;
	}

	/**
	 * Each call builds a new injector around the same provider.
	 */
	public static MembersInjector<IntroductionForeignCommentVideoActivity> create(Provider<BaseCallbackView> provider) {
		return new IntroductionForeignVideoInjector(provider);
	}

	@Override
	public void injectMembers(IntroductionForeignCommentVideoActivity instance) {
		injectPresenter(instance, this.provider.get());
	}

	public static void injectPresenter(IntroductionForeignCommentVideoActivity instance, BaseCallbackView presenter) {
		instance.commentPresenter = presenter;
	}
}
