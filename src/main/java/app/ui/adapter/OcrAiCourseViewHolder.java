/*
 * Binds one AI paper row: the title, a "new" marker from the fresh flag, and a status icon from
 * the subjective status string. The string is first mapped to an int code, and the code then picks
 * the drawable. Any status that is empty, null or unlisted leaves the icon hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PaperInfoListBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OcrAiCourseViewHolder extends BaseViewHolder<PaperInfoListBean> {
    public ImageView statusIcon;	//状态图标（完成、进行中、失败）
    public TextView titleText;	//标题
    public ImageView newIcon;
    public Context context;

    public OcrAiCourseViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_ocr_ai_course);
        this.context = context;
        statusIcon = (ImageView) $(R.id.iv_complete_status);
        titleText = (TextView) $(R.id.tv_item_ocr_history_title);
        newIcon = (ImageView) $(R.id.iv_new);
    }
    
    @Override
    public void setData(PaperInfoListBean data) {
        titleText.setText(data.getPaperName());
        if (data.isPaperIsFresh()) {
        	newIcon.setVisibility(View.VISIBLE);
        } else {
            newIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getSubjectiveStatus())) {
            // The icon is made visible first. The cases that set an image rely on this, and the
            // cases that hide it override it.
            statusIcon.setVisibility(View.VISIBLE);
            // Stays -1 for any status string not listed below, which then reaches the default
            // branch and hides the icon.
            int statusValue = -1;
            String statusString = data.getSubjectiveStatus();
            // The String switch is case-sensitive. It is reached only with a non-empty value, so a
            // null never gets here.
            switch (statusString) {
                case "NO_SUBMIT":
                    statusValue = 0;
                    break;
                case "PART_SUBMIT":
                    statusValue = 1;
                    break;
                case "SUPERVISING":
                    statusValue = 2;
                    break;
                case "SUPERVISING_FINISHED":
                    statusValue = 3;
                    break;
            }
            // Code 0 (NO_SUBMIT) hides the icon. Code 1 (PART_SUBMIT) shows the error image, 2
            // (SUPERVISING) the in-progress image, and 3 (SUPERVISING_FINISHED) the finished flag.
            switch (statusValue) {
                case 2:
                    statusIcon.setImageResource(R.drawable.icon_ocr_ai_ing);
                    break;
                case 0:
                    statusIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    statusIcon.setImageResource(R.drawable.img_ocr_ai_pic_error);
                    break;
                case 3:
                    statusIcon.setImageResource(R.drawable.icon_ai_flag_course_finish_small);
                    break;
                default:
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }
}
