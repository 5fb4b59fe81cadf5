/*
 * Static helpers for sharing: two fixed target lists, a logo file name, and lookups keyed by a
 * thumbnail name. These lookups get a bitmap, a random thumbnail name or a random text line from
 * StaticResources.
 */
package app.util;

import android.graphics.Bitmap;

import cn.selvonia.commons.tools.ListU;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class AwardShareHelper {
    public static String getLogoFileName(){
        return "award_logo.png";
    }

    public static SHARE_MEDIA[] getShareTargets() {
        return new SHARE_MEDIA[] {
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
        };
    }

    public static Bitmap loadBitmap(String thumbName){
        return StaticResources.loadShareThumbBitmap(thumbName);
    }

    public static String getShareUrl(){
        return StaticResources.getRandomShareThumbName();
    }

    /**
     * The last two of the four targets in getShareTargets, returned as their own array.
     */
    public static SHARE_MEDIA[] getCircleShareTargets() {
        return new SHARE_MEDIA[] {
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QZONE
        };
    }

    /**
     * Returns null when StaticResources has no lines for the thumbnail. Otherwise each <br/>
     * becomes a newline, and RandomUtils.randomInt picks the line with lines.length - 1 as its
     * argument (3 lines pass 2).
     */
    public static String getLastLine(String thumbName){
        List<CharSequence> texts = StaticResources.readShareLines(thumbName);
        if(ListU.isEmpty(texts)){
            return null;
        }else{
            String []lines = new String[texts.size()];
            for(int i = 0;i < texts.size();i++){
                lines[i] = texts.get(i).toString().replace("<br/>","\n");
            }
            return lines[RandomUtils.randomInt(lines.length - 1)];
        }
    }
}
