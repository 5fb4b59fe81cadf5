/*
 * Picks a status icon for one scan-history paper from its flags: which question kinds it has, and
 * how far marking of each kind has got. Papers with both kinds, papers with only objective
 * questions, and all remaining papers (handled as subjective-only) take separate paths. Each path
 * ends by showing a finished flag, an in-progress icon or an error image, or by hiding the icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRHistory;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OcrHistoryViewHolder extends BaseViewHolder<OCRHistory> {
	public ImageView statusIcon;	//状态图标（完成、进行中、失败）
	public TextView titleText;	//标题
	public Context context;

	public OcrHistoryViewHolder(Context context, ViewGroup parent) {
		super(parent, R.layout.item_ocr_history);
		this.context = context;
		statusIcon = (ImageView) $(R.id.iv_complete_status);
		titleText = (TextView) $(R.id.tv_item_ocr_history_title);
	}
	
	@Override
	public void setData(OCRHistory data) {
		//ocr试卷标题
		titleText.setText(data.getPaper_name());
		//客观题是否批改完成
		boolean isObjectFinished = data.isObject_has_finished();
		//主观题是否批改完成
		boolean isSubjectFinished = data.isSubjective_has_finished();
		// Read only on the mixed path when objective marking is unfinished; there, true hides the
		// icon.
		boolean isSubjectHasZero = data.isSubjective_has_zero();
		//主观题是否有识别进行中的
		boolean isSubjectHasSupervising = data.isSubjective_has_supervising();
		//主观题是否有识别一部分成功的
		boolean isSubjectHasHalf = data.isSubjective_has_half();
		// When both has-flags are false, the paper falls through to the last else and is treated
		// as subjective-only.
		if (data.isHas_objective() && data.isHas_subjective()) {
			//有客观题和主观题
			if (isObjectFinished) {
				//客观题批改完成
				if (isSubjectFinished) {
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.icon_flag_course_finish_small);
				} else {
					if (isSubjectHasSupervising) {
						statusIcon.setVisibility(View.VISIBLE);
						statusIcon.setImageResource(R.drawable.icon_ocr_ing);
					} else {
						// Subjective marking is unfinished and nothing is in progress, so this
						// shows an error. This path does not check the half flag that the
						// subjective-only path checks.
						statusIcon.setImageResource(R.drawable.img_ocr_pic_error);
						statusIcon.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// Objective marking is unfinished. The icon is hidden when the subjective zero
				// flag is set and shown as an error otherwise; no other subjective flag is read
				// here.
				if (isSubjectHasZero) {
					statusIcon.setVisibility(View.GONE);
				} else {
					statusIcon.setImageResource(R.drawable.img_ocr_pic_error);
					statusIcon.setVisibility(View.VISIBLE);
				}
			}
		} else if (data.isHas_objective()) {
			//只有客观题
			if (isObjectFinished) {
				//客观题批改完成
				statusIcon.setVisibility(View.VISIBLE);
				statusIcon.setImageResource(R.drawable.icon_flag_course_finish_small);
			} else {
				statusIcon.setVisibility(View.GONE);
			}
		} else {
			//只有主观题
			if (isSubjectFinished) {
				statusIcon.setVisibility(View.VISIBLE);
				statusIcon.setImageResource(R.drawable.icon_flag_course_finish_small);
			} else if (isSubjectHasSupervising) {
				statusIcon.setVisibility(View.VISIBLE);
				statusIcon.setImageResource(R.drawable.icon_ocr_ing);
			} else if (isSubjectHasHalf) {
				statusIcon.setImageResource(R.drawable.img_ocr_pic_error);
				statusIcon.setVisibility(View.VISIBLE);
			} else {
				statusIcon.setVisibility(View.GONE);
			}
		}
	}
}
