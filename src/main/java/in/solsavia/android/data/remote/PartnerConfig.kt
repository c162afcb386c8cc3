/*
 * Carries a partner's code, operated-by text and two logo strings, and its companion helper puts a
 * logo into an image view or falls back to a bundled drawable.
 */
package `in`.solsavia.android.data.remote

import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import androidx.appcompat.content.res.AppCompatResources
import `in`.solsavia.android.App
import `in`.solsavia.android.R

/**
 * Default values are evaluated at construction, so building this without an operatedByText needs
 * the App instance to be available already.
 */
data class PartnerConfig(
    val partnerCode: String = "6E",
    val operatedByText: String = App.getInstance().getString(R.string.text_operated_by_indigo),
    val partnerLogo: String,
    val partnerLogoSRP: String
) {
    companion object {

        // Loads the logo from a valid URL, otherwise shows the default airplane icon
        @JvmStatic
        fun setIcon(imageView: AppCompatImageView, url: String?) {
            // A null or malformed url fails this check and shows the fallback drawable, so Glide
            // is only given URLs that pass URLUtil.
            if(URLUtil.isValidUrl(url)) {
                Glide.with(imageView.context)
                    .load(url)
                    .into(imageView)
            } else
                imageView.setImageDrawable(AppCompatResources.getDrawable(App.getInstance(), R.drawable.ic_indi_go_airplane))
        }
    }
}
