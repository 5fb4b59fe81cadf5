/*
 * Shows a full-screen upgrade congratulation card. BaseDialog's constructor supplies the layout
 * and calls initViews, which finds the views, wires the clicks and fills in the current student's
 * avatar and name. The caller then passes the upgrade data to bindUpgradeInfo. That method sizes
 * the card and sets its background and texts from the upgrade type, membership and course flags.
 * The share text runs the optional ConfirmListener and closes the dialog, while a tap on the group
 * layout just closes it.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.UserStageUpgradeInfo;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.UserProfile;
import app.util.AppCache;
import app.util.FrescoImageLoader;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;

/**
 * 阶段升级对话框
 */
public class StageUpgradeDialog extends BaseDialog implements DialogInterface {

    /**
     * Shadows BaseDialog.context and is set only after super returns, so it is still null while
     * initViews runs; code there uses contentView or getContext instead.
     */
    public Context context;
    public ConfirmListener confirmListener;

    /**
     * These view fields have no initializers, so the values initViews stores during the super
     * constructor survive; adding an initializer such as = null would wipe them afterwards.
     */
    public RelativeLayout groupLayout;
    public RelativeLayout levelUpLayout;
    public TextView shareView;

    public SimpleDraweeView avatarView;
    public TextView nameView;
    public ImageView vipIcon;
    public TextView congratsView;
    public TextView levelView;
    public TextView descView;

    public RelativeLayout topLayout;

    /**
     * Null until bindUpgradeInfo runs; the type and flag helpers below all return false while it
     * is null.
     */
    public UserStageUpgradeInfo upgradeInfo;

