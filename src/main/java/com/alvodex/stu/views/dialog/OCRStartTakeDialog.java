/*
 * Dialog shown before taking pictures. It states how many pages a paper has and lists them, and
 * its take-picture button forwards taps to a caller-set listener. The caller fills the texts with
 * updatePaperInfo and sets the listener with setClickListener; unlike the unfinished-pages dialog,
 * the practice label is always used here.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

import java.util.List;

public class OCRStartTakeDialog extends BaseDialog {
    @BindView(R.id.btn_take_picture)
    public LinearLayout btnTakePic;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_all_paper)
    public TextView tvAllPaper;
    @BindView(R.id.tv_take_pic)
    public TextView tvTakePic;
    public View.OnClickListener clickListener;
    public Context dialogContext;

    public OCRStartTakeDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_start_take;
    }

    @Override
    public void initViews() {
        // setClickListener must run before the first tap, because the listener is invoked without
        // a null check.
        btnTakePic.setOnClickListener(v -> clickListener.onClick(v));
    }

    /**
     * allPapers must not be null, since its size is read at once; only the count matters, not the
     * ids themselves.
     */
    public void updatePaperInfo(List<String> allPapers) {
        // The count is turned into text by string concatenation, e.g. 4 pages give "4", and then
        // inserted into the text_total_size format.
        tvTotal.setText(String.format(dialogContext.getString(R.string.text_total_size), allPapers.size() + ""));
        StringBuilder allPaper = new StringBuilder();
        tvTakePic.setText("拍练习");
        tvAllPaper.setVisibility(View.VISIBLE);
        // One page gives "1"; otherwise the numbers from 1 to n are joined by "-", e.g. 3 pages
        // give "1-2-3", and an empty list gives "".
        if (allPapers.size() == 1) {
            allPaper.append("1");
            tvAllPaper.setText(String.format(dialogContext.getResources().getString(R.string.text_paper_x), allPaper.toString()));
        } else {
            for (int i = 0; i < allPapers.size(); i++) {
                allPaper.append((i + 1));
                if (i < allPapers.size() - 1) {
                    allPaper.append("-");
                }
            }
            tvAllPaper.setText(String.format(dialogContext.getResources().getString(R.string.text_paper_x), allPaper.toString()));
        }

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
