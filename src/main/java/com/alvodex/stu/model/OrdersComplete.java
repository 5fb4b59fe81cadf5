package com.alvodex.stu.model;

import java.util.List;

public class OrdersComplete {
    private List<OrdersCourse> content;

    public List<OrdersCourse> getContent() {
        return content;
    }
}
