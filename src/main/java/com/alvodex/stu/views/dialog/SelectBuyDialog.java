/*
 * Offers two purchase options and a cancel button. Each option dismisses the dialog and then calls
 * the matching BuyChoiceListener method, while cancel only dismisses and reports nothing.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class SelectBuyDialog extends BaseDialog implements DialogInterface {

  @BindView(R.id.rl_buy_alvodex)
  public RelativeLayout rlBuyAlvodex;
  @BindView(R.id.rl_buy_foreign_comment)
  public RelativeLayout rlBuyForeignComment;
  @BindView(R.id.btn_cancel)
  public Button btnCancel;
  /**
   * Set through setDismissListener and may stay null, in which case the options only close the
   * dialog.
   */
  public BuyChoiceListener listener3;
  @BindView(R.id.ll_container)
  public LinearLayout llContainer;
  @BindView(R.id.ll_container_btn)
  public LinearLayout llContainerBtn;
  @BindView(R.id.rl_group)
  public RelativeLayout rlGroup;

  public SelectBuyDialog(Context context) {
    super(context);
  }

  @Override
  public void initViews() {

    // The click handlers need the bound views, so they are attached here rather than in the
    // constructor.
    bindListeners();
  }

  private void bindListeners() {
    rlBuyAlvodex.setOnClickListener(v -> {
      // dismiss runs before the callback, so the listener is notified after the dialog has been
      // asked to close.
      dismiss();
      if (listener3 != null) {
        listener3.onAlvodexSelected();
      }
    });

    rlBuyForeignComment.setOnClickListener(v -> {
      dismiss();
      if (listener3 != null) {
        listener3.onForeignCommentSelected();
      }
    });

    // Cancel sends no callback to the listener.
    btnCancel.setOnClickListener(v -> dismiss());
  }

  public void setDismissListener(BuyChoiceListener listener) {
    this.listener3 = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_select_buy;
  }

  public interface BuyChoiceListener {

    void onForeignCommentSelected();

    void onAlvodexSelected();
  }
}
