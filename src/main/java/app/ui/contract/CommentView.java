/*
 * Comment screen contract that extends ErrorView. It pushes titles, images, comments and tags,
 * toggles the empty state, and reports like and submit results. It also removes entries,
 * refreshes, sets the page and count, and hides the input.
 */
package app.ui.contract;

import android.graphics.Bitmap;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.CommentTag;

public interface CommentView extends ErrorView {
  void showCommentEmpty();
  void hideCommentEmpty();

  void refreshComments();

  void showCommentTitle(String category);
  void showCommentImage(Bitmap bmp);

  void showComment(CommentContent content);
  void showCommentTag(CommentTag category);

  /**
   * Receives the comment that was liked, along with a positive flag.
   */
  void showCommentLiked(CommentContent commentContent, boolean positive);
  void showCommentSubmitted();

  /**
   * Takes the CommentContent to drop from the displayed comments.
   */
  void removeComment(CommentContent commentContent);

  void setCommentPage(int page);
  void setCommentCount(int count);

  /**
   * 隐藏底部的输入框
   */
  void hideCommentInput();
}
