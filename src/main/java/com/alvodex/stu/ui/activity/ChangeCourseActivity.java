/*
 * Lets a student spend gold on two course combos: entry 0 of the list is the "overall" card and
 * entry 1 is the "foreign" card. initView reads the current student's gold and asks the presenter
 * for the list, which comes back in showComboList and sets prices, texts and enabled flags.
 * Tapping a card opens a count picker, and its listener stores the count, selects the card and
 * marks the other card unaffordable if the remaining gold cannot buy one unit of it. Confirm
 * checks the balance, builds an order from the selected cards and sends it to the presenter.
 * showComboOrder then saves the new balance and opens the time-selection screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ChangeCourseOrder;
import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.ExchangeCombos;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.ComboOrderView;
import app.presenter.OrderChangeCallback;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.common.widget.dialog.ChangeCourseCountPopup;
import app.di.component.AppComponent;
import app.di.component.ChangeCourseComponent;
import app.main.core.di.ChangeCourseActivityModule;
import app.model.UserProfile;
import app.event.CodeHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 兑换课程
 */
public class ChangeCourseActivity extends BaseActivity implements ComboOrderView {

    /**
     * Filled in by ChangeCourseActivity_ViewBinding; these fields stay null until binding has run.
     */
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.sdm_change_course_overall)
    public SimpleDraweeView sdmChangeCourseOverall;
    @BindView(R.id.sdm_change_course_foreigh)
    public SimpleDraweeView sdmChangeCourseForeigh;
    @BindView(R.id.bt_chose_coin_change_course)
    public Button btChoseCoinChangeCourse;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_change_course_overall_title)
    public TextView tvChangeCourseOverallTitle;
    @BindView(R.id.tv_change_course_overall_des)
    public TextView tvChangeCourseOverallDes;
    @BindView(R.id.tv_change_course_overall_coin)
    public TextView tvChangeCourseOverallCoin;
    @BindView(R.id.tv_change_course_foreign_title)
    public TextView tvChangeCourseForeignTitle;
    @BindView(R.id.tv_change_course_foreign_des)
    public TextView tvChangeCourseForeignDes;
    @BindView(R.id.tv_change_course_foreign_coin)
    public TextView tvChangeCourseForeignCoin;
    @BindView(R.id.tv_can_chose_more_overall)
    public TextView tvCanChoseMoreOverall;
    @BindView(R.id.tv_can_chose_more_foreign)
    public TextView tvCanChoseMoreForeign;

    /**
     * Injected in setupActivityComponent, which must run before initView calls it.
     */
    @Inject
    public OrderChangeCallback presenter;

    public Bundle bundle;
    /**
     * Appended to by showComboList; every handler reads only indices 0 and 1, so the list needs at
     * least two entries before any card or confirm tap.
     */
    public ArrayList<Combo> combos;
    /**
     * The list is emptied and rebuilt each time confirm passes the balance check, and also emptied
     * when either course card is deselected.
     */
    public ArrayList<ExchangeCombos> exchangeCombos;//需要兑换的课程
    /**
     * Null when no current student exists, because initView then returns before reading it.
     */
    public Long gold;
    /**
     * Units chosen for the overall card; 0 while the card is not selected.
     */
    public int overallCount;//数量
    public int foreignCount;//数量
    public ChangeCourseCountPopup overallPicker;//课程数
    public ChangeCourseCountPopup foreignPicker;

    /**
     * True when the gold left after the foreign selection cannot buy one overall unit; while true,
     * tapping the overall card shows a tip instead of the picker.
     */
    public boolean overallUnaffordable;
    public boolean foreignUnaffordable;

    /**
     * Set only from the combo's "ENABLE" flag in showComboList and false until then, so taps
     * before the list arrives only show a tip.
     */
    public boolean foreignEnabled;
    public boolean overallEnabled;
    public UserProfile account;

    /**
     * Passed to the overall picker as its maximum; the picker listener overwrites it with the last
     * chosen count.
     */
    public int overallMaxCount;

    public int foreignMaxCount;

    /**
     * Called from both picker listeners, so the confirm button becomes active once a count has
     * been picked.
     */
    private void enableConfirmButton() {
        btChoseCoinChangeCourse.setEnabled(true);
        btChoseCoinChangeCourse.setBackgroundResource(R.drawable.shape_corner_button_pay_cheap_checked);
    }

    /**
     * The balance that must remain after the exchange, read from the launch arguments; 0 when none
     * are given.
     */
    public long leftGold;

    // 判断兑换后剩余金币是否不少于 leftGold
    public boolean resetActivityOrientation() {
        // For example, with gold 50000, fees 20000 and 15000, and counts 1 and 2, fact is 50000
        // and left is 0, which passes only when leftGold is 0.
        double fact = combos.get(0).getPayFee() * overallCount + combos.get(1).getPayFee() * foreignCount;
        double left = gold.longValue() - fact;
        return left >= leftGold;
    }


    /**
     * Any CodeHolder event delivered through the Otto bus closes the page.
     */
    @Subscribe
    public void finishPage(CodeHolder code) {
        finish();
    }

    @Override
    public void getArgs(Bundle data) {
        if (data != null) {
            // Bundle.getLong gives 0 when the key is missing.
            leftGold = data.getLong("leftGold");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_change_course;
    }

    @Override
    public void initView() {
        // Created before the account check so these fields are non-null even when the method
        // returns early.
        bundle = new Bundle();
        combos = new ArrayList<>();
        exchangeCombos = new ArrayList<>();
        account = StudentInfoHelper.getCurrentStudent();
        overallPicker = new ChangeCourseCountPopup(this);
        foreignPicker = new ChangeCourseCountPopup(this);
        // Without a current student nothing below runs. Gold stays null, and the combo list is
        // never requested.
        if(account == null){
            return;
        }
        gold = account.getGold();
        presenter.onOrderChangeShow();
        tvHeaderTitle.setText(R.string.exchange_course);
    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps within 500 ms of one that was handled, so a quick
        // double tap cannot open the picker twice.
        RxView.clicks(sdmChangeCourseOverall).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
                    if (overallEnabled) {
                        // A total amount of 0 means nothing is left to exchange for this combo,
                        // and only a tip is shown.
                        if (combos.get(0).getTotalAmount() > 0) {
                            if (!sdmChangeCourseOverall.isSelected()) {
                                if (!overallUnaffordable) {
                                    overallPicker.updateOptions(combos.get(0).getTotalAmount(), true, overallMaxCount, "\u8282");
                                    // Tells the picker how much gold the foreign selection already
                                    // uses, on the same 10000.0 scale as setPricing.
                                    overallPicker.setReservedAmount
                                            (foreignCount * combos.get(1).getPayFee() / 10000.0);
                                    overallPicker.showAtLocation(getWindow().getDecorView(), Gravity
                                            .CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    onTip(getString(R.string.gold_not_enough));
                                }
                            } else {
                                // Deselecting frees this card's gold, so the foreign card is no
                                // longer blocked by it.
                                foreignUnaffordable = false;
                                overallCount = 0;
                                sdmChangeCourseOverall.setSelected(false);
                                tvCanChoseMoreOverall.setText(getString(R.string.chose_mul));//  多选
                                // Also empties the pending list; confirm rebuilds it from the
                                // cards that are still selected.
                                exchangeCombos.clear();
                            }
                        } else {
                            onTip(getString(R.string.has_exchange_please_study));
                        }
                    } else {
                        onTip(getString(R.string.coin_exchange_des));
                    }
                }, Logger::reportThrowable
        );
        RxView.clicks(sdmChangeCourseForeigh).throttleFirst(500L, TimeUnit
                .MILLISECONDS).subscribe(v -> {
                    if (foreignEnabled) {
                        if (combos.get(1).getTotalAmount() > 0) {
                            if (!sdmChangeCourseForeigh.isSelected()) {
                                if (!foreignUnaffordable) {
                                    foreignPicker.updateOptions(combos.get(1).getTotalAmount(), true, foreignMaxCount, "\u8282");
                                    foreignPicker.setReservedAmount
                                            (overallCount * combos.get(0).getPayFee() / 10000.0);
                                    foreignPicker.showAtLocation(getWindow().getDecorView(), Gravity
                                            .CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    onTip(getString(R.string.gold_not_enough));
                                }
                            } else {
                                // Mirrors the overall branch: freeing the foreign gold clears the
                                // block on the overall card.
                                overallUnaffordable = false;
                                foreignCount = 0;
                                sdmChangeCourseForeigh.setSelected(false);
                                tvCanChoseMoreForeign.setText(getString(R.string.chose_mul));//  多选
                                exchangeCombos.clear();
                            }
                        } else {
                            onTip(getString(R.string.has_exchange_please_study));
                        }
                    } else {
                        onTip(getString(R.string.coin_exchange_des));
                    }
                }, Logger::reportThrowable
        );
        // Confirm is throttled to one tap per second, which limits repeated order requests.
        RxView.clicks(btChoseCoinChangeCourse).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe
                (v -> {
                    if (resetActivityOrientation()) {
                        ChangeCourseOrder changeCourseOrder = new ChangeCourseOrder();
                        changeCourseOrder.setOrderSource("ANDROID");
                        // Emptied before rebuilding, so pressing confirm again does not add the
                        // same combos twice.
                        exchangeCombos.clear();
                        if (sdmChangeCourseOverall.isSelected() && !overallUnaffordable) {
                            ExchangeCombos cb = new ExchangeCombos();
                            cb.setComboId(combos.get(0).getId());
                            cb.setExchangeAmount(overallCount);
                            exchangeCombos.add(cb);
                        }
                        if (sdmChangeCourseForeigh.isSelected() && !foreignUnaffordable) {
                            ExchangeCombos cb = new ExchangeCombos();
                            cb.setComboId(combos.get(1).getId());
                            cb.setExchangeAmount(foreignCount);
                            exchangeCombos.add(cb);
                        }
                        changeCourseOrder.setExchangeCombos(exchangeCombos);
                        // Only the case where no card is selected stops the request here; the
                        // order is built first and then discarded.
                        if (!sdmChangeCourseOverall.isSelected() && !sdmChangeCourseForeigh
                                .isSelected()) {
                            onTip(getString(R.string.do_not_chose_combo));//  请选择需要兑换课程
                            return;
                        }

                        presenter.onOrderChangeItem(changeCourseOrder);
                        return;
                    } else {
                        onTip(getString(R.string.do_not_have_enough_money));//  金币不足
                    }
                }, Logger::reportThrowable
        );

        // Runs when a count is picked: it activates confirm, selects the card and shows the count
        // in its label.
        overallPicker.setCountListener(amount -> {
            enableConfirmButton();
            sdmChangeCourseOverall.setSelected(true);
            tvCanChoseMoreOverall.setText(amount + getString(R.string.num_of_class));
            overallCount = amount;
            overallMaxCount = amount;
            // For example, gold 50000, overall fee 20000 and count 2 leave 10000, which is less
            // than one foreign fee of 15000, so the foreign card becomes unaffordable.
            foreignUnaffordable = (gold.longValue() - overallCount * combos.get(0).getPayFee()) /
                    combos.get(1).getPayFee() < 1;
        });
        foreignPicker.setCountListener(amount -> {
            enableConfirmButton();
            sdmChangeCourseForeigh.setSelected(true);
            tvCanChoseMoreForeign.setText(amount + getString(R.string.num_of_class));
            foreignCount = amount;
            foreignMaxCount = amount;
            // Same rule with the roles swapped: what remains after the foreign cost must cover at
            // least one overall fee.
            overallUnaffordable = (gold.longValue() - foreignCount * combos.get(1).getPayFee()) /
                    combos.get(0).getPayFee() < 1;
        });
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(), Logger::reportThrowable
                );
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the DI component from the app component and this activity's module, then injects
        // presenter.
        ChangeCourseComponent
                .builder()
                .setDependency(appComponent)
                .setModule(new ChangeCourseActivityModule(this))
                .build()
                .inject(this);
    }


    /**
     * 兑换订单
     */
    @Override
    public void showComboOrder(OrderData data, Long studentCurrencyGold) {
        // Saves the balance returned with the order to the stored student before opening the
        // time-selection screen.
        account = StudentInfoHelper.getCurrentStudent();
        if (account != null) {
            account.setGold(studentCurrencyGold);
            StudentInfoHelper.saveStudent(account);
        }
        startActivity(SelectCourseTimeActivity.class, buildOrderBundle(data));
    }


    @Override
    public void showComboList(List<Combo> list) {
        // Appends to combos instead of replacing it, so the handlers keep reading the first two
        // entries ever received.
        combos.addAll(list);
        if (!(list.size() == 0) && (list.get(0) != null)) {
            // The third argument is the gold already reserved by the foreign count, which is 0 on
            // the first load.
            overallPicker.setPricing(list.get(0).getPayFee() / 10000.0, gold.longValue() /
                    10000.0, foreignCount * list.get(1).getPayFee() / 10000.0);
            // The description is split on ";": "A;B;C" gives title A and the two-line text "B\nC".
            String[] description = StringUtils.split(list.get(0).getComboDesc(), ";");
            if (description.length > 0 && StringUtils.isNotEmpty(description[0])) {
                tvChangeCourseOverallTitle.setText(description[0]);
            }
            if (description.length > 2 && StringUtils.isNotEmpty(description[1]) && StringUtils.isNotEmpty(description[2])) {
                tvChangeCourseOverallDes.setText(description[1] + "\n" + description[2]);
            }
            tvChangeCourseOverallCoin.setText(String.valueOf(list.get(0).getPayFee() / 10000.0));
            // Only the exact string "ENABLE" enables the card; any other value, or null, leaves it
            // disabled.
            overallEnabled = StringUtils.equals(list.get(0).getFlagEnable(), "ENABLE");
        }
        // Reads index 1 whenever the list is non-empty, so a one-entry list throws here.
        if (!(list.size() == 0) && (list.get(1) != null)) {
            foreignPicker.setPricing(list.get(1).getPayFee() / 10000.0, gold.longValue() /
                    10000.0, overallCount * list.get(0).getPayFee() / 10000.0);
            String[] des = StringUtils.split(list.get(1).getComboDesc(), ";");
            if (StringUtils.isNotEmpty(des[0])) {
                tvChangeCourseForeignTitle.setText(des[0]);
            }
            if (des.length > 2 && StringUtils.isNotEmpty(des[1])) {
                tvChangeCourseForeignDes.setText(des[1] + "\n" + des[2]);
            }
            tvChangeCourseForeignCoin.setText(String.valueOf(list.get(1).getPayFee() / 10000.0));
            foreignEnabled = StringUtils.equals(list.get(1).getFlagEnable(), "ENABLE");
        }
    }

    /**
     * Does nothing: both enabled flags stay false, so card taps only show the coin_exchange_des
     * tip.
     */
    @Override
    public void showComboEmpty() {
    }
}
