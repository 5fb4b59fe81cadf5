/*
 * Binds one exercise-book row in the list: the constructor inflates the item layout and caches its
 * child views, and setData fills them from a BookInfo on every bind. Each branch sets visibility
 * in both directions, because a recycled row keeps whatever state the previous item left. The
 * position given at construction is compared with the adapter's data position so that one row
 * hides its divider.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AiExerciseBook;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class ExerciseBookViewHolder extends BaseViewHolder<AiExerciseBook.BookInfo> {
	public TextView bookNameText;
	public TextView totalPaperText;
	public TextView paperText1;
	public TextView paperText2;
	public TextView paperText3;
	public TextView finishCountText;
	public View dividerLine;
	public SimpleDraweeView coverImage;
	public ImageView newIcon;

	public LinearLayout finishCountLayout;
	public LinearLayout finishBadgeLayout;
	
	/**
	 * Read only in setData, where the row whose data position equals position - 1 hides its
	 * divider.
	 */
	public int position;
	public Context context;

	/**
	 * Each $ call looks up a child of the inflated item layout. The casts assume that layout
	 * declares these view types.
	 */
	public ExerciseBookViewHolder(Context context, ViewGroup parent, int position) {
		super(parent, R.layout.item_ocr_exercise_book);
		this.position = position;
		this.context = context;
		bookNameText = (TextView) $(R.id.tv_book_name);
		totalPaperText = (TextView) $(R.id.tv_total_paper);
		paperText1 = (TextView) $(R.id.tv_paper_1);
		paperText2 = (TextView) $(R.id.tv_paper_2);
		paperText3 = (TextView) $(R.id.tv_paper_3);
		finishCountText = (TextView) $(R.id.tv_finish_count);
		dividerLine = $(R.id.view_line);
		coverImage = (SimpleDraweeView) $(R.id.iv_img);
		newIcon = (ImageView) $(R.id.iv_new);
		finishCountLayout = (LinearLayout) $(R.id.ll_finish_count);
		finishBadgeLayout = (LinearLayout) $(R.id.ll_badge);
	}

	@Override
	public void setData(AiExerciseBook.BookInfo data) {
		//封面
		if (StringUtils.isEmpty(data.getBookCover())) {
			coverImage.setImageURI(Uri.parse("res://com.alvodex.stu/2131230854"));
		} else {
			Uri uri = Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + data.getBookCover());
			coverImage.setImageURI(uri);
		}
		//书名
		bookNameText.setText(data.getBookName());
		//已完成试卷数
		if (data.getFinishedPaperCount() > 0) {
			// A count of zero or less hides the whole badge rather than showing 0.
			finishCountText.setText(String.valueOf(data.getFinishedPaperCount()));
			finishBadgeLayout.setVisibility(View.VISIBLE);
		} else {
			finishBadgeLayout.setVisibility(View.GONE);
		}
		//总试卷数目
		totalPaperText.setText(String.valueOf(data.getTotalPaperCount()));
		//试卷信息摘要
		List<String> paperSummaryList = data.getBookSummary();
		// Only the first two summary entries are shown. With a null or empty list, both summary
		// views are hidden.
		if (ListU.notEmpty(paperSummaryList)) {
			if (paperSummaryList.size() > 0) {
				paperText1.setText(paperSummaryList.get(0));
				paperText1.setVisibility(View.VISIBLE);
			} else {
				paperText1.setVisibility(View.GONE);
			}
			if (paperSummaryList.size() > 1) {
				paperText2.setText(paperSummaryList.get(1));
				paperText2.setVisibility(View.VISIBLE);
			} else {
				paperText2.setVisibility(View.GONE);
			}
		} else {
			paperText1.setVisibility(View.GONE);
			paperText2.setVisibility(View.GONE);
		}
		//横线
		if (getDataPosition() == position - 1) {
			dividerLine.setVisibility(View.GONE);
		} else {
			dividerLine.setVisibility(View.VISIBLE);
		}
		//new
		if (data.getBookHasFresh()) {
			newIcon.setVisibility(View.VISIBLE);
		} else {
			newIcon.setVisibility(View.GONE);
		}
	}
}
