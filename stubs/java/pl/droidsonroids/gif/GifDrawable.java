/*
 * Stand-in for pl.droidsonroids.gif:android-gif-drawable, whose GIF decoder is native code built
 * for Android devices only: shows the GIF's image as a still picture and keeps the speed it is
 * given.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    private float speed = 1f;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void setSpeed(float factor) {
        speed = factor;
    }
}
