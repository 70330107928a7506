package lib.amoeba.bootstrap.library.component.progress;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * Loading overlay: its layout holds the progress bar; show and hide toggle it.
 */
public class ProgressBarLayout extends ConstraintLayout {
    public ProgressBarLayout(Context context) {
        super(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
