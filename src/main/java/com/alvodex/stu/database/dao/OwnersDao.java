package com.alvodex.stu.database.dao;

import org.apache.commons.lang3.StringUtils;

import app.config.NotificationCache;
import app.config.NotificationSourceCache;
import app.model.NotificationMessage;

/**
 * Looks up the notifications a teacher sent.
 */
public class OwnersDao {
    private static OwnersDao instance;

    public static OwnersDao getInstance() {
        if (instance == null) {
            instance = new OwnersDao();
        }
        return instance;
    }

    /**
     * True when a stored notification of type COURSE_RECOMMEND came from this user name.
     */
    public boolean hasRecommend(String username) {
        for (String name : NotificationSourceCache.getInstance().listUsernames(username)) {
            NotificationMessage message = NotificationCache.getInstance().findByKey(name);
            if (message != null && StringUtils.equals(message.getType(), "COURSE_RECOMMEND")) {
                return true;
            }
        }
        return false;
    }
}
