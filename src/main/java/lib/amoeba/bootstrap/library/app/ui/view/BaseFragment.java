package lib.amoeba.bootstrap.library.app.ui.view;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseView;

/**
 * Fragment view of a presenter: inflates getLayoutRes(), binds it with Butter Knife and keeps the
 * presenter handed in by onPresenter, which may arrive before the view is created.
 */
public abstract class BaseFragment<P> extends Fragment implements BaseView<P> {
    private P presenter;
    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPresenter(@Nullable P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }
}
