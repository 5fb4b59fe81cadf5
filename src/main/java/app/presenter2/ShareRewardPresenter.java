/*
 * Presenter that prepares share content and reports shares through ClaimResultApiExt for a
 * ShareInfoView. showClaimPair builds a ShareInfo from ShareHelper's stored share texts according
 * to type and attr, then asks for a share URL; ShareUrlCallback receives the reply together with
 * that ShareInfo. shareUrl is written through the static setShareUrl and read by showClaimTip, so
 * a tip reported before a URL is stored carries a null URL. directClaimResult fetches the claim
 * result, with AwardBoxCallback holding the given data.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.model.ShareTypeInfo;
import com.alvodex.stu.model.ShareTypeInfoDetail;

import app.api.ClaimResultApiExt;
import app.core.speech.BasePresenter;
import app.presenter.ClaimView;
import app.ui.contract.ShareInfoView;
import app.util.RandomUtil;
import app.util.ShareHelper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter
 */
public class ShareRewardPresenter extends BasePresenter implements ClaimView {

    public ShareInfoView view;
    public ClaimResultApiExt model;

    public ShareRewardPresenter(ShareInfoView view, ClaimResultApiExt store) {
        this.view = view;
        this.model = store;
    }

    @Override
    public void directClaimResult(String data) {
        model.fetchDirectClaimResult(new AwardBoxCallback(this, data));
    }

    @Override
    public void showClaimPair(String type, String attr) {
        ShareInfo shareInfo = new ShareInfo();
        String shareType = "";
        ShareTypeInfo shareTypes = ShareHelper.loadShareTypeInfo();
        String languageRes;
        // type must be non-null, because a switch on a null String throws NullPointerException. An
        // unmatched type leaves shareType as "" and the ShareInfo empty unless the attr check
        // below applies.
        switch (type) {
            case "comment":
                // toLowerCase turns the constant into "appraise"; the FRN and CN cases lower-case
                // their constants the same way.
                shareType = "APPRAISE".toLowerCase();
                ShareTypeInfoDetail common_frn_combos = shareTypes.getBuyCN_FRN_Combos_FRNComment();
                String titleComment = common_frn_combos.getTitleComment();
                shareInfo.setTitle(titleComment);
                shareInfo.setImageName("image-share.png");
                String description1 = common_frn_combos.getDescription();
                shareInfo.setDescription(description1);
                break;
            case "FRN":
                shareType = "BUY_FOREIGN_LESSON".toLowerCase();
                ShareTypeInfoDetail common_combos_frn = shareTypes.getBuyCN_FRN_Combos_FRNComment();
                ArrayList<String> titles = common_combos_frn.getTitlesForeign();
                // The title index is drawn with bounds 0 and size - 1. For example, a three-title
                // list gives bounds 0 and 2.
                String title = titles.get(RandomUtil.randomIntBetween(0, titles.size() - 1));
                shareInfo.setTitle(title);
                shareInfo.setImageName("image-share.png");
                String description11 = common_combos_frn.getDescription();
                shareInfo.setDescription(description11);
                break;
            case "CN":
                shareType = "BUY_CHINESE_LESSON".toLowerCase();
                ArrayList<String> titlesChinese = shareTypes.getBuyCN_FRN_Combos_FRNComment().getTitlesChinese();
                String title2 = titlesChinese.get(RandomUtil.randomIntBetween(0, titlesChinese.size() - 1));
                shareInfo.setTitle(title2);
                shareInfo.setImageName("image-share.png");
                // The CN description comes from a string resource, not from the share detail as in
                // the other cases.
                languageRes = getString2(R.string.no_more_engligh);
                String description12 = languageRes;
                shareInfo.setDescription(description12);
                break;
        }
        // && binds tighter than ||, so this reads (attr non-null and "SMALLCLASS") or "MULTI".
        // StringUtils.equals is null-safe, so a null attr matches neither.
        if (attr != null && StringUtils.equals(attr, "SMALLCLASS") || StringUtils.equals(attr, "MULTI")) {
            // The small-class override replaces the type and texts chosen above. For example, type
            // "FRN" with attr "MULTI" sends "BUY_SMALL_LESSON", unlike the lower-cased case
            // values.
            shareType = "BUY_SMALL_LESSON";
            ShareTypeInfoDetail smallClass = shareTypes.getBuySmallClassOneToFour();
            shareInfo.setTitle(smallClass.getTitle());
            shareInfo.setImageName("image-share.png");
            shareInfo.setDescription(smallClass.getDescription());
        }
        // The ShareInfo is serialised with GsonU and sent as an application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareInfo));
        model.fetchShareUrlBody(body, shareType, new ShareUrlCallback(this, shareInfo));
    }

    /**
     * The last share URL stored through setShareUrl; it is null until that is called.
     */
    public String shareUrl;

    @Override
    public void showClaimTip(String id) {

        String shareType;
        // Tip reports always use the share type "online_lesson".
        shareType = "ONLINE_LESSON".toLowerCase();

        // The report body pairs the current shareUrl with the given id.
        RequestBody ticketBody = RequestBody.create(MediaType.parse("application/json"), GsonU
                .string(new ShareSuccessInfo(shareUrl, id)));
        model.reportShareSuccessBody(ticketBody, shareType, new ShareReportCallback(this));
    }

    public static String getShareUrl(ShareRewardPresenter presenter) {
        return presenter.shareUrl;
    }

    /**
     * Returns the same url it stores, so a caller can use the value in one expression.
     */
    public static String setShareUrl(ShareRewardPresenter presenter, String url) {
        presenter.shareUrl = url;
        return url;
    }
}
