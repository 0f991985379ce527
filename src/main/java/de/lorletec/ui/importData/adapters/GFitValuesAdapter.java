package de.lorletec.ui.importData.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.sportcenter.R;

import java.util.ArrayList;

/**
 * Lists CharSequence values, one text row per value, each with a dot drawn before the text. A
 * single tinted dot drawable is built in the constructor and shared by every row's view holder.
 */
public class GFitValuesAdapter extends RecyclerWrapper.RecyclerAdapter<CharSequence, GFitValuesAdapter.ViewHolder> {

    private Drawable dotDrawable;

    public GFitValuesAdapter(Context context, Configuration configuration, ArrayList<CharSequence> values) {
        super(R.layout.fragment_home_content_timer_gfit_item);
        items = values;
        dotDrawable = TintUtils.loadTintedDrawableRes(R.drawable.ic_dot, context,
                configuration.isDebugEnabled() ? configuration.secondaryColor : ContextCompat.getColor(context, R.color.primary));
        // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to its
        // intrinsic size. Without this, the dot would have empty bounds.
        dotDrawable.setBounds(0, 0, dotDrawable.getIntrinsicWidth(), dotDrawable.getIntrinsicHeight());
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<CharSequence> {

        @BindView(R.id.title)
        TextView title;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            // title is used right after super(itemView), so it must already be bound when the base
            // constructor returns.
            title.setCompoundDrawablesRelative(dotDrawable, null, null, null);
        }

        @Override
        public void bindData(CharSequence item) {
            title.setText(item);
        }
    }
}
