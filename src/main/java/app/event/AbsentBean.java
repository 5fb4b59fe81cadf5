package app.event;

public class AbsentBean {
    public String type;
    public Long userId;
    public long workOrderId;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
