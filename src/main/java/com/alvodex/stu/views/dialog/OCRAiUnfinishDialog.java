/*
 * Dialog that tells which pages are still unsubmitted and which pages the paper spans, with a
 * take-picture button that forwards taps to a caller-set listener. The caller fills the texts
 * through updatePageInfo and sets the listener through setClickListener. The button label and the
 * visibility of the page range depend on whether the page list has entries.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

import java.util.List;

public class OCRAiUnfinishDialog extends BaseDialog {
    @BindView(R.id.btn_take_picture)
    public LinearLayout btnTakePic;
    @BindView(R.id.tv_unsubmit_page)
    public TextView tvUnSubmitPage;
    @BindView(R.id.tv_all_paper)
    public TextView tvAllPaper;
    @BindView(R.id.tv_take_pic)
    public TextView tvTakePic;
    public View.OnClickListener clickListener;
    public Context dialogContext;

    public OCRAiUnfinishDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_unfinish_tip;
    }

    @Override
    public void initViews() {
        // setClickListener must run before the first tap, since the listener is called without a
        // null check.
        btnTakePic.setOnClickListener(v -> clickListener.onClick(v));
    }

    /**
     * Lists the 1-based positions in allPapers of each id in unSubmitPapers, in the order of
     * unSubmitPapers, joined by "、". For example, allPapers [a,b,c] with unSubmitPapers [c,a]
     * gives "3、1". Ids not found add nothing, and an id present twice in allPapers adds both
     * positions.
     */
    public void updatePageInfo(List<String> allPapers, List<String> unSubmitPapers) {
        String pageUncompleted = "";
        for (int i = 0; i < unSubmitPapers.size(); i++) {
            // The separator is chosen by whether the text is still empty, not by the index, so a
            // leading unmatched id does not leave a stray separator.
            if (pageUncompleted.isEmpty()) {
                for (int j = 0; j < allPapers.size(); j++) {
                    if (StringUtils.equals(unSubmitPapers.get(i), allPapers.get(j))) {
                        pageUncompleted += (j + 1);
                    }
                }
            } else {
                for (int j = 0; j < allPapers.size(); j++) {
                    if (StringUtils.equals(unSubmitPapers.get(i), allPapers.get(j))) {
                        pageUncompleted += "、" + (j + 1);
                    }
                }
            }
        }
        if (tvUnSubmitPage != null)
            tvUnSubmitPage.setText(String.format(dialogContext.getResources().getString(R.string.text_ocr_x_page_unsubmit), pageUncompleted));

        if (ListU.notEmpty(allPapers)) {
            StringBuilder allPaper = new StringBuilder();
            tvTakePic.setText("拍练习");
            tvAllPaper.setVisibility(View.VISIBLE);
            // One page gives "1"; more pages give every number from 1 to n joined by "-", e.g.
            // three pages give "1-2-3".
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

        } else {
            tvAllPaper.setVisibility(View.GONE);
            tvTakePic.setText("拍作业");
        }

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
