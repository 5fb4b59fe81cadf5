package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alvodex.stu.R;

/**
 * Level-up notice of the kindergarten course: shows the new level's message.
 */
public class LevelUpgradeDialog extends BaseDialog implements DialogInterface {

    public TextView messageView;

    public LevelUpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_levelup;
    }

    @Override
    public void initViews() {
        messageView = (TextView) contentView.findViewById(R.id.tv_level_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public StageUpgradeDialog.ConfirmListener confirmListener;

    public static StageUpgradeDialog.ConfirmListener getListener(LevelUpgradeDialog dialog) {
        return dialog.confirmListener;
    }
}
