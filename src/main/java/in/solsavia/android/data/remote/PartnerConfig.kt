package `in`.solsavia.android.data.remote

import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.b_2
import h.a_2
import `in`.solsavia.android.App
import `in`.solsavia.android.R

data class PartnerConfig(
    val partnerCode: String = "6E",
    val operatedByText: String = App.D().getString(R.string.text_operated_by_indigo),
    val partnerLogo: String,
    val partnerLogoSRP: String
) {
    companion object {

        // Loads the logo from a valid URL, otherwise shows the default airplane icon
        @JvmStatic
        fun setIcon(imageView: AppCompatImageView, url: String?) {
            // URLUtil.isValidUrl returns false for null, so a null url also shows the default
            // icon.
            if(URLUtil.isValidUrl(url)) {
                b_2.t(imageView.context)
                    .x(url)
                    .J0(imageView)
            } else
                imageView.setImageDrawable(a_2.b(App.D(), R.drawable.ic_indi_go_airplane))
        }
    }
}
