/*
 * Binds ImportedActivity items to swipeable list rows with alternating background colours. The
 * constructor resolves colour resource ids once. Each ViewHolder reuses the resulting icon
 * background and routes clicks on its container through the wrapper's click handling.
 */
package de.gartenex.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import de.gartenex.R;
import de.gartenex.model.ImportedActivity;
import de.lorletec.common.views.recyclerView.ItemTouchView;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.List;

public class SelectActivityAdapter extends RecyclerWrapper.RecyclerAdapter<ImportedActivity, SelectActivityAdapter.ViewHolder> {

	private ColorDrawable iconBackground;
	private int oddRowColor;
	private int evenRowColor;

	/**
	 * The three int arguments are colour resource ids, not colour values; a single ColorDrawable
	 * is built here and set on the icon of every row.
	 */
	public SelectActivityAdapter(List<ImportedActivity> items, int iconBackgroundRes, int oddRowRes, int evenRowRes, Context context) {
		super(R.layout.f);
		this.items = items;
		this.iconBackground = new ColorDrawable(ContextCompat.getColor(context, iconBackgroundRes));
		this.oddRowColor = ContextCompat.getColor(context, oddRowRes);
		this.evenRowColor = ContextCompat.getColor(context, evenRowRes);
	}

	public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ImportedActivity> implements ItemTouchView {

		private ViewGroup container;
		private ImageView icon;
		private TextView title;
		private TextView subtitle;

		@Keep
		public ViewHolder(View itemView) {
			super(itemView);
			this.container = itemView.findViewById(R.id.r);
			this.icon = itemView.findViewById(R.id.n);
			this.title = itemView.findViewById(R.id.a);
			this.subtitle = itemView.findViewById(R.id.m);

			icon.setBackground(iconBackground);
			// Registers this holder with RecyclerWrapper's click handling, which the wrapper's
			// item click listener receives.
			container.setOnClickListener(createClickListener(this));
		}

		@Override
		public void bindDataAt(ImportedActivity model, int position) {
			// Position 0 gets evenRowColor, position 1 gets oddRowColor, position 2 gets
			// evenRowColor again, and so on.
			if (position % 2 != 0) {
				container.setBackgroundColor(oddRowColor);
			} else {
				container.setBackgroundColor(evenRowColor);
			}
			icon.setImageResource(model.heartRate);
			title.setText(model.title);
			subtitle.setText(model.notes);
		}

		/**
		 * For ItemTouchView, the inner container is reported as the item view and the whole row as
		 * the view that moves when swiped.
		 */
		@Override
		public View getItemView() {
			return container;
		}

		@Override
		public View getSwipeView() {
			return itemView;
		}
	}
}
