package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.sportcenter.R;

/**
 * Base class for dialog fragments.
 *
 * Sets dialog style to {@link de.sportcenter.R.style#DefaultAlertDialogTheme}
 *
 * Use {@link #onReadArguments(Bundle)} to read variables from bundle.
 *
 */
public abstract class SimpleDialogFragment extends DialogFragment {

    /**
     * Makes the dialog span the full screen width and allows a tap outside to close it. Returns
     * early if the dialog or its window does not exist yet, for example when no dialog is shown.
     */
    protected void fitWindowWidth() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called from {@link #onCreate(Bundle)}, call super.onReadArguments(bundle) before continuing with custom implementation.
     *
     * @param bundle the fragment arguments as {@link Bundle}
     * @see #getArguments()
     */
    @SuppressWarnings("unused")
    protected void onReadArguments(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read before setupStyle, so a subclass can choose its style from them. The
        // bundle may be null.
        onReadArguments(getArguments());
        setupStyle();
    }

    /**
     * Use this if you want to set the style for this fragment.
     * Just don't use {@link #setStyle(int, int)} directly but this.
     *
     * By default the {@link de.sportcenter.R.style#DefaultAlertDialogTheme}-theme is used.
     */
    protected void setupStyle() {
        setStyle(STYLE_NO_TITLE, R.style.DefaultAlertDialogTheme);
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            // Inflating without attaching to the container returns the layout root; the
            // container only supplies the layout params.
            View layout = inflater.inflate(layoutResId, container, false);
            unbinder = ButterKnife.bind(this, layout);
            onViewInflated();
            return layout;
        }
        // Returning null lets DialogFragment fall back to the dialog built in onCreateDialog.
        return null;
    }

    /**
     * This will only be called if the return value of {@link #getLayoutResId()} is not <code>0</code> and
     * <code>onCreateView</code> has successfully inflated and bound this.
     */
    protected void onViewInflated() {

    }

    /**
     * By default the layout 0 is used.
     * <p>
     * Return 0 if you are not using a layout or use the window style to define your layout
     * or want to use the standard constructor {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     *
     * @see #onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @SuppressWarnings("WeakerAccess")
    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists only at that point.
        fitWindowWidth();
    }
}
