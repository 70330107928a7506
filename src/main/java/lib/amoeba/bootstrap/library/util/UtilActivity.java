/*
 * Adds a fragment to a container view inside its own fragment transaction.
 */
package lib.amoeba.bootstrap.library.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class UtilActivity {
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, @IdRes int frameId) {
        // commit schedules the transaction rather than running it at once, and throws if called
        // after the activity's state has been saved.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
