package com.alvodex.stu.ui.activity;

public class LoadBooksTask implements Runnable {

    public final BookShelfActivity activity;

    public LoadBooksTask(BookShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isActivityAlive()) {
            activity.loadData();
        }
    }
}
