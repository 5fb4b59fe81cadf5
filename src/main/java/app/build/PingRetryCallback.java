/*
 * Applies the same reachability rule as PingCallback to a ping response, writing the result
 * through the static StudentApplication setter; it is built with the application instance.
 */
package app.build;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;

public class PingRetryCallback extends StringCallback {
  public final StudentApplication application;

  public PingRetryCallback(StudentApplication application) {
    this.application = application;
  }

  @Override public void failure(RetrofitError error) {
    StudentApplication.setNetworkReachable(false);
  }

  @Override public void success(String s) {
    // This is a substring match, so a body that wraps "pong" in other text still counts as
    // reachable. A null body falls to the else branch.
    if (StringUtils.contains(s, "pong")) {
      StudentApplication.setNetworkReachable(true);
    }else{
      StudentApplication.setNetworkReachable(false);
    }
  }
}
