package com.alvodex.stu.model;

import java.util.List;

public class PayPlatforms {
    private List<PayPlatformsData> data;

    public List<PayPlatformsData> getData() {
        return data;
    }
}
