/*
 * Turns an image file name without extension into an asset URI and lets Glide load it into the
 * view.
 */
package lib.amoeba.bootstrap.library.component.gesture.gilde;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the bundled lens images (assets data/image/NAME.jpg) with Glide.
 */
public class GlideHelper {
    private static final String ASSET_IMAGE_PATH = "file:///android_asset/data/image/";

    public static void loadResource(String imageFileName, ImageView imageView) {
        // Tying Glide to the view's context makes the request follow that context's lifecycle. The
        // name must come without ".jpg", since the extension is appended here; for example, x
        // becomes data/image/x.jpg.
        Glide.with(imageView.getContext())
                .load(Uri.parse(ASSET_IMAGE_PATH + imageFileName + ".jpg"))
                .into(imageView);
    }
}
