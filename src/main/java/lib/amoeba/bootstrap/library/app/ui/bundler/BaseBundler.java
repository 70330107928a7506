/*
 * Lets Icepick save any object in a Bundle by wrapping it with Parceler on put and unwrapping it
 * on get, so the type must be one that Parceler can wrap.
 */
package lib.amoeba.bootstrap.library.app.ui.bundler;

import android.os.Bundle;

import icepick.Bundler;

import org.parceler.Parcels;

public class BaseBundler implements Bundler<Object> {
    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public Object get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
