package com.alvodex.stu.event;

import com.alvodex.stu.model.ArticleResultBean;

public class CourseLearnSelfResultEvent {
    public ArticleResultBean result;
}
