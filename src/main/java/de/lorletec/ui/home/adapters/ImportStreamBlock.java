/*
 * Binds one stream row that can show an import result. For the three import item types it reveals
 * the import frame, hides the image and category views, and fills result lines from the item's
 * list. For any other type it only hides the import frame. Its view fields are bound on the first
 * import item it sees and then reused, so an instance belongs to a single item view.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.common.utils.Empty;
import de.lorletec.ui.comments.StreamViewHolderBindable;
import de.lorletec.ui.home.model.StreamItem;
import de.sportcenter.R;

public class ImportStreamBlock implements StreamViewHolderBindable {

    @BindView(R.id.image_frame)
    View image_frame;

    @BindView(R.id.import_frame)
    View import_frame;

    @BindView(R.id.category)
    View category;

    @BindView(R.id.sport_type)
    TextView sport_type;

    @BindView(R.id.import_result_1)
    TextView import_result_1;

    @BindView(R.id.import_result_2)
    TextView import_result_2;

    @BindView(R.id.import_result_3)
    TextView import_result_3;

    @BindView(R.id.import_result_4)
    TextView import_result_4;

    @BindView(R.id.import_result_5)
    TextView import_result_5;

    @BindView(R.id.import_result_6)
    TextView import_result_6;

    @BindView(R.id.import_result_7)
    TextView import_result_7;

    /**
     * Result views in display order; null until the first import item, so it also serves as the
     * already-bound flag.
     */
    private TextView[] resultViews;

    @Override
    public void bindItem(StreamItem item, View itemView) {

        StreamItemType itemType = item.itemType;
        // Non-import rows only need the import frame hidden. Before the first import bind that
        // field is still null, so nothing is hidden.
        if (itemType != StreamItemType.import_runtastic && itemType != StreamItemType.import_gfit
                && itemType != StreamItemType.import_hkit) {
            if (import_frame != null) {
                import_frame.setVisibility(View.GONE);
            }
            return;
        }

        // views are bound lazily on the first import item
        if (resultViews == null) {
            // Later calls reuse these bindings even if a different itemView is passed.
            ButterKnife.bind(this, itemView);

            resultViews = new TextView[7];
            resultViews[0] = import_result_1;
            resultViews[1] = import_result_2;
            resultViews[2] = import_result_3;
            resultViews[3] = import_result_4;
            resultViews[4] = import_result_5;
            resultViews[5] = import_result_6;
            resultViews[6] = import_result_7;
        }

        if (import_frame != null) {
            import_frame.setVisibility(View.VISIBLE);
        }

        if (image_frame != null) {
            image_frame.setVisibility(View.GONE);
        }
        if (category != null) {
            category.setVisibility(View.GONE);
        }

        if (item.categorySpanned != null) {
            sport_type.setVisibility(View.VISIBLE);
            sport_type.setText(item.categorySpanned);
        } else {
            sport_type.setVisibility(View.GONE);
        }

        // Example: three entries fill result views 0 to 2 and make them visible, and views 3 to 6
        // are hidden, so lines left over from a recycled row never show.
        if (!Empty.isEmptyList(item.listItems)) {

            int size = item.listItems.size();

            int pos = 0;
            for (; pos < size; pos++) {
                resultViews[pos].setText(item.listItems.get(pos));
                resultViews[pos].setVisibility(View.VISIBLE);
            }

            if (size < resultViews.length) {
                for (pos = size; pos < resultViews.length; pos++) {
                    resultViews[pos].setVisibility(View.GONE);
                }
            }
        } else {
            // With no entries, every result line is hidden.
            for (TextView tv : resultViews) {
                tv.setVisibility(View.GONE);
            }
        }
    }
}
