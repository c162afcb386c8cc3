/*
 * Holds one stored push notification as a Realm object and derives booking details from its URL.
 * The URL-parsing getters for PNR, flight number, booking date, departure code and arrival code
 * re-parse a URL on every call, write what they find into a matching field and then return that
 * field. A value found earlier therefore stays when a later parse finds nothing. Two URL forms are
 * handled: a travelapp scheme whose last path segment carries the data, and a web URL whose second
 * path segment does. getScreenRedirectedConst maps a URL's page name to a screen number, while
 * getIcon and onNotificationClick turn the notification into an icon or a listener callback.
 */
package in.solsavia.android.data.local.notification.model;

import utils.BookingConstants;
import util.DateUtils;
import util.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import listener.OfferClickListener;

import in.solsavia.android.R;
import in.solsavia.android.data.local.home.Items;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import io.realm.RealmObject;

import java.util.List;
import java.util.Map;

import logging.Logger;
import time.Clock;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetail extends RealmObject {

    private final static String TAG = NotificationDetail.class.getSimpleName();
    private String primaryKey;

    private String Title;

    private String URL;

    private boolean readStatus;

    private String Message;

    private String ImageURL;

    private String BaseURL;

    private String Category;

    private String date;

    private String _dId;

    private String _mId;

    @Expose
    @SerializedName("customNotification")
    private CustomNotification customNotification;

    @Expose
    @SerializedName("stationsUpdateRequired")
    private String stationsUpdateRequired;


    /**
     * Written by getPnr from the URL and returned by it; keeps its last value when a parse yields
     * no PNR, as do the flight number, booking date and station code fields below.
     */
    private String pnr;

    private long currentSystemTime;

    private String wasTapped;

    /**
     * Last result of getScreenRedirectedConst, returned again when a call cannot compute a new
     * one.
     */
    private int screenRedirectedConst;

    private String departureCode;

    private String flightNumber;

    /**
     * When non-empty, takes precedence over Message in getMessage.
     */
    private String msg;

    private String bookingDate;

    @Expose
    @SerializedName("grayVersion")
    private String grayVersion;

    public String getStationsUpdateRequired() {
        return stationsUpdateRequired;
    }

    public void setStationsUpdateRequired(String stationsUpdateRequired) {
        this.stationsUpdateRequired = stationsUpdateRequired;
    }

    private String arrivalCode;

    public String getWasTapped() {
        return wasTapped;
    }

    public void setWasTapped(String wasTapped) {
        this.wasTapped = wasTapped;
    }

    public long getCurrentSystemTime() {
        return currentSystemTime;
    }

    public void setCurrentSystemTime(long currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Because msg wins whenever it holds text, a value passed to setMessage only shows once msg is
     * empty.
     */
    public String getMessage() {
        if (!StringUtils.isEmpty(getMsg())) {
            return getMsg();
        } else {
            return Message;
        }
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public void setBaseURL(String BaseURL) {
        this.BaseURL = BaseURL;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public String get_dId() {
        return _dId;
    }

    public void set_dId(String _dId) {
        this._dId = _dId;
    }

    public String get_mId() {
        return _mId;
    }

    public void set_mId(String _mId) {
        this._mId = _mId;
    }

    public CustomNotification getCustomNotification() {
        return customNotification;
    }

    public void setCustomNotification(CustomNotification customNotification) {
        this.customNotification = customNotification;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getPnr(String urlStr) {
        Uri uri = getUriFromStringUrl(getURL());
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("travelapp")) {
            setPnr(uri.getLastPathSegment());
        } else {
            List<String> data = getPathSegmentsFromUrl(urlStr);
            if (!data.isEmpty() && data.size() > 1) {
                setPnr(data.get(1));
            }
        }
        return pnr;
    }

    private List<String> getPathSegmentsFromUrl(String urlStr) {
        Uri uri = getUriFromStringUrl(urlStr);
        return uri.getPathSegments();
    }

    public String getLastName(String urlStr) {
        List<String> data = getPathSegmentsFromUrl(urlStr);
        if (!data.isEmpty() && data.size() > 2) {
            return data.get(2);
        }
        return null;
    }

    /**
     * Same rules as getPnr, storing the result in flightNumber.
     */
    public String getFlightNumber(String urlStr) {
        Uri uri = getUriFromStringUrl(getURL());
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("travelapp")) {
            setFlightNumber(uri.getLastPathSegment());
        } else {
            List<String> data = getPathSegmentsFromUrl(urlStr);
            if (!data.isEmpty() && data.size() > 1) {
                setFlightNumber(data.get(1));
            }
        }
        return flightNumber;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stamps the current clock time as formatted by DateUtils, not a time carried by the
     * notification; an empty formatted result leaves the earlier date in place.
     */
    public void setDate() {
        String modifiedDate = DateUtils.formatDate(Clock.now());
        if (!StringUtils.isEmpty(modifiedDate)) {
            this.date = modifiedDate;
        }
    }

    /**
     * Takes the third underscore-separated part, e.g. a segment AAA_BBB_CCC gives CCC; fewer than
     * three parts leaves bookingDate unchanged. As in getPnr, the scheme comes from the stored URL
     * while the web case parses urlStr.
     */
    public String getBookingDate(String urlStr) {
        Uri uri = getUriFromStringUrl(getURL());
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("travelapp")) {
            String[] arrayData = splitString(uri.getLastPathSegment());
            if (arrayData.length > 2) {
                setBookingDate(arrayData[2]);
            }
        } else {
            List<String> data = getPathSegmentsFromUrl(urlStr);
            if (!data.isEmpty() && data.size() > 1) {
                String[] arrayData = splitString(data.get(1));
                if (arrayData.length > 2) {
                    setBookingDate(arrayData[2]);
                }
            }
        }
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * Both branches parse the stored URL. For a code route such as AAA_BBB_CCC the first part,
     * AAA, becomes the departure code.
     */
    public String getDepartureCode() {
        Uri uri = getUriFromStringUrl(getURL());
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("travelapp")) {
            String[] arrayData = splitString(uri.getLastPathSegment());
            if (arrayData.length > 0) {
                setDepartureCode(arrayData[0]);
            }
        } else {
            List<String> data = getPathSegmentsFromUrl(getURL());
            if (!data.isEmpty() && data.size() > 1) {
                String[] arrayData = splitString(data.get(1));
                // E.g. Alpha-to-Beta splits into Alpha, to and Beta, and Alpha is resolved by
                // reverse lookup; a name with no match sets departureCode to null.
                if (arrayData[0].contains("-")) {
                    // route given by city names, first part is the departure city
                    String routeStr = arrayData[0];
                    String[] routeData = routeStr.split("-");
                    String departureCityName = routeData[0];
                    String stationCode = getStationCodeFromName(departureCityName);
                    setDepartureCode(stationCode);
                } else if (arrayData.length > 0) {
                    setDepartureCode(arrayData[0]);
                }
            }
        }
        return departureCode;
    }

    public String getGrayVersion() {
        return grayVersion;
    }

    public void setGrayVersion(String grayVersion) {
        this.grayVersion = grayVersion;
    }

    private void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    /**
     * Mirrors getDepartureCode, using the second underscore part (BBB in AAA_BBB_CCC), or the
     * third hyphen part for a city-name route.
     */
    public String getArrivalCode() {
        Uri uri = getUriFromStringUrl(getURL());
        if (uri.getScheme() != null && uri.getScheme().equalsIgnoreCase("travelapp")) {
            String[] arrayData = splitString(uri.getLastPathSegment());
            if (arrayData.length > 1) {
                setArrivalCode(arrayData[1]);
            }
        } else {
            List<String> data = getPathSegmentsFromUrl(getURL());
            if (!data.isEmpty() && data.size() > 1) {
                String[] arrayData = splitString(data.get(1));
                // Expects at least three hyphen parts, as in Alpha-to-Beta, where Beta is looked
                // up.
                if (arrayData[0].contains("-")) {
                    // route given by city names, third part is the arrival city
                    String routeStr = arrayData[0];
                    String[] routeData = routeStr.split("-");
                    String arrivalCityName = routeData[2];
                    String stationCode = getStationCodeFromName(arrivalCityName);
                    setArrivalCode(stationCode);
                } else if (arrayData.length > 1) {
                    setArrivalCode(arrayData[1]);
                }
            }
        }
        return arrivalCode;
    }

    /**
     * Null or empty input gives an empty array, so callers' length checks fail instead of
     * throwing. String.split drops trailing empty parts, so AAA_BBB_ yields only two parts and no
     * booking date.
     */
    private String[] splitString(final String str) {
        if (TextUtils.isEmpty(str)) {
            return new String[0];
        }
        return str.split("\\_");
    }

    private void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    /**
     * Reverse lookup over the code-to-name map: scans every entry and returns the key of the first
     * whose name matches. With duplicate names, the map's iteration order decides which key wins.
     * Returns null for an empty name or when nothing matches.
     */
    private String getStationCodeFromName(final String stationName) {
        if (TextUtils.isEmpty(stationName)) {
            return null;
        }
        Map<String, String> stationInfo = BookingRequestManager.getInstance().getStationCodeName();
        for (Map.Entry<String, String> entry : stationInfo.entrySet()) {
            if (StringUtils.isEqual(entry.getValue(), stationName)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    /**
     * The custom notification's type must equal an enum constant name exactly, or Enum.valueOf
     * throws IllegalArgumentException; a null customNotification throws as well. Infant and
     * WheelChair share one icon, and every type besides GateTerminal falls to the boarding icon.
     */
    public Drawable getIcon(final Context mContext) {
        BookingConstants.NotificationType notificationType = BookingConstants.NotificationType.valueOf(getCustomNotification().getType());
        Drawable icon = null;
        switch (notificationType) {
            case Infant:
            case WheelChair:
                icon = mContext.getResources().getDrawable(R.drawable.ic_notification_toolbar);
                break;
            case GateTerminal:
                icon = mContext.getResources().getDrawable(R.drawable.ic_gate_dark_grey);
                break;
            default:
                icon = mContext.getResources().getDrawable(R.drawable.ic_boarding_dark_grey);
        }
        return icon;
    }


    /**
     * Without a listener nothing happens. The URL is passed through a fresh Items, so the listener
     * gets whatever action type a new Items carries, since none is set here.
     */
    public void onNotificationClick(OfferClickListener mOfferClickListener) {
        if (mOfferClickListener != null) {
            Items items = new Items();
            items.setAction_url(getURL());
            mOfferClickListener.onOfferClick(items.getAction_url(), items.getAction_type());
        }
    }

    public int getScreenRedirectedConst(String mUrl) {
        try {
            // An empty URL skips all parsing and returns the value from the previous call.
            if (!StringUtils.isEmpty(mUrl)) {
                Uri notificationUri = getUriFromStringUrl(mUrl);
                String scheme = notificationUri.getScheme();
                String host = notificationUri.getHost();
                String pageName = "/";
                if (scheme != null && scheme.equalsIgnoreCase("travelapp")) {
                    pageName = notificationUri.getHost();

                } else {
                    List<String> urlSegments = notificationUri.getPathSegments();
                    if (!urlSegments.isEmpty()) {
                        pageName = urlSegments.get(0);
                        if (pageName.contains(".html")) {
                            pageName = pageName.split(".html")[0];
                        }
                    } else {
                        if ("www.airline.example".equalsIgnoreCase(host))
                            pageName = "home";
                    }
                }

                // Matching is case-sensitive, so Checkin falls to the default 10.
                switch (pageName) {
                    case "home":
                        screenRedirectedConst = 0;
                        break;
                    case "book":
                    case "domestic-flights":
                    case "international-flights":
                    case "flight-booking":
                    case "book-flight":
                        screenRedirectedConst = 1;
                        break;
                    case "web-check-in":
                    case "how-to-check-in":
                    case "checkin":
                        screenRedirectedConst = 2;
                        break;
                    case "check-flight-status":
                    case "flightStatus":
                        screenRedirectedConst = 3;
                        break;
                    case "edit-booking":
                        screenRedirectedConst = 4;
                        break;
                    case "addServices":
                        screenRedirectedConst = 5;
                        break;
                    case "viewAllOffers":
                        screenRedirectedConst = 6;
                        break;
                    case "addCheckInBag":
                        screenRedirectedConst = 11;
                        break;
                    case "doNotShowAgainCheckInBag":
                        screenRedirectedConst = 12;
                        break;
                    case "doNotShowAgainHealthDec":
                        screenRedirectedConst = 13;
                        break;
                    case "healthDeclaration":
                        screenRedirectedConst = 14;
                        break;
                    case "travellingPostLockDown":
                        screenRedirectedConst = 15;
                        break;
                    case "leanCleanFlyingMachine":
                        screenRedirectedConst = 16;
                        break;
                    case "medicalWarrior":
                        screenRedirectedConst = 17;
                        break;
                    case "boarding-pass":
                        screenRedirectedConst = 206;
                        break;   
                    default:
                        screenRedirectedConst = 10;
                        break;
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a travelapp URL without a host making the switch on a null
            // pageName throw, is only logged, and the previous value is returned.
            Logger.log(TAG, "getScreenRedirectedConst: " + ex);
        }
        return screenRedirectedConst;
    }

    /**
     * Every URL parse in this class goes through here; Uri.parse does not validate, so malformed
     * text still gives a Uri whose scheme or host may be null.
     */
    public Uri getUriFromStringUrl(String pnrUrl) {
        return Uri.parse(pnrUrl);
    }

    /**
     * Returns the pos-th slash-separated piece, e.g. a/b/c with pos 1 gives b; text without a
     * slash, or with too few pieces, yields defaultResult.
     */
    private String getParams(String pathSegment, String defaultResult, int pos) {
        String result = defaultResult;
        if (StringUtils.contains(pathSegment, "/")) {
            String[] originalResult = pathSegment.split("/");
            if (originalResult.length > pos) {
                result = originalResult[pos];
            }
        }
        return result;
    }

    private String getRedirectionPath(String appUrl) {
        String result;
        try {
            result = appUrl.substring((appUrl.indexOf("://") + 3));
        } catch (Exception e) {
            return "";
        }
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
