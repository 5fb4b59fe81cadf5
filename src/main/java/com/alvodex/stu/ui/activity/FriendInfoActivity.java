/*
 * Shows a chat contact's profile from the EMChatUser passed in the extras and hides actions that
 * don't fit the contact's type. Its buttons send a message, delete the friend after a confirm
 * dialog, or open the alias editor. The alias field holds the displayed name: it starts as the
 * contact's display name, is replaced when ChangeAliasActivity returns, and is sent back to that
 * screen on the next edit.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.FriendInfoDeleteListener;
import app.util.Logger;
import app.util.TextFormatter;
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.model.EMChatUser;
import app.student.core.contact.ContactHelper;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class FriendInfoActivity extends BaseActivity {
    public static final int REQUEST_CHANGE_ALIAS = 11;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.iv_friend_info_avatar)
    public SimpleDraweeView ivFriendInfoAvatar;
    @BindView(R.id.tv_friend_info_name)
    public TextView tvFriendInfoName;
    @BindView(R.id.tv_friend_info_username)
    public TextView tvFriendInfoUsername;
    @BindView(R.id.tv_friend_info_nickname)
    public TextView tvFriendInfoNickname;
    @BindView(R.id.btn_friend_info_send_message)
    public Button btnFriendInfoSendMessage;
    @BindView(R.id.btn_friend_info_delete_friend)
    public Button btnFriendInfoDeleteFriend;
    @BindView(R.id.rl_friend_info_set_alias)
    public RelativeLayout rlFriendInfoSetAlias;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.rl_friend_info_detail)
    public RelativeLayout rlFriendInfoDetail;
    public EMChatUser user;
    public int chatType;
    public String alias;

    /**
     * Static accessor that exposes the shown contact to code holding an activity reference.
     */
    public static EMChatUser getUser(FriendInfoActivity activity) {
        return activity.user;
    }

    @Override
    public void getArgs(Bundle args) {
        // With no bundle, user stays null and chatType stays 0, so initView only sets the title,
        // and the message and alias buttons would dereference a null user.
        if (args != null) {
            user = (EMChatUser) args.getSerializable("user");
            chatType = args.getInt("chatType");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_friend_info;
    }

    @Override
    public void inject(AppComponent component) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.friend_info));

        if (user != null) {
            alias = ContactHelper.getDisplayName(user);
            ContactHelper.loadAvatar(user, ivFriendInfoAvatar);
            tvFriendInfoName.setText(ContactHelper.getDisplayName(user));
            // Customer-service contacts get a multi-line notice instead of a username. Their alias
            // row and delete button become INVISIBLE, so they still take up space, while the
            // nickname is GONE.
            if (StringUtils.equals(user.getType(), "CustomerService")) {
                tvFriendInfoUsername.setText(getString(R.string.friend_info_username_custer_service));
                tvFriendInfoUsername.setSingleLine(false);
                tvFriendInfoNickname.setVisibility(View.GONE);
                rlFriendInfoSetAlias.setVisibility(View.INVISIBLE);
                btnFriendInfoDeleteFriend.setVisibility(View.INVISIBLE);
            } else {
                // The two checks are independent: a teacher loses the delete button, a "MENTOR"
                // type also loses the alias row, and a contact can match both.
                if (StringUtils.equals(user.getUser_type(), "TEACHER")) {
                    btnFriendInfoDeleteFriend.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.equals(user.getType(), "MENTOR")) {
                    rlFriendInfoSetAlias.setVisibility(View.INVISIBLE);
                    btnFriendInfoDeleteFriend.setVisibility(View.INVISIBLE);
                }
                String username = user.getUsername();
                // A blank username shows a separate fixed string instead of formatting an empty
                // name into the template.
                if (TextFormatter.isBlank(username)) {
                    tvFriendInfoUsername.setText(getString(R.string.friend_info_username_api));
                } else {
                    tvFriendInfoUsername.setText(String.format(getString(R.string.friend_info_username), username));
                }
                if (StringUtils.isEmpty(user.getNickname())) {
                    tvFriendInfoNickname.setVisibility(View.GONE);
                } else {
                    tvFriendInfoNickname.setText(String.format(getString(R.string.friend_info_nickname), user.getNickname()));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data updates the name, and the new alias is reused if the alias
        // editor is opened again.
        if (requestCode == REQUEST_CHANGE_ALIAS && resultCode == RESULT_OK && data != null) {
            alias = data.getStringExtra("new_alias");
            tvFriendInfoName.setText(alias);
        }
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish(), CrashReporter::reportException);
        RxView.clicks(btnFriendInfoSendMessage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Sets RESULT_OK for the caller before opening ChatActivity with the contact's
                    // chat username and the chat type from the extras.
                    setResult(RESULT_OK);
                    Bundle args = new Bundle();
                    args.putInt("chatType", chatType);
                    args.putString("userId", user.getEasemob_username());
                    startActivity(ChatActivity.class, args, true);
                }, Logger::reportThrowable);
        RxView.clicks(btnFriendInfoDeleteFriend)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The dialog is created on the first tap and reused afterwards. Cancel has no
                    // listener, and the delete runs in FriendInfoDeleteListener when the user
                    // confirms.
                    if (dialog == null) dialog = new CustomDialog(activity);
                    dialog.setContentClickable(false)
                            .setMessageRes(R.string.confirm_delete_friend)
                            .setTouchOutsideCancelable(false)
                            .setAnimOffset(700)
                            .setAnimType(AnimationType.Slidetop)
                            .setLeftText(getString(R.string.cancel))
                            .setRightText(getString(R.string.confirm))
                            .setLeftClickListener(null)
                            .setRightClickListener(new FriendInfoDeleteListener(this));
                    dialog.show();
                }, Logger::reportThrowable);
        RxView.clicks(rlFriendInfoSetAlias).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(
                aVoid -> {
                    Bundle args = new Bundle();
                    // Passes the current alias, not the original display name, so a second edit
                    // starts from the last saved value; the result comes back under
                    // REQUEST_CHANGE_ALIAS.
                    args.putString("change_alias_id", user.getId());
                    args.putString("change_alias_name", alias);
                    args.putString("change_alias_avatar", user.getFigure_url());
                    Intent intent = new Intent(context, ChangeAliasActivity.class);
                    intent.putExtras(args);
                    startActivityForResult(intent, REQUEST_CHANGE_ALIAS);
                }, Logger::reportThrowable);
    }


}
