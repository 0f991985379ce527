package de.cyvifen.ui;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ixreno.model.DeviceStatus;
import de.ixreno.scanner.ScanRecordCompat;
import de.cyvifen.R;
import de.cyvifen.adapters.CardioDevicesListAdapter;
import de.lorletec.beacons.matrix.MatrixDevice;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

/**
 * Shows discovered devices that support Fitness Machine.
 * If a device is selected the caller is notified -> {@link SearchDialog#onDeviceSelected}
 */
public class SearchFtmsDialogFragment extends DialogFragment {
    /**
     * Receiver of selection and dismissal events; null when the fragment was created without
     * newInstance, in which case clicks and dismissal notify nobody.
     */
    private SearchDialog searchDialog;
    /**
     * Read in onDismiss: while false, dismissing reports onSearchDismissed. Only onCancelClick
     * writes it here, so a caller that picks a device must set it to true before dismissing to
     * avoid also getting a dismissal callback.
     */
    public boolean selected;

    private ProgressBar progressBar;

    private TextView statusText;

    private RecyclerView recyclerView;

    private CardioDevicesListAdapter adapter;
    private RecyclerWrapper<MatrixDevice, CardioDevicesListAdapter.DeviceListHolder> recyclerWrapper;

    private void setupRecyclerView() {
        adapter = new CardioDevicesListAdapter();
        recyclerWrapper = new RecyclerWrapper<>(recyclerView, adapter);
        // Rows are updated in place as RSSI changes during a scan; disabling the item animator
        // keeps those frequent updates from flickering.
        recyclerWrapper.disableItemAnimator();
        recyclerWrapper.setOnItemClickListener(this::onDeviceClicked);
    }

    /**
     * Fire the callback {@link SearchDialog#onDeviceSelected(MatrixDevice)}
     */
    private void onDeviceClicked(MatrixDevice d, int position, View view, RecyclerView.ViewHolder holder) {
        // Clicks only notify the callback; this fragment does not dismiss itself or set selected.
        if (searchDialog != null) {
            searchDialog.onDeviceSelected(d);
        }
    }

    /**
     * Start to Search with the given {@link SearchDialog}
     * Creates a DialogFragment and shows it
     *
     * @return Dialog if you want to control it
     */
    public static SearchFtmsDialogFragment newInstance(FragmentManager fragmentManager, SearchDialog sd) {
        // The callback is held in a plain field, not in the arguments, so after the system
        // recreates the fragment it is null and no callbacks fire.
        SearchFtmsDialogFragment searchDialog = new SearchFtmsDialogFragment();
        searchDialog.searchDialog = sd;
        searchDialog.setArguments(new Bundle());
        // Shown immediately under tag "ftms"; the returned instance is how callers feed devices
        // and status into the dialog.
        searchDialog.show(fragmentManager, "ftms");
        return searchDialog;
    }

    void onCancelClick() {
        // Cleared so that onDismiss reports the cancel as a dismissal.
        selected = false;
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme with no title bar; must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.App_Dialog_FullScreen_Theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_searchwithachievement, container, false);

        statusText = (TextView) v.findViewById(R.id.textProgress);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        v.findViewById(R.id.button_cancel).setOnClickListener(view -> onCancelButtonClick(view));

        setupRecyclerView();

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for every dismissal (cancel button, back press, outside touch) unless selected
        // was set first.
        if (!selected && searchDialog != null) {
            searchDialog.onSearchDismissed();
        }
    }

    /**
     * Add a device that must be an ftms
     */
    public void addDevice(String deviceName, String deviceAddress, int rssi, ScanRecordCompat scanRecord, BluetoothDevice btDevice) {
        // Devices arriving before onCreateView has built the adapter are dropped. A device the
        // adapter already knows (matched by the address passed first) only gets its RSSI refreshed and is not
        // added twice.
        if (adapter == null || adapter.updateRssi(deviceName, rssi)) {
            return;
        }

        MatrixDevice d = MatrixDevice.fromScanRecord(deviceName, deviceAddress, rssi, scanRecord, btDevice);
        // fromScanRecord may reject the record; in that case the device is not listed.
        if (d == null) {
            return;
        }

        // The first accepted device swaps the progress spinner for the list.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter.addItem(d);
    }

    /**
     * Show only connection status - no list of devices
     */
    public void onDeviceStatusChanged(MatrixDevice device, DeviceStatus status, Object data) {
        // Once a connection is under way the device list is hidden for good; addDevice shows it
        // again only if a new device arrives.
        recyclerView.setVisibility(View.GONE);

        switch (status) {
            case connecting:
                // An Integer payload is passed as a format argument to the connecting text;
                // otherwise the plain string is used.
                if (data instanceof Integer) {
                    statusText.setText(getString(R.string.wearableConnect_connecting, data));
                } else {
                    statusText.setText(getString(R.string.wearableConnect_connecting));
                }
                break;
            case discoveringServices:
                statusText.setText(getString(R.string.wearableConnect_discoveringServices));
                break;
            // Other statuses leave the current status text unchanged.
            default:
                break;
        }
    }

    private void onCancelButtonClick(View view) {
        onCancelClick();
    }

    /**
     * Get notified if a Device is selected
     */
    public interface SearchDialog {
        public void onDeviceSelected(MatrixDevice d);

        public void onSearchDismissed();
    }
}
