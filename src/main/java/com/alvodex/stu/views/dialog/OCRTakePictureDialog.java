/*
 * A dialog that tells the student how many homework pages to photograph and, when some pages are
 * missing, which ones must be uploaded again. showPageInfo switches between two mutually exclusive
 * view groups: an error group listing the missing pages, or a title group showing the workbook
 * page range. Tapping the photo button closes the dialog first and then forwards the click to the
 * listener stored by setDismissListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.dialog.BaseDialog;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import java.util.List;

public class OCRTakePictureDialog extends BaseDialog {

    @BindView(R.id.btn_take_photo)
    public ImageButton btnTakePhoto;

    @BindView(R.id.img_error)
    public ImageView imgError;
    @BindView(R.id.tv_page_count)
    public TextView tvPageCount;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.ll_group_error)
    public LinearLayout llGroupError;
    @BindView(R.id.ll_title_group)
    public LinearLayout llTitleGroup;
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R.id.tv_paper_page)
    public TextView tvPaperPage;

    public TakePhotoListener takePhotoListener;
    public Context context;

    public OCRTakePictureDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 显示拍照次数
     * @param lossIDArray
     */
    public void showPageInfo(List<String> lossIDArray,int pageCount){
        // The error branch runs only for a non-empty list whose size differs from pageCount. For
        // example, ["2","5"] with pageCount 4 lands here, while ["1","2","3","4"] with pageCount 4
        // goes to the else branch and is shown as a range.
        if(ListU.notEmpty(lossIDArray)&&(lossIDArray.size()!=pageCount)){
            String lossIDs = "";
            // Joins the ids with the Chinese enumeration comma and puts no separator before the
            // first id, so ["2","5"] becomes "2、5".
            for(String id : lossIDArray){
                if(StringUtils.isEmpty(lossIDs)){
                    lossIDs+=id;
                }else{
                    lossIDs+="、"+id;
                }
            }

            String description = String.format(context.getString(R.string.ocr_x_page_needs_reuploaded),lossIDs);
            tvDescription.setText(description);
            tvDescription.setVisibility(View.VISIBLE);
            llGroupError.setVisibility(View.VISIBLE);
            // The title group is hidden here and shown in the else branch, so only one of the two
            // groups is visible at a time.
            llTitleGroup.setVisibility(View.GONE);
            String title = String.format(context.getString(R.string.ocr_this_class_homework_total_pages),pageCount);
            tvPageCount.setText(title);
        }else{
            // The range uses only the first and last entries, so ["3","4","5"] gives "练习册第3-5页".
            // For a null or empty list, tvPaperPage keeps whatever text it had before.
            if(lossIDArray!=null&&lossIDArray.size()>1) {
                String paperPage = "练习册第"+lossIDArray.get(0)+"-"+lossIDArray.get(lossIDArray.size()-1)+"页";
                tvPaperPage.setText(paperPage);
            }else if(lossIDArray!=null&&lossIDArray.size()==1){
                String paperPage = "练习册第"+lossIDArray.get(0)+"页";
                tvPaperPage.setText(paperPage);
            }
            tvDescription.setVisibility(View.GONE);
            llGroupError.setVisibility(View.GONE);
            llTitleGroup.setVisibility(View.VISIBLE);
            String title = String.format(context.getString(R.string.ocr_this_class_homework_total_pages),pageCount);
            // The same total-pages title goes to tvDialogTitle here but to tvPageCount in the
            // error branch, matching whichever group is visible.
            tvDialogTitle.setText(title);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_orc_take_picture;
    }

    @Override
    public void initViews() {
        btnTakePhoto.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and it is still dismissed when no
            // listener is set.
            dismiss();
            if (takePhotoListener != null) {
                takePhotoListener.onClick(v);
            }
        });
    }

    public interface TakePhotoListener {
        void onClick(View view);
    }

    /**
     * Stores the listener that the photo button calls in initViews.
     */
    public void setDismissListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }
}
