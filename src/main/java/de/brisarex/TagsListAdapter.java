/*
 * Backs the suggestion popup: it holds the Tag list that the manager's filter passes to setItems
 * and renders each entry as a label with an icon for its type. Rows are inflated from one layout
 * and reused through a holder stored as the view's tag. All icons share one tint color that is
 * resolved once in the constructor and loaded lazily on first use. setItems does not notify the
 * list; the caller triggers the refresh.
 */
package de.brisarex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.brisarex.model.Tag;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.common.utils.TintUtils;

import java.util.List;

public class TagsListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private Drawable poiIcon;
    private Drawable tagIcon;
    private Drawable profileIcon;
    private List<Tag> items;
    /**
     * Resolved color value, not the resource id passed to the constructor.
     */
    private int tintColor;

    public TagsListAdapter(Context context, int tintColorRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tintColor = ContextCompat.getColor(context, tintColorRes);
    }

    /**
     * Load a drawable from a resource and then tint it with the given color.
     */
    private Drawable loadTintedIcon(int drawableRes) {
        Drawable icon = TintUtils.loadTintedDrawableRes(drawableRes, context, tintColor);
        // setCompoundDrawablesRelative draws drawables at their current bounds, so without these
        // intrinsic bounds the icon would not appear.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return icon;
    }

    private TagViewHolder createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.explore_suggestion_item, parent, false);
        TagViewHolder viewHolder = new TagViewHolder(view);
        // Storing the holder as the view's tag lets getView reuse a recycled row without looking
        // up the label again.
        view.setTag(viewHolder);
        return viewHolder;
    }

    private Drawable getPoiIcon() {
        if (poiIcon == null) {
            poiIcon = loadTintedIcon(R.drawable.ic_location_on_white_24px);
        }
        return poiIcon;
    }

    private Drawable getTagIcon() {
        if (tagIcon == null) {
            tagIcon = loadTintedIcon(R.drawable.ic_tag_multiple);
        }
        return tagIcon;
    }

    private Drawable getProfileIcon() {
        if (profileIcon == null) {
            profileIcon = loadTintedIcon(R.drawable.ic_profile);
        }
        return profileIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(parent);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        // Assumes items is non-null here; getCount returns 0 while it is null, so the list asks
        // for no rows.
        holder.bind(items.get(position));
        return holder.itemView;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<Tag> items) {
        // Stores the reference only; the manager calls notifyDataSetChanged itself when the popup
        // is already showing.
        this.items = items;
    }

    private class TagViewHolder {
        private final View itemView;
        private final TextView label;

        TagViewHolder(View itemView) {
            this.itemView = itemView;
            this.label = (TextView) itemView.findViewById(R.id.label);
        }

        public void bind(Tag tag) {
            // A null entry hides the label, but the row view is still returned.
            if (tag == null) {
                label.setVisibility(View.GONE);
                return;
            }
            label.setVisibility(View.VISIBLE);
            label.setText(tag.label);
            AutoSuggestType type = tag.type;
            // poi and tag get their own icons, and every other type, including null, falls back to
            // the profile icon, unlike the chips, which fall back to the tag icon.
            if (type == AutoSuggestType.poi) {
                label.setCompoundDrawablesRelative(getPoiIcon(), null, null, null);
            } else if (type == AutoSuggestType.tag) {
                label.setCompoundDrawablesRelative(getTagIcon(), null, null, null);
            } else {
                label.setCompoundDrawablesRelative(getProfileIcon(), null, null, null);
            }
        }
    }
}
