package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.ConversationListView;

import javax.inject.Inject;

/**
 * Presenter of the chat conversation list.
 */
public class ConversationPresenter {
    public final ConversationListView view;

    @Inject
    public ConversationPresenter(ConversationListView view) {
        this.view = view;
    }
}
