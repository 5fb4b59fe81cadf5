/*
 * Shows a list of VipMemberPeriodBean entries and reports the chosen one. setPeriods builds the
 * adapter, setDismissListener stores a callback with two outcomes, and initViews wires the list
 * and cancel button. A row tap closes the dialog and passes the row's bean to onPeriodSelected,
 * while cancel calls onCancel and then closes it.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipMemberPeriodBean;

import app.dialog.BaseDialog;
import app.adapter.VipMemberPeriodAdapter;

import java.util.List;

public class SelectPeriodDialog extends BaseDialog implements DialogInterface {
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    public List<VipMemberPeriodBean> periods;
    public VipMemberPeriodAdapter adapter;
    public OnPeriodSelectedListener listener;

    public SelectPeriodDialog(Context context) {
        super(context);
    }

    private void setListeners() {
        listview.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The bean comes from whichever adapter setPeriods last built, and onCancel is not
            // called on this path.
            VipMemberPeriodBean period = adapter.getItem(position);
            if (listener != null) {
                listener.onPeriodSelected(period);
            }
        });
        btnCancel.setOnClickListener(view -> {
            // Here the callback runs before dismiss, the reverse of the row-tap order.
            if (listener != null) listener.onCancel();
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_period;
    }

    public void setPeriods(List<VipMemberPeriodBean> periods) {
        this.periods = periods;
        // Each call builds a fresh adapter over the given list, and it reaches the list view only
        // if that view is already bound.
        adapter = new VipMemberPeriodAdapter(context, this.periods);
        if (listview != null)
            listview.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        setListeners();
    }

    public void setDismissListener(OnPeriodSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPeriodSelectedListener {
        void onPeriodSelected(VipMemberPeriodBean period);
        void onCancel();
    }
}
