/*
 * Serializable result of a Chinese dictionary lookup, holding the queried word, a phonetic string,
 * a list of meanings and an error code, all filled through setters. Its helper methods hand the
 * query to YouDaoDictUtils, which opens the full entry in the dictionary app when that app is
 * supported and in a browser otherwise.
 */
package com.youdao.sdk.chdict;

import android.content.Context;

import com.youdao.sdk.common.YouDaoDictUtils;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.YouDaoApplication;

import java.io.Serializable;
import java.util.List;

public class ChDictTranslate implements Serializable {
   public static final long serialVersionUID = 1L;
   public int errorCode;
   public String phone;
   public String query;
   public String speakUrl;
   public List<ChdictMeans> translations;

   private String getSpeakUrl() {
      // Builds the voice address from the application channel and the query text as given.
      return "http://dict.youdao.com/dictvoice?&rate=4&le=chn&channel=" + YouDaoApplication.channel + "&audio=" + this.query;
   }

   public String getDictWebUrl() {
      return YouDaoDictUtils.buildDictUrl(this.query, Language.ENGLISH.getVoiceCode(), null, null);
   }

   public String getPhone() {
      return this.phone;
   }

   public String getQuery() {
      return this.query;
   }

   public List<ChdictMeans> getTranslations() {
      return this.translations;
   }

   public boolean openDict(Context context) {
      return YouDaoDictUtils.openDict(context, this.query);
   }

   public void openMore(Context context) {
      if(YouDaoDictUtils.isDictAppSupported(context)) {
         // Uses the installed dictionary app first; the browser branch passes zh-CN and en as
         // language codes.
         YouDaoDictUtils.openInDictApp(context, this.query, Language.ENGLISH.getVoiceCode(), Language.CHINESE, Language.CHINESE);
      } else {
         YouDaoDictUtils.openInBrowser(context, this.query, null, "zh-CN", "en", Language.ENGLISH.getVoiceCode());
      }
   }

   public void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setQuery(String query) {
      this.query = query;
   }

   public void setSpeakUrl(String speakUrl) {
      this.speakUrl = speakUrl;
   }

   public void setTranslations(List<ChdictMeans> translations) {
      this.translations = translations;
   }

   public boolean success() {
      boolean succeeded;
      // Zero is the only success code; every other value counts as failure.
      if(this.errorCode == 0) {
         succeeded = true;
      } else {
         succeeded = false;
      }

      return succeeded;
   }

   /**
    * Returns the same constant as serialVersionUID.
    */
   public static long getSerialversionuid() {
      return 1L;
   }
}
