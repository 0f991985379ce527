/*
 * Keeps scan results as list rows, one per MAC address. addOrUpdate replaces a row with the same
 * MAC only when the beacon differs, and notifies that single position; otherwise it appends and
 * notifies the insertion. Each row shows the beacon's toString, and its clicks go through the base
 * class's listener.
 */
package de.lorletec.beacons.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.ixreno.scanner.ScanBeacon;
import de.lorletec.beacons.R;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.ArrayList;

public class HrSensorAdapter extends RecyclerWrapper.RecyclerAdapter<ScanBeacon, HrSensorAdapter.ViewHolder> {

    public HrSensorAdapter() {
        super(R.layout.de_beacon_search_hr_entry);
        // Starts with an empty list so addOrUpdate can append right away.
        this.items = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ScanBeacon> {
        private TextView label;

        @Keep
        public ViewHolder(View v) {
            super(v);
            this.label = (TextView) v.findViewById(R.id.text);

            v.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(ScanBeacon item) {
            this.label.setText(item.toString());
        }
    }


    public void addOrUpdate(ScanBeacon scanBeacon) {
        boolean found = false;
        if (!Empty.isEmptyList(items)) {
            for (int i = 0; i < items.size(); i++) {
                ScanBeacon beacon = items.get(i);
                // MACs are compared with equals, so every stored beacon needs a non-null mac.
                if (beacon.mac.equals(scanBeacon.mac)) {
                    found = true;
                    // An equal beacon with the same MAC leaves the row untouched and sends no
                    // change notification.
                    if (!beacon.equals(scanBeacon)) {
                        items.set(i, scanBeacon);
                        notifyItemChanged(i);
                    }
                    break;
                }
            }
        }

        if (!found) {
            items.add(scanBeacon);
            // After add, the new item sits at size - 1: the third beacon goes to index 2.
            notifyItemInserted(items.size() - 1);
        }
    }
}
