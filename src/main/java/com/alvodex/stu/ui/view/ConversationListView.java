package com.alvodex.stu.ui.view;

import app.core.speech.ErrorView;

/**
 * The chat conversation list.
 */
public interface ConversationListView extends ErrorView {
    void loadConversations();
}
