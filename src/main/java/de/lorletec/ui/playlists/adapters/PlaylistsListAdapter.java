/*
 * Feeds a RecyclerView with Playlist rows that either wrap a category or describe a real playlist,
 * and lets callers move through a category tree. setCategories fills the root list playlists plus
 * a separate copy in the inherited items list that is displayed. showChildren and selectCategory
 * later replace items without touching playlists. addChildren grows categoryChilds, which the
 * recursive searches walk.
 */
package de.lorletec.ui.playlists.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PlaylistsListAdapter extends RecyclerWrapper.RecyclerAdapter<Playlist, PlaylistsListAdapter.PlaylistsViewHolder> {

    /**
     * Created once from the adapter's context and shared by every holder for image loading.
     */
    private RequestManager requestManager;
    private ImageSize imageSize;
    /**
     * Root entries built by setCategories; null until that receives a non-empty list, and the
     * search root for selectCategory.
     */
    private ArrayList<Playlist> playlists;

    public class PlaylistsViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Playlist> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        @Keep
        public PlaylistsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(Playlist data) {
            // A row with a category shows its title and image at Glide's default size; otherwise
            // it is a playlist row with a sized thumbnail and creation date.
            if (data.category != null) {
                title.setText(data.category.title);
                //noinspection ResultOfMethodCallIgnored
                requestManager.load(data.category.imageUrl)
                        .into(image);
                // INVISIBLE keeps the date's space in the layout; visibility is set in both
                // branches because a recycled holder may last have shown the other kind of row.
                date.setVisibility(View.INVISIBLE);
            } else {
                //noinspection ResultOfMethodCallIgnored
                requestManager.load(data.getThumb(imageSize))
                        .override(imageSize.width, imageSize.height)
                        .into(image);
                title.setText(data.name);
                date.setVisibility(View.VISIBLE);
                date.setText(de.lorletec.common.utils.DateUtils.formatDateWith(data.created, DateUtils.dateTimeFormat));
            }
        }
    }

    public PlaylistsListAdapter(Context context) {
        super(R.layout.fragment_magazine_list_item);

        Resources resources = context.getResources();

        int height = SystemUtils.getDimenPixelSize(resources, R.dimen.flexible_space_image_height);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Image width is the display width less a 20 dp margin turned into pixels; height comes
        // from a dimension resource.
        int w = metrics.widthPixels - SystemUtils.metricsDpToPx(metrics, 20);

        imageSize = new ImageSize(w, height);
        requestManager = Glide.with(context);
    }

    public void addChildren(Playlist parent, List<Playlist> childs) {
        // With no children yet the list is taken over as a copy, duplicates included; later calls
        // merge by _id.
        if (parent.categoryChilds == null) {
            parent.categoryChilds = new ArrayList<>(childs);
            return;
        }

        // add only missing childs
        for (Playlist child : childs) {
            // Example: existing children a and b plus childs a and c append only c, giving a, b,
            // c.
            boolean found = false;

            for (Playlist lc : parent.categoryChilds) {
                if (child._id.equals(lc._id)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                parent.categoryChilds.add(child);
            }
        }
    }

    @SuppressWarnings("unused")
    public ArrayList<Categories> getCategories() {
        if (Empty.isEmpty(playlists)) {
            return null;
        }
        ArrayList<Categories> l = new ArrayList<>(playlists.size());
        for (Playlist playlist : playlists) {
            l.add(playlist.category);
        }
        return l;
    }

    @SuppressWarnings("WeakerAccess")
    public void showChildren(Playlist parent) {
        // Replaces the displayed rows with fresh wrappers around parent.category.childs, so parent
        // must have a category; the wrappers hold only a category and show as category rows.
        items = new ArrayList<Playlist>(parent.category.childs.size());
        for (Categories categories : parent.category.childs) {
            Playlist p = new Playlist();
            p.category = categories;
            items.add(p);
        }
        notifyDataSetChanged();
    }

    public void setCategories(ArrayList<Categories> categories, boolean show) {
        if (Empty.isEmpty(categories)) {
            return;
        }

        playlists = new ArrayList<Playlist>(categories.size());
        for (Categories category : categories) {
            playlists.add(new Playlist(category));
        }

        // do not change playlists list later
        items = new ArrayList<Playlist>(playlists);

        // With show false the caller must refresh the view itself for the new rows to appear.
        if (show) {
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the list of entries that contains the supplied category.
     *
     * @return parent of the first shown entry, null if the category was not found or has no parent
     */
    public Playlist selectCategory(Playlist category) {
        List<Playlist> items = findPathTo(category, playlists);
        if (items != null) {
            setItems(items);
            // Example: a category two levels down yields its sibling list as the new rows and the
            // entry owning that list is returned; a match among root entries returns null.
            return items.isEmpty() ? null : findParent(items.get(0), playlists);
        }
        return null;
    }

    private Playlist findParent(Playlist category, ArrayList<Playlist> cats) {
        if (Empty.isEmpty(cats)) {
            return null;
        }

        // Each entry and its subtree are searched in turn until the parent is found.
        for (Playlist playlist : cats) {
            // Finding the category among this list's own entries means it has no parent here, so
            // this list's search ends with null and an outer call keeps looking.
            if (playlist._id.equals(category._id)) {
                return null;
            }

            if (Empty.isEmpty(playlist.categoryChilds)) {
                continue;
            }

            for (Playlist child : playlist.categoryChilds) {
                if (child.category == null) {
                    continue;
                }

                if (child._id.equals(category._id)) {
                    return playlist;
                }
            }

            Playlist parent = findParent(category, playlist.categoryChilds);
            if (parent != null) {
                return parent;
            }
        }

        return null;
    }

    /**
     * Finds the list of entries that contains the supplied category.
     *
     * @return copy of that list, null if the category was not found
     */
    private List<Playlist> findPathTo(Playlist category, ArrayList<Playlist> cat) {
        for (Playlist playlist : cat) {
            // Matching is by category id, so only category entries can match and the argument must
            // carry a category.
            if (playlist.category != null && playlist.category.id.equals(category.category.id)) {
                // Returns a copy of the whole sibling list, so callers can change it without
                // changing the tree.
                return new ArrayList<Playlist>(cat);
            }
            if (!Empty.isEmpty(playlist.categoryChilds)) {
                List<Playlist> p = findPathTo(category, playlist.categoryChilds);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
