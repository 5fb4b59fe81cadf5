package app.student.core.contact;

import com.facebook.drawee.view.SimpleDraweeView;

import org.apache.commons.lang3.StringUtils;

import app.model.EMChatUser;

/**
 * Display name, avatar and search keys of a chat contact.
 */
public class ContactHelper {

    /**
     * Name order: alias, nickname, real name, user name.
     */
    public static String getDisplayName(EMChatUser user) {
        if (StringUtils.isNotEmpty(user.getAlias())) return user.getAlias();
        if (StringUtils.isNotEmpty(user.getNickname())) return user.getNickname();
        if (StringUtils.isNotEmpty(user.getReal_name())) return user.getReal_name();
        return user.getUsername();
    }

    public static void loadAvatar(EMChatUser user, SimpleDraweeView view) {
        if (StringUtils.isNotEmpty(user.getFigure_url())) view.setImageURI(user.getFigure_url());
    }

    public static void loadIcon(EMChatUser user, SimpleDraweeView view) {
        loadAvatar(user, view);
    }

    public static String getRemarkName(EMChatUser user) {
        return user.getAlias();
    }

    public static String getUserName(EMChatUser user) {
        return StringUtils.isNotEmpty(user.getNickname()) ? user.getNickname() : user.getUsername();
    }

    public static String getPinyin(EMChatUser user) {
        return user.getSort_letters();
    }
}
