/*
 * Shows a titleless, full-width dialog listing options as text rows with a left icon. show() puts
 * DialogItems into the arguments through Parceler and keeps the item listener in a field.
 * onCreateView inflates one row per item and dismisses the dialog after reporting the tapped item.
 * A second path reads a ViewModel of parallel text and icon resource arrays and reports taps by
 * row index to a DialogInterface click listener. onStart stretches the window once it exists.
 */
package de.lorletec.ui.profile.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SimpleOptionWithLeftDrawableDialogFragment extends BaseDialogFragment {
    private static final String TAG_ITEMS = "TAG_ITEMS";
    private static final String TAG_VIEW_MODEL = "TAG_VIEW_MODEL";
    /**
     * Receives the row index for rows built from a ViewModel; it is not set anywhere in this
     * class.
     */
    private DialogInterface.OnClickListener clickListener;
    /**
     * Kept only in this field and not in the arguments, so it lives only as long as this fragment
     * instance.
     */
    private OnDialogItemClickListener itemClickListener;
    public ViewModel viewModel;

    /**
     * Holds parallel arrays where textIds[i] and iconIds[i] describe row i; iconIds may be
     * shorter, and the rows past its end get no icon.
     */
    public static class ViewModel implements Parcelable {
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel parcel) {
                return new ViewModel(parcel);
            }

            @Override
            public ViewModel[] newArray(int i) {
                return new ViewModel[i];
            }
        };
        public final int[] iconIds;
        public final int[] textIds;

        @Override
        public int describeContents() {
            return 0;
        }

        protected ViewModel(Parcel parcel) {
            // The read order, textIds then iconIds, must match writeToParcel.
            this.textIds = parcel.createIntArray();
            this.iconIds = parcel.createIntArray();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeIntArray(this.textIds);
            parcel.writeIntArray(this.iconIds);
        }
    }

    /**
     * The items go into the arguments so they survive fragment recreation; the listener is set
     * directly on the new instance.
     */
    public static void show(FragmentManager fragmentManager, OnDialogItemClickListener onDialogItemClickListener, ArrayList<DialogItem> arrayList) {
        SimpleOptionWithLeftDrawableDialogFragment simpleOptionWithLeftDrawableDialogFragment = new SimpleOptionWithLeftDrawableDialogFragment();
        simpleOptionWithLeftDrawableDialogFragment.setItemClickListener(onDialogItemClickListener);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAG_ITEMS, Parcels.wrap(arrayList));
        simpleOptionWithLeftDrawableDialogFragment.setArguments(bundle);
        simpleOptionWithLeftDrawableDialogFragment.show(fragmentManager, "ACTIVITY_ACTION_DIALOG_FRAGMENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Removes the dialog's title area so only the inflated list shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_dialog_activity_action, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.fragment_dialog_activity_action_container);
        Bundle arguments = getArguments();
        // Items under TAG_ITEMS take precedence, and the ViewModel is read only when they are
        // absent; the arguments must be set before the view is created, as show() does.
        if (arguments.containsKey(TAG_ITEMS)) {
            ArrayList<DialogItem> arrayList = (ArrayList) Parcels.unwrap(arguments.getParcelable(TAG_ITEMS));
            for (DialogItem dialogItem : arrayList) {
                // Inflated without a parent, so the row's own XML layout params are not applied;
                // the ViewModel branch sets width and height explicitly.
                TextView textView = (TextView) layoutInflater.inflate(R.layout.fragment_dialog_activity_action_item, null);
                textView.setText(dialogItem.title);
                // A tint of -1 marks an untinted icon: iconTint -1 shows iconRes as is, and any
                // other value passes the drawable through TintUtils with that tint.
                if (dialogItem.iconTint != -1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(TintUtils.loadTintedDrawable(dialogItem.iconRes, dialogItem.iconTint, getContext()), null, null, null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(dialogItem.iconRes, 0, 0, 0);
                }
                // The tag carries the item so the click handler reads it back from the tapped
                // view.
                textView.setTag(dialogItem);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No item listener may be set, for example after recreation.
                        if (SimpleOptionWithLeftDrawableDialogFragment.this.itemClickListener != null) {
                            SimpleOptionWithLeftDrawableDialogFragment.this.itemClickListener.onItemClick((DialogItem) view.getTag());
                        }
                        // The dialog closes whether or not a listener was told.
                        SimpleOptionWithLeftDrawableDialogFragment.this.dismiss();
                    }
                });
                linearLayout.addView(textView);
            }
        } else {
            ViewModel viewModel = (ViewModel) arguments.getParcelable(TAG_VIEW_MODEL);
            this.viewModel = viewModel;
            if (viewModel != null) {
                // The row count follows textIds; for example, 3 texts and 2 icons give three rows,
                // the last without an icon.
                for (int i = 0; i < this.viewModel.textIds.length; i++) {
                    TextView textView = (TextView) layoutInflater.inflate(R.layout.fragment_dialog_activity_action_item, null);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setText(this.viewModel.textIds[i]);
                    if (i < this.viewModel.iconIds.length) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(this.viewModel.iconIds[i], 0, 0, 0);
                    }
                    // Copied into a final local so the anonymous listener reports this row's
                    // index.
                    final int index = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the dialog and the index the way a DialogInterface list
                            // does; this path does not dismiss the dialog.
                            SimpleOptionWithLeftDrawableDialogFragment.this.clickListener.onClick(SimpleOptionWithLeftDrawableDialogFragment.this.getDialog(), index);
                        }
                    });
                    linearLayout.addView(textView);
                }
            } else {
                // With neither argument there is nothing to show, so the dialog closes itself.
                dismiss();
            }
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog's window is available here and can be null-free only when shown as a dialog;
        // its layout is set to full width and content height.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.itemClickListener = onDialogItemClickListener;
    }
}
