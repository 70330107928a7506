/*
 * Adds spacing after each RecyclerView item except the last: below items when the orientation is
 * vertical, to their right otherwise.
 */
package lib.amoeba.bootstrap.library.component.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Leaves a gap of the given dp between list items, along the list's orientation.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;

    public DividerItemDecoration(Context context, int orientation, int dp) {
        this.orientation = orientation;
        // Converted to pixels once and truncated. For example, 5 dp at density 2.625 gives 13.125,
        // stored as 13 px.
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is compared with the item count minus one, so the last item gets no gap. A
        // view being removed reports NO_POSITION (-1), which is below that bound, so it still gets
        // one.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, space);
            } else {
                outRect.set(0, 0, space, 0);
            }
        }
    }
}
