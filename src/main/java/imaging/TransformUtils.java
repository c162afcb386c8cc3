package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide image transformations. */
public final class TransformUtils {

    /** Scales an image to fill its view, cropping what overflows. */
    public static final Transformation<Bitmap> DEFAULT = new CenterCrop();

    private TransformUtils() {
    }
}
