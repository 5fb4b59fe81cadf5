package app.event;

public class LoginService {
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
