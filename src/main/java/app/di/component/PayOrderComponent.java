/*
 * One component serves two activities, order payment and intelligent-course purchase. Both receive
 * a presenter built the same way: PayPresenterFactory combines the TaskModule, a helper from
 * PayHelperFactory and a newly created PayPlatformService. The builder requires a TaskModule and
 * an AppComponent. The component keeps only the module, so each provide call rebuilds its result
 * from it.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;

import app.api.PayPlatformService;
import app.di.PayHelperFactory;
import app.di.PayPresenterFactory;
import app.di.TaskModule;
import app.presenter.PayView;
import app.ui.callback.BuyIntelligentCourseActivityMembersInjector;
import app.ui.callback.PayOrderMembersInjector;
import app.ui.contract.PayPlatformView;
import dagger.internal.Preconditions;

  public final class PayOrderComponent implements BuyIntelligentCourseComponent {
    public TaskModule payModule;

    public PayOrderComponent(PayOrderComponentBuilder builder) {
      initPayModule(builder);
    }

    public static PayOrderComponentBuilder builder() {
      return new PayOrderComponentBuilder();
    }

    private void initPayModule(PayOrderComponentBuilder builder) {
      this.payModule = builder.payModule;
    }

    @Override
    public PayPlatformView provideHelper() {
      return PayHelperFactory.provideHelper(payModule);
    }

    @Override
    public PayPlatformService provideNavigator() {
      // Returns a new service object on each call; the presenter is given its own separate one.
      return new PayPlatformService();
    }

    @Override
    public void injectPayOrder(PayOrderActivity payOrderActivity) {
      injectPayOrder2(payOrderActivity);
    }

    @Override
    public void injectBuy(BuyIntelligentCourseActivity buyIntelligentCourseActivity) {
      injectBuyIntelligentCourse(buyIntelligentCourseActivity);
    }

    @Override
    public PayView providePresenter() {
      // The helper is requested from PayHelperFactory again rather than through provideHelper.
      return PayPresenterFactory.provideChecked(payModule,PayHelperFactory.provideHelper(payModule)
          ,new PayPlatformService());
    }

    private BuyIntelligentCourseActivity injectBuyIntelligentCourse(BuyIntelligentCourseActivity instance) {
      // Each inject call requests a presenter anew through providePresenter, and the same path
      // serves both activity types.
      BuyIntelligentCourseActivityMembersInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    private PayOrderActivity injectPayOrder2(PayOrderActivity instance) {
      PayOrderMembersInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    public static final class PayOrderComponentBuilder {
      public TaskModule payModule;
      public AppComponent appComponent;

      /**
       * The payModule check runs before the AppComponent check, and either missing value stops
       * construction with an IllegalStateException.
       */
      public BuyIntelligentCourseComponent build() {
        if (this.payModule == null) {
          throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
        }
        if (this.appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new PayOrderComponent(this);
      }

      public PayOrderComponentBuilder payModule(TaskModule payModule) {
        // A null module is rejected here at once.
        this.payModule = Preconditions.checkNotNull(payModule);
        return this;
      }

      public PayOrderComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
      }
    }
  }
