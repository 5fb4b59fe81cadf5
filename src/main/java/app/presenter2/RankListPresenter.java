/*
 * Builds a fixed rank list for a HistoryChartView when a refresh finishes; the SimpleHolder
 * repository is not called. The data is a list of three single-entry maps, one per class, each
 * keyed by the class name. Each map holds a flat list of mixed items in display order: a
 * RankHeaderQueue carrying class and student name first, then for each section a plain String
 * label followed by its RankHeader rows, and an Integer -1 last. Nothing is built or shown while
 * the network is down.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RankHeader;
import com.alvodex.stu.model.RankHeaderQueue;

import app.api.SimpleHolder;
import app.core.speech.BasePresenter;
import app.presenter.RefreshCallback;
import app.ui.contract.HistoryChartView;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListPresenter extends BasePresenter implements RefreshCallback {

    private HistoryChartView view;

    private SimpleHolder repository;

    public RankListPresenter(HistoryChartView view,SimpleHolder repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onRefreshDone() {
        // The offline check is the only condition; the data itself depends on neither the network
        // nor the repository.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // Each element of groupData is its own HashMap with exactly one key, so the order of
        // classes comes from the outer list, not from map iteration.
        ArrayList<HashMap<String, ArrayList<Object>>> groupData = new ArrayList<>();
        HashMap<String, ArrayList<Object>> map = new HashMap<>();
        ArrayList<Object> childData = new ArrayList<>();
        RankHeaderQueue header = new RankHeaderQueue();
        header.setRankClassName("地址号第一班");
        header.setRankStudentName("小明一");
        // The child list is typed Object, so its header, label, row and -1 items can only be told
        // apart by runtime type.
        childData.add(header);
        childData.add("四六级");
        // In each section the first RankHeader is built with true and the rest with false.
        childData.add(new RankHeader("小米1", true));
        childData.add(new RankHeader("小米2", false));
        childData.add(new RankHeader("小米3", false));
        childData.add("高中");
        childData.add(new RankHeader("小米4", true));
        childData.add(new RankHeader("小米5", false));
        childData.add(new RankHeader("小米6", false));
        childData.add(new RankHeader("小米7", false));
        childData.add("初中");
        childData.add(new RankHeader("小米8", true));
        childData.add(new RankHeader("小米9", false));
        // The -1 is autoboxed to an Integer and is always the last item of a class's list.
        childData.add(-1);

        map.put("地址号第一班", childData);
        groupData.add(map);

        //第二班
        RankHeaderQueue header2 = new RankHeaderQueue();
        header2.setRankClassName("地址号第二班");
        header2.setRankStudentName("小明二");
        ArrayList<Object> childData2 = new ArrayList<>();
        childData2.add(header2);
        childData2.add("四六级");
        childData2.add(new RankHeader("小米1", true));
        childData2.add(new RankHeader("小米2", false));
        childData2.add(new RankHeader("小米3", false));
        childData2.add("高中");
        childData2.add(new RankHeader("小米4", true));
        childData2.add(new RankHeader("小米5", false));
        childData2.add(new RankHeader("小米6", false));
        childData2.add(new RankHeader("小米7", false));
        childData2.add("初中");
        childData2.add(new RankHeader("小米8", true));
        childData2.add(new RankHeader("小米9", false));
        childData2.add(-1);
        // A fresh map per class is needed; reusing the first one would put all three class lists
        // into a single group entry.
        map = new HashMap<>();
        map.put("地址号第二班", childData2);
        groupData.add(map);

        //第三班
        RankHeaderQueue header3 = new RankHeaderQueue();
        header3.setRankClassName("地址号第三班");
        header3.setRankStudentName("小明三");
        ArrayList<Object> childData3 = new ArrayList<>();
        childData3.add(header3);
        childData3.add("四六级");
        childData3.add(new RankHeader("小米1", true));
        childData3.add(new RankHeader("小米2", false));
        childData3.add(new RankHeader("小米3", false));
        childData3.add("高中");
        childData3.add(new RankHeader("小米4", true));
        childData3.add(new RankHeader("小米5", false));
        childData3.add(new RankHeader("小米6", false));
        childData3.add(new RankHeader("小米7", false));
        childData3.add("初中");
        childData3.add(new RankHeader("小米8", true));
        childData3.add(new RankHeader("小米9", false));
        childData3.add(-1);

        map = new HashMap<>();
        map.put("地址号第三班", childData3);

        groupData.add(map);

        // Each of the three child lists holds 14 items: one header, three labels, nine rows and
        // the -1.
        view.showHistoryChart(groupData);
    }
}
