/*
 * Tracks tab changes in the wallet screen's ViewPager. On each selection it reports a button click
 * from the current tab name to the new one, then stores the new name on the activity. Pages map to
 * tabs according to FeatureGate.isBlocked(): when blocked, pages 0 and 1 are member and wallet;
 * otherwise they are wallet and orders. Page 2 is orders in both cases.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.WalletNewActivity;

import app.util.EventTracker;
import app.util.FeatureGate;

public class WalletNewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalletNewActivity activity;

    public WalletNewPageChangeListener(WalletNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getSelectedTab is read before setSelectedTab in every case, so reportButtonClick gets
        // the old tab first and the new tab second; for example, moving from wallet to page 1
        // while unblocked reports wallet then orders.
        switch (position) {
            case 0:
                if (FeatureGate.isBlocked()) {
                    EventTracker.reportButtonClick(WalletNewActivity.getSelectedTab(activity), "member");
                    WalletNewActivity.setSelectedTab(activity, "member");
                } else {
                    EventTracker.reportButtonClick(WalletNewActivity.getSelectedTab(activity), "wallet");
                    WalletNewActivity.setSelectedTab(activity, "wallet");
                }
                break;
            case 1:
                // The gate is checked again on each selection, so a change in its result shifts
                // the mapping without rebuilding the listener.
                if (FeatureGate.isBlocked()) {
                    EventTracker.reportButtonClick(WalletNewActivity.getSelectedTab(activity), "wallet");
                    WalletNewActivity.setSelectedTab(activity, "wallet");
                } else {
                    EventTracker.reportButtonClick(WalletNewActivity.getSelectedTab(activity), "orders");
                    WalletNewActivity.setSelectedTab(activity, "orders");
                }
                break;
            // Page 2 ignores the gate. Indices above 2 report nothing and keep the stored tab.
            case 2:
                EventTracker.reportButtonClick(WalletNewActivity.getSelectedTab(activity), "orders");
                WalletNewActivity.setSelectedTab(activity, "orders");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
