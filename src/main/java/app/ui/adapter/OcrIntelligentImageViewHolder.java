package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRAiSubmitImage;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OcrIntelligentImageViewHolder extends BaseViewHolder<OCRAiSubmitImage> {
	public SimpleDraweeView imageView;
	public TextView pageText;
	public ImageView stateIcon;
	public Context context;

	public OcrIntelligentImageViewHolder(Context context, ViewGroup parent) {
		super(parent, R.layout.item_ocr_intelligent_img);
		this.context = context;
		imageView = (SimpleDraweeView) $(R.id.iv_img);
		pageText = (TextView) $(R.id.tv_page);
		stateIcon = (ImageView) $(R.id.iv_state);
	}

	@Override
	public void setData(OCRAiSubmitImage data) {
		// The emptiness test is on getLocalUrl, not on the prefixed string, so an empty local path
		// switches to getOssUrl.
		String localUrl = "file://" + data.getLocalUrl();
		if (StringUtils.isEmpty(data.getLocalUrl())) {
			localUrl = data.getOssUrl();
		}
		if (StringUtils.isEmpty(localUrl)) {
			imageView.setImageURI(Uri.parse("res://com.alvodex.stu/2131231994"));
		} else {
			imageView.setImageURI(Uri.parse(localUrl));
		}
		// Non-service images hide both views, so a recycled row does not keep the previous item's
		// icon or page.
		if (data.isService()) {
			stateIcon.setVisibility(View.VISIBLE);
			if (data.isServiceComplete()) {
				//完成
				stateIcon.setImageResource(R.drawable.icon_ocr_img_success_19);
			} else {
				stateIcon.setImageResource(R.drawable.icon_ocr_img_error_19);
			}
			// A null or empty service page hides the label even though the state icon is showing.
			if (StringUtils.isNotEmpty(data.getServicePage())) {
				pageText.setVisibility(View.VISIBLE);
				String text = String.format(context.getString(R.string.text_x_page), data.getServicePage());
				pageText.setText(text);
			} else {
				pageText.setVisibility(View.GONE);
			}
		} else {
			stateIcon.setVisibility(View.GONE);
			pageText.setVisibility(View.GONE);
		}
	}
}
