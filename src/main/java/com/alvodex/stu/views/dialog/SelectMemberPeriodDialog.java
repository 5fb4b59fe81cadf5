/*
 * Lists membership periods in a ListView and reports either the tapped period or a cancel to
 * MemberPeriodSelectListener. setMemberPeriods builds a new MemberPeriodAdapter each time and
 * attaches it only if listview is already bound, so it must be called after the views are bound or
 * the list shows nothing. Item taps dismiss first and then notify, while cancel notifies first and
 * then dismisses.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberNewDataBean;

import app.adapter.MemberPeriodAdapter;
import app.dialog.BaseDialog;

import java.util.List;

public class SelectMemberPeriodDialog extends BaseDialog implements DialogInterface {
  @BindView(R.id.listview)
  public ListView listview;
  @BindView(R.id.btn_cancel)
  public Button btnCancel;
  public List<MemberNewDataBean> memberPeriods;
  public MemberPeriodAdapter adapter;
  public MemberPeriodSelectListener listener4;

  public SelectMemberPeriodDialog(Context context) {
    super(context);
  }

  private void bindListeners() {
    listview.setOnItemClickListener((parent, itemView, position, id) -> {
      // The tapped item is read from adapter, which setMemberPeriods must have set before any tap.
      dismiss();
      MemberNewDataBean bean = adapter.getItem(position);
      if (listener4 != null) {
        listener4.onPeriodSelected(bean);
      }
    });

    // Unlike an item tap, cancel notifies the listener before dismissing.
    btnCancel.setOnClickListener(v -> {
      if(listener4 != null){
        listener4.onCancel();
      }
      dismiss();
    });

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_select_member_period;
  }

  @Override
  public void initViews() {
    bindListeners();
  }

  public void setDismissListener(MemberPeriodSelectListener listener) {
    this.listener4 = listener;
  }

  public void setMemberPeriods(List<MemberNewDataBean> memberPeriods) {
    this.memberPeriods = memberPeriods;
    // A fresh adapter replaces the old one on every call, so the list always mirrors the latest
    // periods passed in.
    adapter = new MemberPeriodAdapter(context, this.memberPeriods);
    if (listview != null) {
      listview.setAdapter(adapter);
    }

  }

  public interface MemberPeriodSelectListener {
    void onPeriodSelected(MemberNewDataBean bean);
    void onCancel();
  }
}
