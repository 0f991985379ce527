/*
 * Receives a deep link and hands its URL to CustomTabMainActivity. onCreate forwards the link's
 * data string with the redirect action and waits for a result, using request code 2. If that comes
 * back canceled, it sends the URL as a local redirect broadcast instead. It then stays open until
 * a destroy broadcast tells it to finish.
 */
package de.lorletec.ui.deeplink;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DeepLinkActivity extends Activity {
    public static final String ACTION_REDIRECT = DeepLinkActivity.class.getSimpleName() + ".redirect";
    public static final String ACTION_DESTROY = DeepLinkActivity.class.getSimpleName() + ".destroy";

    private BroadcastReceiver destroyReceiver;

    public static String getScheme() {
        return "appscheme://app.example";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result means a fresh CustomTabMainActivity refused the redirect. The URL then
        // goes by local broadcast to any CustomTabMainActivity whose receiver is registered.
        if (resultCode == RESULT_CANCELED) {
            // send redirected url back to main activity
            Intent broadcastIntent = new Intent(ACTION_REDIRECT);
            broadcastIntent.putExtra(CustomTabMainActivity.EXTRA_URL, this.getIntent().getDataString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

            destroyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };

            // Finishing waits for ACTION_DESTROY, which CustomTabMainActivity sends once it has
            // handled the refresh.
            LocalBroadcastManager.getInstance(this).registerReceiver(destroyReceiver, new IntentFilter(ACTION_DESTROY));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, CustomTabMainActivity.class);
        intent.setAction(ACTION_REDIRECT);
        intent.putExtra(CustomTabMainActivity.EXTRA_URL, this.getIntent().getDataString());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // CLEAR_TOP with SINGLE_TOP delivers the redirect to a CustomTabMainActivity already on
        // top through onNewIntent, instead of creating a new one.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onDestroy() {
        // destroyReceiver is set only after a canceled result has arrived in onActivityResult.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver);
        super.onDestroy();
    }
}
