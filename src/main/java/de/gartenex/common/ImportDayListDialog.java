/*
 * Lists one day's imported activities in an untitled dialog and reports the user's choice to an
 * ImportDayListCommands. Tapping a row reports it as selected and closes the dialog. Swiping a row
 * opens a confirmation alert; confirming reports the removal and drops the row, or closes the
 * dialog when it was the last one. SelectActivityAdapter renders the rows, RecyclerWrapper turns
 * row taps into item events, and ItemTouchHelper drives the swipe, whose swiped state is cleared
 * whenever the alert closes.
 */
package de.gartenex.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import de.gartenex.R;
import de.gartenex.model.ImportedActivity;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.views.recyclerView.ItemTouchHelper;
import de.lorletec.common.views.recyclerView.ItemTouchView;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImportDayListDialog extends DialogFragment {

	private Date date;
	private List<ImportedActivity> activities;
	private SelectActivityAdapter adapter;
	private ImportDayListCommands commands;
	private int backgroundColor;
	private int iconBackgroundColor;
	private int oddRowColor;
	private int evenRowColor;
	private ItemTouchHelper itemTouchHelper;
	private RecyclerWrapper<ImportedActivity, SelectActivityAdapter.ViewHolder> recyclerWrapper;
	private AlertDialog alertDialog;

	/**
	 * The three row colours are colour resource ids, which SelectActivityAdapter resolves, while
	 * backgroundColor is applied to the title as a colour value.
	 */
	public static void show(FragmentManager fm, Date date, int backgroundColor, int iconBackgroundColor, int oddRowColor, int evenRowColor, List<ImportedActivity> activities, ImportDayListCommands commands) {
		ImportDayListDialog dialog = new ImportDayListDialog();
		dialog.date = date;
		dialog.commands = commands;
		dialog.activities = activities;
		dialog.backgroundColor = backgroundColor;
		dialog.iconBackgroundColor = iconBackgroundColor;
		dialog.oddRowColor = oddRowColor;
		dialog.evenRowColor = evenRowColor;
		dialog.show(fm, "ImportDayListDialog");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.a);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.e, container);
		TextView title = (TextView) v.findViewById(R.id.s);
		title.setBackgroundColor(backgroundColor);
		// The title shows the day as a two-digit day, short month name and four-digit year in the
		// device locale.
		title.setText(DateUtils.formatDateWith(date, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())));
		RecyclerView rv = v.findViewById(R.id.o);

		adapter = new SelectActivityAdapter(activities, iconBackgroundColor, oddRowColor, evenRowColor, inflater.getContext());
		recyclerWrapper = new RecyclerWrapper<>(rv, adapter, false, true);
		recyclerWrapper.disableItemAnimator();
		// A tap reports the item when commands is set and closes the dialog either way.
		recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<ImportedActivity>() {
			@Override
			public void onItemClick(ImportedActivity item, int position, View view, RecyclerView.ViewHolder viewHolder) {
				if (commands != null) {
					commands.onActivitySelected(item);
				}
				dismiss();
			}
		});
		// Only the swipe callback is overridden; the swiped row's adapter position is handed to
		// the confirmation alert.
		itemTouchHelper = new ItemTouchHelper(1f, new ItemTouchHelper.SimpleCallback(0, 4) {
			@Override
			public void onSwiped(ItemTouchView view, int dir) {
				showRemoveDialog(view.getAdapterPosition());
			}
		});
		itemTouchHelper.attachToRecyclerView(rv);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			if (dialog.getWindow() != null) {
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}

	/**
	 * position is captured when the alert opens, so it must still point at the swiped row when the
	 * user confirms.
	 */
	private void showRemoveDialog(final int position) {
		alertDialog = new AlertDialog.Builder(getContext()).setMessage(R.string.d).setPositiveButton(R.string.l2,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (commands != null) {
							// The item is read before the row is removed below, so the callback
							// receives the swiped activity.
							commands.onActivityRemoved(adapter.getItemAt(position));
						}
						// When the last row is being removed, the whole dialog closes instead of
						// leaving an empty list. Otherwise the row is removed without its own
						// notification, and notifyDataSetChanged rebinds every row, so the odd and
						// even colours, which depend on position, shift to match.
						if (adapter.getItemCount() == 1) {
							dismiss();
						} else {
							itemTouchHelper.clearSwipedItem();
							adapter.removeItemAt(position, false);
							adapter.notifyDataSetChanged();
						}
					}
				})
		.setNegativeButton(R.string.u, (dialog, which) -> dismissDialog(dialog, which))
		.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface))
		.show();
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Runs however the alert closes (confirm, cancel or back), so the swiped row is reset in each
	 * case.
	 */
	private void onDialogDismissed(DialogInterface dialog) {
		itemTouchHelper.clearSwipedItem();
	}

	/**
	 * Receives the dialog's results; neither method is called when show() was given a null
	 * commands.
	 */
	public interface ImportDayListCommands {
		void onActivitySelected(ImportedActivity importedActivity);
		void onActivityRemoved(ImportedActivity importedActivity);
	}

}
