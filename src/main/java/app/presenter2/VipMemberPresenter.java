/*
 * Backs the senior-membership screen. It asks VipService for award categories, period prices,
 * order forecasts and order creation, each with a callback built around this presenter. It also
 * picks a local price prediction for the chosen plan. The prediction table is loaded once in the
 * constructor from StaticResources and read by pickMemberBean. Static accessors expose the context
 * and resource strings to the callbacks.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.MemberShipPredictionBean;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.VipMemberAwardCategorys;

import app.api.MemberOrderApi;
import app.api.course.VipService;
import app.core.speech.BasePresenter;
import app.di.OrderRequest;
import app.presenter.VipAwardView;
import app.ui.contract.VipView2;
import app.util.StaticResources;

/**
 * 高级会员详情数据适配器
 *
 * */
public class VipMemberPresenter extends BasePresenter implements VipAwardView{

    public VipView2 view;
    public VipService repository;
    public MemberOrderApi localStore;
    /**
     * pickMemberBean checks this for null and then returns without updating the view.
     */
    public MemberShipPredictionBean membership;

    public VipMemberPresenter(VipView2 view, VipService repository) {
        this.view = view;
        this.repository = repository;
        localStore = new MemberOrderApi();
        membership = StaticResources.loadMembershipPrediction();
    }
    @Override
    public void queryMembership(String memberCode, String srvAreaCode) {
        // The dialog is shown before the request; VipAwardCallback receives the result.
        view.showLoadingDialog("");
        repository.fetchSeniorMemberAward(memberCode, srvAreaCode, new VipAwardCallback(this));
    }

    @Override
    public void verifyOrder(long memberOrderId, String orderSN) {
        // Without a network connection this returns without sending the request.
        if (!StudentApplication.checkNetwork()) return;

        repository.fetchBuyCombosForecast(memberOrderId, orderSN, new TermCourseCallback(this));
    }

    public void onOrderScanned(OrderData order) {
        // The flag key is "isScan" followed by the order id, e.g. "isScan42", and it is stored as
        // true before the order is shown with 0.0 as the second argument.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + order.getId(), true);
        view.showVipOrder(order, 0.0);
    }

    public static Context contextOf(VipMemberPresenter self) {
        return self.context;
    }

    /**
     * Returns the resource string through getString2; getMemberTitle below does exactly the same.
     */
    public static String getMemberName(VipMemberPresenter self, int resId) {
        return self.getString2(resId);
    }

    public static String getMemberTitle(VipMemberPresenter self, int resId) {
        return self.getString2(resId);
    }

    @Override
    public void pickMemberBean(VipMemberAwardCategorys memberCat,
                               String serviceCode,
                               VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity.ComboDurationsEntity durations) {
        // A missing prediction table or category ends the call without updating the view.
        if (null == membership || null == memberCat)
            return;
        // An empty service code or missing duration also ends the call without a view update.
        if (StringUtils.isEmpty(serviceCode) || null == durations)
            return;

        MemberMonthBean bean = null;
        String memberName = null;
        // Only VM12 and VM06 map to a name. Any other code leaves memberName null, which
        // concatenates as "null", so no case below matches.
        if (StringUtils.equals(memberCat.getCode(), "VM12"))
            memberName = "MONTH_12";
        else if (StringUtils.equals(memberCat.getCode(), "VM06"))
            memberName = "MONTH_6";

        String productName = null;
        // SINGLE_FRN maps to "_ONE" and MULTI_FRN to "_FOUR". Any other code leaves productName
        // null and it concatenates as "null".
        if (StringUtils.equals(serviceCode, "SINGLE_FRN"))
            productName = "_ONE";
        else if (StringUtils.equals(serviceCode, "MULTI_FRN"))
            productName = "_FOUR";

        String durationName = "_" + durations.getPerWeekCourseCount();

        // Example: VM06, SINGLE_FRN and 2 courses per week give "MONTH_6_ONE_2", which selects
        // getMONTH_6_ONE_2(). VM12 with MULTI_FRN and 1 per week gives "MONTH_12_FOUR_1", which
        // has no case.
        String caseName = memberName + productName + durationName;
        switch (caseName){
            case "MONTH_6_ONE_1":
                bean = membership.getMONTH_6_ONE_1();
                break;
            case "MONTH_6_ONE_2":
                bean = membership.getMONTH_6_ONE_2();
                break;
            case "MONTH_6_FOUR_2":
                bean = membership.getMONTH_6_FOUR_2();
                break;
            case "MONTH_12_ONE_1":
                bean = membership.getMONTH_12_ONE_1();
                break;
            case "MONTH_12_ONE_2":
                bean = membership.getMONTH_12_ONE_2();
                break;
            case "MONTH_12_FOUR_2":
                bean = membership.getMONTH_12_FOUR_2();
                break;
            case "MONTH_1_Membership":
                bean = membership.getMONTH_1_Membership();
                break;
            case "MONTH_12_Membership":
                bean = membership.getMONTH_12_Membership();
                break;
        }
        // An unmatched key leaves bean null, and the view is still called with null.
        view.showMonthBean(bean);
    }

    @Override
    public void showAwardCategories(VipMemberAwardCategorys categories) {
        view.showLoadingDialog("");
        // The categories travel inside MemberPeriodCallback to the price response.
        repository.fetchVipMemberPriceForPlanB(new MemberPeriodCallback(this, categories));
    }

    @Override
    public void submitOrder(int orderFormId, String orderSource, String couponSn, String appVersion, String memberCode2) {
        // Without a network connection no order is created.
        if (!StudentApplication.checkNetwork()) return;

        OrderRequest body = new OrderRequest();
        body.setCouponSN(couponSn);
        // The id is sent as its decimal string, e.g. 15 becomes "15".
        body.setDurationId("" + orderFormId);
        // The body's order source is the constant "ANDROID".
        body.setOrderSource("ANDROID");
        body.setAppVersion(appVersion);
        body.setMemberCode(memberCode2);
        // The request body is serialised to a JSON string before being passed to createAwardOrder.
        String json = GsonU.string(body);
        repository.createAwardOrder(json, new ScanOrderCallback(this));
    }
}
