/*
 * Keeps the application-wide list of page images for OCR upload; the list lives in
 * StudentApplication and is changed in place. Each entry has three flags: request (an upload was
 * tried), submitSuccess and identify. upsertLocalImage queues a page by clearing request,
 * nextPending returns the first entry not yet requested, and markSubmitted records the upload
 * result by local path. loadRemoteImages replaces the list with pages already on the server.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OCRSubmitImage;
import com.alvodex.stu.model.PaperImgStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OcrImageStore {

  /**
   * Every entry for the page is updated, not only the first, and clearing request makes
   * nextPending return it again. If the list or the page is missing, a new entry is added.
   */
  public static void upsertLocalImage(String page, String url) {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    boolean existed = false;
    if (images != null) {
      for (OCRSubmitImage image : images) {
        if (StringUtils.equals(image.getPaperPage(), page)) {
          existed = true;
          image.setLocalUrl(url);
          image.setRequest(false);
        }
      }
    }
    if (!existed) {
      final OCRSubmitImage image = new OCRSubmitImage();
      image.setLocalUrl(url);
      image.setPaperPage(page);
      StudentApplication.getInstance().addSubmitImage(image);
    }
  }

  public static List<OCRSubmitImage> getSortedImages() {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    if (images == null) {
      return new ArrayList<>();
    }
    // Sorts the shared list in place and returns that same list, not a copy.
    Collections.sort(images, new PageOrderComparator());
    return images;
  }

  // True when no image has been submitted successfully yet.
  public static boolean allSubmitted() {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    // A missing or empty list also gives true.
    if (images == null) return true;

    for (OCRSubmitImage image : images) {
      if (image.isSubmitSuccess()) {
        return false;
      }
    }
    return true;
  }

  public static void markIdentifiedExcept(List<String> pages) {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    // An empty pages list leaves every image unchanged rather than marking all of them.
    if (!ListU.notEmpty(images) || !ListU.notEmpty(pages)) {
      return;
    }

    for (OCRSubmitImage image : images) {
      if (!pages.contains(image.getPaperPage())) {
        image.setIdentify(true);
      }
    }
  }

  public static void markSubmitted(String srcPath, String ossUrl, boolean success) {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    if (images != null) {
      for (OCRSubmitImage image : images) {
        if (StringUtils.equals(image.getLocalUrl(), srcPath)) {
          image.setSubmitSuccess(success);
          // An empty ossUrl keeps any earlier one. request is set whatever the outcome, so
          // nextPending skips failed uploads until upsertLocalImage queues them again.
          if (StringUtils.isNotEmpty(ossUrl)) {
            image.setOssUrl(ossUrl);
          }
          image.setRequest(true);
        }
      }
    }
  }

  public static OCRSubmitImage nextPending() {
    final List<OCRSubmitImage> images = StudentApplication.getInstance().getSubmitImages();
    if (images != null) {
      for (OCRSubmitImage image : images) {
        if (!image.isRequest()) {
          return image;
        }
      }
    }
    return null;
  }

  /**
   * Skips entries with no image URL. The rebuilt entries have no local URL, so markSubmitted
   * cannot match them.
   */
  public static void loadRemoteImages(List<PaperImgStatus> remoteUrls) {
    final List<OCRSubmitImage> images = new ArrayList<>();
    if (ListU.notEmpty(remoteUrls)) {
      for (PaperImgStatus status : remoteUrls) {
        if (StringUtils.isNotEmpty(status.getImageUrl())) {
          OCRSubmitImage image = new OCRSubmitImage();
          image.setRequest(true);
          image.setOssUrl(status.getImageUrl());
          image.setPaperPage(status.getPageId());
          image.setSubmitSuccess(true);
          image.setIdentify(true);
          images.add(image);
        }
      }
    }
    StudentApplication.getInstance().setSubmitImages(images);
  }
  private static class PageOrderComparator implements Comparator<OCRSubmitImage> {
    @Override
    public int compare(OCRSubmitImage a, OCRSubmitImage b) {
      int pa = 0;
      int pb = 0;
      // If a's page fails to parse, both values stay 0 and the pair counts as equal. If only b's
      // fails, b counts as page 0, so "3" against "x" returns 1.
      try {
        pa = Integer.parseInt(a.getPaperPage());
        pb = Integer.parseInt(b.getPaperPage());
      } catch (Exception ignore) {
      }
      if (pb > pa) {
        return -1;
      }
      return pb == pa ? 0 : 1;
    }
  }
}
