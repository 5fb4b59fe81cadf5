package app.util;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentImageBean;
import com.alvodex.stu.model.OCRAiSubmitImage;

import java.util.Collections;
import java.util.List;

public class OcrStatusChecker {

  private static List<OCRAiSubmitImage> images() {
    return StudentApplication.getInstance().getAiSubmitImages();
  }

  private static OCRAiSubmitImage findPage(String page) {
    for (OCRAiSubmitImage image : images()) {
      if (StringUtils.equals(image.getPaperPage(), page)) return image;
    }
    return null;
  }

  public static void record(String page, String url) {
    OCRAiSubmitImage image = findPage(page);
    if (image == null) {
      image = new OCRAiSubmitImage();
      image.setPaperPage(page);
      images().add(image);
    }
    image.setLocalUrl(url);
    image.setService(false);
    image.setServiceComplete(false);
  }

  public static List<OCRAiSubmitImage> getSubmitImages() {
    Collections.sort(images(), (a, b) -> Integer.compare(PriceFormatter.parseInt(a.getPaperPage()), PriceFormatter.parseInt(b.getPaperPage())));
    return images();
  }

  public static void markSubmitted(String localPath, String ossUrl, boolean success) {
    for (OCRAiSubmitImage image : images()) {
      if (StringUtils.equals(image.getLocalUrl(), localPath)) {
        image.setService(true);
        image.setServiceComplete(success);
        if (StringUtils.isNotEmpty(ossUrl)) image.setOssUrl(ossUrl);
      }
    }
  }

  public static OCRAiSubmitImage getPendingSubmit() {
    for (OCRAiSubmitImage image : images()) {
      if (!image.isService()) return image;
    }
    return null;
  }

  public static boolean isAllSuccess() {
    for (OCRAiSubmitImage image : images()) {
      if (!image.isServiceComplete()) return false;
    }
    return true;
  }

  public static boolean hasTakeError() {
    for (OCRAiSubmitImage image : images()) {
      if (StringUtils.isEmpty(image.getLocalUrl()) && StringUtils.isEmpty(image.getOssUrl())) return true;
    }
    return false;
  }

  public static void saveImages(List<String> urls) {
    if (urls == null) return;
    List<OCRAiSubmitImage> images = getSubmitImages();
    for (int i = 0; i < urls.size() && i < images.size(); i++) {
      images.get(i).setOssUrl(urls.get(i));
      images.get(i).setServiceComplete(true);
    }
  }

  public static void setSuccessImages(List<IntelligentImageBean.SuccessImageList> successImages) {
    if (successImages == null) return;
    for (IntelligentImageBean.SuccessImageList success : successImages) {
      OCRAiSubmitImage image = findPage(success.getPageId());
      if (image == null) {
        image = new OCRAiSubmitImage();
        image.setPaperPage(success.getPageId());
        images().add(image);
      }
      image.setOssUrl(success.getImageUrl());
      image.setSubmitSuccess(true);
      image.setIdentify(true);
    }
  }
}
