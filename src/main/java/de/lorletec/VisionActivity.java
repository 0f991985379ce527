/*
 * Hosts a barcode-scanning fragment for a mode chosen by the caller and returns the scanned code
 * as an activity result. The start methods put the mode into EXTRA_MODE, and onCreate copies it
 * into the fragment's arguments. The fragment reports back through the BarcodeScanResults
 * callbacks.
 */
package de.lorletec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import de.lorletec.barcode.BarcodeScanFragment;
import de.lorletec.barcode.R;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.interfaces.BarcodeScanResults;

/**
 * Activity for managing the barcode scanning.
 */
public class VisionActivity extends FragmentActivity implements BarcodeScanResults {


    public static void startForResult(Activity context, int mode, int resultCode) {

        Intent scan = new Intent(context, VisionActivity.class);
        scan.putExtra("EXTRA_MODE", mode);

        context.startActivityForResult(scan, resultCode);
    }

    public static void start(Activity context, int mode) {
        // Uses 239 as the request code, so the result reaches the caller's onActivityResult with
        // that code.
        startForResult(context, mode, 239);
    }

    @Override
    public void onBarcodeScanned(String code, boolean qr) {
        // on result send back to the parent context
        Intent data = new Intent();
        // When Empty.isEmpty reports the code empty, VISION_RESULT_CODE is left out; the QR flag
        // is always sent, and codes are trimmed.
        if (!Empty.isEmpty(code)) {
            data.putExtra("VISION_RESULT_CODE", code.trim());
        }
        data.putExtra("VISION_RESULT_IS_QR", qr);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanCancelled() {

        // Finishing without setResult hands the caller RESULT_CANCELED.
        Toast.makeText(this, R.string.vision_canceled, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_vision);

        SystemUtils.keepScreenOn(this);

        int mode = getIntent().getIntExtra("EXTRA_MODE", 0);
        // A missing or zero mode closes the activity at once, before any fragment is added.
        if (mode == 0) {
            finish();
            return;
        }

        BarcodeScanFragment barcodeScanFragment = new BarcodeScanFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_MODE", mode);
        barcodeScanFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, barcodeScanFragment)
                .commit();
    }
}
