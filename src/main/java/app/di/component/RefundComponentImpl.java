/*
 * Provides the refund-request activity's presenter. ServiceFactory combines the RefundModule with
 * a helper from RefundHelperFactory and the ExchangeApi from SourceFactory, and inject stores the
 * result in the activity through its members injector. The builder will not build without both a
 * RefundModule and an AppComponent, while the component itself holds only the module.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.activity.ApplyRefundAlipayActivity;

import app.api.ExchangeApi;
import app.di.RefundModule;
import app.di.ServiceFactory;
import app.di.RefundHelperFactory;
import app.di.SourceFactory;
import app.presenter.CashListCallback;
import app.ui.callback.ApplyRefundAlipayMembersInjector;

  public final class RefundComponentImpl implements ApplyRefundAlipayComponent {
    /**
     * Read on every provide call. build() guarantees it is non-null; the constructor does not
     * check it.
     */
    public RefundModule refundModule;

    // 会调用自己的构造函数去执行初始化
    public RefundComponentImpl(RefundComponentBuilder refundComponentBuilder) {
      initRefundModule(refundComponentBuilder);
    }

    public static RefundComponentBuilder builder() {
      return new RefundComponentBuilder();
    }

    private void initRefundModule(RefundComponentBuilder refundComponentBuilder) {
      this.refundModule = refundComponentBuilder.refundModule;
    }

    @Override
    public ExchangeApi provideRefundApi() {
      // This is the same factory call provideRefundPresenter makes for its third argument, and
      // nothing is cached between the two.
      return SourceFactory.provideChecked(refundModule);
    }

    @Override
    public void inject(ApplyRefundAlipayActivity applyRefundAlipayActivity) {
      injectApplyRefundAlipay(applyRefundAlipayActivity);
    }

    @Override
    public CashListCallback provideRefundPresenter() {
      return ServiceFactory.provideChecked(refundModule,RefundHelperFactory.provideChecked(refundModule)
      ,SourceFactory.provideChecked(refundModule)
      );
    }

    private ApplyRefundAlipayActivity injectApplyRefundAlipay(ApplyRefundAlipayActivity instance) {
      // The presenter is created at inject time, once per inject call.
      ApplyRefundAlipayMembersInjector.injectPresenter(instance, provideRefundPresenter());
      return instance;
    }

    public static final class RefundComponentBuilder {
      public RefundModule refundModule;
      // 必须需要AppComponent的存在
      public AppComponent appComponent;

      /**
       * The refundModule check comes first, so when both are unset the IllegalStateException names
       * RefundModule.
       */
      public ApplyRefundAlipayComponent build() {
        if (this.refundModule == null) {
          throw new IllegalStateException(RefundModule.class.getCanonicalName() + " must be set");
        }
        if (this.appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new RefundComponentImpl(this);
      }

      public RefundComponentBuilder refundModule(RefundModule refundModule) {
        // A null module is rejected immediately, at set time.
        this.refundModule = checkNotNull(refundModule);
        return this;
      }

      public RefundComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = checkNotNull(appComponent);
        return this;
      }
    }
  }
