/*
 * Uploads a picture to OSS storage and then to the recognition service for InputView.
 * submitPicture names the object from the student id and the picture's file name, sets a fixed
 * bucket and region, keeps the OCR id and token in fields and starts the upload. The OSS upload
 * callback can read those fields through getOcrId and getOcrToken and hand the picture on through
 * startRecognition. PaperUploadCallback then reports the recognition result back to the view.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssConfig;
import com.alvodex.stu.model.OssPolicy;

import app.api.course.OcrService;
import app.presenter2.OssUploader;
import app.presenter.PictureOcrView;
import app.ui.contract.InputView;

public class PictureOcrUploader extends OssUploader implements PictureOcrView
{

	public InputView view;
	public OcrService uploader;
	public String ossDir;
	public String ocrId;
	public String ocrToken;

	public PictureOcrUploader(InputView view)
	{
		this.view = view;
		uploader = new OcrService();
	}

	public static String getOcrId(PictureOcrUploader owner)
	{
		return owner.ocrId;
	}

	public static String getOcrToken(PictureOcrUploader owner)
	{
		return owner.ocrToken;
	}

	public static PreferenceU getPrefs(PictureOcrUploader owner)
	{
		return owner.preferences;
	}

	private void uploadRecognition(String pictureUrl, String ocrId, String ocrToken)
	{
		this.uploader.uploadImage(pictureUrl, ocrId, ocrToken, new PaperUploadCallback(this, pictureUrl));
	}

	@Override
	public void submitPicture(final String pictureUrl, final String ocrId, final String ocrToken)
	{
		String path = String.valueOf(StudentApplication.getStudentId());
		// The file name is the text after the last slash, so "dir/p1.jpg" gives "p1.jpg", which
		// buildImagePath joins with the student id path.
		String fileName = StringUtils.substringAfterLast(pictureUrl, "/");
		String imageUrl = buildImagePath(path, fileName);
		OssPolicy ossPolicy = new OssPolicy();
		final OssConfig ossConfig = new OssConfig();
		ossConfig.setBucket("alvodex-recognition-image");
		ossConfig.setRegion("oss-cn-hangzhou.aliyuncs.com");
		ossPolicy.setOssConfig(ossConfig);
		// The id and token are stored before uploadFile so that they are already set while the
		// upload runs.
		this.ocrId = ocrId;
		this.ocrToken = ocrToken;
		uploadFile(ossPolicy, imageUrl, pictureUrl, "image/jpeg");
	}

	// Lets the OSS upload callback hand the picture on to the recognition service
	public static void startRecognition(PictureOcrUploader owner, String pictureUrl, String ocrId, String ocrToken)
	{
		owner.uploadRecognition(pictureUrl, ocrId, ocrToken);
	}

	@Override
	public void performUpload(OSSFile ossFile)
	{
		ossFile.uploadInBackground(new OssUploadCallback3(this));
	}
}
