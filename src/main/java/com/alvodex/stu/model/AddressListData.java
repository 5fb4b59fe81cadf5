package com.alvodex.stu.model;

import java.util.List;

public class AddressListData {
    private List<AddressInfo> data;

    public List<AddressInfo> getData() {
        return data;
    }
}
