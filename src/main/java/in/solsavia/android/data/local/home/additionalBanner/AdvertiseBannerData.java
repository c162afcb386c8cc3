/*
 * Gson model of a banner configuration: destinations, an isActive flag, a flat banner list, and
 * "guest" and "member" sections, under the same JSON keys as BaseBannerResponse. It also has two
 * static helpers that render HTML text into a TextView and apply colours parsed from colour
 * strings. Both helpers return early, leaving the view unchanged, when the text is null or empty
 * or when the view is not a TextView. A colour string that Color.parseColor cannot read throws
 * IllegalArgumentException before the text is set.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertiseBannerData {

    @SerializedName("srpDestinations")
    @Expose
    private List<SrpDestination> srpDestinations = null;
    /**
     * This is a boxed Boolean, so it is null when the key is absent; a caller that unboxes it must
     * check for null first.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("banner_list")
    @Expose
    private List<Banner> bannerList = null;
    @SerializedName("guest")
    @Expose
    private Guest guest;
    @SerializedName("member")
    @Expose
    private Member member;

    public AdvertiseBannerData() {}

    /**
     * The primitive argument is autoboxed, so an object built this way never has a null isActive
     * until setIsActive(null) is called.
     */
    public AdvertiseBannerData(boolean isActive) {
        setIsActive(isActive);
    }

    public List<SrpDestination> getSrpDestinations() {
        return srpDestinations;
    }

    public void setSrpDestinations(List<SrpDestination> srpDestinations) {
        this.srpDestinations = srpDestinations;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public Guest getGuest() {
        return guest;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    // Shows the HTML text with the given text and background colours.
    public static void setBannerData(View aView, String text, String textColor, String backgroundColor) {

        if (text == null || TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = null;
        // AppCompatTextView and other TextView subclasses pass this check; any other view returns
        // without change.
        if (aView instanceof TextView) {
            textView = (TextView) aView;
        } else {
            return;
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
        // opaque red; a null or unreadable string throws here, before any text reaches the view.
        textView.setBackgroundColor(Color.parseColor(backgroundColor));
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(text);
        // Html.fromHtml(String, int) exists only from API 24 (N), so older devices fall back to
        // the one-argument form; COMPACT mode separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text,
                    Html.FROM_HTML_MODE_COMPACT));

        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    // Shows the HTML text with the given text colour.
    public static void setBannerData(View aView, String text, String textColor) {

        if (text == null || TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = null;
        if (aView instanceof TextView) {
            textView = (TextView) aView;
        } else {
            return;
        }

        // Unlike the four-argument overload, this one leaves the view's background as it was.
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text,
                    Html.FROM_HTML_MODE_COMPACT));

        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

}
