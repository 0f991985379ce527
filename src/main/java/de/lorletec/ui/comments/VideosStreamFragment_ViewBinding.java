/*
 * Binds the fragment's toolbar, comment container, list and root to its fields by id. Each lookup
 * is required, so a layout missing any of these views fails at bind time instead of leaving a null
 * field. unbind nulls all four fields and can run once; a second call throws
 * IllegalStateException.
 */
package de.lorletec.ui.comments;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class VideosStreamFragment_ViewBinding implements Unbinder {
   private VideosStreamFragment target;

   public VideosStreamFragment_ViewBinding(VideosStreamFragment target, View source) {
      this.target = target;
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", ViewGroup.class);
      target.listRV = Utils.findRequiredViewAsType(source, R.id.listRV, "field 'listRV'", RecyclerView.class);
      target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
   }

   @Override
   public void unbind() {
      VideosStreamFragment fragment = this.target;
      if(fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         fragment.toolbar = null;
         fragment.comment_view = null;
         fragment.listRV = null;
         fragment.root = null;
      }
   }
}
