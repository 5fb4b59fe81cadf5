/*
 * Handles a scan request for one course, and both paths hide the loading dialog. A 200 reply
 * becomes a ScanResult shown with the course id, while 400 replies and errors show a message
 * instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ScanResult;

public  class ScanResultCallback3  extends JsonCallback {

  public final ShareRewardPresenter2 presenter;
  public final String courseId;

  public ScanResultCallback3(ShareRewardPresenter2 presenter,String courseId){
    this.presenter = presenter;
    this.courseId = courseId;
  }

  @Override
  public void failure(RetrofitError retrofitError) {
    this.presenter.view.hideLoadingDialog();
    this.presenter.view.onNetworkError(retrofitError);
    // For an HTTP 400 error, the returnMsg in its body is shown as a scan hint. Other errors get
    // the net_error text, resolved through the presenter's main context.
    if(retrofitError.getCode() == 400){
      String message = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
      this.presenter.view.showScanHint(message);
    }else{
      this.presenter.view.onTip(ShareRewardPresenter2.getMainContext(this.presenter).getResources().getString(R.string.net_error));
    }
  }

  @Override
  public void success(JsonObject jsonObject) {
    this.presenter.view.hideLoadingDialog();
    if(jsonObject.getInt("returnCode") == 200){
      String data = jsonObject.getString("data");
      ScanResult scanResult = GsonU.convert(data, ScanResult.class);
      this.presenter.view.showScanResult(courseId,scanResult);
    }else if(jsonObject.getInt("returnCode") == 400){
      String message = jsonObject.getString("data");
      this.presenter.view.showScanHint(message);
    }
  }
}
