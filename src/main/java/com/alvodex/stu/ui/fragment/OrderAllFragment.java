/*
 * Shows a paged list of orders with pull-to-refresh and load-more, and opens a detail screen when
 * an order is tapped. ListPresenter2 delivers its results back through showOrders,
 * showOrderListItems and onOrdersEmpty. Before items reach the adapter, showOrderListItems parses
 * the detail JSON of "workbook" orders. The click handler opens OrderDetail3Activity for workbook
 * orders, or OrderDetail2Activity after matching a combo code against combo entries read from a
 * bundled config file. A countdown timer ticking once a second is created with this fragment and
 * can reach the per-position callbacks map.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.model.OrderComboDetailNew;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderListItem;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.ui.activity.OrderDetail2Activity;
import com.alvodex.stu.ui.activity.OrderDetail3Activity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.contract.OrderListView2;
import app.ui.callback.OrderAllCountdownTimer;
import app.ui.listener.OrderComboDetailNewTypeToken;
import app.ui.listener.OrderComboListType;
import app.presenter.GridView2;
import app.presenter2.ListPresenter2;
import app.util.EventTracker;
import app.util.StaticResources;
import app.adapter.OrderAllAdapter;
import app.di.component.AppComponent;
import app.client.core.event.RefreshOrdersEvent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderAllFragment extends BaseFragment
        implements OrderListView2, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.rv_orders)
    public EasyRecyclerView rvOrders;
    public OrderAllAdapter adapter;


    public GridView2 presenter;

    /**
     * refreshPage counts batches shown by showOrderListItems, and loadPage counts batches passed
     * to showOrders. onRefresh resets all three counters to 0.
     */
    public int refreshPage = 0;
    public int loadPage = 0;
    public int loadMode = 0;//loadMode 0 - 刷新 1 - 加载更多

    public int orderType;

    /**
     * Callbacks are keyed by adapter position, so a second putCallback for the same position
     * replaces the first.
     */
    public HashMap<Integer, Callback2> callbacks = new HashMap<>();
    /**
     * Combo entries from the bundled config, used only to match the order channel or snapshot
     * combo code in the click handler. The locals of the same name in setListener and
     * showOrderListItems hide this field inside those blocks.
     */
    public List<OrderComboDetail> comboDetails;

    private void startCountdown() {
        // 365 days with a 1000 ms interval amounts to a tick every second for as long as the
        // fragment lives.
        countDownTimer = new OrderAllCountdownTimer(this,
                TimeUnit.DAYS.toMillis(365), 1000);
        countDownTimer.start();
    }

    // Used by the countdown timer to reach the registered callbacks
    public static HashMap getCallbacks(OrderAllFragment orderAllFragment) {
        return orderAllFragment.callbacks;
    }

    public CountDownTimer countDownTimer;

    public static OrderAllFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showOrders(List<OrderData> list) {
        //向适配器添加数据
        if (!isActivityAlive()) {
            return;
        }
        if (adapter != null) {
            if (rvOrders != null) {
                // loadPage goes up even when the list is empty. After two batches it is 2, so the
                // next onLoadMore asks for page 2.
                loadPage++;
                if (!ListU.isEmpty(list)) {
                    adapter.addAll(list);
                } else {
                    // An empty batch switches the adapter to its no-more footer, which ends
                    // load-more.
                    adapter.stopMore();
                }
            }
        }
    }

    @Override
    public void onOrdersEmpty() {
        //显示失败页面/在适配器中显示重试
        if (!isActivityAlive()) {
            return;
        }
        if (adapter != null) {
            if (rvOrders != null) {
                // The empty view appears only when nothing has been loaded yet. Otherwise the
                // footer just stops asking for more.
                if (adapter.getCount() == 0) {
                    rvOrders.showEmpty();
                } else {
                    adapter.stopMore();
                }
            }
        }
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            orderType = args.getInt("orderType", 0);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // The timer starts before the config is read, so it runs even when initView returns early
        // below.
        startCountdown();

        String configText = StaticResources.readConfigText("order/order_combo_detail_V3.json");

        // Without the config text none of the code below runs: no presenter, no adapter and no
        // first load.
        if (configText == null) {
            return;
        }

        comboDetails = GsonU.convert(configText, new OrderComboListType(this).getType());

        presenter = new ListPresenter2(this);

        adapter = new OrderAllAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // These set the layouts for an empty list, the load-more footer and the no-more footer.
        rvOrders.setEmptyView(R.layout.empty_unpay_order);

        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        rvOrders.setAdapter(adapter);
        rvOrders.setLayoutManager(layoutManager);
        rvOrders.setRefreshListener(this);

        // The first load always asks for page 0.
        presenter.loadItems(0, orderType);
    }


    @Override
    public int setView() {
        return R.layout.orders_fragment;
    }

    @Override
    public void onLoadMoreFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // From now on onLoadMore calls refreshItems instead of loadItems, until onRefresh sets
        // loadMode back to 0.
        loadMode = 1;
        presenter.refreshItems(loadPage, orderType);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled here so it stops ticking once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!isActivityAlive()) {
            return;
        }
        // The adapter is cleared and all counters reset before page 0 is loaded again, so stale
        // rows and page numbers don't carry over.
        adapter.clear();
        refreshPage = 0;
        loadPage = 0;
        loadMode = 0;
        presenter.loadItems(refreshPage, orderType);
    }

    @Override
    public void setListener() {
        // Items are routed by runtime type. An OrderListItem is split by order version and combo
        // type, an OrderData goes by its snapshot combo code, and anything else shows the failure
        // dialog.
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
            Serializable orderItem = adapter.getItem(position);

            if (orderItem instanceof OrderListItem) {

                OrderListItem orderListItem = (OrderListItem) orderItem;
                if (StringUtils.equals(orderListItem.getOrderVersion(), "workbook")
                        ) {//有detail 字段的走这里
                    // SMALL_V1 orders use listDataNew, which showOrderListItems filled by parsing
                    // the detail JSON. If that parse failed, the list is null and the tip is shown
                    // instead.
                    if (StringUtils.equals(orderListItem.getComboType(), "SMALL_V1")//虽然是workbook但是有区别  SMALL_V1
                            ) {
                        List<OrderComboDetailNew> comboDetailNews = orderListItem.getListDataNew();
                        if (comboDetailNews == null || comboDetailNews.isEmpty()) {
                            onTip("订单详情为空请联系客服");
                            return;
                        }

                        OrderData orderData = buildOrderData(orderListItem);

                        Bundle bundle = new Bundle();
                        bundle.putInt("order_type", orderType);
                        bundle.putSerializable("orderdata", orderData);
                        // Only the first parsed detail is passed on, together with the "SMALL_V1"
                        // marker string.
                        bundle.putSerializable("order_detail", comboDetailNews.get(0));
                        bundle.putString("SMALL_V1","SMALL_V1");

                        startActivity(OrderDetail3Activity.class, bundle);

                    } else {//workbook 流程，下面跳转进入OrderDetail3Activity
                        // Other workbook orders use the older listData parse, and again only its
                        // first entry is passed.
                        List<OrderComboDetail> comboDetails = orderListItem.getListData();
                        if (comboDetails == null || comboDetails.isEmpty()) {
                            onTip("订单详情为空请联系客服");
                            return;
                        }

                        OrderData orderData = buildOrderData(orderListItem);

                        Bundle bundle = new Bundle();
                        bundle.putInt("order_type", orderType);
                        bundle.putSerializable("orderdata", orderData);
                        bundle.putSerializable("order_detail", comboDetails.get(0));
                        startActivity(OrderDetail3Activity.class, bundle);
                    }

                } else {//下面进入OrderDetail2Activity
                    String channelID = orderListItem.getOrderChannel();

                    boolean find = false;
                    OrderComboDetail orderComboDetail = null;

                    if (comboDetails != null) {
                        // The loop never breaks, so when several config entries share the channel
                        // code, the last one wins.
                        for (int i = 0; i < comboDetails.size(); i++) {
                            if (comboDetails.get(i) != null && StringUtils.equals(comboDetails.get(i).getCombo_code(), channelID)) {
                                orderComboDetail = comboDetails.get(i);
                                find = true;
                            }
                        }
                    }

                    if (find) {
                        OrderData orderData = buildOrderData(orderListItem);

                        Bundle bundle = new Bundle();
                        bundle.putInt("order_type", orderType);
                        bundle.putSerializable("orderdata", orderData);
                        bundle.putSerializable("order_detail", orderComboDetail);
                        // is_micro_order is true on this path and false on the OrderData path
                        // below.
                        bundle.putBoolean("is_micro_order", true);

                        startActivity(OrderDetail2Activity.class, bundle);
                    } else {
                        showDialog(getString(R.string.call_mentor), getString(R.string.get_order_data_failure), getString(R.string.got_it), null);
                    }

                }

            } else if (orderItem instanceof OrderData) {//下面进入OrderDetail2Activity
                boolean find = false;
                OrderComboDetail orderComboDetail = null;
                if (comboDetails != null) {
                    for (int i = 0; i < comboDetails.size(); i++) {
                        OrderData data = (OrderData) orderItem;
                        // getProductSnapshot must be non-null here. The code is read again on each
                        // loop pass.
                        String channelID = data.getProductSnapshot().getComboCode();

                        if (comboDetails.get(i) != null && StringUtils.equals(comboDetails.get(i).getCombo_code(), channelID)) {
                            orderComboDetail = comboDetails.get(i);
                            find = true;
                        }
                    }
                }

                if (find) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_type", orderType);
                    // The tapped OrderData itself is passed, not one rebuilt by buildOrderData.
                    bundle.putSerializable("orderdata", orderItem);
                    bundle.putSerializable("order_detail", orderComboDetail);
                    bundle.putBoolean("is_micro_order", false);

                    startActivity(OrderDetail2Activity.class, bundle);
                } else {
                    showDialog(getString(R.string.call_mentor), getString(R.string.get_order_data_failure), getString(R.string.got_it), null);
                }

            } else {
                showDialog(getString(R.string.call_mentor), getString(R.string.get_order_data_failure), getString(R.string.got_it), null);
            }
        });
    }

    @Subscribe
    public void updateData(RefreshOrdersEvent event) {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        if (!isActivityAlive()) {
            return;
        }
        if (adapter != null) {
            if (rvOrders != null) {
                // Asks for the next page: loadPage counts the pages loadItems delivered (showOrders).
                if (loadMode == 0) {
                    presenter.loadItems(loadPage, orderType);
                } else {
                    presenter.refreshItems(loadPage, orderType);
                }
            }
        }
    }


    /**
     * A null callback is ignored, so a position can't be mapped to null.
     */
    public void putCallback(int position, Callback2 callback) {
        if (callback != null) {
            callbacks.put(position, callback);
        }
    }


    /**
     * Callback for the once-a-second tick, registered per position through putCallback.
     */
    public interface Callback2 {
        void onTick();
    }


    /**
     * Copies an OrderListItem into an OrderData for the detail screens. It places the order
     * channel in a new ProductSnapshot as the combo code and sets the pay countdown from the
     * invalid time.
     */
    private OrderData buildOrderData(OrderListItem orderListItem) {
        OrderData data = new OrderData();

        data.setNeedAddress(orderListItem.isNeedAddress());
        data.setOrderVersion(orderListItem.getOrderVersion());
        data.setProductName(orderListItem.getProductName());//-- 订单描述
        data.setDeliveryDesc(orderListItem.getDeliveryDesc());
        data.setOrderAddressInfo(orderListItem.getOrderAddressInfo());//-- 接收订单人的地址
        data.setOrderCode(orderListItem.getOrderNo());//-- 订单号
        data.setPayFee(orderListItem.getOrderAmount());//-- 订单价格
        data.setPayAmount(orderListItem.getPayAmount());//-- 实际支付价格
        data.setCreateTime(orderListItem.getCreatetime());//-- 创建时间

        ProductSnapshot productSnapshot = new ProductSnapshot();
        productSnapshot.setComboCode(orderListItem.getOrderChannel());//-- 订单渠道
        data.setProductSnapshot(productSnapshot);
        //计算订单失效倒计时
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(orderListItem.getInvalidTime());

            long invalidTime = date.getTime();

            long currentTime = System.currentTimeMillis();

            // The countdown is the invalid time minus now, in milliseconds. For example, an
            // invalid time of 10:30:00 read at 10:00:00 gives 1,800,000, and a past invalid time
            // gives a negative value.
            data.setPayCountdown(invalidTime - currentTime);
        } catch (ParseException e) {
            // On a parse failure the countdown is simply not set and the rest of the data is still
            // returned.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void showOrderListItems(List<OrderListItem> orderLists, int page) {
        if (!isActivityAlive()) {
            return;
        }

        //开始解析详情字段
        for (OrderListItem orderListItem : orderLists) {

            // Only workbook orders carry a detail JSON to parse. Other orders pass through
            // unchanged.
            if (StringUtils.equals(orderListItem.getOrderVersion(), "workbook")
                    ) {//有detail 字段的走这里

                if (StringUtils.equals(orderListItem.getComboType(), "SMALL_V1")//新的解析方式
                        ) {

                    java.lang.String detail = orderListItem.getDetail();

                    List<OrderComboDetailNew> comboDetails = null;
                    try {
                        // A JSON syntax error is reported and leaves the list null, which the
                        // click handler later turns into the empty-detail tip.
                        comboDetails = GsonU.convert(detail, new OrderComboDetailNewTypeToken(this).getType());
                    } catch (JsonSyntaxException e) {
                        EventTracker.reportDebug("解析订单服务器资源detail字段失败" + e.getMessage());
                    }
                    orderListItem.setListDataNew(comboDetails);

                } else {// 旧的解析方式

                    java.lang.String detail = orderListItem.getDetail();
                    List<OrderComboDetail> comboDetails = null;
                    try {
                        comboDetails = GsonU.convert(detail, new OrderComboListType(this).getType());
                    } catch (JsonSyntaxException e) {
                        EventTracker.reportDebug("解析订单服务器资源detail字段失败" + e.getMessage());
                    }
                    orderListItem.setListData(comboDetails);

                }
            }
        }

        // Page 0 replaces the current rows, and any other page appends to them.
        if (page == 0) {
            adapter.clear();
        }
        // This increments refreshPage only. loadPage, which onLoadMore reads, is changed only in
        // showOrders.
        refreshPage++;
        adapter.addAll(orderLists);
    }
}
