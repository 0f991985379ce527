package de.lorletec.ui.home.adapters;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.BuildConfig;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.playlists.Playlist;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the studio home tiles. Each block type has a fixed display order, and at most one
 * block of each type is expected.
 */
public class StudioBlocksAdapter extends RecyclerWrapper.RecyclerAdapter<StudioBlocksAdapter.StudioBlock, StudioBlocksAdapter.ViewHolder> {

    /**
     * A title string takes priority over titleRes, and imageRes takes priority over thumbUrl when
     * binding.
     */
    public static class StudioBlock {
        public int type;
        public int imageRes;
        public String thumbUrl;
        public Object data;
        public String title;
        public int titleRes;

        public StudioBlock(int titleRes) {
            this.titleRes = titleRes;
        }

        public StudioBlock(int imageRes, int titleRes) {
            this(titleRes);
            this.imageRes = imageRes;
        }

        /**
         * This constructor leaves titleRes at 0, so the text title is the only title source.
         */
        public StudioBlock(int imageRes, String title) {
            this.imageRes = imageRes;
            this.title = title;
        }

        public static StudioBlock fromLivestream(Livestream l, ImageSize size) {
            StudioBlock b = new StudioBlock(R.string.today_livestreams);
            b.data = l;
            b.thumbUrl = l.getThumb(size);
            return b;
        }

        public static StudioBlock fromPlaylist(Playlist p, ImageSize size) {
            StudioBlock b = new StudioBlock(R.string.todays_wod);
            b.data = p;
            b.thumbUrl = p.getThumb(size);
            return b;
        }
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<StudioBlock> {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.root)
        ViewGroup root;

        @Keep
        public ViewHolder(View v) {
            super(v);
            root.setOnClickListener(createClickListener(this));
        }

        private void updateMaxLines() {
            // A title containing a space may wrap to two lines. A single word is kept to one line.
            if (title.getText().toString().contains(" ")) {
                title.setMaxLines(2);
            } else {
                title.setMaxLines(1);
            }
        }

        @Override
        public void bindData(StudioBlock studioBlock) {
            if (!Empty.isEmpty(studioBlock.title)) {
                title.setText(studioBlock.title);
                updateMaxLines();
            } else if (studioBlock.titleRes > 0) {
                title.setText(studioBlock.titleRes);
                updateMaxLines();
            } else title.setText("");

            if (studioBlock.imageRes != 0) {
                image.setImageResource(studioBlock.imageRes);
            } else {
                glideManager.load(studioBlock.thumbUrl).into(image);
            }
        }
    }

    private RequestManager glideManager;
    private SparseIntArray blockOrder;
    private Settings settings;

    public StudioBlocksAdapter(Fragment f, Settings settings) {
        super(R.layout.view_item_home_studio_block);
        glideManager = Glide.with(f);
        this.settings = settings;

        // block type -> display order
        blockOrder = new SparseIntArray();
        // The keys must stay ascending so that keyAt(order) returns the type whose display
        // position is order. insertBlock relies on this.
        blockOrder.put(1, 0);
        blockOrder.put(2, 1);
        blockOrder.put(3, 2);
        blockOrder.put(4, 3);
        blockOrder.put(5, 4);
        blockOrder.put(6, 5);

        int order_size = blockOrder.size();
        items = new ArrayList<>(order_size);

        boolean contents = settings.isAnyContentEnabled();
        if (contents) {
            // The livestream placeholder has no title or image until updateLivestreams replaces
            // it.
            StudioBlock b = new StudioBlock(0);
            b.type = 1;
            items.add(b);
        }

        // entry order:
        // livestream placeholder
        // weekday entry
        // --------------
        // studio course plan
        // trainer programs
        // appointments
        // exercices

        // add the permanent weekday block
        StudioBlock b = new StudioBlock(0);
        b.type = 2;
        items.add(b);

        // add the optional course plan block
        // hasCS: the user's gym has a course schedule; the project's own name for it (column
        // myClassScheduleTitle) is held in customApps.shopUrl
        if (settings.getUserProfile2().hasCS) {
            if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(settings.configuration.customApps.shopUrl)) {
                // Construction inserts without notifications because no observer is attached yet.
                insertBlock(new StudioBlock(R.drawable.dr_kursplan, settings.configuration.customApps.shopUrl), 3, false);
            } else {
                insertBlock(new StudioBlock(R.drawable.dr_kursplan, R.string.kursplan), 3, false);
            }
        }

        // add the optional appointments block
        if (settings.isAppointmentAvailable()) {
            insertBlock(new StudioBlock(R.drawable.dr_appointments, R.string.appointments), 5, false);
        }

        // add the optional trainer program block
        if (contents) {
            insertBlock(new StudioBlock(R.drawable.dr_programms, R.string.programs), 4, false);
        }

