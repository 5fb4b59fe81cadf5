package com.alvodex.stu.database.store;

public class CatalogStore {
    private static CatalogStore instance;

    public static CatalogStore getInstance() {
        if (instance == null) {
            instance = new CatalogStore();
        }
        return instance;
    }
}
