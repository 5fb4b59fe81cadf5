/*
 * Fills a welcome-back dialog in initViews with the current student's avatar and name, plus a
 * message chosen by a feature check.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StudentInfoHelper;
import app.util.FeatureGate;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.dialog.BaseDialog;
import app.model.UserProfile;

public class WelcomeBackDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.iv_avatar_wb)
    public SimpleDraweeView ivAvatarWb;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_wb_info)
    public TextView tvWbInfo;

    public WelcomeBackDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_welcomeback;
    }

    @Override
    public void initViews() {
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (null != userProfile) {
            String figureUrl = userProfile.getFigure_url();
            // A null or empty figure URL falls back to the default figure, so the avatar always
            // gets a URI; the image is requested at 50 by 50.
            if (!StringUtils.isNotEmpty(figureUrl)) {
                figureUrl = StaticResources.getDefaultFigureUri();
            }
            ivAvatarWb.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
            String nickName = userProfile.getNickname();
            if (StringUtils.isNotEmpty(nickName)) {
                tvName.setText(nickName);
            } else {
                String userName = userProfile.getUsername();
                if (StringUtils.isNotEmpty(userName)) {
                    tvName.setText(userName);
                }
            }
        }
        // This runs even when there is no current student, so the message is set in every case;
        // FeatureGate.isBlocked() picks which of the two string resources is shown.
        tvWbInfo.setText(context.getString(FeatureGate.isBlocked() ? R.string.k_welcomeback : R.string.ad_welcomeback));
    }

}
