/*
 * Glide target that puts each loaded drawable straight into ImageActivity's mImageView.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnozo.totality.ImageActivity;

/**
 * Used in place of an ImageView target, so the loaded image reaches the activity's view through
 * this callback instead.
 */
public class ImageTarget extends SimpleTarget<Drawable> {

    private final ImageActivity activity;

    public ImageTarget(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Glide calls this once the drawable is ready; the transition argument is not used, so the
        // image appears without an animation.
        activity.mImageView.setImageDrawable(resource);
    }

}
