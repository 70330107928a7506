/*
 * Base for compound views. Both constructors inflate the subclass's layout into this
 * ConstraintLayout and then bind its views with Butter Knife.
 */
package lib.amoeba.bootstrap.library.app.ui.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutRes() into itself and binds it, so bound views are ready in onFinishInflate.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout {
    public BaseConstraintLayout(Context context) {
        super(context);
        init();
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    private void init() {
        // getLayoutRes is called from the constructor, before subclass fields are initialised, so
        // it must return a constant and not read instance state.
        View.inflate(getContext(), getLayoutRes(), this);
        // Binding comes after inflation so that the children it looks up already exist.
        ButterKnife.bind(this);
    }
}
