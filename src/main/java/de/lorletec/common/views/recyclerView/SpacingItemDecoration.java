/*
 * Gives every item, the first included, a top offset of the spacing value converted once by
 * SystemUtils.resourcesDpToPx.
 */
package de.lorletec.common.views.recyclerView;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.SystemUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Resources res, int spacing) {
        this.spacing = SystemUtils.resourcesDpToPx(res, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left, right and bottom keep the values RecyclerView passes in.
        outRect.top = spacing;
    }
}
