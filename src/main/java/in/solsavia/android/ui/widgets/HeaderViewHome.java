/*
 * Home header with a single title child found after inflation; setTransition moves that title by
 * the same amount on both axes, so 10 shifts it 10 px right and 10 px down, and does nothing
 * before inflation.
 */
package in.solsavia.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;

public class HeaderViewHome extends LinearLayout {

    private TextView titleView;

    public HeaderViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.header_view_title);

    }

    public void setTransition(float translation) {

        if (titleView == null)
            return;

        titleView.setTranslationX(translation);
        titleView.setTranslationY(translation);

    }
}
