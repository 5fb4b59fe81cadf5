/*
 * Certificate screen contract that extends ErrorView. It takes progress with a color, a Bitmap
 * image with a width, category counts and detail text, and sets an int status. It also shows claim
 * results with claim data.
 */
package app.ui.contract;

import android.graphics.Bitmap;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ClaimAwardResult;

public interface CertificateView extends ErrorView {
  /**
   * Progress and total are longs, and the color is passed as an int.
   */
  void showCertificateProgress(long progress, long total, int color);
  void showCertificateImage(Bitmap bitmap, int width);

  void showCertificateCount(String category, int progress);
  void showCertificateDetail(String title, String message, String day);

  void setCertificateStatus(int which);
  void showCertificateClaim(ClaimAwardResult claimAwardResult, String claimData);

}
