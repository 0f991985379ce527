/*
 * A dialog that shows a popup image and opens the popup's link when the image is tapped. Its
 * arguments are the EXTRA_URL and EXTRA_IMAGE_URL strings supplied when the popup is shown. The
 * close button just dismisses it.
 */
package de.lorletec.utils.ad;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import de.lorletec.core.glide.GlideUtils;
import de.lorletec.ui.dialog.SimpleDialogFragment;
import de.sportcenter.R;

public class PopupFragment extends SimpleDialogFragment {
    @BindView(R.id.image)
    ImageView imageView;

    private String url;
    private String imageUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_popup;
    }

    @Override
    protected void fitWindowWidth() {
        final Dialog dialog = getDialog();
        // The dialog fills the screen width and wraps its height. A touch outside cancels it, and
        // the content behind is dimmed to 30 percent.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3f);
            window.setBackgroundDrawableResource(R.drawable.panel_background);
        }
    }

    @Override
    protected void setupStyle() {
        // 2 is DialogFragment.STYLE_NO_FRAME, and theme 0 keeps the default theme.
        setStyle(2, 0);
    }

    @Override
    protected void onReadArguments(Bundle b) {
        // Without arguments both fields stay null, so tapping the image does nothing.
        if (b == null) return;
        url = b.getString("EXTRA_URL");
        imageUrl = b.getString("EXTRA_IMAGE_URL");
    }

    @Override
    protected void onViewInflated() {

        Glide.with(this).load(imageUrl).override(Target.SIZE_ORIGINAL).apply(GlideUtils.emptyOptions).into(imageView);
    }

    @OnClick(R.id.image)
    void onImageClick() {
        if (url == null) return;
        if (!url.toLowerCase().startsWith("http")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }
}
