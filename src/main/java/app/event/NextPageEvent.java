package app.event;

public class NextPageEvent {
    public int page;
    public int pageIndex;
    public int coinValue;
    /** The exercise type a page posts, as its page number (postScoreEvent) or its coin view's value. */
    public int type;

    public void setPage(int page) {
        this.page = page;
        this.type = page;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
        this.type = coinValue;
    }

    public int getType() {
        return type;
    }
}
