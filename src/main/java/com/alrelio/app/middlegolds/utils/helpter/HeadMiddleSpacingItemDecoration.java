package com.alrelio.app.middlegolds.utils.helpter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gaps for a list of spanCount columns: headSpacing above the first row, spacing between
 * rows, and spacing below the last row when includeEdge is set.
 */
public class HeadMiddleSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int headSpacing;

    public HeadMiddleSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headSpacing) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headSpacing = headSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int row = position / spanCount;
        outRect.top = row == 0 ? headSpacing : spacing;
        int lastRow = (state.getItemCount() - 1) / spanCount;
        outRect.bottom = includeEdge && row == lastRow ? spacing : 0;
    }
}
