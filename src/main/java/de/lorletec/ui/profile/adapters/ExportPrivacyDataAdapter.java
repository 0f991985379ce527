/*
 * Shows a list of data-export requests, one row per request with its creation time and a status
 * label. The status string chooses the label, its colour and whether it can be tapped; only
 * finished requests become a download link. A tap on that link goes to the adapter's item click
 * listener together with the request and its position. Colours and the download text are read once
 * in the constructor.
 */
package de.lorletec.ui.profile.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.user.DataExportRequest;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExportPrivacyDataAdapter extends RecyclerWrapper.RecyclerAdapter<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);

    private int clickableColor;
    private int primaryTextColor;
    private String downloadText;

    public ExportPrivacyDataAdapter(Resources res, Configuration configuration) {
        super(R.layout.view_item_data_export);

        // With debugging enabled, the configuration's secondary colour replaces the feed_clickable
        // colour for the download link.
        if (configuration.isDebugEnabled()) {
            clickableColor = configuration.secondaryColor;
        } else {
            clickableColor = res.getColor(R.color.feed_clickable);
        }

        primaryTextColor = res.getColor(R.color.primary_text);
        downloadText = res.getString(R.string.download);
    }

    @Override
    public void bindViewHolder(ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder viewHolder, int position, DataExportRequest model) {
        viewHolder.date.setText(dateFormat.format(model.created));

        // The match ignores case, so DONE and InProgress hit the same cases as done and
        // inprogress. status must not be null.
        switch (model.status.toLowerCase()) {
            case "done":
                viewHolder.status.setTextColor(clickableColor);
                viewHolder.status.setText(downloadText);
                // Clickability is set in every branch because a recycled holder keeps the previous
                // row's state.
                viewHolder.status.setClickable(true);
                break;
            case "inprogress":
                viewHolder.status.setTextColor(primaryTextColor);
                viewHolder.status.setText(R.string.in_progress);
                viewHolder.status.setClickable(false);
                break;
            case "open":
                viewHolder.status.setTextColor(primaryTextColor);
                viewHolder.status.setText(R.string.pending);
                viewHolder.status.setClickable(false);
                break;
            // Any other status, for example failed, is shown as its raw string in the normal text
            // colour and cannot be tapped.
            default:
                viewHolder.status.setTextColor(primaryTextColor);
                viewHolder.status.setText(model.status);
                viewHolder.status.setClickable(false);
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id.hashCode();
    }

    public class ExportPrivacyDataViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;

        @Keep
        public ExportPrivacyDataViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.status)
        void onStatusClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative while the holder has no adapter position. The empty
            // check covers a list that was cleared before the tap was handled.
            if (position < 0 || Empty.isEmpty(items)) {
                return;
            }

            onItemClickListener.onItemClick(items.get(position), position, view, null);
        }
    }
}
