/*
 * Feeds a fixed six-tile grid of live workout readings: elapsed time, speed, heart rate,
 * resistance, power and distance. Each tile is a CoockpitAdapterItem kept in a field together with
 * its list position. An update changes that item and calls notifyItemChanged for that one
 * position, and only when the value or text actually changed. Speed, resistance, power and
 * distance arrive together through updateMetrics, the elapsed text through setElapsedText, and
 * heart rate through onHeartRate, whose connection lifecycle is handed to HrConsumerHelper.
 */
package de.cyvifen.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.ixreno.model.DataParsedProvider;
import de.ixreno.model.FeatureType;
import de.cyvifen.R;
import de.cyvifen.model.CoockpitAdapterItem;
import de.cyvifen.model.CoockpitViewType;
import de.lorletec.common.beacons.HrConsumerInterface;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.ArrayList;

import app.common.callbacks.HrConsumerHelper;

public class CoockpitGridAdapter extends RecyclerWrapper.RecyclerAdapter<CoockpitAdapterItem, CoockpitGridAdapter.ViewHolder> implements HrConsumerInterface {
    /**
     * Each item field pairs with the position field of the same name below; both stay fixed after
     * construction.
     */
    private CoockpitAdapterItem elapsedTimeItem;
    private CoockpitAdapterItem speedItem;
    private CoockpitAdapterItem heartRateItem;
    private CoockpitAdapterItem resistanceItem;
    private CoockpitAdapterItem powerItem;
    private CoockpitAdapterItem distanceItem;

    private int elapsedPos;
    private int speedPos;
    private int heartRatePos;
    private int resistancePos;
    private int powerPos;
    private int distancePos;

    public CoockpitGridAdapter(Context context) {
        super(R.layout.coockpit_grid_item);
        // Icons are tinted white and given bounds equal to their intrinsic size, which
        // setCompoundDrawablesRelative needs before it will draw them.
        final Drawable heartRateDrawable = TintUtils.loadTintedDrawableRes(R.drawable.heart, context, Color.WHITE);
        final Drawable speedDrawable = TintUtils.loadTintedDrawableRes(R.drawable.tacho, context, Color.WHITE);
        final Drawable elapsedDrawable = TintUtils.loadTintedDrawableRes(R.drawable.clock, context, Color.WHITE);
        final Drawable resistanceDrawable = TintUtils.loadTintedDrawableRes(R.drawable.resistance, context, Color.WHITE);
        final Drawable distanceDrawable = TintUtils.loadTintedDrawableRes(R.drawable.ruler, context, Color.WHITE);
        heartRateDrawable.setBounds(0, 0, heartRateDrawable.getIntrinsicWidth(), heartRateDrawable.getIntrinsicHeight());
        speedDrawable.setBounds(0, 0, speedDrawable.getIntrinsicWidth(), speedDrawable.getIntrinsicHeight());
        elapsedDrawable.setBounds(0, 0, elapsedDrawable.getIntrinsicWidth(), elapsedDrawable.getIntrinsicHeight());
        resistanceDrawable.setBounds(0, 0, resistanceDrawable.getIntrinsicWidth(), resistanceDrawable.getIntrinsicHeight());
        distanceDrawable.setBounds(0, 0, distanceDrawable.getIntrinsicWidth(), distanceDrawable.getIntrinsicHeight());

        heartRateItem = new CoockpitAdapterItem(CoockpitViewType.heart_rate, heartRateDrawable);
        elapsedTimeItem = new CoockpitAdapterItem(CoockpitViewType.elapsed_time, elapsedDrawable);
        speedItem = new CoockpitAdapterItem(CoockpitViewType.current_speed, speedDrawable);
        resistanceItem = new CoockpitAdapterItem(CoockpitViewType.resistance_level, resistanceDrawable);
        // The power tile reuses the speed icon.
        powerItem = new CoockpitAdapterItem(CoockpitViewType.current_power, speedDrawable);
        distanceItem = new CoockpitAdapterItem(CoockpitViewType.total_distance, distanceDrawable);

        // Insertion order sets the grid order, and the positions assigned below must match these
        // indices. For example, heart rate is added third, so it sits at index 2.
        items = new ArrayList<>();
        items.add(elapsedTimeItem);
        items.add(speedItem);
        items.add(heartRateItem);
        items.add(resistanceItem);
        items.add(powerItem);
        items.add(distanceItem);

        heartRatePos = 2;
        speedPos = 1;
        resistancePos = 3;
        powerPos = 4;
        distancePos = 5;
        elapsedPos = 0;

    }

    /**
     * Reads the feature's current value. Only if it differs from the cached one under exact float
     * comparison does it store the value and redraw that single tile, so repeated identical
     * readings cause no rebinding.
     */
    private void updateItem(final DataParsedProvider dataParsedProvider, final FeatureType type, final CoockpitAdapterItem item, final int pos) {
        final float newVal = dataParsedProvider.getValue(type);
        if (newVal != item.value) {
            item.value = newVal;
            notifyItemChanged(pos);
        }
    }

    /**
     * Heart rate and elapsed time are not touched here; they have their own update paths.
     */
    public void updateMetrics(final DataParsedProvider dataParsedProvider) {
        updateItem(dataParsedProvider, FeatureType.current_speed, speedItem, speedPos);
        updateItem(dataParsedProvider, FeatureType.resistance_level, resistanceItem, resistancePos);
        updateItem(dataParsedProvider, FeatureType.current_power, powerItem, powerPos);
        updateItem(dataParsedProvider, FeatureType.total_distance, distanceItem, distancePos);
    }

    /**
     * Skips the redraw when Compare.equalsOrBothEmpty reports the new text as equal to the current
     * one.
     */
    public void setElapsedText(final String text) {
        if (!Compare.equalsOrBothEmpty(elapsedTimeItem.text, text)) {
            elapsedTimeItem.text = text;
            notifyItemChanged(elapsedPos);
        }
    }

    @Override
    public void onHeartRate(float heartRate) {
        // Uses the same change check as updateItem, guarded against a missing item or a negative
        // position.
        if( heartRatePos >= 0 && heartRateItem != null && heartRateItem.value != heartRate) {
            heartRateItem.value = heartRate;
            notifyItemChanged(heartRatePos);
        }
    }


    /**
     * activate, isEnabled and release forward to HrConsumerHelper's connect, isConnected and
     * disconnect, with this adapter as the consumer.
     */
    @Override
    public void activate() {
        HrConsumerHelper.connect(this);
    }



    @Override
    public int getType() {
        // The consumer type is whatever HrConsumerHelper.getHeartRateValue returns for this
        // adapter.
        return HrConsumerHelper.getHeartRateValue(this);
    }

    @Override
    public boolean isEnabled() {
        return HrConsumerHelper.isConnected(this);
    }

    @Override
    public void release() {
        HrConsumerHelper.disconnect(this);
    }

    /**
     * Static, so holders keep no reference to the adapter; each one renders a tile as a single
     * TextView.
     */
    public static class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<CoockpitAdapterItem> {

        private TextView label;

        @Keep
        public ViewHolder(final View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }

        @Override
        public void bindData(final CoockpitAdapterItem item) {
            label.setText(item.getDisplayText());
            // The icon goes in the top slot above the text and is drawn at the bounds set in the
            // adapter constructor.
            label.setCompoundDrawablesRelative(null, item.icon, null, null);
        }
    }
}
