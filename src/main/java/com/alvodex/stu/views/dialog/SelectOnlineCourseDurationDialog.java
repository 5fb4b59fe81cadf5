/*
 * Shows a list of VipCourseFrequencyBean entries and reports the one the user taps. Callers pass
 * the entries to setCourseDurations and a callback to setDismissListener. A row tap closes the
 * dialog and then gives that row's bean to the callback, while cancel just closes it.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.VipOnlineCourseDurationsAdapter;
import com.alvodex.stu.model.VipCourseFrequencyBean;

import app.dialog.BaseDialog;

import java.util.List;

public class SelectOnlineCourseDurationDialog extends BaseDialog implements DialogInterface {
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    public List<VipCourseFrequencyBean> courseDurations;
    public OnDurationSelectedListener listener;
    public VipOnlineCourseDurationsAdapter adapter;

    public SelectOnlineCourseDurationDialog(Context context) {
        super(context);
    }

    private void setListeners() {
        // The bean is looked up in the adapter by position. With no callback set, a tap only
        // closes the dialog.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            VipCourseFrequencyBean duration = adapter.getItem(position);
            if (listener != null) {
                listener.onDurationSelected(duration);
            }
        });
        btnCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_course_duration;
    }

    @Override
    public void initViews() {
        setListeners();
    }

    public void setCourseDurations(List<VipCourseFrequencyBean> durations) {
        this.courseDurations = durations;
        // One adapter is kept for the dialog's life, and later calls hand it the new list through
        // setDurations.
        if (adapter == null) {
            adapter = new VipOnlineCourseDurationsAdapter(context, courseDurations);
        }
        adapter.setDurations(courseDurations);
        // The adapter is attached only once the list view is bound and has no adapter yet, so
        // repeat calls keep the same one.
        if (listview != null && listview.getAdapter() == null) {
            listview.setAdapter(adapter);
        }
    }

    public void setDismissListener(OnDurationSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDurationSelectedListener {
        void onDurationSelected(VipCourseFrequencyBean duration);
    }
}
