/*
 * Feeds a RecyclerView with body check results in two modes. In list mode each Bodycheck is one
 * row of view type 4, showing its date and health score, and tapping a row makes it selectedItem
 * and switches to detail mode. In detail mode the rows are the fixed sections in viewTypes (score
 * 0, mass 1, optional matrix 2, history 3), and each section binds the same selectedItem. setItems
 * selects the first item unless the list is empty, which forces list mode. Info buttons and the
 * share button report back through the BodyscanAdapterCallback.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.AutosizeText;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.BodyscanHuman;
import de.lorletec.common.views.recyclerView.PrefetchLayoutManager;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.ui.profile.BodyscaleCircles;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class BodycheckListAdapter extends RecyclerWrapper.RecyclerAdapter<Bodycheck, RecyclerWrapper.RecyclerViewHolder> {


    /**
     * True shows one row per item; false shows the sections of selectedItem. It changes only
     * through setItems, setListMode and a list-row tap, and each of these posts a full data
     * change.
     */
    private boolean listMode;


    /**
     * Pixel width of one of the six equal BMI columns, and the left offset of the first column;
     * both are final and fixed from the screen width at construction.
     */
    private final float columnWidth;
    private final float startOffset;
    /**
     * Pixel paddings used to place the matrix marker: innerPadding is subtracted on both axes, and
     * topPadding is left free above the grid.
     */
    private int topPadding;
    private int innerPadding;

    /**
     * callback passed to {@link BodyscaleCircles}
     */
    private BodyscanAdapterCallback callback;

    /**
     * The bodycheck which is rendered in the sub-views.
     */
    private Bodycheck selectedItem;

    /**
     * Section view types for detail mode, in display order; position i shows viewTypes.get(i),
     * which also serves as that row's item id.
     */
    private final ArrayList<Integer> viewTypes;


    public BodycheckListAdapter(Context ctx, Settings settings, BodyscanAdapterCallback callback){
        super(-1);
        this.callback = callback;
        // densityDpi is the pixel size of 1 dp, and each dp constant below is multiplied by it; at
        // density 3, innerPadding is 36 px and topPadding is 96 px.
        float densityDpi = SystemUtils.metricsDpToFloat(ctx.getResources().getDisplayMetrics(), 1);
        innerPadding = (int) (12 * densityDpi);
        topPadding = (int) (32 * densityDpi);
        // Six columns share the screen width minus 56 dp; for a 1080 px screen at density 3 that
        // is (1080 - 168) / 6 = 152 px each, with startOffset 12 px.
        columnWidth = (SystemUtils.getContextScreenWidth(ctx) - 56 * densityDpi) / 6;
        startOffset = 4 * densityDpi;

        // The order of these adds sets the section order. Type 1 has no case of its own in
        // onCreateViewHolder and reaches the mass holder through the default branch.
        viewTypes = new ArrayList<>();
        viewTypes.add(0);
        viewTypes.add(1);
        // The matrix section is left out only when the project disables it for body check results
        // (customApps.hidden holds the column disable_matrix_for_bodycheck_results). Without
        // settings, it is always shown.
        if (settings == null || settings.configuration.customApps == null || !settings.configuration.customApps.hidden)
            viewTypes.add(2);
        viewTypes.add(3);
    }

    /**
     * Sends the title view's current text, the description string and a link to the callback, and
     * does nothing when there is no callback. Every caller here passes an empty link.
     */
    private void showDescription(TextView view, int resId, String link){
        if (callback==null) return;
        Context context = view.getContext();
        callback.onSelected(view.getText().toString(), context.getString(resId), link);
    }


    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 and any unknown type fall to the default branch and get the mass section; type 4
        // occurs only in list mode.
        switch (viewType){
            case 0: return new BodyCheckScoreViewHolder(parent, R.layout.view_bodycheck_score);
            case 2: return new BodyCheckMatrixViewHolder(parent, R.layout.view_bodycheck_matrix);
            case 3: return new BodyCheckHistoryViewHolder(parent, R.layout.view_bodycheck_history);
            case 4: return new BodyCheckListViewHolder(parent, R.layout.view_bodycheck_list);
            default: return new BodyCheckMassViewHolder(parent, R.layout.view_bodycheck_mass);
        }
    }

    @Override
    public void setItems(List<Bodycheck> items) {
        // The list reference itself is kept, not copied; the history section compares this
        // reference to decide whether to rebuild its strip.
        this.items = items;
        if (Empty.isEmpty(items)){
            // if there are no items, force list-mode
            listMode = true;
        }
        else if (!listMode) {
            // select first item
            selectedItem = this.items.get(0);
            // The listener learns of the automatic selection with position 0 and no views, as if
            // the first row had been tapped.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectedItem, 0, null, null);
            }
        }
        // In list mode with a non-empty list, selectedItem keeps its earlier value. A full refresh
        // is always posted because the row count can change with the mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Detail mode shows one row per section, or none until an item is selected; for example,
        // with the matrix enabled and an item selected the count is 4.
        if (listMode) return super.getItemCount();
        return selectedItem == null ? 0 : viewTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // In detail mode the id is the section type, so a section keeps the same id whichever item
        // is selected.
        if (listMode) return position;
        return viewTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (listMode) return 4;
        return viewTypes.get(position);
    }

    @Override
    public Bodycheck getItemAt(int position) {
        // In detail mode every section binds the same selectedItem, whatever its position.
        return listMode ? items.get(position) : selectedItem;
    }

    /**
     *
     * @return true if anything changed
     */
    public boolean exitListMode(){
        // Leaving list mode keeps the current selectedItem; if none was ever selected, detail mode
        // shows no rows.
        if (listMode){
            setListMode(false);
            return true;
        }

        return false;
    }

    public void setListMode(boolean listMode) {
        // An unchanged value is a no-op that posts no refresh, which lets exitListMode report
        // whether anything changed.
        if (this.listMode == listMode) return;
        this.listMode = listMode;
        notifyDataSetChanged();
    }

    public Bodycheck getSelectedItem() {
        return selectedItem;
    }

    public class BodyCheckScoreViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {

        @BindView(R.id.title)
        TextView health_score;

        @BindView(R.id.hs_progress)
        ProgressBar hs_progress;

        @BindView(R.id.hs_progress_val)
        TextView hs_progress_val;

        @Keep
        public BodyCheckScoreViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.health_score_info)
        void onHealth_score_infoClick(){
            showDescription(health_score, R.string.health_score_desc, "");
        }

        @Override
        public void bindData(Bodycheck item) {
            final float healthScore = item.getHealthScore();

            // The bar takes an int, so a score of 72.5 fills the bar to 73 while the label shows
            // 72.5.
            hs_progress.setProgress(Math.round(healthScore));
            // The label is pushed right in proportion to the score once the view has a width, and
            // the listener removes itself after the first layout with a non-zero width. Example: a
            // 350 px label gives step 3 by integer division, so a score of 72.5 gives a start
            // padding of 217 px.
            hs_progress_val.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right > left) {
                        hs_progress_val.removeOnLayoutChangeListener(this);
                        int step = (right - left) / 100;
                        hs_progress_val.setPaddingRelative((int) (step * healthScore), 0, 0, 0);
                    }
                }
            });
            hs_progress_val.setText("" + healthScore);

            // Only the progress layer of the bar's LayerDrawable is tinted, so the track keeps its
            // color; the cast requires the progress drawable to be a LayerDrawable.
            Drawable progress = ((LayerDrawable) hs_progress.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
            // Bands: below 30 is red, 30 up to below 70 is yellow, and 70 and above is green; for
            // example, 69.9 is yellow.
            if (healthScore < 30) {
                TintUtils.tintDrawableWithContext(progress, R.color.hr_zone_red, itemView.getContext());
            } else if (healthScore < 70) {
                TintUtils.tintDrawableWithContext(progress, R.color.hr_zone_yellow, itemView.getContext());
            } else {
                TintUtils.tintDrawableWithContext(progress, R.color.hr_zone_green, itemView.getContext());
            }
        }
    }

    public class BodyCheckMassViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {
        @BindView(R.id.human)
        BodyscanHuman human;
        @BindView(R.id.human_fat)
        BodyscanHuman human_fat;
        @BindView(R.id.bmi_value)
        TextView bmi_value;
        @BindView(R.id.bmi_bars1)
        View bmi_bars1;
        @BindView(R.id.bmi_bars2)
        View bmi_bars2;
        @BindView(R.id.bmi_bars3)
        View bmi_bars3;
        @BindView(R.id.bmi_bars4)
        View bmi_bars4;
        @BindView(R.id.bmi_bars5)
        View bmi_bars5;

        @BindView(R.id.bmi_value1_2)
        TextView bmi_value1_2;
        @BindView(R.id.bmi_value2_2)
        TextView bmi_value2_2;
        @BindView(R.id.bmi_value3_2)
        TextView bmi_value3_2;
        @BindView(R.id.bmi_value4_2)
        TextView bmi_value4_2;
        @BindView(R.id.bmi_value5_2)
        TextView bmi_value5_2;
        @BindView(R.id.bmi_value6_2)
        TextView bmi_value6_2;

        @BindView(R.id.muscle_distr_title)
        TextView muscle_distr_title;

        @BindView(R.id.fat_distr_title)
        TextView fat_distr_title;

        /**
         * Fills in the circle values for each bound item; it is created once per holder with the
         * kg and kcal unit labels and the adapter's callback.
         */
        private BodyscaleCircles circles;


        @Keep
        public BodyCheckMassViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            Resources res = parent.getContext().getResources();
            circles = new BodyscaleCircles(itemView, res.getString(R.string.kg_capital), res.getString(R.string.kcal_capital), callback);

            // The six scale labels are passed together to AutosizeText.fitTextWidth once, when the
            // holder is created.
            AutosizeText.fitTextWidth(bmi_value1_2, bmi_value2_2, bmi_value3_2, bmi_value4_2, bmi_value5_2, bmi_value6_2);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.share_button)
        void shareClick(){
            if (callback!=null)
                callback.onDismiss();
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.fat_distr_info)
        void fat_distr_info(){
            showDescription(fat_distr_title, R.string.fat_distr_desc, "");
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.muscle_distr_info)
        void muscle_distr_info(){
            showDescription(muscle_distr_title, R.string.muscle_distr_desc, "");
        }

        private void updateBmiMarker(Bodycheck item) {
            // The label shows the value rounded before clamping, so a BMI of 52 still reads 52
            // while the marker sits at the right end.
            bmi_value.setText(String.valueOf(Math.round(item.body_mass_index)));

            // check upper and lower bound to position the marker correct
            float min = 10f;
            float max = 50f;
            // Values outside 10 to 50 are clamped and written back to the item, so later readers
            // of body_mass_index see the clamped value.
            if (item.body_mass_index < min) {
                item.body_mass_index = min;
            } else if (item.body_mass_index > max) {
                item.body_mass_index = max;
            }

            int box;
            float start;
            float range;
            // Each band maps to one of six columns. start is the band's lower bound, and range is
            // the value span spread over one column width; the last band spans the rest up to max,
            // which is 10.
            if (item.body_mass_index < 18.5) {
                box = 0;
                start = min;
                range = 8.4f;
            } else if (item.body_mass_index < 25) {
                box = 1;
                start = 18.5f;
                range = 6.4f;
            } else if (item.body_mass_index < 30) {
                box = 2;
                start = 25f;
                range = 4.9f;
            } else if (item.body_mass_index < 35) {
                box = 3;
                start = 30f;
                range = 4.9f;
            } else if (item.body_mass_index < 40) {
                box = 4;
                start = 35f;
                range = 4.9f;
            } else {
                box = 5;
                start = 40f;
                range = max - start;
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bmi_value.getLayoutParams();
            // Example with columnWidth 152 and startOffset 12: a BMI of 22 is box 1 with start
            // 18.5 and range 6.4, so the margin is 12 + 152 + 3.5 * 23.75 = 247.1, rounded to 247
            // px.
            params.setMarginStart(
                    Math.round(startOffset + box * columnWidth + (item.body_mass_index - start) * (columnWidth / range))
            );
            bmi_value.setLayoutParams(params);
        }


        @Override
        public void bindData(Bodycheck item) {
            updateBmiMarker(item);
            circles.updateValues(item);

            // The figures read selectedItem directly, which in detail mode is the same object as
            // item. human gets the lean masses and human_fat the fat masses, both in the same slot
            // and label order.
            human.setBody(selectedItem.trunk_lean_mass);
            human.setLeftUpperValues(selectedItem.left_arm_lean_mass, R.string.arm_r);
            human.setRightUpperValues(selectedItem.right_arm_lean_mass, R.string.arm_l);
            human.setLeftLowerValues(selectedItem.left_leg_lean_mass, R.string.leg_r);
            human.setRightLowerValues(selectedItem.right_leg_lean_mass, R.string.leg_l);

            human_fat.setBody(selectedItem.trunk_fat_mass);
            human_fat.setLeftUpperValues(selectedItem.left_arm_fat_mass, R.string.arm_r);
            human_fat.setRightUpperValues(selectedItem.right_arm_fat_mass, R.string.arm_l);
            human_fat.setLeftLowerValues(selectedItem.left_leg_fat_mass, R.string.leg_r);
            human_fat.setRightLowerValues(selectedItem.right_leg_fat_mass, R.string.leg_l);
        }
    }

    public class BodyCheckListViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.hs)
        TextView hs;

        @Keep
        public BodyCheckListViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            // A row tap switches to detail mode only while in list mode. The mode flag and the
            // selection are set before the refresh, so the new row count and types take effect at
            // once.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listMode) {
                        listMode = false;
                        final int pos = getAdapterPosition();
                        // The position is read at tap time, so the chosen item matches the row's
                        // current position, not the one it was bound at.
                        selectedItem = items.get(pos);

                        notifyDataSetChanged();

                        // The listener gets the tapped view and the row position after the switch.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(selectedItem, pos, v, null);
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(Bodycheck item) {
            date.setText(DateUtils.formatDefault(item.created));
            // The health score is shown as the float's string form, for example 72.5.
            hs.setText(String.valueOf(item.getHealthScore()));
        }
    }

    public class BodyCheckMatrixViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {

        @BindView(R.id.center)
        ImageView center;

        @BindView(R.id.root)
        ViewGroup root;

        /**
         * Pixel size of one cell of the 3 by 3 grid, recomputed on each layout of root.
         */
        private int unitWidth;
        private int unitHeight;


        @Keep
        public BodyCheckMatrixViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            // The marker position is computed from selectedItem on each layout of the root, and its
            // visibility is updated on each bind.
                root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Example: a root of 300 by 332 px with topPadding 32 gives cells of 100
                        // by 100.
                        unitWidth = (right - left) / 3;
                        unitHeight = (bottom - top - topPadding) / 3;

                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) center.getLayoutParams();

                        // x runs left to right, and y is flipped with 3 - y so that larger values
                        // sit higher. With cells of 100, innerPadding 12 and topPadding 32, x 1.5
                        // and y 2 give left 138 and top 120.
                        int xVal = (int) (selectedItem.body_type_analysis_axis_x * unitWidth - innerPadding);
                        int yVal = (int) ((3 - selectedItem.body_type_analysis_axis_y) * unitHeight - innerPadding + topPadding);

                        params.leftMargin = xVal;
                        params.topMargin = yVal;

                        // we request layout just after the root has changed its dimensions
                        center.post(new Runnable() {
                            @Override
                            public void run() {
                                applyCenterParams(params);
                            }
                        });
                    }

                    private void applyCenterParams(ConstraintLayout.LayoutParams params) {
                        center.setLayoutParams(params);
                    }
                });
        }

        @Override
        public void bindData(Bodycheck item) {
            // Zero on both axes is treated as having no analysis result and hides the marker.
            // Otherwise a layout of root is requested, so the listener above repositions the
            // marker for this item.
            if (selectedItem.body_type_analysis_axis_x == 0 && selectedItem.body_type_analysis_axis_y == 0) {
                center.setVisibility(View.GONE);
            } else {
                center.setVisibility(View.VISIBLE);
                root.requestLayout();
            }
        }
    }

    public class BodyCheckHistoryViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Bodycheck> {
        @BindView(R.id.history)
        RecyclerView history;

        private RecyclerWrapper<Bodycheck, HistoryListAdapter.ViewHolder> historyWrapper;
        /**
         * Kept for the holder's lifetime and handed to every new wrapper, so its extra space and
         * extra item count settings carry over.
         */
        private final PrefetchLayoutManager layoutManager;
        /**
         * The outer items list the strip was built from.
         */
        private List<Bodycheck> historyItems;

        @Keep
        public BodyCheckHistoryViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            layoutManager = new PrefetchLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Extra space is the pixel size of bodycheck_history_width, with one extra item.
            layoutManager.setItemExtraSpace(SystemUtils.getDimenPixelSize(parent.getResources(), R.dimen.bodycheck_history_width));
            layoutManager.setExtraItemCount(1);
        }

        @Override
        public void bindData(Bodycheck item) {
            // The strip is built again for each list that setItems brings; the wrapper drops the
            // old decoration, whose scales came from the old list.
            if (historyItems == items) return;
            historyItems = items;
            // The history adapter gets its own copy of the list, so later adds or removals in the
            // outer list do not reach it.
            final HistoryListAdapter adapter = new HistoryListAdapter(new ArrayList<>(items));
            historyWrapper = new RecyclerWrapper<>(history, adapter, false, false, layoutManager);
            history.addItemDecoration(new HistoryItemDecoration(itemView.getContext(), adapter));
        }
    }
}
