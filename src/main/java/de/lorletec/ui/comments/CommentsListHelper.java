package de.lorletec.ui.comments;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.videos.FullScreenPlayerActivity;

/**
 * The defaults of {@link CommentsList.CommentListInterfaceImpl}: a plain list names no title,
 * activity, fragment or source of its own, so the list falls back to its own activity.
 */
public final class CommentsListHelper {
   public static String getTitle(CommentsList.CommentsListInterface listInterface) {
      return null;
   }

   public static Activity getActivity(CommentsList.CommentsListInterface listInterface) {
      return null;
   }

   public static Fragment getFragment(CommentsList.CommentsListInterface listInterface) {
      return null;
   }

   public static String getSourceId(CommentsList.CommentsListInterface listInterface) {
      return null;
   }

   /**
    * The full screen button of a row: its video plays full screen.
    */
   public static void onItemClick(CommentsList.CommentsListInterface listInterface, View view, StreamItem item, int position) {
      if (item != null && item.isVideo() && view != null && view.getContext() instanceof AppCompatActivity) {
         FullScreenPlayerActivity.startFromImage((AppCompatActivity) view.getContext(), item.toImage(null), false);
      }
   }
}
