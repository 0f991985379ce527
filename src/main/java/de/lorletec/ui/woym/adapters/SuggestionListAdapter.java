/*
 * Recycler adapter that shows AutoSuggest entries as rows inflated from suggestion_list_item. The
 * constructor tints both icons once, so every row binding reuses the same two drawables. Each
 * holder registers the base class click listener when it is created. On bind, the holder fills its
 * name view with the suggestion title and a leading icon chosen by suggestion type.
 */
package de.lorletec.ui.woym.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.AutoSuggest;
import de.sportcenter.R;

public class SuggestionListAdapter
        extends RecyclerWrapper.RecyclerAdapter<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder> {
    private Drawable personDrawable;
    private Drawable mapDrawable;


    public SuggestionListAdapter(Context context) {
        super(R.layout.suggestion_list_item);
        personDrawable = TintUtils.loadTintedDrawable(R.drawable.ic_person_vector, R.color.secondary_text, context);
        mapDrawable = TintUtils.loadTintedDrawable(R.drawable.ic_map_20, R.color.secondary_text, context);
    }

    public class SuggestionViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<AutoSuggest> {

        @BindView(R.id.name)
        TextView name;

        /**
         * Keep stops code shrinkers from removing or renaming this constructor.
         */
        @Keep
        public SuggestionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(AutoSuggest item) {
            // A null item hides the row text instead of failing. Visibility is set back to VISIBLE
            // below because holders are recycled and one may still be hidden from an earlier null
            // bind.
            if (item == null) {
                name.setVisibility(View.GONE);
                return;
            }
            name.setVisibility(View.VISIBLE);
            name.setText(item.title);

            // points of interest get the map icon, everything else the person icon
            if (item.type == AutoSuggestType.poi) {
                // The relative variant puts the icon on the start side, which is left in
                // left-to-right layouts and right in right-to-left ones.
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(mapDrawable, null, null, null);
            } else {
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(personDrawable, null, null, null);
            }
        }
    }
}
