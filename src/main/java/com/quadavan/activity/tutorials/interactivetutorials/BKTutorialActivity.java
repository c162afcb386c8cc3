/*
 * Reads a rectangle's height, width, x and y from the "dimensions" bundle of the launching intent
 * and shows a full-width RelativeLayout holding an InteractiveTutorialFrameLayout built from those
 * four values. onCreate has to fill the fields before calling createLayout, because the frame
 * layout is built from them.
 */
package com.quadavan.activity.tutorials.interactivetutorials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.quadavan.activity.tutorials.InteractiveTutorialFrameLayout;

public class BKTutorialActivity extends Activity {

    public int height, width, x, y;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getBundleExtra returns null when the intent has no "dimensions" extra, so the getInt
        // calls below would then throw.
        Bundle dimensionsBundle = intent.getBundleExtra("dimensions");
        height = dimensionsBundle.getInt("height");
        width = dimensionsBundle.getInt("width");
        x = dimensionsBundle.getInt("x");
        y = dimensionsBundle.getInt("y");
        setContentView(createLayout());
    }

    public final RelativeLayout createLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        //hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title-bar request has to come before content is set on the window, which is why it
        // comes first here; onCreate then sets the same layout again once this method returns.
        setContentView(relativeLayout);
        InteractiveTutorialFrameLayout iTutorialFrameLayout = new InteractiveTutorialFrameLayout(this, width, height, x, y);
        relativeLayout.addView(iTutorialFrameLayout);
        return relativeLayout;
    }
}
