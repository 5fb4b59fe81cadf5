/*
 * Wires the bind-phone activity by hand. A builder checks that a BindPhoneModule and an
 * AppComponent were supplied, and the component keeps only the module. Every dependency is
 * resolved by passing that module to a static factory method. The presenter is assembled from
 * three module-provided parts (a view, the phone-bind API and the bind data), and inject() hands
 * that presenter to the activity. Nothing is cached here, so each getter call goes back to the
 * factories.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.alvodex.stu.ui.activity.BindPhoneActivity;

import app.api.PhoneBindApi;
import app.di.BindPhoneModule;
import app.di.BindPhoneDataFactory;
import app.di.BindPhonePresenterFactory;
import app.di.PhoneBindApiFactory;
import app.di.MentorViewFactory;
import app.presenter.LessonCallback2;
import app.ui.callback.BindPhoneActivityMembersInjector;
import app.ui.contract.MentorView;

  public final class BindPhoneComponent implements BindPhoneComponent2 {
    public BindPhoneModule bindPhoneModule;

    // 会调用自己的构造函数去执行初始化
    public BindPhoneComponent(BindPhoneComponentBuilder bindPhoneComponentBuilder) {
      // The constructor does not check the module itself; build() is what guarantees it is
      // non-null.
      initBindPhoneModule(bindPhoneComponentBuilder);
    }

    public static BindPhoneComponentBuilder builder() {
      return new BindPhoneComponentBuilder();
    }

    private void initBindPhoneModule(BindPhoneComponentBuilder bindPhoneComponentBuilder) {
      this.bindPhoneModule = bindPhoneComponentBuilder.bindPhoneModule;
    }

    @Override
    public PhoneBindApi getBindPhoneHelper() {
      return PhoneBindApiFactory.provideChecked(bindPhoneModule);
    }

    @Override
    public LessonCallback2 getBindPhonePresenter() {
      // The view and API are requested from their factories again instead of reusing
      // getBindPhoneService or getBindPhoneHelper, so whether they are the same objects those
      // getters return depends on the module.
      return BindPhonePresenterFactory.provideChecked(bindPhoneModule,MentorViewFactory.provideChecked(bindPhoneModule),
          PhoneBindApiFactory.provideChecked(bindPhoneModule),
          BindPhoneDataFactory.provideChecked(bindPhoneModule));
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
      injectBindPhone(bindPhoneActivity);
    }

    private BindPhoneActivity injectBindPhone(BindPhoneActivity instance) {
      // Each inject call builds a fresh presenter request through getBindPhonePresenter.
      BindPhoneActivityMembersInjector.injectPresenter(instance,getBindPhonePresenter());
      return instance;
    }

    @Override
    public MentorView getBindPhoneService() {
      return MentorViewFactory.provideChecked(bindPhoneModule);
    }

    public static final class BindPhoneComponentBuilder {
      public BindPhoneModule bindPhoneModule;
      // 必须需要AppComponent的存在
      public AppComponent appComponent;

      /**
       * The module is checked before AppComponent, so when both are unset the exception message
       * names BindPhoneModule.
       */
      public BindPhoneComponent2 build() {
        if (this.bindPhoneModule == null) {
          throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
        }
        if (this.appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new BindPhoneComponent(this);
      }

      public BindPhoneComponentBuilder bindPhoneModule(BindPhoneModule bindPhoneModule) {
        this.bindPhoneModule = checkNotNull(bindPhoneModule);
        return this;
      }

      public BindPhoneComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = checkNotNull(appComponent);
        return this;
      }
    }
  }
