package com.alvodex.stu.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Chat conversation helpers.
 */
public class ConversationRepository {

    /**
     * Conversations that hold messages, the most recent first.
     */
    public static List<EMConversation> getConversations() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (conversation.getMsgCount() > 0) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public static void delActiveConversationsByName(String userName) {
        EMChatManager.getInstance().getAllConversations().remove(userName);
    }

    public static void delConversationByName(String userName) {
        delActiveConversationsByName(userName);
    }

    /**
     * The one-line digest of a message shown in the conversation list: the text of a text
     * message, a bracketed label for any other type.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
