/*
 * Turns the result of a ping request into the application-wide reachability flag. A body
 * containing "pong" marks the network reachable, and any other body or a failed request marks it
 * unreachable.
 */
package app.build;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;

public final class PingCallback extends StringCallback {
  @Override public void failure(RetrofitError retrofitError) {
    StudentApplication.setNetworkReachable(false);
  }

  @Override public void success(String s) {
    // StringUtils.contains returns false for a null body, so a null response counts as
    // unreachable.
    if (StringUtils.contains(s, "pong")) {
      StudentApplication.setNetworkReachable(true);
    } else {
      StudentApplication.setNetworkReachable(false);
    }
  }
}
