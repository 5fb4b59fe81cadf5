/*
 * QR scan contract that extends ErrorView. It reports errors and hints, scan results and status
 * for a bleDevice string, and staged progress. It also shows identity, course and member info, and
 * hides loading.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.model.ScanResult;
import com.alvodex.stu.model.StudentIdentityInfo;

public interface QrScanView extends ErrorView {
  void showScanError(final String message);

  /**
   * Pairs the ScanResult with the bleDevice string, which showScanStatus also takes.
   */
  void showScanResult(final String bleDevice, final ScanResult info);

  void showScanHint(final String message);
  void showScanStatus(int duration, int position, final String bleDevice);
  /**
   * Location and factor are ints, reported together with a stage string.
   */
  void showScanProgress(int location, int factor, final String stage);

  void hideScanLoading();

  void showScanIdentity(final StudentIdentityInfo identityInfo);

  void showScanCourse(QRCourseInfo qrCourseInfo);

  /**
   * 更新VIP课程信息
   */
  void showScanMember(final MemberInfo memberInfo);
}
