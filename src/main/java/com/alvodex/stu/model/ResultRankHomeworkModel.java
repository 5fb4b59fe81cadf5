package com.alvodex.stu.model;

import java.util.List;

public class ResultRankHomeworkModel {
    private List<ResultRankModel> total_completion;

    public List<ResultRankModel> getTotal_completion() {
        return total_completion;
    }
}
