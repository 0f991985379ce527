/*
 * Runs the workout cockpit screen: a grid of live readings above a line chart of speed and power.
 * The menu either reconnects to the last saved device or opens a search dialog, which is filled
 * from BeaconsManager scan results. Picking a MatrixDevice stops scanning and connects with status
 * and update callbacks. Each data update sends the indoor bike provider's values to the grid
 * adapter and the chart. Meanwhile, a single-thread executor counts seconds since connection and
 * posts the text to the main thread.
 */
package de.cyvifen.ui;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import dagger.android.AndroidInjection;

import de.ixreno.model.DataParsedProvider;
import de.ixreno.model.DeviceStatus;
import de.ixreno.model.FeatureType;
import de.ixreno.scanner.ScanRecordCompat;
import de.cyvifen.R;
import de.cyvifen.adapters.CoockpitGridAdapter;
import de.cyvifen.model.CoockpitAdapterItem;
import de.lorletec.beacons.BleSensorManager;
import de.lorletec.beacons.matrix.MatrixDevice;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.BeaconsUiCallbacks;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.AutoHeightGridLayoutManager;
import de.lorletec.common.views.recyclerView.GridSpacingItemDecoration;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.interfaces.ISettings;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.common.callbacks.BeaconsUiHelper;

public class CardioCoockpitActivity extends AppCompatActivity implements BeaconsUiCallbacks, SearchFtmsDialogFragment.SearchDialog {

    /**
     * Set by injection in onCreate; applyTheme and connectLastDevice read it, so it must be in
     * place before either runs.
     */
    @Inject
    ISettings settings;

    private LineChart chart;
    private RecyclerView recyclerView;
    private RecyclerWrapper<CoockpitAdapterItem, CoockpitGridAdapter.ViewHolder> recyclerWrapper;
    private CoockpitGridAdapter adapter;
    private BeaconsManager beaconsManager;
    /**
     * Both menu items stay null until onCreateOptionsMenu runs.
     */
    private MenuItem connectMenuItem;
    private MenuItem searchMenuItem;
    /**
     * Non-null only while a search dialog is open; dismissSearchDialog and onSearchDismissed clear
     * it.
     */
    private SearchFtmsDialogFragment searchDialog;
    private Handler uiHandler;
    private MatrixDevice connectedDevice;
    /**
     * Written by the scan and location callbacks; onPrepareOptionsMenu hides the reconnect item
     * while it is true.
     */
    private boolean scanning;
    private Toolbar toolbar;
    /**
     * elapsedTask is the current fixed-rate tick on elapsedTimer. elapsedSeconds changes only on
     * that timer thread, and elapsedText carries the formatted value to the main thread.
     */
    private ScheduledThreadPoolExecutor elapsedTimer;
    private ScheduledFuture<?> elapsedTask;
    private int elapsedSeconds;
    private String elapsedText;

    /**
     * Disables the search item so it cannot be pressed twice, closes any open dialog, then hands
     * the grid adapter to subscribeHrLegacy with showSearchDialog as the callback.
     */
    private void startSearch() {
        searchMenuItem.setEnabled(false);
        dismissSearchDialog();
        beaconsManager.subscribeHrLegacy(() -> showSearchDialog(), adapter);
    }

    /**
     * Reads the last device address from the user profile. With none stored it only shows a toast.
     * Otherwise it hides the reconnect item and subscribes with a callback that passes the address
     * to connectToAddress.
     */
    private void connectLastDevice() {
        final String mac = settings.getUserProfile().getLastDeviceAddress();

        if (Empty.isStringEmpty(mac)) {
            Toast.makeText(this, R.string.error_no_last_device, Toast.LENGTH_SHORT).show();
        } else {
            connectMenuItem.setVisible(false);

            beaconsManager.subscribeHrLegacy(() -> connectToAddress(mac), adapter);
        }
    }

    private void connectToAddress(final String mac) {
        beaconsManager.removeDevice(mac);
    }

