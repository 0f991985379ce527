/*
 * Backs a RecyclerView list of MatrixDevice entries found while scanning, one row per device built
 * from view_device_item. Row ids come from each device's MAC, and updateRssi lets a caller change
 * one device's signal strength in place and redraw only that row.
 */
package de.cyvifen.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.ixreno.scanner.ScanBeacon;
import de.cyvifen.R;
import de.lorletec.beacons.matrix.MatrixDevice;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

public class CardioDevicesListAdapter extends RecyclerWrapper.RecyclerAdapter<MatrixDevice, CardioDevicesListAdapter.DeviceListHolder> {

    /**
     * Stable ids rely on getItemId returning the same value for the same device across updates.
     */
    public CardioDevicesListAdapter() {
        super(R.layout.view_device_item);
        setHasStableIds(true);
    }

    /**
     * Finds the first item whose mac equals the given one, stores the new rssi on it and refreshes
     * only that position. Returns false when the list is empty or nothing matches. The mac
     * argument must be non-null because equals is called on it.
     */
    public boolean updateRssi(String mac, int rssi) {
        if (Empty.isCollectionEmpty(items))
            return false;

        for (int i = 0; i < items.size(); i++) {
            ScanBeacon beacon = items.get(i);
            if (mac.equals(beacon.mac)) {
                beacon.rssi = rssi;
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // Derived from the MAC string's hashCode, so a row keeps its id when its position changes.
        return items.get(position).mac.hashCode();
    }

    public class DeviceListHolder extends RecyclerWrapper.RecyclerViewHolderBindable<MatrixDevice> {

        private TextView nameText;
        private TextView macText;
        private TextView rssiText;

        @Keep
        public DeviceListHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            macText = view.findViewById(R.id.mac);
            rssiText = view.findViewById(R.id.rssi);
            CardioDevicesListAdapter.this.setClickListener(this);
        }

        @Override
        public void bindData(MatrixDevice device) {
            nameText.setText(device.name);
            // Active devices show only the name. Others also show the MAC and the rssi, for
            // example "Signal: -67".
            if (device.active){
                macText.setVisibility(View.GONE);
                rssiText.setVisibility(View.GONE);
            }
            else {
                macText.setVisibility(View.VISIBLE);
                rssiText.setVisibility(View.VISIBLE);
                macText.setText(device.mac);
                rssiText.setText("Signal: " + device.rssi);
            }
        }
    }
}
