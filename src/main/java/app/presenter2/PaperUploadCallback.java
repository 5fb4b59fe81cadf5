/*
 * Handles the reply of sending an uploaded picture to the recognition service. On success it logs
 * the body, passes the picture URL to the input view, stores the URL in preferences under
 * "ocr_picture_oss_url" and tracks the result. On failure it clears the input and tracks the error
 * message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;
import app.util.Logger;

public class PaperUploadCallback extends StringCallback
{

	public final PictureOcrUploader owner;
	public final String pictureUrl;

	public PaperUploadCallback(PictureOcrUploader owner, String pictureUrl)
	{
		this.owner = owner;
		this.pictureUrl = pictureUrl;
	}

	@Override
	public void success(String s)
	{

		Logger.logDebug(s);
		owner.view.showInputError(pictureUrl);
		PictureOcrUploader.getPrefs(owner).saveString("ocr_picture_oss_url", pictureUrl);

		EventTracker.reportPhotoResult(null, true, "纸质作业上传到本地服务器成功：");
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		owner.view.clearInput();
		EventTracker.reportPhotoResult(null, false, "纸质作业上传到本地服务器失败：" + retrofitError.getMessage());

	}
}
