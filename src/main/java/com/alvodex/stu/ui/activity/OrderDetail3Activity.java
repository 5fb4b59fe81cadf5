/*
 * Shows one order's details from a serialized OrderData plus one of two combo-detail shapes,
 * chosen by the version string in the launch bundle. getArgs fills the fields, then initView fills
 * prices, address rows and combo rows, and either starts a countdown for an unpaid order or asks
 * the presenter for a paid order's payment records. A posted AddressInfo is saved through the
 * presenter, and the onLocationRefreshed and onLocationFailed callbacks set addressBound, which
 * the buy button checks before asking for the balance. The onLocation callback then opens
 * PayOrderActivity with the order and balances.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AddressInfo;
import com.alvodex.stu.model.OrderComboContent;
import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.model.OrderComboDetailNew;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderSecContent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CustomTextview;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.event.CloseActivityEvent;
import core.shared.app.event.OrderDetailClosedEvent;
import app.presenter.AddressView;
import app.presenter2.WalletPresenter;
import app.ui.callback.OrderDetail3CountdownTimer;
import app.ui.contract.LocationRefreshView;
import app.pay.util.Base642;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetail3Activity extends BaseActivity implements LocationRefreshView {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ll_group_2)
    public LinearLayout llGroup2;
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    @BindView(R.id.tv_micro_limit_price)
    public TextView tvPrice;

    @BindView(R.id.tv_micro_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_pay_device)
    public TextView tvPayAdvice;
    @BindView(R.id.line_below)
    public View lineBelow;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.tv_pay_fee)
    public TextView tvPayFee;
    @BindView(R.id.tv_order_bianhao)
    public TextView tvOrderBianHao;
    @BindView(R.id.ll_mianze)
    public LinearLayout llMianze;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_you_xiao_qi)
    public TextView tvYouXiaoQi;
    @BindView(R.id.ll_time)
    public LinearLayout llTime;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_payment_way)
    public LinearLayout llPayMentWay;
    @BindView(R.id.tv_payment_way)
    public TextView tvPaymentWay;
    @BindView(R.id.tv_menu_title)
    public TextView tvMenuTitle;
    @BindView(R.id.rl_zen)
    public RelativeLayout rlZen;
    @BindView(R.id.tv_zeng_text)
    public TextView tvZenText;
    @BindView(R.id.rl_address_empty)
    public RelativeLayout rlAddressEmpty;
    @BindView(R.id.tv_empty_address1)
    public TextView tvEmptyAddress1;
    @BindView(R.id.img_arrow_right)
    public ImageView imgArrowRight;
    @BindView(R.id.tv_origin_amount_price)
    public CustomTextview tvOriginPrice;


    /**
     * Read from "order_type", with 1 when absent. initView treats 1 as paid for the amounts and 0
     * as unpaid for the countdown, so any other value gets the unpaid amounts but the paid records
     * lookup.
     */
    public int orderType;//1为已经支付的
    public OrderData orderData;
    /**
     * Created only for orderType 0; onDestroy cancels and clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * initView assigns a WalletPresenter here. The click handlers and updateAddress call it, so
     * they rely on initView having got past its early finish.
     */
    public AddressView presenter;

    /**
     * Compared with SMALL_V1 to decide which of comboDetail and comboDetailNew was read and which
     * rendering branch initView takes.
     */
    public String version;
    public OrderComboDetail comboDetail;
    public OrderComboDetailNew comboDetailNew;
    private static final String SMALL_V1 = "SMALL_V1";
    /**
     * Set only by updateAddress and read by onLocationRefreshed.
     */
    public AddressInfo addressInfo;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    //邮寄地址绑定状态
    public boolean addressBound;


    /**
     * Finishes on any posted CloseActivityEvent, but only while the activity is still alive.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent event) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle every field stays null, so initView finishes at once. The version is read
        // under the key "SMALL_V1", and it decides whether the shared "order_detail" value is cast
        // to the new or the old detail type.
        if (bundle != null) {
            orderType = bundle.getInt("order_type", 1);
            orderData = (OrderData) bundle.getSerializable("orderdata");
            version = bundle.getString("SMALL_V1");
            if (StringUtils.equals(version, SMALL_V1)) {
                comboDetailNew = (OrderComboDetailNew) bundle.getSerializable("order_detail");
            } else {
                comboDetail = (OrderComboDetail) bundle.getSerializable("order_detail");
            }
        }
    }

    @Override
    public void onLocationFailed() {
        // Clearing addressBound makes the buy button block again until a later save succeeds,
        // unless the order already carries an address.
        addressBound = false;
        showConfirmDialog(getString(R.string.tip), "绑定地址失败请检查网络", v -> {
        });
    }

    @Override
    public int setView() {
        return R.layout.aty_order_detail3;
    }

    @Override
    public void initView() {
        // The order and at least one detail object are both required; without them the screen
        // closes before any view is filled.
        if (orderData == null || (this.comboDetail == null && comboDetailNew == null)) {
            finish();
            return;
        }
        presenter = new WalletPresenter(this);
        tvHeaderTitle.setText("订单详情");
        // Amounts are in cents: a payFee of 1990 shows as "￥19.90".
        tvPrice.setText(String.format("￥%.2f", (double) orderData.getPayFee() / 100));
        // A paid order shows payAmount and its stored address read-only.
        if (orderType == 1) {
            tvTotalPrice.setText(String.format("￥%.2f", (double) orderData.getPayAmount() / 100));
            tvPayFee.setText(String.format("￥%.2f", (double) orderData.getPayAmount() / 100));
            rlAddressEmpty.setVisibility(View.GONE);
            if (orderData.getOrderAddressInfo() != null) {
                // The row is disabled and the arrow hidden, so the stored address cannot be opened
                // from here.
                rlAddress.setVisibility(View.VISIBLE);
                imgArrowRight.setVisibility(View.GONE);
                rlAddress.setEnabled(false);
                imgArrowRight.setVisibility(View.GONE);
                rlAddressEmpty.setVisibility(View.GONE);
                showAddress(orderData.getOrderAddressInfo());
            } else {
                rlAddress.setVisibility(View.GONE);
            }
        } else {
            // Any other orderType shows payFee. When an address is needed but missing, the empty
            // row is shown so the user can add one.
            tvTotalPrice.setText(String.format("￥%.2f", (double) orderData.getPayFee() / 100));
            tvPayFee.setText(String.format("￥%.2f", (double) orderData.getPayFee() / 100));
            if (orderData.isNeedAddress()) {
                if (orderData.getOrderAddressInfo() != null) {
                    AddressInfo addressInfo = orderData.getOrderAddressInfo();
                    rlAddress.setVisibility(View.VISIBLE);
                    rlAddressEmpty.setVisibility(View.GONE);
                    showAddress(addressInfo);
                } else {
                    rlAddress.setVisibility(View.GONE);
                    rlAddressEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // Orders that need no address hide both address rows.
                rlAddressEmpty.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
            }
        }
        tvOrderBianHao.setText(orderData.getOrderCode());
        tvOrderTime.setText(orderData.getCreateTime());


        if (StringUtils.equals(version, SMALL_V1)) {
            rlZen.setVisibility(View.GONE);
            // The original price appears struck through only when it is positive and above the
            // charge. For example, 2990 against a payFee of 1990 shows "￥29.90"; an equal or zero
            // amount hides it.
            if (comboDetailNew.getOriginAmount() > 0 && comboDetailNew.getOriginAmount() > orderData.getPayFee()) {
                tvOriginPrice.setText(String.format("￥%.2f", comboDetailNew.getOriginAmount() / 100.0f));
                tvOriginPrice.setIsDelete(true);
                tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginPrice.setVisibility(View.GONE);
            }

            List<OrderComboDetailNew.ComprehendContentBean> lists = new ArrayList<>();
            //新套餐
            List<OrderComboDetailNew.ComprehendContentBean> list1 = comboDetailNew.getStudy_content();
            List<OrderComboDetailNew.ComprehendContentBean> list2 = comboDetailNew.getTest_content();
            List<OrderComboDetailNew.ComprehendContentBean> list3 = comboDetailNew.getPractice_content();

            // A synthetic first row carries the comprehend title and unit, followed by the study,
            // test and practice entries in that order. The three lists go straight to addAll, so
            // each must be non-null.
            OrderComboDetailNew.ComprehendContentBean bean = new OrderComboDetailNew.ComprehendContentBean();
            bean.setFirst_title(comboDetailNew.getComprehend_title());
            bean.setFirst_title_count(comboDetailNew.getComprehend_unit());
            lists.add(bean);
            lists.addAll(list1);
            lists.addAll(list2);
            lists.addAll(list3);

            // The synthetic row is always added, so this check always passes on this branch.
            if (ListU.notEmpty(lists)) {
                for (OrderComboDetailNew.ComprehendContentBean comboContent : lists) {
                    // Each entry becomes one two-text row appended to llGroup2. Passing the parent
                    // with attachToRoot false keeps its layout params without attaching the row
                    // twice.
                    RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.order_combo_detail_item, llGroup2, false);
                    TextView tv1 = (TextView) rl.findViewById(R.id.tv_1);
                    TextView tv2 = (TextView) rl.findViewById(R.id.tv_2);
                    tv1.setText(comboContent.getFirst_title());
                    tv2.setText(comboContent.getFirst_title_count());
                    llGroup2.addView(rl);
                }
            }
            if (StringUtils.isNotEmpty(comboDetailNew.getCombo_name_detail())) {
                tvMenuTitle.setText(comboDetailNew.getCombo_name_detail());
            }
            String validity = comboDetailNew.getCombo_validity();
            String gradeInfo = comboDetailNew.getGrade_info();
            // Grade and validity are joined with ";": "A" and "B" give "A;B", only "B" gives "B",
            // and when both are empty the label keeps its layout text.
            if (!StringUtils.isNotEmpty(gradeInfo)) gradeInfo = "";
            if (StringUtils.isNotEmpty(validity)) {
                if (StringUtils.equals(gradeInfo, "")) gradeInfo += validity;
                else {
                    gradeInfo = gradeInfo + ";" + validity;
                }
            }
            if (StringUtils.isNotEmpty(gradeInfo)) {
                tvYouXiaoQi.setText(gradeInfo);
            }

        } else {
            // Old combos list their sec items in rlZen, one per line, with any count in
            // parentheses. For example, "X" with count "2" and "Y" with none give "X(2)\nY". Null
            // entries are skipped.
            if (ListU.notEmpty(comboDetail.getCombo_sec_content())) {
                rlZen.setVisibility(View.VISIBLE);
                String sec = "";
                for (int i = 0; i < comboDetail.getCombo_sec_content().size(); i++) {
                    OrderSecContent secContent = comboDetail.getCombo_sec_content().get(i);
                    if (secContent != null) {
                        if (sec.equals("")) sec += secContent.getFirst_present_title();
                        else sec += "\n" + secContent.getFirst_present_title();

                        if (secContent != null && StringUtils.isNotEmpty(secContent.getFirst_present_title_count())) {
                            sec += ("(" + secContent.getFirst_present_title_count() + ")");
                        }
                    }
                }
                tvZenText.setText(sec);
            } else {
                rlZen.setVisibility(View.GONE);
            }

            // Same struck-through original-price rule as the SMALL_V1 branch.
            if (comboDetail.getOriginAmount() > 0 && comboDetail.getOriginAmount() > orderData.getPayFee()) {
                tvOriginPrice.setText(String.format("￥%.2f", comboDetail.getOriginAmount() / 100.0f));
                tvOriginPrice.setIsDelete(true);
                tvOriginPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginPrice.setVisibility(View.GONE);
            }
            List<OrderComboContent> lists = comboDetail.getCombo_content();
            if (ListU.notEmpty(lists)) {
                for (OrderComboContent comboContent : lists) {
                    RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.order_combo_detail_item, llGroup2, false);
                    TextView tv1 = (TextView) rl.findViewById(R.id.tv_1);
                    TextView tv2 = (TextView) rl.findViewById(R.id.tv_2);
                    tv1.setText(comboContent.getFirst_title());
                    tv2.setText(comboContent.getFirst_title_count());
                    llGroup2.addView(rl);
                    // Each content row is followed by one item_micro line per second title.
                    List<String> strings = comboContent.getSecond_title();
                    if (ListU.notEmpty(strings)) {
                        for (String content : strings) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
                            tv.setText(content);
                            llGroup2.addView(tv);
                        }
                    }
                }
            }
            if (StringUtils.isNotEmpty(comboDetail.getCombo_name())) {
                tvMenuTitle.setText(comboDetail.getCombo_name());
            }
            // Same grade and validity joining as the SMALL_V1 branch.
            String validity = comboDetail.getCombo_validity();
            String gradeInfo = comboDetail.getGrade_info();
            if (!StringUtils.isNotEmpty(gradeInfo)) gradeInfo = "";
            if (StringUtils.isNotEmpty(validity)) {
                if (StringUtils.equals(gradeInfo, "")) gradeInfo += validity;
                else {
                    gradeInfo = gradeInfo + ";" + validity;
                }
            }
            if (StringUtils.isNotEmpty(gradeInfo)) {
                tvYouXiaoQi.setText(gradeInfo);
            }
        }

        // An unpaid order shows the pay area and starts a timer of 365 days with one-second ticks,
        // handed this activity. Other types hide the divider and ask the presenter for this order
        // code's payment records.
        if (orderType == 0) {
            llPay.setVisibility(View.VISIBLE);
            lineBelow.setVisibility(View.VISIBLE);
            tvPayAdvice.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            countDownTimer = new OrderDetail3CountdownTimer(this, TimeUnit.DAYS.toMillis(365), 1000);
            countDownTimer.start();
        } else {
            lineBelow.setVisibility(View.GONE);
            tvPayAdvice.setVisibility(View.VISIBLE);
            presenter.loadRecords(orderData.getOrderCode());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from reaching a destroyed activity. The close event is
        // posted before super.onDestroy runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        OttoManager.getInstance().post(new OrderDetailClosedEvent());
        super.onDestroy();
    }

    /**
     * Returns the order held by the given instance, or null if getArgs found none.
     */
    public static OrderData getOrderData(OrderDetail3Activity from) {
        return from.orderData;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void showLocationName(String channel) {
        // Reveals the payment way row and puts the given channel text in it.
        llPayMentWay.setVisibility(View.VISIBLE);
        tvPaymentWay.setText(channel);
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first tap and drops the rest for 500 ms, so a double tap makes
        // one request. Buying is blocked only when the order needs an address, has none stored and
        // no save has succeeded since. Otherwise the presenter fetches the balance for this order
        // code, and errors go to Logger.reportThrowable.
        RxView.clicks(btnBuy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (orderData.isNeedAddress() && orderData.getOrderAddressInfo() == null) {
                        if (!addressBound) {
                            showConfirmDialog(getString(R.string.tip), "请选择地址", v -> {

                            });
                            return;
                        }
                    }
                    presenter.getTotalBalance(orderData.getOrderCode());
                }, Logger::reportThrowable);

        // The empty row, the filled row and llMianze all open the same address page.
        RxView.clicks(rlAddressEmpty)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openAddressPage();
                }, Logger::reportThrowable);
        RxView.clicks(rlAddress)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openAddressPage();
                }, Logger::reportThrowable);
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish(), Logger::reportThrowable);

        RxView.clicks(llMianze)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openAddressPage();
                }, Logger::reportThrowable);
    }

    @Override
    public void onLocationRefreshed() {
        // Reads the addressInfo field, which only updateAddress sets, so it depends on that event
        // having arrived first. It then marks the address bound and swaps the empty row for the
        // filled one.
        if (!isActivityAlive()) return;

        addressBound = true;
        String userName = addressInfo.getUserName();
        String mobile = addressInfo.getPhone();
        // Built the same way as in showAddress.
        String address = addressInfo.getLevel1Name() + addressInfo.getLevel2Name() + addressInfo.getLevel3Name() + "   " + addressInfo.getDetail();
        tvUserName.setText(userName);
        tvPhone.setText(mobile);
        tvAddress.setText(address);

        rlAddressEmpty.setVisibility(View.GONE);
        rlAddress.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void updateAddress(AddressInfo addressInfo) {
        if (!isActivityAlive()) return;

        this.addressInfo = addressInfo;
        AddressInfo preAddress = orderData.getOrderAddressInfo();
        if (preAddress != null) {
            this.addressInfo.setId(preAddress.getId());
        }
        this.addressInfo.setOrderCode(orderData.getOrderCode());
        presenter.saveAddress(this.addressInfo, orderData.getOrderCode());
    }


    private void showAddress(AddressInfo addressInfo) {
        // The address line is the three level names run together, then three spaces, then the
        // detail.
        String userName = addressInfo.getUserName();
        String mobile = addressInfo.getPhone();
        String address = addressInfo.getLevel1Name() + addressInfo.getLevel2Name() + addressInfo.getLevel3Name() + "   " + addressInfo.getDetail();
        tvUserName.setText(userName);
        tvPhone.setText(mobile);
        tvAddress.setText(address);
    }

    /**
     * 打开支付页面
     */
    @Override
    public void onLocation(double balance, double maxUsableBalance) {
        // Stops if the screen is gone or there is no order. Otherwise maxUsableBalance is written
        // onto the order, and the bundle carries the order, notSave true, the balance and channel
        // code 10.
        if (!isActivityAlive()) return;
        if (orderData == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putBoolean("notSave", true);
        orderData.setMaxUsableBalance(maxUsableBalance);
        bundle.putDouble("balance", balance);
        bundle.putInt("pay_channal", 10);
        startActivity(PayOrderActivity.class, bundle);
    }

    // Opens the address web page, passing the encoded token
    private void openAddressPage() {
        // The token's bytes are encoded with Base642 into the t query parameter, and the page is
        // opened in HtmlActivity under the html_url key.
        String url = "https://www.study-portal.example/inner_app/address?portal=order&t=" + Base642.encode(StudentApplication.getToken().getBytes());
        Bundle bundle = new Bundle();

        bundle.putString("html_url", url);
        startActivity(HtmlActivity.class, bundle);
    }
}
