/*
 * Binds workout-of-the-day summaries to list rows, each showing a face-aware image preview loaded
 * through Glide plus its title and date. The face detector is injected from the context in the
 * constructor. WodsFragment calls release in onDestroy to clear the detector.
 */
package de.lorletec.ui.wod.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adapter for the WOD list.
 */
public class WodsListAdapter extends RecyclerWrapper.RecyclerAdapter<NewsSimple, WodsListAdapter.WodsViewHolder> {
    @Inject
    FaceDetectProcessor faceDetector;
    private RequestManager glideManager;

    /**
     * Injection runs before anything uses faceDetector, and the given list becomes the backing
     * items as is, with no copy.
     */
    public WodsListAdapter(Context c, ArrayList<NewsSimple> items) {
        super(R.layout.fragment_magazine_list_item);

        AndroidInjectionSupport.injectWithContext(this, c);
        glideManager = Glide.with(c);

        this.items = items;
    }

    @Override
    public void bindViewHolder(WodsViewHolder holder, int position, NewsSimple instance) {

        // The preview is loaded through the face detector using the Glide manager tied to the
        // constructor's context.
        faceDetector.loadFacePreview(glideManager, instance.imageHeader, holder.image);

        holder.title.setText(instance.title);
        holder.date.setText(instance.date);
    }

    public void release() {
        // faceDetector is null-checked because release can run even if injection did not fill the
        // field.
        if (faceDetector != null) {
            faceDetector.clear();
        }
    }

    @Override
    public WodsViewHolder createViewHolder(View v, int viewType) {
        return new WodsViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the hash of the item's id, so a row keeps its id across reloads while
        // that field is unchanged.
        return items.get(position).id.hashCode();
    }

    /**
     * Holds and maps the original layout items.
     */
    public class WodsViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        public WodsViewHolder(View v) {
            super(v);
            // Every row forwards clicks to the wrapper's listener, which WodsFragment uses to open
            // the detail screen.
            v.setOnClickListener(createClickListener(this));
        }
    }
}