        // add the optional exercice block
        if (settings.isMemberGroupFeatureEnabled()) {
            insertBlock(new StudioBlock(R.drawable.dr_exercises, R.string.exercises), 6, false);
        }
    }

    /**
     * Insert the studio block respecting the defined order.
     *
     * @param b            the object to insert.
     * @param type         the block type.
     * @param notifyChange if an adapter update is required.
     */
    private void insertBlock(StudioBlock b, int type, boolean notifyChange) {
        // assign the block type
        b.type = type;
        // get the block type order
        int order = blockOrder.get(type);
        // define the block position
        int position = -1;
        // retrieve the block/specific position based on its type order
        while (position < 0) {
            // move to previous order
            order--;
            // if we reach the top order, then the index should be 0 (top)
            if (order < 0) {
                // insert at first position (visual first element)
                items.add(0, b);
                // notify an insertion if required, since we inserting at first position
                if (notifyChange) notifyItemInserted(0);
                // leave the method, since we've inserted the object to the first position
                return;
            } else {
                // get the index of the block whose type has the previous order, -1 if it is not in the list
                position = indexOfType(blockOrder.keyAt(order));
            }
        }
        // insert right after the found block
        items.add(position + 1, b);
        // notify insertion if required
        if (notifyChange) notifyItemInserted(position + 1);
    }

    /**
     * Toggle the addition or removal of the studio block.
     *
     * @param attach  if it must be added to list, otherwise will be removed.
     * @param type    the block type.
     * @param imgRes  the image resource id for the block.
     * @param titleRes the resource id of title for the block.
     */
    private void toggleBlock(boolean attach, int type, int imgRes, int titleRes) {
        // Attaching is idempotent, because an existing block of the type is never duplicated.
        if (attach) {
            // check that the block type is not added yet
            if (indexOfType(type) < 0) {
                // insert the business object respecting the order, with block type, image resource and resource title
                insertBlock(new StudioBlock(imgRes, titleRes), type, true);
            }
        } else {
            // remove the block with specific type
            removeType(type);
        }
    }

    /**
     * Toggle the addition or removal of the studio block.
     *
     * @param attach if it must be added to list, otherwise will be removed.
     * @param type   the block type.
     * @param imgRes the image resource id for the block.
     * @param title the title for the block.
     */
    private void toggleBlockWithText(boolean attach, int type, int imgRes, String title) {
        if (attach) {
            // check that the block type is not added yet
            if (indexOfType(type) < 0) {
                // insert the business object respecting the order, with block type, image resource and title
                insertBlock(new StudioBlock(imgRes, title), type, true);
            }
        } else {
            // remove the block with specific type
            removeType(type);
        }
    }

    /**
     * Retrieve the studio block index with specific type.
     *
     * @param type the block type.
     *
     * @return the index of the block, if -1, then was not founded
     */
    private int indexOfType(int type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == type) return i;
        }
        return -1;
    }

    /**
     * Remove the studio block with specific type.
     *
     * @param type the block type.
     */
    private void removeType(int type) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == type) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Keeps the block's position when the type already exists. Otherwise it is inserted in order
     * and the adapter is notified.
     */
    private void replaceBlock(StudioBlock b, int type) {
        int pos = indexOfType(type);
        if (pos >= 0) {
            b.type = type;
            items.set(pos, b);
            notifyItemChanged(pos);
        } else {
            insertBlock(b, type, true);
        }
    }

    /**
     * Add the program block.
     */
    public void addProgramsBlock() {
        // Does nothing if the programs block is already present.
        if (indexOfType(4) < 0) {
            insertBlock(new StudioBlock(R.drawable.dr_programms, R.string.programs), 4, true);
        }
    }

    /**
     * Clear the Livestream and Program blocks.
     */
    public void clearLivestreamAndPrograms() {
        removeType(1);
        removeType(4);
    }

    /**
     * Add or remove the livestream block based on specified object.
     *
     * @param livestreams the livestream result.
     */
    public void updateLivestreams(GetLivestreamsResult livestreams) {
        if (livestreams == null || Empty.isEmptyList(livestreams.homeList)) {
            removeType(1);
        } else {
            // Only the first home livestream is shown. It must be a StudioBlock, which replaces
            // the placeholder in the same slot.
            replaceBlock(livestreams.homeList.get(0), 1);
        }
    }

    public void setHeaderBlock(StudioBlock b) {
        if (b == null) {
            // A null header block removes the weekday block entirely.
            removeType(2);
        } else {
            replaceBlock(b, 2);
        }
    }

    /**
     * Refresh the studio blocks elements according its owner configuration.
     */
    public void refreshBlocks() {
        // get the flag for content
        final boolean contents = settings.isAnyContentEnabled();
        // remove livestream block if content is disabled
        if (!contents) removeType(1);
        // update the studio course plan block
        if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(settings.configuration.customApps.shopUrl)) {
            // A non-empty config title wins over the default string. An existing block is not
            // retitled, because toggling only adds missing blocks.
            toggleBlockWithText(settings.getUserProfile2().hasCS, 3, R.drawable.dr_kursplan, settings.configuration.customApps.shopUrl);
        } else {
            toggleBlock(settings.getUserProfile2().hasCS, 3, R.drawable.dr_kursplan, R.string.kursplan);
        }
        // update the appointments block
        toggleBlock(settings.isAppointmentAvailable(), 5, R.drawable.dr_appointments, R.string.appointments);
        // update the trainer programs block
        toggleBlock(contents, 4, R.drawable.dr_programms, R.string.programs);
        // update the exercises block
        toggleBlock(settings.isMemberGroupFeatureEnabled(), 6, R.drawable.dr_exercises, R.string.exercises);
    }

    /**
     * Update the exercise block based on its owner config.
     */
    public void refreshExercises() {
        toggleBlock(settings.isMemberGroupFeatureEnabled(), 6, R.drawable.dr_exercises, R.string.exercises);
    }
}
