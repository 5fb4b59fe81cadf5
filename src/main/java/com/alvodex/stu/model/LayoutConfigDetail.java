package com.alvodex.stu.model;

public class LayoutConfigDetail {
    private String catalogName;
    private int height;
    private int width;
    private int x;
    private int y;

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
