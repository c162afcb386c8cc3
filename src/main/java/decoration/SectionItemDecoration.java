/*
 * Reserves space above rows that start a section in getItemOffsets, then paints the header text
 * into that space in onDrawOver. Both steps ask the callback by adapter position. With sticky on,
 * the header of the topmost visible row is also drawn at the top of the list, even when that row
 * does not start a section.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a header of the given height above each row that starts a section (sticky: the current one stays on top). */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int headerHeight;
    private final boolean sticky;
    private final SectionCallback callback;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(int headerHeight, boolean sticky, SectionCallback callback) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.callback = callback;
        text.setColor(Color.DKGRAY);
        // The text is 40% of the header height and its baseline sits 70% down. For example, a
        // 100px header gives 40px text with its baseline 70px below the header top.
        text.setTextSize(headerHeight * 0.4f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION comes from views that are being removed or not yet bound; they get no extra
        // space.
        if (position != RecyclerView.NO_POSITION && callback.isSection(position)) outRect.top = headerHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Holds the last title drawn, so a title is drawn only once per pass even when the sticky
        // header and the next section start share it.
        CharSequence previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            CharSequence title = callback.getSectionHeader(position);
            boolean first = i == 0 && sticky;
            // The && binds before the ||, so a row is skipped if it is neither a section start nor
            // the sticky first child, if it has no title, or if it repeats the last drawn title.
            if (!callback.isSection(position) && !first || title == null || title.equals(previous)) continue;
            // A section header goes into the gap left above its row by getItemOffsets, while the
            // sticky one is pinned at y = 0.
            float top = first ? 0 : child.getTop() - headerHeight;
            c.drawText(title.toString(), parent.getPaddingLeft(), top + headerHeight * 0.7f, text);
            previous = title;
        }
    }
}
