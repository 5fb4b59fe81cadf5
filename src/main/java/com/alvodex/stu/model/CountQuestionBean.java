package com.alvodex.stu.model;

public class CountQuestionBean {
    private CountQuestionArticleBean article;
    private String[] right;
    private int type;
    private long total;

    public CountQuestionArticleBean getArticle() {
        return article;
    }

    public void setArticle(CountQuestionArticleBean article) {
        this.article = article;
    }

    public String[] getRight() {
        return right;
    }

    public void setRight(String[] right) {
        this.right = right;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
