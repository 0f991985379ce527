/*
 * Has no screen of its own. It builds the sharer URL with the link as query parameter u, hands it
 * to an app that views URLs, and finishes in every case.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.sportcenter.R;

/**
 * The "Share on Facebook" entry of the share chooser: opens Facebook's share page for the link in
 * "EXTRA_URL" and closes.
 */
public class ShareOnFacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("EXTRA_URL");
        // Without a link, nothing is opened and the activity simply closes.
        if (url != null) {
            Uri share = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                    .appendQueryParameter("u", url)
                    .build();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, share));
            } catch (ActivityNotFoundException e) {
                // When no app can view the URL, only a short toast appears.
                Toast.makeText(this, R.string.sharing_failed, Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
