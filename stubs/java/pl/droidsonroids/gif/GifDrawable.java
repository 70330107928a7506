/*
 * Stand-in for pl.droidsonroids.gif:android-gif-drawable, whose GIF decoder is native code built
 * for Android devices only: shows the GIF's image as a still picture.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    /**
     * A still picture has no playback speed to change.
     */
    public void setSpeed(float factor) {
    }
}
