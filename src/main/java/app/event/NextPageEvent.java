package app.event;

public class NextPageEvent {
    public int page;
    public int pageIndex;
    public int coinValue;
    public int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
    }

    public int getType() {
        return type;
    }
}
