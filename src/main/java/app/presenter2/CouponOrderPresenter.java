/*
 * Requests a term forecast and creates orders through AwardOrderApi for a TermForecastView.
 * showImageTip turns a referrer code into a duration id and asks for the forecast; onImageData
 * builds an OrderRequest, serialises it to JSON and sends it; showOrderSuccess marks the order in
 * preferences and shows its price. Results come back through TermCourseCallback5 and
 * OrderCallback3, each built with this presenter, and getContext exposes the inherited context
 * outside the class.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;

import app.core.speech.BasePresenter;
import app.presenter.ImageCallback;
import app.di.OrderRequest;
import app.ui.contract.TermForecastView;
import app.api.AwardOrderApi;
import app.api.PaymentRepository;

public class CouponOrderPresenter extends BasePresenter implements ImageCallback {

  public static final int DEFAULT_DURATION_ID = 1;
  public TermForecastView view;
  public AwardOrderApi model;
  public PaymentRepository couponModel;

  public CouponOrderPresenter(TermForecastView view, AwardOrderApi model) {
    this.view = view;
    this.model = model;
    // Unlike model, the coupon repository is created here rather than passed in.
    this.couponModel = new PaymentRepository();
  }

  public static Context getContext(CouponOrderPresenter presenter) {
    return presenter.context;
  }

  @Override
  public void showImageTip(String referrerCode) {
    if (!StudentApplication.checkNetwork()) {
      // Offline, the view gets a zero forecast with null values and no request is sent.
      view.showForecast(0, null, null, null, null);
      return;
    }
    String durationId;
    // StringUtils.equals is null-safe: M12 maps to MONTH_12, M03 to MONTH_3, and anything else,
    // null included, to MONTH_1.
    if (StringUtils.equals("M12", referrerCode)) {
      durationId = "MONTH_12";
    } else if (StringUtils.equals("M03", referrerCode)) {
      durationId = "MONTH_3";
    } else {
      durationId = "MONTH_1";
    }
    view.showLoadingDialog("");
    model.getTermForecast(durationId, new TermCourseCallback5(this));
  }

  @Override
  public void onImageData(int durationId,
                          String code,
                          String couponSn,
                          String appVersion,
                          String memberCode) {
    if (!StudentApplication.checkNetwork()) {
      // Offline, the method returns silently with no tip.
      return;
    }
    OrderRequest request = new OrderRequest();
    request.setCouponSN(couponSn);
    // The int id is sent as text, for example 3 becomes "3".
    request.setDurationId(durationId + "");
    request.setOrderSource("ANDROID");
    request.setAppVersion(appVersion);
    request.setMemberCode(memberCode);
    model.createOrderByAward3(GsonU.string(request), new OrderCallback3(this));
  }

  public void showOrderSuccess(OrderData data) {
    view.showLoadingDialog("");
    view.hideLoadingDialog();
    // 标记订单为扫码创建
    PreferenceU.getInstance(CommApplication.getAppContext())
            .saveBoolean("isScan" + data.getId(), true);
    view.showForecastPrice(data, 0.00);
  }
}
