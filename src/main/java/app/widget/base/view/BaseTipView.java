package app.widget.base.view;

public interface BaseTipView {
}
