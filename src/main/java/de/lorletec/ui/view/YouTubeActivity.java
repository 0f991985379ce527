/*
 * A full-screen activity that plays one YouTube video in a WebView. start puts the id in the
 * "video_id" extra. onCreate finishes at once if the intent or that extra is missing; otherwise it
 * loads an embed iframe for the id. Tapping the surrounding container or pressing back destroys
 * the WebView and finishes the activity.
 */
package de.lorletec.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.ui.base.BaseActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

public class YouTubeActivity extends BaseActivity {

    @BindView(R.id.activity_youtube_player_vw_placeholder)
    WebView vmVideoPlaceholder;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePlayer();
    }

    /**
     * The WebView is destroyed before finish so the page and its player stop along with the
     * activity.
     */
    private void closePlayer(){
        vmVideoPlaceholder.destroy();
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent data = getIntent();
        // Without an intent or a "video_id" extra there is nothing to play, so the activity closes
        // before touching the WebView.
        if (data == null) {
            finish();
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null || !bundle.containsKey("video_id")) {
            finish();
            return;
        }
        loadVideo(bundle.getString("video_id"));
        ViewGroup.LayoutParams params = vmVideoPlaceholder.getLayoutParams();
        // The player's height is set to 0.5625 of the screen width; for example, a screen 1080 px
        // wide gives (int) 607.5 = 607 px.
        params.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadVideo(String videoId) {
        // The embedded player relies on JavaScript, so it is enabled before the HTML is loaded.
        vmVideoPlaceholder.getSettings().setJavaScriptEnabled(true);

        // the id is encoded so it cannot break out of the src attribute
        String htmlCode = "<iframe width=\"" + String.valueOf(640) +
                "\" height=\"" + String.valueOf(360) +
                "\" src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) +
                "?rel=0&amp;showinfo=0\" frameborder=\"0\" allowfullscreen></iframe>";

        WebUtils.loadHtmlData(vmVideoPlaceholder, htmlCode, 0);
    }

    @OnClick(R.id.activity_youtube_player_container)
    public void onContainerClick(){
        closePlayer();
    }

    /**
     * Entry point for callers; the id travels under the same "video_id" key that onCreate checks.
     */
    public static void start(Context context, String videoId){
        Intent intent = new Intent(context, YouTubeActivity.class);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }
}
