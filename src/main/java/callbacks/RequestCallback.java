package callbacks;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listens to an image load and tells callback when the loaded animation has played (as often as its file says). An
 * image that is not an animation (a one-frame GIF included), or that fails to load, ends at once.
 */
public class RequestCallback implements RequestListener<Drawable> {
    private final Animatable2Compat.AnimationCallback callback;
    private Animatable2Compat animation;

    public RequestCallback(Animatable2Compat.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        callback.onAnimationEnd(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A one-frame GIF never runs (Glide only shows it), so like a still image it ends at once.
        boolean oneFrame = resource instanceof GifDrawable && ((GifDrawable) resource).getFrameCount() < 2;
        if (resource instanceof Animatable2Compat && !oneFrame) {
            // Glide repeats a GIF for ever unless told to play it as often as the file says.
            if (resource instanceof GifDrawable) ((GifDrawable) resource).setLoopCount(GifDrawable.LOOP_INTRINSIC);
            animation = (Animatable2Compat) resource;
            animation.registerAnimationCallback(callback);
        } else {
            callback.onAnimationEnd(resource);
        }
        return false;
    }

    /** Stops listening to the animation. */
    public void removeCallback(Animatable2Compat.AnimationCallback animationCallback) {
        if (animation != null) animation.unregisterAnimationCallback(animationCallback);
    }
}
