package de.lorletec.ui.comments;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.lorletec.ui.home.model.StreamItem;

/**
 * Every method here returns null or does nothing, so callers get no title, activity or fragment
 * from it.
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

   public static void onItemClick(CommentsList.CommentsListInterface listInterface, View view, StreamItem item, int position) {
   }
}
