/*
 * Builds the review presenter for CourseDeterMineToReviewActivity. Once the builder has both a
 * DeterMineToReviewModule and an AppComponent, the component keeps the module. On inject() it
 * passes the activity a ReviewReportView from DeterMineToReviewPresenterProvider through
 * CourseReviewMembersInjector.injectCourseService. That presenter takes the module, an
 * AnswerReviewView from DeterMineToReviewViewProvider, and a ReviewApi made with its constructor
 * rather than through a provider.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;

import app.api.ReviewApi;
import app.di.DeterMineToReviewModule;
import app.di.DeterMineToReviewPresenterProvider;
import app.di.DeterMineToReviewViewProvider;
import app.presenter.ReviewReportView;
import app.ui.callback.CourseReviewMembersInjector;
import app.ui.contract.AnswerReviewView;
import dagger.internal.Preconditions;

public final class CourseDeterMineToReviewComponentImpl implements CourseDeterMineToReviewComponent {
	private DeterMineToReviewModule module;

	private CourseDeterMineToReviewComponentImpl(CourseDeterMineToReviewComponentBuilder builder) {
		this.initialize(builder);
	}

	public static CourseDeterMineToReviewComponentBuilder builder() {
		return new CourseDeterMineToReviewComponentBuilder();
	}

	@Override
	public AnswerReviewView createRepository() {
		return DeterMineToReviewViewProvider.provide(this.module);
	}

	@Override
	public ReviewApi createAnalytics() {
		// Constructs a new ReviewApi on each call; no module is involved.
		return new ReviewApi();
	}
	private void initialize(final CourseDeterMineToReviewComponentBuilder builder) {
		this.module = builder.module;
	}

	private CourseDeterMineToReviewActivity injectCourseDeterMineToReviewActivity(CourseDeterMineToReviewActivity instance) {
		CourseReviewMembersInjector.injectCourseService(instance,this.createInjector());
		return instance;
	}

	@Override
	public void inject(CourseDeterMineToReviewActivity instance) {
		injectCourseDeterMineToReviewActivity(instance);
	}

	@Override
	public ReviewReportView createInjector() {
		// The ReviewApi here is a separate instance from any returned by createAnalytics(), since
		// each is made with new.
		return DeterMineToReviewPresenterProvider.provideChecked(this.module,DeterMineToReviewViewProvider.provide(this.module),new ReviewApi());
	}

	public static final class CourseDeterMineToReviewComponentBuilder {
		private DeterMineToReviewModule module;

		private CourseDeterMineToReviewComponentBuilder() {}
	
		/**
		 * Both checks run in order, module first. build() can be called more than once, giving
		 * components that share the same module.
		 */
		public CourseDeterMineToReviewComponent build() {
			if (this.module == null) {
				throw new IllegalStateException(DeterMineToReviewModule.class.getCanonicalName() + " must be set");
			}
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new CourseDeterMineToReviewComponentImpl(this);
		}

		public CourseDeterMineToReviewComponentBuilder setModule(DeterMineToReviewModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	
		public CourseDeterMineToReviewComponentBuilder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	
		private AppComponent appComponent;
	}
}
