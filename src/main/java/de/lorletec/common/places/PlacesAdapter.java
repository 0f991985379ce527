/*
 * Binds Place items to item_place rows for a RecyclerWrapper list by writing the primary and
 * secondary text into two text views. Each holder sets its row's click listener from
 * createClickListener as soon as it is built.
 */
package de.lorletec.common.places;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.lorletec.common.R;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

/**
 * Recycler view adapter for {@link Place}s
 */
public class PlacesAdapter extends RecyclerWrapper.RecyclerAdapter<Place, PlacesAdapter.ViewHolder> {

    public PlacesAdapter() {
        super(R.layout.item_place);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Place> {

        private TextView primaryTextView;
        private TextView secondaryTextView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            primaryTextView = (TextView) itemView.findViewById(R.id.primary_text);
            secondaryTextView = (TextView) itemView.findViewById(R.id.secondary_text);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(Place pred) {
            // Both views are overwritten on every bind, so a recycled row never keeps the previous
            // place's text.
            primaryTextView.setText(pred.primaryText);
            secondaryTextView.setText(pred.secondaryText);
        }
    }
}