    private void initRecyclerView() {
        adapter = new CoockpitGridAdapter(this);
        // Three columns; the spacing decoration below uses the same count with a 2 dp black gap.
        AutoHeightGridLayoutManager layoutManager = new AutoHeightGridLayoutManager(this, 3);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Without an item animator, the frequent single-item notifications redraw tiles with no
        // change animation.
        recyclerView.setItemAnimator(null);

        recyclerWrapper = new RecyclerWrapper<>(recyclerView, adapter, false, false, layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                SystemUtils.resourcesDpToPx(getResources(), 2), true, Color.BLACK));
    }

    private void initBeaconsManager() {
        // Returns early, so a second call cannot create a second manager.
        if (beaconsManager != null) {
            return;
        }

        beaconsManager = BleSensorManager.createManager(this, new Intent(this, CardioCoockpitActivity.class), this);
        // Registers the adapter right away, with no callback.
        beaconsManager.subscribeHrLegacy(null, adapter);
    }

    @Override
    public void showError(String error) {
        BeaconsUiHelper.onBeaconError(this, error);
    }

    @Override
    public void onBluetoothDisabled() {
        BeaconsUiHelper.notifyScanStopped(this);
    }

    @Override
    public void onPermissionDenied() {
        // Treats a denied permission like location turning off, which shows the reconnect item,
        // then drops the device and the dialog.
        onLocationStateChanged(false);
        disconnectDevice();
    }

    @Override
    public void onScanStateChanged(boolean scanning) {
        this.scanning = scanning;
        // connectMenuItem may still be null if the menu is not built yet.
        if (scanning && connectMenuItem != null) {
            connectMenuItem.setVisible(false);
        }
    }

    @Override
    public void onLocationStateChanged(boolean enabled) {
        this.scanning = enabled;
        // Must only run after onCreateOptionsMenu, since connectMenuItem is used directly.
        if (!enabled) {
            connectMenuItem.setVisible(true);
        }
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        BeaconsUiHelper.onDeviceFound(this, device);
    }

    @Override
    public void onDeviceSelected(final MatrixDevice device) {
        if (beaconsManager == null) {
            return;
        }
        // Scanning stops and the search item is hidden before connecting. connectedDevice is
        // stored first so the callbacks below can read it.
        beaconsManager.setScanEnabled(false);
        searchMenuItem.setVisible(false);
        connectedDevice = device;
        device.connectWithCallbacks(this, uiHandler, new MatrixDevice.UiListCallbacks() {
            @Override
            public void onStatus(DeviceStatus status, Object description) {
                // Status updates that arrive after finishing or after the manager is gone are
                // dropped.
                if (isFinishing() || beaconsManager == null) {
                    return;
                }
                switch (status) {
                    case connected: {
                        Toast.makeText(CardioCoockpitActivity.this, R.string.device_connected, Toast.LENGTH_SHORT).show();
                        beaconsManager.setBluetoothEnabled(true);
                        dismissSearchDialog();
                        // On each connect, the elapsed counter restarts from zero.
                        startElapsedTimer();
                        break;
                    }
                    case connecting:
                    case discoveringServices: {
                        // Intermediate states go to the open dialog, if there is one, so it can
                        // show progress.
                        if (searchDialog != null) {
                            searchDialog.onDeviceStatusChanged(connectedDevice, status, description);
                        }
                        break;
                    }
                    case disconnected: {
                        Toast.makeText(CardioCoockpitActivity.this, R.string.error_device_disconnected, Toast.LENGTH_SHORT).show();
                        // After a disconnect the search item is usable again, so another device
                        // can be picked.
                        beaconsManager.setBluetoothEnabled(false);
                        searchMenuItem.setEnabled(true);
                        searchMenuItem.setVisible(true);
                        dismissSearchDialog();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onUpdate() {
                if (isFinishing()) {
                    return;
                }
                // Fitness Machine service (0x1826), Indoor Bike Data characteristic (0x2AD2)
                final DataParsedProvider dataParsedProvider = connectedDevice.findProvider(6182, 10962);
                // A missing or empty provider means no reading for this update, so neither the
                // grid nor the chart changes.
                if (dataParsedProvider == null || dataParsedProvider.isEmpty()) {
                    return;
                }
                adapter.updateMetrics(dataParsedProvider);
                updateChart(dataParsedProvider);
            }
        });
    }

    /**
     * Marks the dialog as selected before dismissing it and drops the reference, so later calls do
     * nothing.
     */
    private void dismissSearchDialog() {
        if (searchDialog == null) {
            return;
        }

        searchDialog.selected = true;
        searchDialog.dismiss();
        searchDialog = null;
    }

    private void showSearchDialog() {
        // The dialog is created first, then scanning starts so that onBeaconFound has somewhere to
        // add devices.
        searchDialog = SearchFtmsDialogFragment.newInstance(getSupportFragmentManager(), this);
        beaconsManager.setScanEnabled(true);
    }

    /**
     * Works with no device or no dialog, and always ends with the search item enabled and visible.
     */
    private void disconnectDevice() {
        dismissSearchDialog();
        if (connectedDevice != null) {
            connectedDevice.disconnect();
            connectedDevice = null;
        }
        searchMenuItem.setEnabled(true);
        searchMenuItem.setVisible(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before applyTheme, which reads settings. The toolbar is installed before
        // applyTheme configures it. initRecyclerView builds the adapter before initBeaconsManager
        // passes it on.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_cardio_coockpit);
        chart = (LineChart) findViewById(R.id.chart);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Main-thread handler that the timer posts elapsed text through; it is also passed to
        // device connections.
        uiHandler = new Handler(Looper.getMainLooper());
        applyTheme();
        initRecyclerView();
        setupChart();
        // One worker thread runs the elapsed ticks; onDestroy shuts it down.
        elapsedTimer = new ScheduledThreadPoolExecutor(1);
        initBeaconsManager();
    }

    private void setupChart() {
        chart.getDescription().setEnabled(false);
        final Legend mLegend = chart.getLegend();
        mLegend.setEnabled(false);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setMinOffset(0f);
        AxisBase mAxisLeft = chart.getAxisLeft();
        mAxisLeft.setAxisMinimum(0f);
        mAxisLeft.setGridColor(Color.LTGRAY);
        AxisBase mAxisRight = chart.getAxisRight();
        mAxisRight.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGridColor(Color.LTGRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Data set index 0 holds speed and index 1 holds power. updateChart adds entries by these
        // indices, so this order must stay.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        final ArrayList<Entry> values = new ArrayList<Entry>();
        final ArrayList<Entry> values2 = new ArrayList<Entry>();
        final int[] colors = new int[]{ColorTemplate.MATERIAL_COLORS[0], ColorTemplate.MATERIAL_COLORS[1]};
        LineDataSet mDataset = new LineDataSet(values, "DataSet 1");
        mDataset.setDrawCircles(false);
        mDataset.setColor(colors[0]);
        mDataset.setCircleColor(colors[0]);

        dataSets.add(mDataset);
        mDataset = new LineDataSet(values2, "DataSet 2");
        mDataset.setDrawCircles(false);
        mDataset.setColor(colors[1]);
        mDataset.setCircleColor(colors[1]);
        dataSets.add(mDataset);

        chart.setData(new LineData(dataSets));
    }

    public static void launch(final Activity activity) {
        activity.startActivity(new Intent(activity, CardioCoockpitActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coockpit, menu);
        // These lookups make connectMenuItem and searchMenuItem non-null from here on.
        connectMenuItem = menu.findItem(R.id.connect_last);
        searchMenuItem = menu.findItem(R.id.connect_select);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager before disconnecting the device. shutdownNow also interrupts a tick
        // that is running at that moment.
        if (beaconsManager != null) {
            beaconsManager.registerConsumer(adapter);
            beaconsManager.removeDevice(null);
            beaconsManager.setBluetoothEnabled(false);
            beaconsManager.release();
        }
        if (connectedDevice != null) {
            connectedDevice.disconnect();
            connectedDevice = null;
        }
        if (elapsedTimer != null) {
            elapsedTimer.shutdownNow();
            elapsedTimer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Respond to the action bar's Up/Home button
        if (itemId == android.R.id.home) {
            // Up finishes this screen rather than navigating to a parent.
            finish();
        } else if (itemId == R.id.connect_last) {
            connectLastDevice();
        } else if (itemId == R.id.connect_select) {
            startSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        TintUtils.tintAllMenuIcons(menu, R.color.colorAccent, this);
        // Keeps the reconnect item hidden while scanning, even when the menu is prepared again.
        if (scanning) {
            connectMenuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showMessage(String info) {
        BeaconsUiHelper.onBeaconMessage(this, info);
    }

    @Override
    public void onBeaconFound(final String deviceAddress, final ScanResult result, final BluetoothDevice device, final int rssi, final byte[] scanRecord, final boolean legacy) {
        // Ignores devices without a name and records that ScanRecordCompat cannot parse. The rest
        // reach the dialog only while it is open, so results outside a search are dropped.
        final String name = device.getName();
        if (Empty.isStringEmpty(name)) {
            return;
        }
        final ScanRecordCompat scanRecordCompat = ScanRecordCompat.parse(result, scanRecord);
        if (scanRecordCompat == null) {
            return;
        }

        if (searchDialog != null) {
            searchDialog.addDevice(deviceAddress, name, rssi, scanRecordCompat, device);
        }
    }

    @Override
    public void onSearchDismissed() {
        if (beaconsManager == null) {
            return;
        }
        // Closing the dialog cancels any connection in progress, stops scanning and re-enables
        // search. The dialog reference is cleared directly here rather than through
        // dismissSearchDialog.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
            connectedDevice = null;
        }
        searchDialog = null;
        beaconsManager.setScanEnabled(false);
        searchMenuItem.setEnabled(true);
        searchMenuItem.setVisible(true);
    }

    private void startElapsedTimer() {
        // The previous tick task is cancelled without interruption, so a reconnect does not leave
        // two counters running.
        if (elapsedTask != null) {
            elapsedTask.cancel(false);
        }
        // Starts at -1 because the first tick runs immediately and increments before formatting.
        // The first text therefore shows 0 seconds, then 1 after a second, and so on.
        elapsedSeconds = -1;
        elapsedTask = elapsedTimer.scheduleAtFixedRate(() -> tickElapsed(), 0l, 1000l, TimeUnit.MILLISECONDS);
    }

    private void tickElapsed() {
        if (isFinishing()) {
            return;
        }
        elapsedSeconds++;
        elapsedText = DateUtils.formatDurationSeconds(elapsedSeconds);
        // The text is written on the timer thread and read on the main thread by the posted
        // refresh.
        uiHandler.post(() -> refreshElapsedText());
    }

    private void refreshElapsedText() {
        // Skips the update if the screen is finishing by the time the post runs.
        if (isFinishing()) {
            return;
        }
        adapter.setElapsedText(elapsedText);
    }

    private void updateChart(final DataParsedProvider dataParsedProvider) {
        ChartData mChartData = chart.getLineData();

        // getEntryCount counts the entries of both data sets, so x grows by two per update: 0,
        // then 2, then 4. moveViewTo then puts the viewport's left edge five units before the
        // newest point, for example at 5 when x is 10.
        final int len = mChartData.getEntryCount();
        final float x = len;
        final float y1 = dataParsedProvider.getValue(FeatureType.current_speed);
        mChartData.addEntry(new Entry(x, y1), 0);
        final float y2 = dataParsedProvider.getValue(FeatureType.current_power);
        mChartData.addEntry(new Entry(x, y2), 1);
        mChartData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.moveViewTo(len - 5, 0, YAxis.AxisDependency.RIGHT);
    }

    protected void applyTheme() {
        // Applies only when debug is enabled. The configuration styles the toolbar, and on API 21
        // and above, where setStatusBarColor exists, the status bar takes its colour from
        // configuration().getVersion().
        if (settings.configuration().isDebugEnabled()) {
            settings.configuration().configure(this, toolbar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(settings.configuration().getVersion());
            }
        }
    }
}
