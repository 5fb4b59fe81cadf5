package com.alvodex.stu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ListView;

import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;
import com.alvodex.stu.ui.activity.AllBuyActivity;
import com.alvodex.stu.ui.activity.ChangeCourseActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MemberBuyActivity;
import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.MyOrderActivity;
import com.alvodex.stu.ui.activity.OrderDetail2Activity;
import com.alvodex.stu.ui.activity.PayByNetcomActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.activity.SelectComboTypeAwardActivity;
import com.alvodex.stu.ui.activity.ShareAndGiveActivity;
import com.alvodex.stu.ui.activity.WalletNewActivity;
import com.alvodex.stu.ui.fragment.OrderAllFragment;
import com.alvodex.stu.views.dialog.SelectPeriodDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.net.URL;

import app.dialog.SingleButtonDialog;
import app.util.MemberUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership, payment (the stand-ins answer unpaid), orders, wallet and coupon codes, from the start. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static List<String> screen(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    /** Signed in, the member purchase screen opened as MemberUtils.openMemberBuy opens it, the 12-month product chosen. */
    private PayOrderActivity buyYearMember() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        MemberUtils.openMemberBuy(main, 1);
        assertTrue(app.follow(MemberBuyActivity.class, 3000) instanceof MemberBuyActivity);
        app.idle(1000);
        assertTrue(screen(app.current).containsAll(Arrays.asList("69.00", "699.00")));
        app.click(R.id.rl_type_2);
        assertTrue(app.follow(PayOrderActivity.class, 5000) instanceof PayOrderActivity);
        app.idle(1000);
        return (PayOrderActivity) app.current;
    }

    @Test
    public void choosingAProductStoresAnOrderOnTheServer() throws Exception {
        PayOrderActivity pay = buyYearMember();
        assertTrue(app.server.requests().contains("GET member/buy/MEM12 -> 200"));
        assertEquals(69900.0, pay.orderData.getPayFee(), 0);
        // the order the pay screen got is the one the server holds, waiting for payment
        String stored = get("order/app/detail/" + pay.orderData.getOrderCode());
        assertTrue(stored.contains("\"productCode\":\"MEM12\"") && stored.contains("待付款"));
    }

    @Test
    public void paymentComesBackUnpaidAndMembershipStays() throws Exception {
        PayOrderActivity pay = buyYearMember();
        String code = pay.orderData.getOrderCode();
        // the pay platforms are the server's: its config turns the one-net web pay page on
        assertEquals(View.VISIBLE, pay.llNetcom.getVisibility());
        app.click(R.id.ll_ali_pay);
        app.idle(1000);
        assertTrue(app.server.requests().contains("POST payment/gateway/alipay -> 200"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // the web pay page: leaving it, the app asks the server, which still has the order unpaid
        app.click(R.id.ll_netcom);
        assertTrue(app.follow(PayByNetcomActivity.class, 3000) instanceof PayByNetcomActivity);
        Activity web = app.current;
        app.click(R.id.ib_header_back);
        app.idle(2500);
        assertTrue(app.server.requests().contains("GET member/paymentResult/" + code + " -> 200"));
        assertTrue(web.isFinishing());
        assertFalse(pay.isFinishing());
        assertTrue(app.follow(null, 500) == web);
        assertTrue(get("member/info").contains("\"type\":\"NONE\""));
        // once the order is paid (only a test can say so) the same path ends on the success screen
        app.server.markPaid(code, "支付宝");
        app.click(pay.llNetcom);
        assertTrue(app.follow(PayByNetcomActivity.class, 3000) instanceof PayByNetcomActivity);
        app.click(R.id.ib_header_back);
        assertTrue(app.follow(MemberPaySuccessActivity.class, 5000) instanceof MemberPaySuccessActivity);
        assertTrue(get("member/info").contains("\"type\":\"STANDARD\""));
    }

    @Test
    public void theNewOrderIsInMyOrders() throws Exception {
        PayOrderActivity pay = buyYearMember();
        app.click(R.id.iv_close);
        // a monthly membership ordered after it: the newest order, listed first
        String monthly = get("member/buy/MEM01").replaceAll(".*\"orderCode\":\"(\\w+)\".*", "$1");
        MyOrderActivity orders = app.start(MyOrderActivity.class, new Intent());
        app.idle(1500);
        List<String> unpaid = AppDriver.texts(((FragmentPagerAdapter) orders.vpWallet.getAdapter()).getItem(0).getView());
        assertTrue(unpaid.containsAll(Arrays.asList("年度会员", "月度会员", "待付款", "￥699.00", "￥69.00")));
        assertFalse(unpaid.contains("其他套餐"));
        List<String> paid = AppDriver.texts(((FragmentPagerAdapter) orders.vpWallet.getAdapter()).getItem(1).getView());
        assertTrue(paid.containsAll(Arrays.asList("外教小班课", "已付款", "实付：499.00")));
        assertFalse(paid.contains("年度会员"));
        OrderAllFragment list = (OrderAllFragment) ((FragmentPagerAdapter) orders.vpWallet.getAdapter()).getItem(0);
        app.click(list.rvOrders.getRecyclerView().getChildAt(1));
        assertTrue(app.follow(OrderDetail2Activity.class, 3000) instanceof OrderDetail2Activity);
        app.idle(500);
        assertTrue(screen(app.current).contains(pay.orderData.getOrderCode()));
        app.returned();
        app.click(list.rvOrders.getRecyclerView().getChildAt(0));
        assertTrue(app.follow(OrderDetail2Activity.class, 3000) instanceof OrderDetail2Activity);
        app.idle(500);
        assertTrue(screen(app.current).containsAll(Arrays.asList(monthly, "月度会员", "30天有效期")));
        // Buy: the pay screen for the order with the wallet balance the server gives it (25.50 yuan); the order stays unpaid
        app.click(R.id.btn_buy);
        PayOrderActivity again = (PayOrderActivity) app.follow(PayOrderActivity.class, 3000);
        app.idle(500);
        assertTrue(app.server.requests().contains("GET payment/balance -> 200"));
        assertEquals(monthly, again.orderData.getOrderCode());
        assertTrue(screen(again).containsAll(Arrays.asList("25", ".50")));
        assertTrue(get("order/app/detail/" + monthly).contains("待付款"));
    }

    @Test
    public void goldBuysAClassOnTheExchangeScreenAndTooLittleIsRefused() throws Exception {
        // the seed's student with 2.5万 gold
        JsonObject seed = JsonParser.parseString(FileUtils.readFileToString(new File("stubs/server/stubserver/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("gold", 25000);
        app.close();
        app = new AppDriver(new StubServer(seed.toString()));
        MainActivity main = app.signedIn("13800000001", 1001L);
        ChangeCourseActivity change = exchangeScreen(main);
        assertTrue(screen(change).containsAll(Arrays.asList("中教1对1", "1.0", "外教1对1", "2.0")));
        // one Chinese-teacher class: 1万 of the gold, 1.5万 left
        app.click(R.id.sdm_change_course_overall);
        assertTrue(AppDriver.texts(change.overallPicker.getContentView()).contains("余额1.5万"));
        app.click(change.overallPicker.getContentView().findViewById(R.id.tv_comfirm_change_course));
        app.click(R.id.bt_chose_coin_change_course);
        assertTrue(app.follow(SelectCourseTimeActivity.class, 3000) instanceof SelectCourseTimeActivity);
        app.idle(1500);
        // the class is the student's to book: its order's free slots
        assertTrue(app.server.requests().contains("GET fishcard/service/student/v1/time/available -> 200"));
        assertEquals(15000, app.server.kept(1001L, "gold").getAsLong());
        // back on the exchange screen the gold left shows; the foreign-teacher class (2万) is refused
        change = exchangeScreen(main);
        app.click(R.id.sdm_change_course_overall);
        assertTrue(AppDriver.texts(change.overallPicker.getContentView()).contains("余额0.5万"));
        change.overallPicker.dismiss();
        app.click(R.id.sdm_change_course_foreigh);
        app.click(change.foreignPicker.getContentView().findViewById(R.id.tv_comfirm_change_course));
        app.click(R.id.bt_chose_coin_change_course);
        app.idle(1000);
        // the app's balance check refuses it, so no order is sent
        assertFalse(app.server.requests().contains("POST order/app/exchange -> 400"));
        assertEquals(change.getString(R.string.do_not_have_enough_money), ShadowToast.getTextOfLatestToast());
        assertEquals(15000, app.server.kept(1001L, "gold").getAsLong());
    }

    /** The exchange screen as an activity page's coin-exchange button opens it (the page calls the app's bridge). */
    private ChangeCourseActivity exchangeScreen(MainActivity main) throws Exception {
        AdvertisementInfo ad = new Gson().fromJson("{\"activity_url\":\"" + app.server.url() + "h5/type/1.html\",\"activity_enable\":true}",
                AdvertisementInfo.class);
        main.startActivity(new Intent(main, AdvertisementDetailActivity.class).putExtra("ad_info", ad));
        AdvertisementDetailActivity page = (AdvertisementDetailActivity) app.follow(AdvertisementDetailActivity.class, 3000);
        app.idle(1000);
        // Robolectric runs no page script: the bridge is called as the page's button calls it
        ((AdvertisementDetailActivity.JsBridge) shadowOf(page.wvAdvertisement).getJavascriptInterface("android")).showCoinExchangeCourse();
        ChangeCourseActivity change = (ChangeCourseActivity) app.follow(ChangeCourseActivity.class, 3000);
        app.idle(1500);
        return change;
    }

    @Test
    public void myOrdersGoOnPastTheFirstPage() throws Exception {
        app.signedIn("13800000001", 1001L);
        // eleven unpaid orders: more than the server's page of ten
        for (int i = 0; i < 11; i++) {
            get("member/buy/MEM01");
        }
        MyOrderActivity orders = app.start(MyOrderActivity.class, new Intent());
        app.idle(1500);
        OrderAllFragment unpaid = (OrderAllFragment) ((FragmentPagerAdapter) orders.vpWallet.getAdapter()).getItem(0);
        // each row as high as what it shows: more than one order on the screen
        assertTrue(unpaid.rvOrders.getRecyclerView().getChildCount() > 1);
        unpaid.rvOrders.getRecyclerView().scrollToPosition(unpaid.adapter.getCount());
        app.idle(1500);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < unpaid.adapter.getCount(); i++) {
            shown.add(((OrderData) unpaid.adapter.getItem(i)).getOrderCode());
        }
        assertEquals(11, unpaid.adapter.getCount());
        assertEquals(11, shown.size());
    }

    @Test
    public void aCouponCodeFromTheMeTabGoesIntoTheWallet() throws Exception {
        MainActivity main = scanOnTheMeTab("MEM8A21C");
        assertTrue(app.follow(ShareAndGiveActivity.class, 3000) instanceof ShareAndGiveActivity);
        app.idle(500);
        assertTrue(screen(app.current).contains("外教小班课优惠券"));
        app.click(R.id.bt_sava_wallet);
        app.idle(1000);
        assertTrue(app.server.requests().contains("PUT s-mall/app/coupon/save/MEM8A21C -> 200"));
        app.click(((SingleButtonDialog) AppDriver.dialog()).confirmButton);
        assertTrue(app.follow(WalletNewActivity.class, 3000) instanceof WalletNewActivity);
        app.idle(1500);
        // the balance (25.50 yuan) and the claimed coupon in its group, both from the server
        List<String> wallet = screen(app.current);
        assertTrue(wallet.containsAll(Arrays.asList("25", ".50", "优惠券")));
    }

    @Test
    public void aCouponCodeTheServerDoesNotKnowIsRefused() throws Exception {
        MainActivity main = scanOnTheMeTab("MEM0000X");
        assertTrue(app.follow(ShareAndGiveActivity.class, 1500) == main);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("无效的兑换码"));
    }

    @Test
    public void theMemberPaywallOrdersTheChosenPeriod() throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        // a member-only lesson's paywall opens the VIP page as BaseCourseFragment.launchCommentOrBuy does
        Bundle paywall = new Bundle();
        paywall.putString("html_type_international_state", "MEMBER_VIP");
        paywall.putBoolean("FROM_SELF_COURSE_OPEN_QUESTION", true);
        main.startActivity(new Intent(main, AllBuyActivity.class).putExtras(paywall));
        assertTrue(app.follow(AllBuyActivity.class, 3000) instanceof AllBuyActivity);
        app.idle(2000);
        // half a year of one-to-one classes twice a week, at the server's price; the student picks the year
        assertTrue(screen(app.current).containsAll(Arrays.asList("半年会员", "5199.00元")));
        app.click(R.id.tv_period_name);
        ListView periods = ((SelectPeriodDialog) AppDriver.dialog()).listview;
        periods.performItemClick(periods.getChildAt(1), 1, 1);
        app.idle(500);
        assertTrue(screen(app.current).containsAll(Arrays.asList("年度会员", "9599.00元")));
        // the first purchase asks for the reward rules; agreeing orders the chosen combo
        app.click(R.id.tv_buy_course);
        assertTrue(app.follow(HtmlActivity.class, 3000) instanceof HtmlActivity);
        app.click(R.id.btn_agree_reward_rule);
        PayOrderActivity pay = (PayOrderActivity) app.follow(PayOrderActivity.class, 5000);
        assertEquals(959900.0, pay.orderData.getPayFee(), 0);
        assertTrue(get("order/app/detail/" + pay.orderData.getOrderCode()).contains("\"productCode\":\"VIP_SINGLE_FRN-1201\""));
    }

    @Test
    public void aMemberAwardFromTheWalletOrdersItsComboAtTheAwardPrice() throws Exception {
        scanOnTheMeTab("MEMV12UP");
        assertTrue(app.follow(ShareAndGiveActivity.class, 3000) instanceof ShareAndGiveActivity);
        app.idle(500);
        app.click(R.id.bt_sava_wallet);
        app.idle(1000);
        app.click(((SingleButtonDialog) AppDriver.dialog()).confirmButton);
        assertTrue(app.follow(WalletNewActivity.class, 3000) instanceof WalletNewActivity);
        app.idle(1500);
        // the award's card, then its button: the combo page of the award, priced by the server
        app.click((View) app.current.findViewById(R.id.ll_card_center).getParent());
        app.click(R.id.tv_bottom_share);
        Activity award = app.follow(SelectComboTypeAwardActivity.class, 3000);
        assertTrue(award instanceof SelectComboTypeAwardActivity);
        app.idle(2000);
        assertTrue(screen(award).containsAll(Arrays.asList("年度会员", "8599", "升级VIP减￥1000")));
        app.click(R.id.tv_buy_course);
        assertTrue(app.follow(HtmlActivity.class, 3000) instanceof HtmlActivity);
        app.click(R.id.btn_agree_reward_rule);
        app.idle(500);
        app.click(award.findViewById(R.id.tv_buy_course));
        PayOrderActivity pay = (PayOrderActivity) app.follow(PayOrderActivity.class, 5000);
        assertTrue(app.server.requests().contains("POST order/app/exchange -> 200"));
        assertEquals(859900.0, pay.orderData.getPayFee(), 0);
    }

    /** The Me tab gets a scanned code as the scanner hands it back (request 10, codedContent). */
    private MainActivity scanOnTheMeTab(String code) throws Exception {
        MainActivity main = app.signedIn("13800000001", 1001L);
        main.navigationController.setSelect(1);
        app.idle(300);
        main.personFragment.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        return main;
    }

    private String get(String path) throws Exception {
        return new Scanner(new URL(app.server.url() + path + "?access_token=" + app.server.session("13800000001")).openStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
