package com.alvodex.stu.model;

public class OralCommitResult {
    private Long gold;
    private Long record_score;

    public Long getGold() {
        return gold;
    }

    public Long getRecord_score() {
        return record_score;
    }
}
