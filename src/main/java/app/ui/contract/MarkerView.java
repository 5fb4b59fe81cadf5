package app.ui.contract;

/**
 * 标记视图
 */
public interface MarkerView {
}
