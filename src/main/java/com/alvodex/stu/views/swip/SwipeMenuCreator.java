package com.alvodex.stu.views.swip;

/**
 * Fills the menu of each row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
