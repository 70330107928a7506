/*
 * Shows a randomly chosen splash image and then closes its host activity once a fixed intro delay
 * has passed. If the network check fails, a dialog that cannot be cancelled is shown instead, and
 * confirming it closes the whole task. The shared handler and introRunable tie these paths
 * together: each path that leaves early or tears down removes the pending runnable first, so the
 * delayed finish cannot fire later.
 */
package com.lge.graphy.mobile.scene.splash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.scene.splash.presenter.SplashContract;
import com.lge.graphy.mobile.util.Utility;

import java.lang.reflect.Field;

import lib.amoeba.bootstrap.library.app.ui.view.BaseFragment;

/**
 * Summary : Splash fragment
 */

public class SplashFragment extends BaseFragment<SplashContract.Presenter> implements SplashContract.View {
    @BindView(R.id.imgSplash)
    ImageView imgSplash;

    private Handler handler;
    /**
     * Posted with the intro delay. When it runs, only the host activity is finished, so control
     * returns to whatever started it.
     */
    private Runnable introRunable = new Runnable() {
        @Override
        public void run() {
            getActivity().finish();
        }
    };

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_splash;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before moveSceneWebview, because that method posts to the handler that
        // init creates.
        init();
        initView();
        moveSceneWebview();
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable here keeps it from calling getActivity() after the
        // fragment is gone.
        removeSplashRunnable();
        super.onDestroy();
    }

    @Override
    public void moveSceneWebview() {
        if (Utility.checkNetwork(getContext())) {
            handler.postDelayed(introRunable, AppConfig.RUNNING_INTRO_MILLISECOND);
        } else {
            String message = getString(R.string.dialog_popup_network_not_connected);
            showFinishDialog(message);
        }
    }

    @Override
    public void showFinishDialog(String message) {
        // Cancels the delayed finish, so the activity cannot close on its own while the dialog
        // waits for the user.
        removeSplashRunnable();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                exitApp();
                            }
                        });
        builder.create().show();
    }

    @Override
    public void exitApp() {
        removeSplashRunnable();
        getActivity().finishAffinity();
    }

    private void init() {
        handler = new Handler();
    }

    private void initView() {
        showRamdomSplash();
    }

    /**
     * Both teardown paths can run before init, so a null handler is skipped.
     */
    private void removeSplashRunnable() {
        if (handler != null) {
            handler.removeCallbacks(introRunable);
        }
    }

    private void showRamdomSplash() {
        // Picks 1..count inclusive. With 12 images, random()*12+1 lies in [1,13), and the cast
        // truncates that to 1..12.
        imgSplash.setImageResource(getIdentifierDrawable((int) (Math.random() * getSplashImageCount() + 1)));
    }

    /**
     * Builds a two-digit resource name. For example, 7 gives "splash_07" and 12 gives "splash_12".
     * The identifier is looked up in the activity's package, and getIdentifier returns 0 when no
     * drawable has that name.
     */
    int getIdentifierDrawable(final int n) {
        String stringId;
        if (n >= 10) {
            stringId = "splash_" + n;
        } else {
            stringId = "splash_0" + n;
        }

        String name = getActivity().getPackageName();
        return getResources().getIdentifier(stringId, "drawable", name);
    }


    @SuppressWarnings("ConstantConditions")
    int getSplashImageCount() {
        // Counts, by reflection, every generated drawable field whose name contains "splash_"
        // anywhere. If it finds none, the caller computes random()*0+1, which casts to 1, so
        // "splash_01" is requested.
        Field[] drawables = R.drawable.class.getFields();
        int count = 0;

        for (Field f : drawables) {

            try {
                if (f.getName().indexOf("splash_") >= 0) {
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        return count;
    }
}
