/*
 * Shows body-scan results in a RecyclerView in one of three modes held in the mode field. Mode 0
 * shows detail cards for one selected scan, mode 1 shows eleven bar-chart cards that compare every
 * scan in the list, and mode 2 shows a plain list of scan dates. The adapter derives the card
 * count, the view type and the bound item for each position from the mode, and onCreateViewHolder
 * maps each view type to one of four nested holder classes. The holders read shared adapter state
 * rather than only the bound item: the detail holders draw selectedItem, and the chart holder
 * draws the whole items list and remembers a picked bar per card in barSelections. setItems
 * selects the first scan, and a tap in the history list replaces the selection; setMode switches
 * the layout and refreshes.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.BarProgressLayout;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyscanListAdapter extends RecyclerWrapper.RecyclerAdapter<BodyScanParsed, RecyclerWrapper.RecyclerViewHolder> {

    /**
     * Receives the card title and its description text when an info button is tapped on any of the
     * three card holders; every call site checks it for null first.
     */
    private BodyscanAdapterCallback callback;

    /**
     * Colors of the first, second and third pie slice or bar stack, and of the matching legend
     * dots, resolved once from resources in the constructor.
     */
    private int barColor1;
    private int barColor2;
    private int barColor3;

    /**
     * Six colors for the overview pie slices in slice order; altBarColor4 also colors the fourth
     * stack of the overview bar chart.
     */
    private int altBarColor1;
    private int altBarColor2;
    private int altBarColor3;
    private int altBarColor4;
    private int altBarColor5;
    private int altBarColor6;

    /**
     * Unit label read once from the kg_short string resource and appended to the mass values and
     * to the pie center text.
     */
    private String unitString;

    /**
     * Scan that every detail card draws in mode 0; its manual flag decides whether there are five
     * or six cards. setItems sets it to the first scan and a history tap replaces it, and it is
     * kept across mode switches, so leaving the history shows the last tapped scan.
     */
    private BodyScanParsed selectedItem;

    /**
     * 0 shows detail cards for selectedItem, 1 shows the eleven comparison charts, 2 shows the
     * history list. Writing this field directly skips setMode, which also creates barSelections
     * before mode 1 needs it and refreshes the list.
     */
    public int mode;

    /**
     * Maps a chart card position, 0 to 10, to the list index of the scan picked in that card's bar
     * chart. It is created with all zeros the first time mode 1 is entered and never reset, so
     * picks survive mode switches and rebinding.
     */
    private SparseIntArray barSelections;

    /**
     * Passes view_bodyscan_iq to the base class as the default layout, which onCreateViewHolder
     * reuses as layoutId for the ring-chart holders; all colors and the unit are resolved here
     * once.
     */
    public BodyscanListAdapter(Context context, BodyscanAdapterCallback callback) {
        super(R.layout.view_bodyscan_iq);
        this.callback = callback;
        mode = 0;
        barColor1 =  ContextCompat.getColor(context, R.color.bodyscan_color1);
        barColor2 =  ContextCompat.getColor(context, R.color.bodyscan_color2);
        barColor3 =  ContextCompat.getColor(context, R.color.bodyscan_color3);
        altBarColor1 =  ContextCompat.getColor(context, R.color.bodyscan_alt_color1);
        altBarColor2 =  ContextCompat.getColor(context, R.color.bodyscan_alt_color2);
        altBarColor3  =  ContextCompat.getColor(context, R.color.bodyscan_alt_color3);
        altBarColor4 =  ContextCompat.getColor(context, R.color.bodyscan_alt_color4);
        altBarColor5 =  ContextCompat.getColor(context, R.color.bodyscan_alt_color5);
        altBarColor6 =  ContextCompat.getColor(context, R.color.bodyscan_alt_color6);
        unitString = context.getResources().getString(R.string.kg_short);
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 uses the position itself as view type, so each detail card gets its own holder
        // pool: type 2 is the body card and types 0, 1, 3, 4 and 5 share the ring-chart layout.
        // Mode 1 always reports 7 and mode 2 always reports 6, so these never collide with the
        // detail positions 0 to 5.
        switch (viewType) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                return new BodyscanIqViewHolder(parent, layoutId);
            case 2:
                return new BodyscanIqBodyViewHolder(parent, R.layout.view_bodyscan_iq_body);
            case 7:
                return new BodyCheckBarsViewHolder(parent, R.layout.view_bodyscan_iq_bars);
            case 6:
                return new BodyCheckHistoryViewHolder(parent, R.layout.view_bodyscan_iq_history);
        }

        // Any view type not listed above falls back to the ring-chart holder with the default
        // layout.
        return new BodyscanIqViewHolder(parent, layoutId);
    }

    @Override
    public void setItems(List<BodyScanParsed> items) {
        // The list is kept by reference; the chart and history holders read it directly when they
        // bind.
        this.items = items;
        // When the list is empty there is nothing to select, so the adapter switches to the
        // history mode, where getItemCount then reports the list size.
        if(Empty.isEmpty(items)) {
            setMode(2);
        } else if(mode != 2) {
            // Outside the history mode the first scan becomes the selection, and the listener is
            // told as if position 0 had been tapped, with no view. In the history mode the current
            // selection is kept.
            selectedItem = this.items.get(0);
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(selectedItem, 0, null, null);
        }
        // Needed for the non-empty branches, which do not go through setMode; in the empty branch
        // it repeats the refresh setMode already did.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: in mode 0, position 3 gives type 3 and binds fillFatMass; in mode 1 every
        // position gives 7, and in mode 2 every row gives 6.
        if(mode == 2) return 6;
        return mode == 1 ? 7 : position;
    }

    @Override
    public int getItemCount() {
        // Mode 1 has eleven cards, one for each case 0 to 10 of the chart holder's showEntry
        // switch, no matter how many scans there are.
        if(mode == 1) {
            return items != null ? 11 : 0;
        } else if(mode == 2) {
            return items != null ? items.size() : 0;
        }

        if(selectedItem == null)
            return 0;

        // Manual scans show five cards, positions 0 to 4, which drops the overview card at
        // position 5; measured scans show all six.
        if(selectedItem.isManualData)
            return 5;

        return 6;
    }

    @Override
    public BodyScanParsed getItemAt(int position) {
        // Only the history mode binds a different scan per row; every detail and chart card
        // receives selectedItem, and the chart holder reads the items list itself.
        if(mode == 2)
            return items.get(position);

        return selectedItem;
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, so the same id names a different card or scan after a mode
        // change.
        return position;
    }

    /**
     * Returns true after switching from the chart or history mode back to the detail cards, and
     * false without any change when the mode is neither 1 nor 2.
     */
    public boolean exitSelectionMode() {
        if(this.mode != 2 && this.mode != 1) return false;
        setMode(0);
        return true;
    }

    /**
     * Any value is stored. Only mode 1 triggers the one-time creation of barSelections, with
     * eleven zero entries so that every chart card starts on the first scan.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if(this.mode == 1 && barSelections == null) {
            barSelections = new SparseIntArray(11);
            for(int i = 0; i < 11; i++) {
                barSelections.put(i, 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps a scan and a stack index to one bar segment value. showEntry overrides valueAt for each
     * card, and setBarData calls it for indexes 0 up to the stack count minus one. The base method
     * returns 0 for every input.
     */
    private static class ChartValuesCallback {
        public float valueAt(BodyScanParsed bc, int index) {
            return 0.0F;
        }
    }

    /**
     * Muscle distribution card, mode 0 position 2: a front body figure with five regions colored
     * by their rating index, and five region values, each with a rating bar row.
     */
    public class BodyscanIqBodyViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BodyScanParsed> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.human)
        AppCompatImageView human;

        @BindView(R.id.value_1)
        TextView value_1;
        @BindView(R.id.value_2)
        TextView value_2;
        @BindView(R.id.value_3)
        TextView value_3;
        @BindView(R.id.value_4)
        TextView value_4;
        @BindView(R.id.value_5)
        TextView value_5;

        @BindView(R.id.bars1)
        BarProgressLayout bars1;
        @BindView(R.id.bars2)
        BarProgressLayout bars2;
        @BindView(R.id.bars3)
        BarProgressLayout bars3;
        @BindView(R.id.bars4)
        BarProgressLayout bars4;
        @BindView(R.id.bars5)
        BarProgressLayout bars5;

        @Keep
        public BodyscanIqBodyViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(BodyScanParsed item) {
            // Reads selectedItem instead of the passed item; in mode 0 getItemAt hands over that
            // same object anyway.
            Context c = value_1.getContext();
            // Per-region coloring needs VectorMasterDrawable and runs only from API 21; older
            // devices show the figure in its own colors.
            if (Build.VERSION.SDK_INT >= 21) {
                VectorMasterDrawable drawable = new VectorMasterDrawable(c, R.drawable.ic_human_body_front);

                // The paths are collected in a fixed order (torso, left arm, right arm, left leg,
                // right leg), and the index-based coloring below relies on that order.
                List<PathModel> paths = new ArrayList<>(5);
                paths.add(drawable.getPathModelByName("torso"));
                paths.add(drawable.getPathModelByName("left_arm"));
                paths.add(drawable.getPathModelByName("right_arm"));
                paths.add(drawable.getPathModelByName("left_leg"));
                paths.add(drawable.getPathModelByName("right_leg"));

                // Manual scans paint all five regions in bodyscan_bar_color4 and ignore the rating
                // index fields.
                if (selectedItem.isManualData) {
                    int color = ContextCompat.getColor(c, R.color.bodyscan_bar_color4);
                    for (PathModel path : paths) {
                        path.setFillColor(color);
                    }
                } else {
                    // Six rating colors, one picked per region by its index field, so each index
                    // must lie from 0 to 5 or get throws IndexOutOfBoundsException. Example:
                    // leftArmMusclesIndex 2 paints paths entry 1 with bodyscan_bar_color3.
                    List<Integer> colors = new ArrayList<>(6);
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color1));
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color2));
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color3));
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color4));
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color5));
                    colors.add(ContextCompat.getColor(c, R.color.bodyscan_bar_color6));

                    paths.get(0).setFillColor(colors.get(selectedItem.trunkMusclesIndex));
                    paths.get(1).setFillColor(colors.get(selectedItem.leftArmMusclesIndex));
                    paths.get(2).setFillColor(colors.get(selectedItem.rightArmMusclesIndex));
                    paths.get(3).setFillColor(colors.get(selectedItem.leftLegMusclesIndex));
                    paths.get(4).setFillColor(colors.get(selectedItem.rightLegMusclesIndex));
                }
                human.setImageDrawable(drawable);
            } else {
                human.setImageResource(R.drawable.ic_human_body_front);
            }

            // The value rows run trunk, right arm, left arm, right leg, left leg, which is not the
            // path order above. Two decimals are shown, with the default locale's decimal sign
            // since String.format gets no locale. Example: 3.456 prints as 3.46 followed by the
            // unit.
            value_1.setText(String.format("%.2f %s", selectedItem.trunkMuscles, unitString));
            value_2.setText(String.format("%.2f %s", selectedItem.rightArmMuscles, unitString));
            value_3.setText(String.format("%.2f %s", selectedItem.leftArmMuscles, unitString));
            value_4.setText(String.format("%.2f %s", selectedItem.rightLegMuscles, unitString));
            value_5.setText(String.format("%.2f %s", selectedItem.leftLegMuscles, unitString));

            // Manual data hides the rating bars and shows the values in bold instead. The else
            // branch undoes the bold and the INVISIBLE, since a recycled holder may keep them.
            if(selectedItem.isManualData) {
                bars1.setVisibility(View.INVISIBLE);
                bars2.setVisibility(View.INVISIBLE);
                bars3.setVisibility(View.INVISIBLE);
                bars4.setVisibility(View.INVISIBLE);
                bars5.setVisibility(View.INVISIBLE);

                value_1.setTypeface(Typeface.DEFAULT_BOLD);
                value_2.setTypeface(Typeface.DEFAULT_BOLD);
                value_3.setTypeface(Typeface.DEFAULT_BOLD);
                value_4.setTypeface(Typeface.DEFAULT_BOLD);
                value_5.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                bars1.setVisibility(View.VISIBLE);
                bars2.setVisibility(View.VISIBLE);
                bars3.setVisibility(View.VISIBLE);
                bars4.setVisibility(View.VISIBLE);
                bars5.setVisibility(View.VISIBLE);

                value_1.setTypeface(Typeface.DEFAULT);
                value_2.setTypeface(Typeface.DEFAULT);
                value_3.setTypeface(Typeface.DEFAULT);
                value_4.setTypeface(Typeface.DEFAULT);
                value_5.setTypeface(Typeface.DEFAULT);

                // Each rating bar row selects the same index field that colored its region above,
                // in the order of the value rows.
                bars1.setSelectedBarIndex(selectedItem.trunkMusclesIndex);
                bars2.setSelectedBarIndex(selectedItem.rightArmMusclesIndex);
                bars3.setSelectedBarIndex(selectedItem.leftArmMusclesIndex);
                bars4.setSelectedBarIndex(selectedItem.rightLegMusclesIndex);
                bars5.setSelectedBarIndex(selectedItem.leftLegMusclesIndex);
            }
        }

        /**
         * Every body card sends the same muscle-distribution description, paired with the title
         * text from the layout.
         */
        @OnClick(R.id.info)
        void onInfoClick() {
            if(callback != null)
                callback.onSelected(title.getText().toString(),
                        itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr), null);
        }
    }

    /**
     * Ring-chart card used for detail positions 0, 1, 3, 4 and 5. bindDataAt picks one fill method
     * per position. Each fill method sets the title and descriptionText and shows or hides the
     * optional views it needs, so moving between manual and measured scans does not leave views
     * from the previous binding.
     */
    public class BodyscanIqViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BodyScanParsed> {

        @BindView(R.id.overall_title)
        TextView title;

        @BindView(R.id.human)
        AppCompatImageView human;

        @BindView(R.id.overall_value_1)
        TextView value_1;
        @BindView(R.id.overall_value_2)
        TextView value_2;
        @BindView(R.id.overall_value_3)
        TextView value_3;
        @BindView(R.id.overall_value_4)
        TextView value_4;
        @BindView(R.id.overall_value_5)
        TextView value_5;
        @BindView(R.id.overall_value_6)
        TextView value_6;
        @BindView(R.id.overall_value_7)
        TextView value_7;
        @BindView(R.id.overall_value_8)
        TextView value_8;
        @BindView(R.id.overall_value_9)
        TextView value_9;

        @BindView(R.id.overall_legend_1)
        TextViewTintDrawable legend_1;
        @BindView(R.id.overall_legend_2)
        TextViewTintDrawable legend_2;
        @BindView(R.id.overall_legend_3)
        TextViewTintDrawable legend_3;
        @BindView(R.id.overall_legend_4)
        TextViewTintDrawable legend_4;
        @BindView(R.id.overall_legend_5)
        TextViewTintDrawable legend_5;
        @BindView(R.id.overall_legend_6)
        TextViewTintDrawable legend_6;
        @BindView(R.id.overall_legend_7)
        TextViewTintDrawable legend_7;
        @BindView(R.id.overall_legend_8)
        TextViewTintDrawable legend_8;
        @BindView(R.id.overall_legend_9)
        TextViewTintDrawable legend_9;

        @BindView(R.id.overall_bars)
        BarProgressLayout bars;
        @BindView(R.id.overall_chart)
        PieChart chart;

        /**
         * Text that onInfoClick sends; it stays null until a fill method has run, because the
         * default branch of bindDataAt does not set it.
         */
        private String descriptionText;

        @Keep
        public BodyscanIqViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Pie styling is applied once per holder; each bind replaces only the data and the
            // center text.
            if(chart != null) setupPieChart(chart);
        }

        @Override
        public void bindDataAt(BodyScanParsed item, int position) {
            // Any position other than the five listed only hides the extra views, and keeps the
            // title, chart and first two values from an earlier binding.
            switch (position) {
                case 0:
                    fillWater();
                    break;
                case 1:
                    fillMuscleMass();
                    break;
                case 3:
                    fillFatMass();
                    break;
                case 4:
                    fillFatDistribution();
                    break;
                case 5:
                    fillOverview();
                    break;
                default:
                    hideFatExtras();
                    break;
            }
        }

        private void fillWater() {
            title.setText(R.string.water);
            descriptionText = itemView.getContext().getString(R.string.bodyscan_water_descr);

            ArrayList<PieEntry> entries;
            ArrayList<Integer> colors;

            // Manual scans have no ICW/ECW split: the ring becomes one full slice of weight 1 in
            // barColor2, and only the title, the ring and its center total remain.
            if(BodyscanListAdapter.this.selectedItem.isManualData) {
                hideViews(human, bars, value_1, value_2, value_3, value_4,
                        value_5, value_6, value_7, value_8, value_9, legend_1,
                        legend_2, legend_3, legend_4, legend_5, legend_6, legend_7, legend_8, legend_9);

                entries = new ArrayList<>(1);
                entries.add(new PieEntry(1, "", null));

                colors = new ArrayList<>(1);
                colors.add(barColor2);
            } else {
                legend_1.setText(R.string.icw);
                legend_2.setText(R.string.ecw);

                showViews(chart, value_1, value_2, legend_1, legend_2, bars);
                hideViews(human, value_3, value_4, value_5, value_6, value_7,
                        value_8, value_9, legend_3, legend_4, legend_5, legend_6, legend_7, legend_8, legend_9);

                value_1.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.waterIcw, unitString));
                value_2.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.waterEcw, unitString));

                bars.setSelectedBarIndex(BodyscanListAdapter.this.selectedItem.waterBlockIndex);

                // The two slices are drawn in proportion to their values. Example: waterIcw 25 and
                // waterEcw 15 fill 62.5 and 37.5 percent of the ring, while the center shows the
                // separate water field.
                entries = new ArrayList<>();
                entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.waterIcw, "", null));
                entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.waterEcw, "", null));

                colors = new ArrayList<>();
                colors.add(barColor1);
                colors.add(barColor2);

                // Reset to the regular typeface, because fillOverview sets some of these views
                // bold.
                legend_1.setTypeface(Typeface.DEFAULT);
                legend_2.setTypeface(Typeface.DEFAULT);

                value_1.setTypeface(Typeface.DEFAULT);
                value_2.setTypeface(Typeface.DEFAULT);

                legend_1.setDrawablesTint(barColor1);
                legend_2.setDrawablesTint(barColor2);
            }

            // The center shows the total from its own field; it is not summed from the slices.
            setPieData(chart, entries, colors, BodyscanListAdapter.this.selectedItem.water);
        }

        private void fillMuscleMass() {
            title.setText(R.string.muscle_mass);
            descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_mass_descr);

            ArrayList<PieEntry> entries;
            ArrayList<Integer> colors;

            // Same manual fallback as fillWater: one full slice in barColor2, no breakdown, and
            // the muscle_mass total in the center.
            if(BodyscanListAdapter.this.selectedItem.isManualData) {
                entries = new ArrayList<>(1);
                entries.add(new PieEntry(1, "", null));

                colors = new ArrayList<>(1);
                colors.add(barColor2);
                hideViews(human, bars, value_1, value_2, value_3, value_4, value_5, value_6, value_7,
                        value_8, value_9, legend_1, legend_2, legend_3, legend_4, legend_5,
                        legend_6, legend_7, legend_8, legend_9);
            } else {
                legend_1.setText(R.string.muscle_protein);
                legend_2.setText(R.string.muscle_water);

                showViews(chart, value_1, value_2, legend_1, legend_2, bars);
                hideViews(human, value_3, value_4, value_5, value_6, value_7, value_8, value_9,
                        legend_3, legend_4, legend_5, legend_6, legend_7, legend_8, legend_9);

                value_1.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.muscle_protein, unitString));
                value_2.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.muscle_water, unitString));

                bars.setSelectedBarIndex(BodyscanListAdapter.this.selectedItem.muscle_massBlockIndex);

                // Protein and water slices in barColor1 and barColor2, matching the legend dot
                // tints set below.
                entries = new ArrayList<>();
                entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.muscle_protein, "", null));
                entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.muscle_water, "", null));

                colors = new ArrayList<>();
                colors.add(barColor1);
                colors.add(barColor2);

                legend_1.setTypeface(Typeface.DEFAULT);
                legend_2.setTypeface(Typeface.DEFAULT);

                value_1.setTypeface(Typeface.DEFAULT);
                value_2.setTypeface(Typeface.DEFAULT);

                legend_1.setDrawablesTint(barColor1);
                legend_2.setDrawablesTint(barColor2);
            }

            setPieData(chart, entries, colors, BodyscanListAdapter.this.selectedItem.muscle_mass);
        }

        private void fillFatMass() {
            title.setText(R.string.fat_mass);
            descriptionText = itemView.getContext().getString(R.string.bodyscan_fat_mass_descr);

            legend_1.setText(R.string.essential_fat);
            legend_2.setText(R.string.fat_reserve);
            legend_3.setText(R.string.excessive_fat);

            // Fat mass shows its three parts even for manual scans. bars is shown here first so
            // that the manual branch below can switch it to INVISIBLE, which keeps its space in
            // the layout, unlike GONE.
            showViews(chart, value_1, value_2, value_3, legend_1, legend_2, legend_3, bars);
            hideViews(human, value_4, value_5, value_6, value_7, value_8, value_9,
                    legend_4, legend_5, legend_6, legend_7, legend_8, legend_9);

            if(BodyscanListAdapter.this.selectedItem.isManualData) {
                bars.setVisibility(View.INVISIBLE);
            } else {
                bars.setSelectedBarIndex(BodyscanListAdapter.this.selectedItem.fat_massBlockIndex);
            }

            value_1.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.fat_essential, unitString));
            value_2.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.fat_reserve, unitString));
            value_3.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.fat_excessive, unitString));

            // Three slices (essential, reserve, excessive) in barColor1 to barColor3, matching the
            // three legend tints; fat_mass goes in the center.
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.fat_essential, "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.fat_reserve, "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.fat_excessive, "", null));

            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(barColor1);
            colors.add(barColor2);
            colors.add(barColor3);

            legend_1.setTypeface(Typeface.DEFAULT);
            legend_2.setTypeface(Typeface.DEFAULT);

            value_1.setTypeface(Typeface.DEFAULT);
            value_2.setTypeface(Typeface.DEFAULT);

            legend_1.setDrawablesTint(barColor1);
            legend_2.setDrawablesTint(barColor2);
            legend_3.setDrawablesTint(barColor3);

            setPieData(chart, entries, colors, BodyscanListAdapter.this.selectedItem.fat_mass);
        }

        private void fillFatDistribution() {
            title.setText(R.string.fat_distribution);
            descriptionText = itemView.getContext().getString(R.string.bodyscan_fat_mass_descr);

            legend_1.setText(R.string.visceral_fat);
            legend_1.setTypeface(Typeface.DEFAULT);
            value_1.setTypeface(Typeface.DEFAULT);

            int color;

            // This card hides the ring in both branches and shows a side body figure whose fat
            // region is colored by the visceral fat rating. Manual scans also hide the rating
            // bars.
            if(BodyscanListAdapter.this.selectedItem.isManualData) {
                showViews(human);
                hideViews(chart, bars, value_2, value_3,
                        value_4, value_5, value_6, value_7, value_8, value_9, legend_2,
                        legend_3, legend_4, legend_5, legend_6, legend_7, legend_8, legend_9);

                color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color4);
            } else {
                showViews(bars, human);

                hideViews(chart, value_2, value_3, value_4, value_5, value_6, value_7, value_8,
                        value_9, legend_2, legend_3, legend_4,
                        legend_5, legend_6, legend_7, legend_8, legend_9);

                bars.setSelectedBarIndex(BodyscanListAdapter.this.selectedItem.visceralFatBlockIndex);

                // Rating index 1 to 5 picks bodyscan_bar_color2 to color6, and index 0 or any
                // other value keeps color1. Example: visceralFatBlockIndex 3 gives
                // bodyscan_bar_color4, the same color manual scans get.
                color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color1);
                switch (BodyscanListAdapter.this.selectedItem.visceralFatBlockIndex) {
                    case 1:
                        color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color2);
                        break;
                    case 2:
                        color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color3);
                        break;
                    case 3:
                        color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color4);
                        break;
                    case 4:
                        color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color5);
                        break;
                    case 5:
                        color = ContextCompat.getColor(legend_1.getContext(), R.color.bodyscan_bar_color6);
                        break;
                }
            }

            //Set right fat distribution color
            if (Build.VERSION.SDK_INT >= 21) {
                // Only the path named fat is recolored; the rest of the figure keeps the colors of
                // its drawable.
                VectorMasterDrawable drawable = new VectorMasterDrawable(legend_1.getContext(), R.drawable.ic_human_body_left);
                PathModel path = drawable.getPathModelByName("fat");
                path.setFillColor(color);
                human.setImageDrawable(drawable);
            } else {
                human.setImageResource(R.drawable.ic_human_body_left);
            }

            // The legend dot takes the same color as the fat region, so the two match for both
            // manual and measured scans.
            legend_1.setDrawablesTint(color);
            value_1.setText(String.format("%.1f %s", BodyscanListAdapter.this.selectedItem.visceralFat, unitString));
        }

        /**
         * Lists nine figures but draws only six slices: water, muscle protein, passive tissue and
         * the three fat parts. BMI, fat free mass and fat mass are totals, so below their dots are
         * tinted white and their texts set bold, which sets them apart from the sliced parts.
         */
        private void fillOverview() {
            title.setText(R.string.overall_view);
            descriptionText = itemView.getContext().getString(R.string.bodyscan_overview_descr);

            legend_1.setText(R.string.bmi);
            legend_2.setText(R.string.fat_free_mass);
            legend_3.setText(R.string.water);
            legend_4.setText(R.string.muscle_protein);
            legend_5.setText(R.string.passive_boy_tissue);
            legend_6.setText(R.string.fat_mass);
            legend_7.setText(R.string.essential_fat);
            legend_8.setText(R.string.fat_reserve);
            legend_9.setText(R.string.excessive_fat);

            showViews(chart, value_1, value_2, value_3, value_4, value_5, value_6, value_7,
                    value_8, value_9, legend_1, legend_2, legend_3, legend_4, legend_5, legend_6,
                    legend_7, legend_8, legend_9);
            hideViews(human, bars);

            // At most one decimal and no trailing zero, using default locale symbols. Example:
            // 22.0 prints as 22, and 22.46 prints as 22.5.
            DecimalFormat nf = new DecimalFormat("#.#");

            // BMI gets no unit; the other eight values are printed as percentages with a space
            // before the sign.
            value_1.setText(nf.format(BodyscanListAdapter.this.selectedItem.overviewBmi));
            value_2.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewFatFreeMass)));
            value_3.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewWater)));
            value_4.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewMuscle_protein)));
            value_5.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewPassive_boy_tissue)));
            value_6.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewFatMass)));
            value_7.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewEssential_fat)));
            value_8.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewFat_reserve)));
            value_9.setText(String.format("%s %%", nf.format(BodyscanListAdapter.this.selectedItem.overviewExcessive_fat)));

            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewWater, "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewMuscle_protein, "", null));

            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewPassive_boy_tissue,
                    "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewEssential_fat, "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewFat_reserve, "", null));
            entries.add(new PieEntry(BodyscanListAdapter.this.selectedItem.overviewExcessive_fat, "", null));

            // altBarColor1 to altBarColor6 color the six slices in entry order. Legends 3 to 5 and
            // 7 to 9 get the same colors below, so each legend matches its slice.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(altBarColor1);
            colors.add(altBarColor2);
            colors.add(altBarColor3);
            colors.add(altBarColor4);
            colors.add(altBarColor5);
            colors.add(altBarColor6);

            legend_1.setDrawablesTint(Color.WHITE);
            value_1.setTypeface(Typeface.DEFAULT_BOLD);
            legend_1.setTypeface(Typeface.DEFAULT_BOLD);

            legend_2.setDrawablesTint(Color.WHITE);
            value_2.setTypeface(Typeface.DEFAULT_BOLD);
            legend_2.setTypeface(Typeface.DEFAULT_BOLD);

            legend_3.setDrawablesTint(altBarColor1);
            legend_4.setDrawablesTint(altBarColor2);
            legend_5.setDrawablesTint(altBarColor3);

            legend_6.setDrawablesTint(Color.WHITE);
            value_6.setTypeface(Typeface.DEFAULT_BOLD);
            legend_6.setTypeface(Typeface.DEFAULT_BOLD);

            legend_7.setDrawablesTint(altBarColor4);
            legend_8.setDrawablesTint(altBarColor5);
            legend_9.setDrawablesTint(altBarColor6);

            // The center shows the weight field, with the same mass unit as the other rings.
            setPieData(chart, entries, colors, BodyscanListAdapter.this.selectedItem.weight);
        }

        /**
         * Hides every view past the first two values; the title, chart, value_1, value_2 and their
         * legends keep the state they already had.
         */
        private void hideFatExtras() {
            hideViews(bars, human, value_3,
                    value_4, value_5, value_6, value_7, value_8, value_9,
                    legend_3, legend_4, legend_5, legend_6, legend_7, legend_8, legend_9
            );
        }

        /**
         * GONE also removes the view from layout, unlike INVISIBLE. Each view in the array must be
         * non-null, since setVisibility is called on it directly.
         */
        private void hideViews(View... toHide) {
            if (Empty.isEmptyArray(toHide)) return;
            for (View v : toHide) {
                v.setVisibility(View.GONE);
            }
        }

        private void showViews(View... toShow) {
            if (Empty.isEmptyArray(toShow)) return;
            for (View v : toShow) {
                v.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Makes the ring static: no description, legend, entry labels, rotation or tap highlight,
         * and the transparent circle is fully opaque white. Center text is on at size 16, and
         * highlightValues(null) clears any highlight.
         */
        private void setupPieChart(PieChart chart) {
            chart.getDescription().setEnabled(false);

            chart.setTransparentCircleColor(Color.WHITE);
            chart.setTransparentCircleAlpha(255);

            chart.setDrawCenterText(true);

            chart.setRotationEnabled(false);
            chart.setHighlightPerTapEnabled(false);

            chart.getLegend().setEnabled(false);

            chart.setDrawEntryLabels(false);

            chart.setCenterTextSize(16);

            chart.highlightValues(null);
        }

        /**
         * Builds a new data set on every bind, with slice values hidden and a gap of 2 between
         * slices. Colors are taken by entry index, so callers pass colors in the same order as
         * entries.
         */
        private void setPieData(PieChart chart, ArrayList<PieEntry> entries, ArrayList<Integer> colors, float mass) {
            PieDataSet set = new PieDataSet(entries, null);
            set.setDrawValues(false);
            set.setSliceSpace(2);

            set.setColors(colors);

            PieData data = new PieData(set);
            data.setDrawValues(false);

            chart.setData(data);
            chart.setCenterText(createCenterText(mass, unitString));
        }

        /**
         * Builds the center text as the mass, a newline and the unit. String.valueOf prints the
         * float without rounding, unlike the one-decimal labels. Example: mass 72.5 gives "72.5"
         * of length 4; chars 0 to 4 are enlarged 1.8 times and bold, index 4 is the newline, and
         * the gray unit span runs from 5 to 5 plus the unit length.
         */
        private SpannableString createCenterText(float mass, String unit) {
            String massString = String.valueOf(mass);
            int massLength = massString.length();
            int unitLength = unit.length();

            SpannableString s = new SpannableString(massString + "\n" + unit);
            s.setSpan(new RelativeSizeSpan(1.8f), 0, massLength, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, massLength, 0);
            s.setSpan(new ForegroundColorSpan(Color.GRAY), massLength + 1, massLength + 1 + unitLength, 0);
            return s;
        }

        @OnClick(R.id.info)
        void onInfoClick() {
            if(callback != null)
                callback.onSelected(title.getText().toString(), descriptionText, null);
        }
    }

    /**
     * Comparison card for mode 1. Each of the eleven positions shows one metric for every scan as
     * a bar chart, with one stacked bar per scan at x equal to its list index. Tapping a bar shows
     * that scan's date and values in the texts above the chart, and the tap is stored in
     * barSelections so rebinding restores it.
     */
    public class BodyCheckBarsViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BodyScanParsed> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.value_1)
        TextView value_1;
        @BindView(R.id.value_2)
        TextView value_2;
        @BindView(R.id.value_3)
        TextView value_3;
        @BindView(R.id.value_4)
        TextView value_4;
        @BindView(R.id.value_5)
        TextView value_5;

        @BindView(R.id.legend_1)
        TextView legend_1;
        @BindView(R.id.legend_2)
        TextView legend_2;
        @BindView(R.id.legend_3)
        TextView legend_3;
        @BindView(R.id.legend_4)
        TextView legend_4;
        @BindView(R.id.legend_5)
        TextView legend_5;

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.chart)
        BarChart chart;

        /**
         * Set by showEntry for positions 0 to 10, and sent with the current title by onInfoClick.
         */
        private String descriptionText;

        @Keep
        public BodyCheckBarsViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            chart.setLogEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);

            // The chart is static: no zoom, drag or scale, no right axis, and the y axis starts at
            // 0. A tap highlights the whole stacked bar rather than one segment.
            chart.setDrawValueAboveBar(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setHighlightFullBarEnabled(true);

            chart.setMinOffset(0.0f);

            YAxis yAxisLeft = chart.getAxisLeft();
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.setGridColor(Color.LTGRAY);

            chart.getAxisRight().setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setGridColor(Color.LTGRAY);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The label style is fixed once per holder from the list size when the holder is
            // created. With more than three scans no x labels are drawn; otherwise each bar gets a
            // date rotated 30 degrees.
            if(items.size() > 3) {
                xAxis.setDrawLabels(false);
            } else {
                xAxis.setLabelRotationAngle(-30);
                // Draws scan dates instead of axis values. All axis entry positions are converted
                // to pixels first. A date is then drawn at every odd entry, taking dates from the
                // chart entries in turn and moving to the next one only after a date lands inside
                // the viewport.
                chart.setXAxisRenderer(new XAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

                    @Override
                    protected void drawLabels(Canvas canvas, float y, MPPointF anchor) {
                        float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
                        // Holds x,y pairs for pointValuesToPixel; only the x slots are filled and
                        // read.
                        int length = mXAxis.mEntryCount * 2;
                        float[] positionsDatesArray = new float[length];
                        BarData data = chart.getBarData();
                        BarDataSet set = (BarDataSet) data.getDataSetByIndex(0);
                        for (int i = 0; i < length; i += 2) {
                            positionsDatesArray[i] = mXAxis.mEntries[i / 2];
                        }
                        mTrans.pointValuesToPixel(positionsDatesArray);
                        int j = 0;
                        // Example with two scans: setLabelCount requests 5 entries, so length is
                        // 10 and labelsIndex runs 0 to 4. Only 1 and 3 pass, and they draw the
                        // created dates stored in bar entries 0 and 1.
                        for (int i = 0; i < length; i += 2) {
                            int labelsIndex = i / 2;
                            if (i != 0 && labelsIndex != length - 1 && labelsIndex % 2 != 0) {
                                float xx = positionsDatesArray[i];
                                if (mViewPortHandler.isInBoundsX(xx)) {
                                    String label = DateUtils.formatDateOnly((Date) set.getEntryForIndex(j).getData());
                                    drawLabel(canvas, label, xx, y, anchor, labelRotationAngleDegrees);
                                    j++;
                                }
                            }
                        }

                    }
                });

                // Every axis value formats to this same fixed text; the dates that appear are
                // drawn by the renderer above.
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "88.88.8888";
                    }
                });
                // Forces 2n+1 evenly spaced axis entries for n scans, so the odd entries used by
                // the renderer give one label slot per scan.
                xAxis.setLabelCount(items.size() * 2 + 1, true);
            }

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The entry's x is the scan's list index, because setBarData places entry i at
                    // x = i. Only the texts are refreshed, not the chart, so the tapped highlight
                    // stays in place.
                    int clicked = (int) e.getX();
                    int position = getAdapterPosition();
                    barSelections.put(position, clicked);
                    final BodyScanParsed item = items.get(clicked);
                    showEntry(item, position, false);
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }

        @Override
        public void bindDataAt(BodyScanParsed item, int position) {
            // SparseIntArray.get returns 0 for a missing key, and a stored index past the end of a
            // shorter list also falls back to 0. Example: stored 4 with three scans shows scan 0.
            int barIndex = barSelections.get(position);
            if (barIndex >= items.size()) barIndex = 0;
            BodyScanParsed itemToSelect = items.get(barIndex);
            showEntry(itemToSelect, position, true);
        }

        /**
         * Fills date, title, description, legends and values for one card position from the given
         * scan; when showChart is true it also rebuilds the bars for all scans. Value row 1 holds
         * the total and rows 2 to 5 hold its parts. A legend resource of 0 or a value of exactly 0
         * hides that row.
         */
        private void showEntry(BodyScanParsed item, int position, boolean showChart) {
            date.setText(DateUtils.formatDateOnly(item.created));
            switch (position) {
                case 1:
                    title.setText(R.string.muscle_mass);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_mass_descr);
                    setLegendTexts(R.string.muscle_mass, R.string.muscle_protein, R.string.muscle_water, 0, 0);
                    setValueTexts(item.muscle_mass, item.muscle_protein, unitString,item.muscle_water, 0, 0);
                    if(showChart) setBarData(2, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            if(index == 0) return bc.muscle_protein;
                            else           return bc.muscle_water;
                        }
                    });
                    break;
                case 0:
                    title.setText(R.string.water);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_water_descr);
                    setLegendTexts(R.string.water, R.string.icw, R.string.ecw, 0, 0);
                    setValueTexts(item.water, item.waterIcw, unitString, item.waterEcw, 0, 0);
                    if(showChart) setBarData(2, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            if(index == 0) return bc.waterIcw;
                            else           return bc.waterEcw;
                        }
                    });
                    break;
                case 2:
                    title.setText(R.string.fat_mass);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_fat_mass_descr);
                    setLegendTexts(R.string.fat_mass, R.string.essential_fat,
                            R.string.fat_reserve, R.string.excessive_fat, 0);
                    setValueTexts(item.fat_mass, item.fat_essential, unitString,
                            item.fat_reserve, item.fat_excessive, 0);
                    if(showChart) setBarData(3, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            if(index == 0)      return bc.fat_essential;
                            else if(index==1)   return bc.fat_reserve;
                            else                return bc.fat_excessive;
                        }
                    });
                    break;
                case 3:
                    title.setText(R.string.visceral_fat);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_visceral_descr);
                    // Visceral fat has no total, so row 1 and legend 1 are hidden and the value
                    // goes in row 2 with the mass unit.
                    setLegendTexts(0, R.string.visceral_fat, 0, 0, 0);
                    setValueTexts(0, item.visceralFat, unitString, 0, 0, 0);
                    if(showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.visceralFat;
                        }
                    });
                    break;
                case 4:
                    title.setText(R.string.overall_view);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_overview_descr);
                    setLegendTexts(R.string.weight, R.string.water, R.string.muscle_protein,
                            R.string.passive_boy_tissue, R.string.fat_mass);
                    // The overview parts use % as their unit; the weight in row 1 still gets the
                    // mass unit, because setValueTexts always formats row 1 with unitString.
                    setValueTexts(item.weight, item.overviewWater, "%",
                            item.overviewMuscle_protein, item.overviewPassive_boy_tissue,
                            item.overviewFatMass);

                    if(showChart) setBarData(4, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            if(index == 0)              return bc.overviewWater;
                            else if(index==1)           return bc.overviewMuscle_protein;
                            else if(index==2)           return bc.overviewPassive_boy_tissue;
                            else                        return bc.overviewFatMass;
                        }
                    });
                    break;
                case 5: {
                    // Limb and trunk cards add a fixed tag to the localized title and reuse it as
                    // the only legend. With an empty unit only row 1 is shown, and it carries the
                    // mass unit.
                    String legend = title.getContext().getString(R.string.muscle_distribution) + " (RA)";
                    title.setText(legend);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr);
                    setLegendLabels(legend, "", "", "", "");
                    setValueTexts(item.rightArmMuscles, 0, "", 0, 0, 0);
                    if (showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.rightArmMuscles;
                        }
                    });
                    break;
                }
                case 6: {
                    String legend = title.getContext().getString(R.string.muscle_distribution) + " (LA)";
                    title.setText(legend);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr);
                    setLegendLabels(legend, "", "", "", "");
                    setValueTexts(item.leftArmMuscles, 0, "", 0, 0, 0);
                    if (showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.leftArmMuscles;
                        }
                    });
                    break;
                }
                case 7: {
                    String legend = title.getContext().getString(R.string.muscle_distribution) + " (LL)";
                    title.setText(legend);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr);
                    setLegendLabels(legend, "", "", "", "");
                    setValueTexts(item.leftLegMuscles, 0, "", 0, 0, 0);
                    if (showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.leftLegMuscles;
                        }
                    });
                    break;
                }
                case 8: {
                    String legend = title.getContext().getString(R.string.muscle_distribution) + " (RL)";
                    title.setText(legend);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr);
                    setLegendLabels(legend, "", "", "", "");
                    setValueTexts(item.rightLegMuscles, 0, "", 0, 0, 0);
                    if (showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.rightLegMuscles;
                        }
                    });
                    break;
                }
                case 9: {
                    String legend = title.getContext().getString(R.string.muscle_distribution) + " (T)";
                    title.setText(legend);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_muscle_distr_descr);
                    setLegendLabels(legend, "", "", "", "");
                    setValueTexts(item.trunkMuscles, 0, "", 0, 0, 0);
                    if (showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.trunkMuscles;
                        }
                    });
                    break;
                }
                // The weight card shows a single total row and a single-stack bar per scan.
                case 10:
                    title.setText(R.string.weight);
                    descriptionText = itemView.getContext().getString(R.string.bodyscan_weight_descr);
                    setLegendTexts(R.string.weight, 0, 0, 0, 0);
                    setValueTexts(item.weight, 0, "", 0, 0, 0);
                    if(showChart) setBarData(1, new ChartValuesCallback() {
                        @Override
                        public float valueAt(BodyScanParsed bc, int index) {
                            return bc.weight;
                        }
                    });
                    break;
            }
        }

        /**
         * parameters is the number of stacks per bar. Each scan becomes one entry at x = list
         * index carrying its created date, and the custom x-axis renderer reads that date back as
         * label text.
         */
        private void setBarData(int parameters, ChartValuesCallback valuesCallback) {
            int size = items.size();
            ArrayList<BarEntry> entries = new ArrayList<>(size);

            for(int i = 0; i < size; i++) {
                final BodyScanParsed bc = items.get(i);
                // each entry keeps its own stacked values
                float[] vals = new float[parameters];
                for(int j = 0; j < parameters; j++) {
                    vals[j] = valuesCallback.valueAt(bc, j);
                }
                entries.add(new BarEntry(i, vals, bc.created));
            }

            // Stack colors by index are barColor1 to barColor3, then altBarColor4 for the fourth.
            // Nothing is added past index 3, and the largest count any card passes is 4.
            ArrayList<Integer> colors = new ArrayList<>(parameters);
            for(int i = 0; i < parameters; i++) {
                if(i == 0) {
                    colors.add(barColor1);
                } else if(i == 1) {
                    colors.add(barColor2);
                } else if(i == 2) {
                    colors.add(barColor3);
                } else if (i == 3){
                    colors.add(altBarColor4);
                }
            }

            // One data set holds all scans; a tapped bar is highlighted in light gray.
            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setDrawValues(false);
            dataSet.setColors(colors);
            dataSet.setHighLightColor(Color.LTGRAY);
            if(parameters < 3) dataSet.setValueTextColor(Color.WHITE);
            else dataSet.setValueTextColor(Color.BLACK);

            List<IBarDataSet> dataSets = new ArrayList<>(1);
            dataSets.add(dataSet);
            chart.setData(new BarData(dataSets));
        }

        /**
         * A resource id of 0 yields an empty label, which setLegendLabels turns into a GONE row.
         */
        private void setLegendTexts(int l1, int l2, int l3, int l4, int l5) {
            String label1 = l1 != 0 ? legend_1.getContext().getString(l1) : "";
            String label2 = l2 != 0 ? legend_1.getContext().getString(l2) : "";
            String label3 = l3 != 0 ? legend_1.getContext().getString(l3) : "";
            String label4 = l4 != 0 ? legend_1.getContext().getString(l4) : "";
            String label5 = l5 != 0 ? legend_1.getContext().getString(l5) : "";
            setLegendLabels(label1, label2, label3, label4, label5);
        }

        /**
         * A non-empty label is set and shown, and an empty one hides its row with GONE, so no
         * visible row keeps text from another card position.
         */
        private void setLegendLabels(String label1, String label2, String label3, String label4, String label5) {
            if(!label1.isEmpty()) {
                legend_1.setText(label1);
                legend_1.setVisibility(View.VISIBLE);
            } else {
                legend_1.setVisibility(View.GONE);
            }

            if(!label2.isEmpty()) {
                legend_2.setText(label2);
                legend_2.setVisibility(View.VISIBLE);
            } else {
                legend_2.setVisibility(View.GONE);
            }

            if(!label3.isEmpty()) {
                legend_3.setText(label3);
                legend_3.setVisibility(View.VISIBLE);
            } else {
                legend_3.setVisibility(View.GONE);
            }

            if(!label4.isEmpty()) {
                legend_4.setText(label4);
                legend_4.setVisibility(View.VISIBLE);
            } else {
                legend_4.setVisibility(View.GONE);
            }

            if(!label5.isEmpty()) {
                legend_5.setText(label5);
                legend_5.setVisibility(View.VISIBLE);
            } else {
                legend_5.setVisibility(View.GONE);
            }
        }

        /**
         * Row 1 always uses the adapter's mass unit; the unit argument applies only to rows 2 to
         * 5. Any value of exactly 0.0 hides its row, so a measured zero is not shown. Example:
         * 12.34 prints as 12.3 followed by the unit.
         */
        private void setValueTexts(float val1, float val2, String unit,
                                   float val3, float val4, float val5) {
            if(val1 != 0.0f) {
                value_1.setText(String.format("%.1f %s", val1, unitString));
                value_1.setVisibility(View.VISIBLE);
            } else {
                value_1.setVisibility(View.GONE);
            }

            if(val2 != 0.0f) {
                value_2.setText(String.format("%.1f %s", val2, unit));
                value_2.setVisibility(View.VISIBLE);
            } else {
                value_2.setVisibility(View.GONE);
            }

            if(val3 != 0.0f) {
                value_3.setText(String.format("%.1f %s", val3, unit));
                value_3.setVisibility(View.VISIBLE);
            } else {
                value_3.setVisibility(View.GONE);
            }

            if(val4 != 0.0f) {
                value_4.setText(String.format("%.1f %s", val4, unit));
                value_4.setVisibility(View.VISIBLE);
            } else {
                value_4.setVisibility(View.GONE);
            }

            if(val5 != 0.0f) {
                value_5.setText(String.format("%.1f %s", val5, unit));
                value_5.setVisibility(View.VISIBLE);
            } else {
                value_5.setVisibility(View.GONE);
            }
        }

        /**
         * Sends the title currently shown, which on limb and trunk cards includes the tag,
         * together with the description chosen by showEntry.
         */
        @OnClick(R.id.info)
        void onInfoClick() {
            if(callback != null)
                callback.onSelected(title.getText().toString(), descriptionText, null);
        }
    }

    /**
     * Row of the history list in mode 2 that shows one scan's date and turns a tap into the new
     * selection.
     */
    public class BodyCheckHistoryViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BodyScanParsed> {

        @BindView(R.id.date)
        TextView date;

        @Keep
        public BodyCheckHistoryViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BodyCheckHistoryViewHolder holder = BodyCheckHistoryViewHolder.this;
                    // Taps count only in mode 2. The row's adapter position picks the scan from
                    // items, which becomes selectedItem and is passed with the tapped view to
                    // onItemClickListener. The mode is not changed here.
                    if(BodyscanListAdapter.this.mode == 2) {
                        int clickedPosition = holder.getAdapterPosition();
                        selectedItem = BodyscanListAdapter.this.items.get(clickedPosition);
                        if (BodyscanListAdapter.this.onItemClickListener != null)
                            BodyscanListAdapter.this.onItemClickListener.onItemClick(BodyscanListAdapter.this.selectedItem, clickedPosition, v, null);
                    }
                }
            });
        }

        @Override
        public void bindData(BodyScanParsed item) {
            // The row shows only the scan's created date, formatted by DateUtils.formatDateOnly.
            date.setText(DateUtils.formatDateOnly(item.created));
        }
    }
}
