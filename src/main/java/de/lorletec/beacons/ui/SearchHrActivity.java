/*
 * Activity that lists heart-rate sensors found by a BLE scan and returns the chosen one's device
 * id to the activity that started it. onCreate injects settings, builds the toolbar and the list,
 * then starts the scan. The manager reports hits through onBeaconFound, which feeds the adapter. A
 * row click sets the result and finishes. onDestroy releases the manager. The remaining
 * BeaconsUiCallbacks methods each hand their event to a BeaconsUiHelper method with this activity.
 */
package de.lorletec.beacons.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.AndroidInjection;

import de.ixreno.scanner.ScanBeacon;
import de.lorletec.beacons.BleSensorManager;
import de.lorletec.beacons.R;
import de.lorletec.beacons.polar.PolarDevice;
import de.lorletec.beacons.ui.adapters.HrSensorAdapter;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.BeaconsUiCallbacks;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.interfaces.ISettings;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.elnoro.model.ElnoroDevice;

import javax.inject.Inject;

import app.common.callbacks.BeaconsUiHelper;

public class SearchHrActivity extends AppCompatActivity implements BeaconsUiCallbacks {
    @Inject
    ISettings settings;

    /**
     * Pairs the RecyclerView with the adapter; row clicks reach the listener registered on this
     * wrapper.
     */
    private RecyclerWrapper<ScanBeacon, HrSensorAdapter.ViewHolder> recyclerWrapper;
    private HrSensorAdapter adapter;
    /**
     * Null means no scan is running; it is set in startBeaconScan and released and cleared in
     * onDestroy.
     */
    private BeaconsManager beaconsManager;

    private RecyclerView recyclerView;
    private Toolbar toolbar;

    private void setupRecycler() {
        adapter = new HrSensorAdapter();
        recyclerWrapper = new RecyclerWrapper<>(recyclerView, adapter);
        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<ScanBeacon>() {
            @Override
            public void onItemClick(ScanBeacon item, int position, View view, RecyclerView.ViewHolder viewHolder) {
                Intent data = new Intent();
                // Only the device id is returned, under the "EXTRA_NAME" key, with RESULT_OK;
                // backing out with the home button sets no result.
                data.putExtra("EXTRA_NAME", item.getDeviceId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void startBeaconScan() {
        // A second call while a manager exists returns early, so two managers never scan at once.
        if (this.beaconsManager != null) return;
        // Passing this activity as the callbacks makes scan hits and status events arrive in the
        // methods below.
        this.beaconsManager = BleSensorManager.createManager(this, new Intent(this, SearchHrActivity.class), this);
        // No consumers are passed, and listening starts only once the subscription reports
        // success; if it never does, no beacons are listed.
        this.beaconsManager.subscribeHr(new SimpleCallback() {
            @Override
            public void onSuccess() {
                beaconsManager.startListening();
            }
        });
    }

    //region lifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before applyToolbarStyle, which reads settings; without it settings is still
        // null and that call throws.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_hr_sensor_search);


        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(this.toolbar);
        // set back button
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        applyToolbarStyle();

        // The adapter is created before the scan starts, because onBeaconFound writes into it.
        setupRecycler();
        startBeaconScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.beaconsManager != null) {
            // Clearing the field after release lets startBeaconScan create a fresh manager if
            // called again.
            this.beaconsManager.release();
            this.beaconsManager = null;
        }
    }

    private void applyToolbarStyle() {
        // Toolbar and status bar are restyled only when debug is enabled in the configuration.
        if (settings.configuration().isDebugEnabled()) {
            settings.configuration().configure(this, this.toolbar);

            // Window.setStatusBarColor only exists from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(settings.configuration().getVersion());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        int id = item.getItemId();
        // Finishes on the up button but still lets the superclass handle the item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    @Override
    public void onBeaconFound(String scanMethod, ScanResult scanResult, BluetoothDevice device, int rssi, byte[] scanRecord, boolean exactMac) {
        // Polar parsing is tried first; only when it returns null is the device name checked as a
        // Elnoro sensor, and anything else is ignored.
        PolarDevice polarDevice = PolarDevice.fromScanResult(scanMethod, device, rssi, scanResult, scanRecord);
        if (polarDevice == null) {
            // Only the device name is used here, not the scan record.
            ElnoroDevice elnoroDevice = ElnoroDevice.parse(scanMethod, device.getName());
            if (elnoroDevice != null) {
                adapter.addOrUpdate(elnoroDevice);
            }
            return;
        }
        // addOrUpdate matches by MAC, so repeated hits from one device update a single row instead
        // of adding new ones.
        adapter.addOrUpdate(polarDevice);
    }

    //region bleScan manager callback
    @Override
    public void showError(String error) {
        // Each status callback below only forwards its argument to the helper, with this activity
        // as context.
        BeaconsUiHelper.onBeaconStatus(this, error);
    }

    @Override
    public void onScanStateChanged(boolean isScanning) {
        BeaconsUiHelper.setBluetoothEnabled(this, isScanning);
    }

    @Override
    public void onDeviceSelected(BluetoothDevice item) {
        BeaconsUiHelper.onDeviceFound(this, item);
    }

    @Override
    public void onLocationStateChanged(boolean locationEnabled) {
        BeaconsUiHelper.setScanning(this, locationEnabled);
    }

    @Override
    public void onPermissionDenied() {
        BeaconsUiHelper.notifyScanStarted(this);
    }

    @Override
    public void showMessage(String msg) {
        BeaconsUiHelper.onBeaconError(this, msg);
    }

    @Override
    public void onBluetoothDisabled() {
        BeaconsUiHelper.notifyScanStopped(this);
    }
    //endregion
}
