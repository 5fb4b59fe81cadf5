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

public class OcrAiImageViewHolder extends BaseViewHolder<OCRAiSubmitImage> {
	public SimpleDraweeView imageView;
	public TextView pageText;
	public ImageView identifyIcon;
	public Context context;

	public OcrAiImageViewHolder(Context context, ViewGroup parent) {
		super(parent, R.layout.item_ocr_ai_img);
		this.context = context;
		imageView = (SimpleDraweeView) $(R.id.iv_img);
		pageText = (TextView) $(R.id.tv_paper_page);
		identifyIcon = (ImageView) $(R.id.iv_identify);
	}

	@Override
	public void setData(OCRAiSubmitImage data) {
		String localUrl = "file://" + data.getLocalUrl();
		if (StringUtils.isEmpty(data.getLocalUrl())) {
			localUrl = data.getOssUrl();
		}
		if (StringUtils.isEmpty(localUrl)) {
			imageView.setImageURI(Uri.parse("res://com.alvodex.stu/2131231994"));
		} else {
			imageView.setImageURI(Uri.parse(localUrl));
		}
		if (data.isNoIdentify()) {
			//未识别
			identifyIcon.setImageResource(R.drawable.img_ocr_ai_pic_error);
			identifyIcon.setVisibility(View.VISIBLE);
		} else {
			identifyIcon.setVisibility(View.GONE);
		}
		// The page value is substituted into the text_x_page string resource through
		// String.format.
		String text = String.format(context.getString(R.string.text_x_page), data.getPaperPage());
		pageText.setText(text);
	}
}