    public StageUpgradeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_stage_upgrade;
    }

    @Override
    public void initViews() {
        groupLayout = (RelativeLayout) contentView.findViewById(R.id.rl_group);
        levelUpLayout = (RelativeLayout) contentView.findViewById(R.id.rl_level_up);
        shareView = (TextView) contentView.findViewById(R.id.tv_share);

        avatarView = (SimpleDraweeView) contentView.findViewById(R.id.iv_avatar);
        nameView = (TextView) contentView.findViewById(R.id.tv_name);
        vipIcon = (ImageView) contentView.findViewById(R.id.iv_user_vip);

        congratsView = (TextView) contentView.findViewById(R.id.tv_congrats);
        levelView = (TextView) contentView.findViewById(R.id.tv_level);
        descView = (TextView) contentView.findViewById(R.id.tv_desc);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.rl_top);

        bindClickListeners();
        loadUserInfo();
    }

    /**
     * Exact, case-sensitive match on upgrade_type; StringUtils.equals lets a null type match
     * neither value.
     */
    private boolean isInternational() {
        return upgradeInfo != null && StringUtils.equals(upgradeInfo.getUpgrade_type(), "INTERNATIONAL");
    }

    private boolean isNational() {
        return upgradeInfo != null && StringUtils.equals(upgradeInfo.getUpgrade_type(), "NATIONAL");
    }

    private boolean isStudyAbroad() {
        return upgradeInfo != null && upgradeInfo.isIs_upgrade_study_abroad();
    }

    private boolean isOpenOnlineCourse() {
        return upgradeInfo != null && upgradeInfo.isIs_open_online_course();
    }

    /**
     * Any upgrade that is not INTERNATIONAL, including null info, gets the national background and
     * the square card size; only INTERNATIONAL and NATIONAL get their texts changed.
     */
    public void bindUpgradeInfo(UserStageUpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        int width = getContext().getResources().getDimensionPixelOffset(R.dimen.d90);
        int height = width;
        // Square params for topLayout, d90 by d90 and centred horizontally; width and height are
        // reused for the card below only after these params are built.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (isInternational()) {

            levelUpLayout.setBackgroundResource(R.drawable.bg_stage_upgrade_international);

            // The international card is d254 wide and d296 tall with d53 side margins, and
            // topLayout is pushed down by d51.
            height = getContext().getResources().getDimensionPixelOffset(R.dimen.d296);
            width = getContext().getResources().getDimensionPixelOffset(R.dimen.d254);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.d53);
            lp.setMargins(margin, 0, margin, 0);
            levelUpLayout.setLayoutParams(lp);

            int margin1 = getContext().getResources().getDimensionPixelOffset(R.dimen.d51);
            params.setMargins(0, margin1, 0, 0);
            topLayout.setLayoutParams(params);
        } else {
            levelUpLayout.setBackgroundResource(R.drawable.bg_stage_upgrade_national);

            // Otherwise the card is square at d263 with d48 side margins, and topLayout sits d22
            // from the top.
            height = getContext().getResources().getDimensionPixelOffset(R.dimen.d263);
            width = height;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.d48);
            lp.setMargins(margin, 0, margin, 0);
            levelUpLayout.setLayoutParams(lp);

            int margin1 = getContext().getResources().getDimensionPixelOffset(R.dimen.d22);
            params.setMargins(0, margin1, 0, 0);
            topLayout.setLayoutParams(params);
        }


        StudentIdentityChecker.instance.updateMemberCrown((StudentIdentityInfo) null, vipIcon);

        // For INTERNATIONAL only the congrats and level lines change; descView and shareView keep
        // their layout text.
        if (isInternational()) {
            congratsView.setText("恭喜你升到");
            congratsView.setTextSize(18);
            congratsView.setTextColor(Color.BLACK);
            levelView.setText(upgradeInfo.getUpgrade_text());
            levelView.setTextSize(30);
            levelView.setTextColor(Color.BLACK);
        } else if (isNational()) {
            // Paid members get a size 15 congrats line, a size 27 orange level and a size 9
            // description; others get black text at size 18 for both lines.
            if (StudentIdentityChecker.instance.isPaidMember(null)) {
                congratsView.setText("恭喜你的水平已达到");
                congratsView.setTextSize(15);
                congratsView.setTextColor(Color.BLACK);
                levelView.setText(upgradeInfo.getUpgrade_text());
                levelView.setTextSize(27);
                levelView.setTextColor(Color.parseColor("#FB7507"));
                descView.setTextSize(9);
            } else {
                congratsView.setText("你的水平已达到");
                congratsView.setTextSize(18);
                congratsView.setTextColor(Color.BLACK);
                levelView.setText(upgradeInfo.getUpgrade_text());
                levelView.setTextSize(18);
                levelView.setTextColor(Color.BLACK);
            }
            // The online-course flag is checked first: when both flags are true, only the
            // description changes and the share text keeps its default.
            if (isOpenOnlineCourse()) {
                descView.setText("国际课程即将开始");
            } else if (isStudyAbroad()) {
                descView.setText("进入留学阶段课程学习");
                shareView.setText("开启留学之旅");
            }
        }
    }

    private void bindClickListeners() {
        // Closes without notifying the confirm listener.
        groupLayout.setOnClickListener(view -> {
            dismiss();
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing; with no
                // listener the click just closes the dialog.
                if (getConfirmListener() != null)
                    getConfirmListener().onClick();
                dismiss();
            }
        });
    }

    private void loadUserInfo() {
        // With no current student, the avatar and name keep their layout defaults.
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        if (user != null) {
            String figureUrl = user.getFigure_url();
            // The same value is passed as width and height, so the avatar image is requested at 50
            // by 50.
            int avatarSize = 50;
            // A null or empty figure URL falls back to the cached default figure.
            if (StringUtils.isNotEmpty(figureUrl)) {
                DraweeController controller = FrescoImageLoader.buildSizedController(figureUrl, avatarSize, avatarSize);
                avatarView.setController(controller);
            } else {
                DraweeController controller = FrescoImageLoader.buildSizedController(AppCache.getDefaultFigureUri(), avatarSize, avatarSize);
                avatarView.setController(controller);
            }

            // The display name is preferred, then the username; if both are empty, the name view
            // is left unchanged.
            String userName = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(userName)) {
                nameView.setText(userName);
            } else {
                userName = user.getUsername();
                if (StringUtils.isNotEmpty(userName)) {
                    nameView.setText(userName);
                }
            }
        }
    }

    /**
     * May be set at any time before the share text is clicked, because the click handler reads it
     * only then.
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    private ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public interface ConfirmListener {
        public void onClick();
    }
}
