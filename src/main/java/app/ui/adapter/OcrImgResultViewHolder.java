/*
 * Binds one page of a recognition result. A non-empty server image URL marks the page as
 * recognised and is the image shown; otherwise the local file is shown with an error marker. The
 * page label is formatted from the page id.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.PaperImgStatus;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OcrImgResultViewHolder extends BaseViewHolder<PaperImgStatus> {
	public SimpleDraweeView imageView;
	public TextView pageText;
	public ImageView identifyIcon;
	public Context context;

	public OcrImgResultViewHolder(Context context, ViewGroup parent) {
		super(parent, R.layout.item_ocr_img_result);
		this.context = context;
		imageView = (SimpleDraweeView) $(R.id.iv_img);
		pageText = (TextView) $(R.id.tv_paper_page);
		identifyIcon = (ImageView) $(R.id.iv_identify);
	}

	@Override
	public void setData(PaperImgStatus data) {
		String localUrl;
		// With a single argument, isNoneEmpty sends both null and "" to the else branch.
		if (StringUtils.isNoneEmpty(data.getImageUrl())) {
			//已识别
			localUrl = data.getImageUrl();
			identifyIcon.setImageResource(R.drawable.icon_ocr_img_success_19);
		} else {
			localUrl = StringUtils.isEmpty(data.getLocalUrl()) ? "" : "file://" + data.getLocalUrl();
			identifyIcon.setImageResource(R.drawable.icon_ocr_img_error_19);
		}
		if (StringUtils.isEmpty(localUrl)) {
			imageView.setImageURI(Uri.parse("res://com.alvodex.stu/2131231994"));
		} else {
			imageView.setImageURI(Uri.parse(localUrl));
		}
		String text = String.format(context.getString(R.string.text_x_page), data.getPageId());
		pageText.setText(text);
	}
}
