package app.event;

public class UnreadCountEvent {
    public int unreadConversationCount;
    public int unreadMessageCount;
    public int messageCount;
    public int noticeCount;

    public int getUnreadConversationCount() {
        return unreadConversationCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }
}
