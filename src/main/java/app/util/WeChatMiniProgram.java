/*
 * Opens a WeChat mini program page through the WeChat open SDK, putting the user's token and a
 * numeric code for the chosen destination in the page path.
 */
package app.util;

import android.content.Context;

import com.alvodex.stu.StudentApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用直接跳转 微信小程序
 */

public class WeChatMiniProgram {

    public enum Destination{
        //老师二维码
        TeacherQRCode,

        //测试报告
        TestCourseReport,

        //去付款
        ToPay;
    }

    public static void launchMiniProgram(Context context, Destination dest) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        int destCode;
        // Codes are TestCourseReport 1, TeacherQRCode 2 and ToPay 3. A null destination throws at
        // the switch, and 0 is never reached with the current constants.
        switch (dest){
            case TeacherQRCode:
                destCode = 2;
                break;
            case ToPay:
                destCode = 3;
                break;
            case TestCourseReport:
                destCode = 1;
                break;
            default:
                destCode = 0;
                break;
        }
        req.path = "pages/achievement/login?t=" + StudentApplication.getToken() +"&to=" + destCode;

        // 0 requests the release build of the mini program.
        req.miniprogramType = 0;
        api.sendReq(req);
    }


}
