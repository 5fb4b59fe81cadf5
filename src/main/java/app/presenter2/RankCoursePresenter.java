/*
 * Loads level ranking data for ChartView and reshapes it for display. onUserUpdated fetches one
 * user's ranking, while onUsersBound fetches two rankings at once with Observable.zip and merges
 * them into a list of single-entry maps made by buildLevelDetails. Each map's key is the top
 * entry, tagged with the class name and total count, and its value is the flattened group entries.
 * Each callback returns silently when there is no network, and Rx subscriptions are collected in a
 * CompositeSubscription that onEmpty unsubscribes.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RankCourseLevel;
import com.alvodex.stu.model.RankCourseLevelDetail;
import com.alvodex.stu.model.UserClass;

import app.api.AchievementHomeApi;
import app.core.speech.BasePresenter;
import app.presenter.UserCallback;
import app.ui.contract.ChartView;
import app.util.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class RankCoursePresenter extends BasePresenter implements UserCallback {
    public AchievementHomeApi repository;
    public ChartView view;
    public CompositeSubscription subscriptions;

    public RankCoursePresenter(ChartView view, AchievementHomeApi repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Static bridge that lets other classes in the package reach the private map builder.
     */
    public static HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> buildLevelMap(
            RankCoursePresenter presenter, RankCourseLevel rankCourseLevel, UserClass userClass) {
        return presenter.buildLevelDetails(rankCourseLevel, userClass);
    }

    /**
     * Static bridge to the private integer-part parser.
     */
    public static int integerPartOf(RankCoursePresenter presenter, String value) {
        return presenter.parseIntegerPart(value);
    }


    @Override
    public void onNoData() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // With no data, the home achievement is requested instead of a ranking, and
        // AchievementCallback3 handles the reply.
        repository.getHomeAchievement(new AchievementCallback3(this));
    }

    @Override
    public void onEmpty() {
        // Unsubscribing cancels pending ranking requests; in RxJava 1 a CompositeSubscription
        // stays unsubscribed, so anything added later is unsubscribed at once.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onUserUpdated(UserClass user, boolean match) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // A null user starts no request.
        if (user != null) {
            long id = user.getId();
            // The ranking request passes through the base presenter's ioTransformer, and
            // RankLevelSubscriber receives the result together with the user and the match flag.
            Subscription rc = repository.getRankForLevel(id)
                    .compose(ioTransformer())
                    .subscribe(new RankLevelSubscriber(this, user, match));
            if (subscriptions != null) {
                subscriptions.add(rc);
            }
        }
    }

    @Override
    public void onUsersBound(UserClass bean, UserClass defaultUser) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }

        // The same list instance is filled by the zip function and handed to RankDetailSubscriber.
        ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> rankListLevel = new ArrayList<>();//排名list
        if (bean != null && defaultUser != null) {

            view.showLoadingDialog("");
            long olderId = bean.getId();
            long newId = defaultUser.getId();
            //获取两个等级排行榜
            Subscription subscription =
                    Observable.zip(repository.getRankForLevel(olderId),
                            repository.getRankForLevel(newId),
                            (category1, category2) -> {
                                //组装等级列表
                                if (category1 != null) {
                                    // A null ranking is logged and skipped, so the list can end up
                                    // with zero, one or two maps; when both arrive, the map for
                                    // bean comes first and the map for defaultUser second.
                                    RankCourseLevel detail = category1;
                                    rankListLevel.add(buildLevelDetails(detail, bean));
                                } else {
                                    EventTracker.reportDebug("获取等级排行页面数据为空 ");
                                }

                                if (category2 != null) {
                                    RankCourseLevel detail = category2;
                                    rankListLevel.add(buildLevelDetails(detail, defaultUser));
                                } else {
                                    EventTracker.reportDebug("获取等级排行页面数据为空 ");
                                }

                                return rankListLevel;
                            })
                    .compose(ioTransformer())
                    .subscribe(new RankDetailSubscriber(this, rankListLevel));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    //组装等级排行榜数据，
    private HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> buildLevelDetails(RankCourseLevel rankCourseLevel, UserClass userClass) {

        // Trace: top_group ["A","B"] with list {"A":[a1,a2],"B":[b1]} gives a1 groupLevel "A", b1
        // groupLevel "B" with last=true, and rankGroup [a1,a2,b1].
        HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> levelRank = new HashMap<>();
        ArrayList<RankCourseLevelDetail> rankGroup = new ArrayList<>();
        // rankCourseLevel and userClass must be non-null and getTop1 must return an entry; that
        // entry is changed in place and becomes the map key.
        RankCourseLevelDetail myRankCourseLevelDetail = rankCourseLevel.getTop1();
        myRankCourseLevelDetail.setGroupName(userClass.getName());
        myRankCourseLevelDetail.setGroupCount(rankCourseLevel.getCount());//总人数

        List<String> group = rankCourseLevel.getTop_group();//分组
        Map<String, List<RankCourseLevelDetail>> groupLists = rankCourseLevel.getList();
        // A null or empty top_group leaves rankGroup empty, so the key maps to an empty list.
        if (ListU.notEmpty(group)) {
            for (int i = 0; i < group.size(); i++) {
                String groupLevel = group.get(i);
                // Group names missing from the map, or with no entries, are skipped; if the last
                // group is skipped, no entry is marked last.
                List<RankCourseLevelDetail> levels = groupLists.get(groupLevel);
                if (ListU.notEmpty(levels)) {
                    // Only the final group in top_group marks its last entry, while the first
                    // entry of every group carries that group's label.
                    if (i == (group.size() - 1)) {
                        levels.get(0).setGroupLevel(groupLevel);
                        levels.get(levels.size() - 1).setLast(true);
                        rankGroup.addAll(levels);
                    } else {
                        levels.get(0).setGroupLevel(groupLevel);
                        rankGroup.addAll(levels);
                    }
                }
            }

        }
        levelRank.put(myRankCourseLevelDetail, rankGroup);
        return levelRank;
    }

    //取小数点前的整数部分
    private int parseIntegerPart(String avatar) {

        // Trace: "12.5" has its dot at index 2, giving "12" and then 12, while "7" parses directly
        // to 7. Input such as "abc", "" or ".5" (which leaves "") throws NumberFormatException.
        int index = avatar.indexOf('.');
        if (index == -1) {
            return Integer.parseInt(avatar);
        }
        return Integer.parseInt(StringUtils.substring(avatar, 0, index));
    }

    /**
     * Package-private twin of integerPartOf, calling the same parser.
     */
    static int parseIntegerPartFor(RankCoursePresenter p, String avatar) {
        return p.parseIntegerPart(avatar);
    }
}
