/*
 * Extends SpeechListener and adds one callback that renders an OralTestDialog.
 */
package app.ui.contract;

import com.alvodex.stu.model.OralTestDialog;

public interface OralDialogView extends SpeechListener {
  /**
   * 显示
   *
   * @param oralTestDialog
   */
  void showOralDialog(OralTestDialog oralTestDialog);
}
