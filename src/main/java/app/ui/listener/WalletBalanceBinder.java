/*
 * Supplies the balance header item for the wallet fragment's recycler adapter. It inflates the
 * balance layout and stores the balance text views and action button on the fragment. It also
 * wires two throttled click streams: the action button opens an HtmlActivity, and the rule view
 * shows the balance detail dialog.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.fragment.WalletFragment;
import com.alvodex.stu.views.dialog.BalanceDetailDialog;
import com.jakewharton.rxbinding.view.RxView;

import app.dialog.BaseDialog;
import app.util.Logger;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.concurrent.TimeUnit;

public class WalletBalanceBinder implements RecyclerArrayAdapter.ItemView {
    public final WalletFragment fragment;

    public WalletBalanceBinder(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(ViewGroup vg) {
        // Inflating with attachToRoot false lets the adapter, not the inflater, add the view to
        // vg.
        return LayoutInflater.from(fragment.activity).inflate(R.layout.item_wallet_balance, vg, false);
    }

    @Override
    public void onBindView(View view) {
        // These fragment fields are overwritten on each bind, so they point at the most recently
        // bound header views.
        fragment.integerText = (TextView) view.findViewById(R.id.tv_balance);
        fragment.decimalText = (TextView) view.findViewById(R.id.tv_dot);
        fragment.actionButton = (Button) view.findViewById(R.id.tv_use_scholarship);
        // throttleFirst passes the first click and drops others for 500 ms; taps at 0, 200 and 600
        // ms launch twice.
        RxView.clicks(fragment.actionButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> {
                            Bundle args = new Bundle();
                            // HtmlActivity receives html_type 40 in its arguments; the launch goes
                            // through the fragment's static helper.
                            args.putInt("html_type", 40);
                            WalletFragment.launchActivity(fragment, HtmlActivity.class, args);
                        },
                        Logger::reportThrowable
                );
        RxView.clicks(view.findViewById(R.id.tv_detail_rule))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // A new dialog instance is created and shown on every accepted click; errors
                    // in either stream go to Logger.
                    BaseDialog dialog = new BalanceDetailDialog(fragment.activity);
                    dialog.setOutsideClickDismiss(true);
                    dialog.setDismissOnTouchOutside(false);
                    dialog.setDismissable(true);
                    dialog.show();
                }, Logger::reportThrowable);
    }
}
