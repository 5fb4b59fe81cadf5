/*
 * Unpacks two JSON reply strings carried in one MicroInfoKnowledege and reports each to its own
 * view method: the micro reply to showScanProgress and the micro-reading reply to showScanStatus.
 * Both are parsed the same way. A reply that is not code 200 or lacks an info object falls back to
 * zeros and an empty date, and a stream error does the same for both.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.model.MicroInfoKnowledege;

import rx.Subscriber;

import app.util.EventTracker;

public class MicroInfoSubscriber extends Subscriber<MicroInfoKnowledege> {

    public final ShareRewardPresenter2 presenter;

    public MicroInfoSubscriber(ShareRewardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MicroInfoKnowledege info) {
        String microStr = info.getMicro();
        EventTracker.reportDebug("微课信息获取成功 ：" + microStr);
        // Example: returnCode 200 with data {soonExpiredCount: 2, soonExpiredDate: D, info:
        // {amount: 5}} yields showScanProgress(5, 2, D).
        if (BaseJson.getInt(microStr, "returnCode") == 200) {
            String data = BaseJson.getString(microStr, "data");
            int soonExpiredCount = BaseJson.getInt(data, "soonExpiredCount");
            String soonExpiredDate = BaseJson.getString(data, "soonExpiredDate");
            String infoStr = BaseJson.getString(data, "info");
            if (StringUtils.isNotEmpty(infoStr)) {
                int amount = BaseJson.getInt(infoStr, "amount");
                presenter.view.showScanProgress(amount, soonExpiredCount, soonExpiredDate);
            } else {
                presenter.view.showScanProgress(0, 0, "");
            }
        } else {
            presenter.view.showScanProgress(0, 0, "");
        }
        // The second reply is handled whatever happened to the first, so one failing part does not
        // block the other.
        String microReading = info.getMicroReading();
        EventTracker.reportDebug("微课阅读信息获取成功 ：" + microReading);
        if (BaseJson.getInt(microReading, "returnCode") == 200) {
            String data = BaseJson.getString(microReading, "data");
            int soonExpiredCount = BaseJson.getInt(data, "soonExpiredCount");
            String soonExpiredDate = BaseJson.getString(data, "soonExpiredDate");
            String infoStr = BaseJson.getString(data, "info");
            if (StringUtils.isNotEmpty(infoStr)) {
                int amount = BaseJson.getInt(infoStr, "amount");
                presenter.view.showScanStatus(amount, soonExpiredCount, soonExpiredDate);
            } else {
                presenter.view.showScanStatus(0, 0, "");
            }
        } else {
            presenter.view.showScanStatus(0, 0, "");
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onError2(e);
        EventTracker.reportDebug("微课信息获取失败 " + e.toString());
        presenter.view.showScanProgress(0, 0, "");
        presenter.view.showScanStatus(0, 0, "");
    }
}
