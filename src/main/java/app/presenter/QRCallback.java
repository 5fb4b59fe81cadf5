/*
 * Single-method contract that hands a QRCode model to the implementer to show.
 */
package app.presenter;

import com.alvodex.stu.model.QRCode;

public interface QRCallback {
    void showQRCode(QRCode qrCode);
}
