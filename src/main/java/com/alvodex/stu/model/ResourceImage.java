package com.alvodex.stu.model;

public class ResourceImage {
    private String advanced_banner_image_phone;
    private String advanced_banner_image_url;
    private String index_advertisement_url;
    private String index_advertisement_phone_v2;
    private String index_unPurchase_banner_url;
    private String index_unPurchase_banner_image_phone;

    public String getAdvanced_banner_image_phone() {
        return advanced_banner_image_phone;
    }

    public String getAdvanced_banner_image_url() {
        return advanced_banner_image_url;
    }

    public String getIndex_advertisement_url() {
        return index_advertisement_url;
    }

    public String getIndex_advertisement_phone_v2() {
        return index_advertisement_phone_v2;
    }

    public String getIndex_unPurchase_banner_url() {
        return index_unPurchase_banner_url;
    }

    public String getIndex_unPurchase_banner_image_phone() {
        return index_unPurchase_banner_image_phone;
    }
}
