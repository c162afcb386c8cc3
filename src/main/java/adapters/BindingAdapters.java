package adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.solsavia.android.R;

/** Image loading for the screens' views. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** A round profile picture from url; the signed-out picture when there is none. */
    public static void loadProfileImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_logged_out_profile)
                .error(R.drawable.ic_logged_out_profile).into(view);
    }
}
