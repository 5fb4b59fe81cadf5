/*
 * Backs the VIP purchase screen. It asks the VipService for balances, period prices, forecasts and
 * orders, passing callbacks that hold this presenter, and computes display data locally.
 * queryMemberMonth turns the chosen period, course type and weekly frequency into a key that picks
 * a month prediction loaded from static resources. applyPeriodPrices copies matching prices from
 * periodPrice onto each member period of the buy data, so periodPrice must be set through the
 * static setters before that call.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.MemberShipPredictionBean;
import com.alvodex.stu.model.OrderCreate;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.model.VipMemberPeriodPrice;

import app.api.course.VipService;
import app.core.speech.BasePresenter;
import app.presenter.VipBuyView;
import app.ui.contract.VipPurchaseView;
import app.util.StaticResources;

public class VipOrderPresenter extends BasePresenter implements VipBuyView {
    public VipPurchaseView view;
    public VipService model;
    /**
     * Loaded once in the constructor; when it is null, queryMemberMonth returns without updating
     * the view.
     */
    public MemberShipPredictionBean memberShipPrediction;
    /**
     * Price table keyed by period, course type and frequency, written only through the static
     * setters.
     */
    public VipMemberPeriodPrice periodPrice;

    public VipOrderPresenter(VipPurchaseView view, VipService model) {
        this.view = view;
        this.model = model;
        memberShipPrediction = StaticResources.loadMembershipPrediction();
    }

    public static Context getContext(VipOrderPresenter presenter) {
        return presenter.context;
    }

    public static Context getOwnerContext(VipOrderPresenter presenter) {
        return presenter.context;
    }

    public static VipMemberPeriodPrice getPeriodPrice(VipOrderPresenter presenter) {
        return presenter.periodPrice;
    }

    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static VipMemberPeriodPrice setPeriodPrice(VipOrderPresenter presenter, VipMemberPeriodPrice periodPrice) {
        presenter.periodPrice = periodPrice;
        return periodPrice;
    }

    @Override
    public void loadAmount() {
        view.showLoadingDialog("");
        model.fetchTotalBalance(new AmountCallback(this));
    }

    @Override
    public void loadPeriodPrice() {
        view.showLoadingDialog("");
        model.fetchVipMemberPriceForPlanA(new VipPeriodCallback(this));
    }

    @Override
    public void createOrder(String comboCode, int duration) {
        // Without a network, no order is created and no dialog is shown.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        OrderCreate orderCreate = new OrderCreate();
        orderCreate.setOrderSource("ANDROID");
        orderCreate.setComboCode(comboCode);
        orderCreate.setDurationId(duration);
        // The order is sent as a JSON string with ANDROID as its source, the given combo code and
        // the duration id.
        model.createOrder2(GsonU.string(orderCreate), new OrderDataCallback(this));
    }

    public void fetchOrderBalance(OrderData orderData) {
        view.showLoadingDialog("");
        // The order code selects the balance, and the whole orderData is kept in the callback for
        // use with the reply.
        model.fetchBalance(orderData.getOrderCode(), new OrderCallback2(this, orderData));
    }

    @Override
    public void queryMemberMonth(VipMemberPeriodBean vipMemberPeriodBean,
                  VipCourseTypeBean vipCourseTypeBean,
                  VipCourseFrequencyBean vipCourseFrequencyBean) {
        // If the prediction or any input is missing, the view is left unchanged.
        if (memberShipPrediction == null || vipMemberPeriodBean == null
                || vipCourseTypeBean == null || vipCourseFrequencyBean == null) {
            return;
        }
        // Only VM12 and VM06 map to a period. Any other code leaves period null, which string
        // concatenation turns into the text null in the key, so no case matches.
        String period = null;
        if (StringUtils.equals(vipMemberPeriodBean.getCode(),
                "VM12")) {
            period = "MONTH_12";
        } else if (StringUtils.equals(vipMemberPeriodBean.getCode(),
                "VM06")) {
            period = "MONTH_6";
        }

        // Course type maps the same way: SINGLE_FRN becomes _ONE and MULTI_FRN becomes _FOUR;
        // anything else is null.
        String courseType = null;
        if (StringUtils.equals(vipCourseTypeBean.getCode(),
                "SINGLE_FRN")) {
            courseType = "_ONE";
        } else if (StringUtils.equals(vipCourseTypeBean.getCode(),
                "MULTI_FRN")) {
            courseType = "_FOUR";
        }
        // Example: VM12, SINGLE_FRN and 2 lessons a week give MONTH_12_ONE_2. A key with no
        // matching case leaves month null, and the view is given null.
        String key = period + courseType + "_" + vipCourseFrequencyBean.getCourseFrequencyForWeek();
        MemberMonthBean month = null;

        switch (key){
            case "MONTH_12_ONE_1":
                month = memberShipPrediction.getMONTH_12_ONE_1();
                break;
            case "MONTH_12_ONE_2":
                month = memberShipPrediction.getMONTH_12_ONE_2();
                break;
            case "MONTH_12_FOUR_2":
                month = memberShipPrediction.getMONTH_12_FOUR_2();
                break;
            case "MONTH_6_ONE_1":
                month = memberShipPrediction.getMONTH_6_ONE_1();
                break;
            case "MONTH_6_ONE_2":
                month = memberShipPrediction.getMONTH_6_ONE_2();
                break;
            case "MONTH_6_FOUR_2":
                month = memberShipPrediction.getMONTH_6_FOUR_2();
                break;
            case "MONTH_1_Membership":
                month = memberShipPrediction.getMONTH_1_Membership();
                break;
            case "MONTH_12_Membership":
                month = memberShipPrediction.getMONTH_12_Membership();
                break;
        }
        view.showVipMonth(month);
    }

    @Override
    public void loadCombosForecast(long packageId, String termCode) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        model.fetchBuyCombosForecast(packageId, termCode,
                new TermCourseForecastCallback(this));
    }

    @Override
    public void applyPeriodPrices(VipBuyData vipBuyData, String packageTermCode,
                  String vipCourseType, int CourseFrequencyForWeek) {
        String key;
        // A null buy data shows a tip and stops before any price is read.
        if (vipBuyData == null) {
            view.onTip("数据有误");
            return;
        }
        VipMemberPeriodBean now = null;
        // Each member period of the buy data is updated in place. The loop returns on the first
        // period with no matching price, which leaves earlier periods already updated and
        // showVipPackage uncalled.
        for (VipMemberPeriodBean vipMemberPeriodBean : vipBuyData.getData().getOpt().
                getMemberPeriod()) {
            String memberPeriodBeanCode = vipMemberPeriodBean.getCode();
            // Example: code VM06, type SINGLE_FRN and frequency 5 give VM06_SINGLE_FRN_5; the
            // default case leaves memberPeriod null.
            key = memberPeriodBeanCode + "_" + vipCourseType + "_" + CourseFrequencyForWeek;
            VipMemberPeriodBean memberPeriod = null;
            switch (key) {
                case "VM12_SINGLE_FRN_1":
                    memberPeriod = periodPrice.getVM12_SINGLE_FRN_1();
                    break;
                case "VM12_MULTI_FRN_1":
                    memberPeriod = periodPrice.getVM12_MULTI_FRN_1();
                    break;
                case "VM06_SINGLE_FRN_1":
                    memberPeriod = periodPrice.getVM06_SINGLE_FRN_1();
                    break;
                case "VM06_MULTI_FRN_1":
                    memberPeriod = periodPrice.getVM06_MULTI_FRN_1();
                    break;
                case "VM12_SINGLE_FRN_5":
                    memberPeriod = periodPrice.getVM12_SINGLE_FRN_5();
                    break;
                case "VM06_SINGLE_FRN_5":
                    memberPeriod = periodPrice.getVM06_SINGLE_FRN_5();
                    break;
                default:
                    break;
            }
            if (memberPeriod == null) {
                view.onTip("数据错误");
                return;
            }
            vipMemberPeriodBean.setOriginalFee(memberPeriod.getOriginalFee());
            vipMemberPeriodBean.setCouponFee(memberPeriod.getCouponFee());
            vipMemberPeriodBean.setPayFee(memberPeriod.getPayFee());
            vipMemberPeriodBean.setSaveFeeDesc(memberPeriod.getSaveFeeDesc());
            // Only the period whose code equals packageTermCode fills the item groups and becomes
            // the selected price passed to the view.
            if (StringUtils.equals(memberPeriodBeanCode, packageTermCode)) {
                // At least seven ext entries are needed. Entries 0 and 1 go to group 0, entries 2
                // to 4 to group 1, entry 5 to group 2 and entry 6 to group 3, each at the listed
                // item index.
                if (ListU.notEmpty(memberPeriod.getExt()) && memberPeriod.getExt().size() >= 7) {
                    vipBuyData.getData().getItems().getGroup0().get(0).setPeriod(memberPeriod.getExt().get(0));
                    vipBuyData.getData().getItems().getGroup0().get(1).setPeriod(memberPeriod.getExt().get(1));
                    vipBuyData.getData().getItems().getGroup1().get(0).setPeriod(memberPeriod.getExt().get(2));
                    vipBuyData.getData().getItems().getGroup1().get(1).setPeriod(memberPeriod.getExt().get(3));
                    vipBuyData.getData().getItems().getGroup1().get(2).setPeriod(memberPeriod.getExt().get(4));
                    vipBuyData.getData().getItems().getGroup2().get(0).setPeriod(memberPeriod.getExt().get(5));
                    vipBuyData.getData().getItems().getGroup3().get(0).setPeriod(memberPeriod.getExt().get(6));
                }
                now = memberPeriod;
            }
        }
        // When no period code matched packageTermCode, now stays null in this call.
        view.showVipPackage(-1, vipBuyData, now);
    }

    /**
     * Returns the same context field as getContext and getOwnerContext.
     */
    static Context getActivityContext(VipOrderPresenter p) {
        return p.context;
    }

    static VipMemberPeriodPrice getMemberPeriodPrice(VipOrderPresenter p) {
        return p.periodPrice;
    }

    static void setMemberPeriodPrice(VipOrderPresenter p, VipMemberPeriodPrice price) {
        p.periodPrice = price;
    }
}
