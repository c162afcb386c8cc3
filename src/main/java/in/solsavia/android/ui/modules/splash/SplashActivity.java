/*
 * Runs the launch screen: it plays an animated logo, signs in anonymously with Firebase when
 * nobody is signed in, and reads a VIEW intent's link into landingScreen and the booking fields.
 * initViews checks the remote force-update setting. Unless an update is demanded, it then
 * subscribes to the view model's launch source, whose value routes either to the recorded landing
 * screen or to home with notification or link extras. The animation end and the sign-in results
 * are passed to the view model through its callbacks. Notification payloads that arrive as plain
 * extras are stored in Realm and announced by broadcast before home opens.
 */
package in.solsavia.android.ui.modules.splash;

import viewmodels.SplashViewModel;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;

import dialogs.AlertDialogFragment;

import in.solsavia.android.databinding.ActivitySplashBinding;

import callbacks.RequestCallback;

import resource.AlertResult;
import common.AnalyticsManager;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.home.ForceUpdateResponse;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.store.UserLocalStore;
import in.solsavia.android.ui.base.BaseActivity;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import logging.Logger;
import campaign.CampaignTracker;
import sync.AppRefreshTask;
import imaging.TransformUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    /**
     * Home is started by a class name string through setClassName, so renaming or moving that
     * class breaks routing without a compile error.
     */
    private static final String HOME = "in.solsavia.android.ui.modules.home.HomeActivity";
    /**
     * Empty means no link target was recognised, and routeToLandingScreen then falls back to the
     * source-based path; only onCreate sets it.
     */
    private String landingScreen = "";

    /**
     * Address taken from a link's url parameter, used only by the url landing screen.
     */
    private String url;
    /**
     * Booking fields copied from a book-flight link's query parameters; they stay null for every
     * other target and are forwarded as extras only in the book case.
     */
    private String origin;
    private String destination;
    private String flightDate;
    private String promoCode;
    private String isRoundTrip;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_splash);
        checkForceUpdate();
    }

    /**
     * Assigned in onCreate when the Glide listener is built; drawableTarget dereferences it, so
     * the animation callback must not fire before that assignment.
     */
    RequestCallback requestCallback;

    Animatable2Compat.AnimationCallback drawableTarget = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
            super.onAnimationEnd(drawable);
            requestCallback.removeCallback(drawableTarget);
            viewModel.animationFinished = true;
            viewModel.onAnimationFinished();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatImageView splashImg = findViewById(R.id.img_logo);

        // Loads the raw splash resource as a drawable; the RequestCallback wraps drawableTarget so
        // the end of the animation is reported back here.
        Glide.with(this)
                .asDrawable()
                .load(R.raw.splash_screen)
                .apply(RequestOptions.bitmapTransform(TransformUtils.DEFAULT))
                .listener(requestCallback = new RequestCallback(drawableTarget))
                .into(splashImg);

        // Both run before the intent is read; sign-in completes asynchronously and reports to the
        // view model later.
        signInAnonymouslyIfNeeded();
        initAnalytics();

        String action = getIntent().getAction();
        Uri data = getIntent().getData();

        // Only VIEW intents carrying a data URI are parsed for a landing screen; any other start
        // leaves landingScreen empty.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String deepLink = data.toString();
            String _uri = getDeepLinkHost(deepLink);

            // A url parameter that passes the google.com check takes priority over the link's path
            // or host.
            if (isGoogleUrl(data.getQueryParameter("url"))) {
                landingScreen = "url";
                url = data.getQueryParameter("url");
            } else if (!StringUtils.isEqual(_uri, "book-flight") || StringUtils.isEmpty(data.getQueryParameter("origin"))) {
                if (_uri.equalsIgnoreCase("landingScreenId=onboarding")) {
                    landingScreen = "onboarding";
                } else if (_uri.equalsIgnoreCase("landingScreenId=login")) {
                    landingScreen = "login";
                } else if (_uri.equalsIgnoreCase("landingScreenId=solsavia.in")) {
                    landingScreen = "Home";
                } else if (_uri.equalsIgnoreCase("web-check-in")) {
                    landingScreen = "Check_in";
                } else if (_uri.equalsIgnoreCase("check-flight-status")) {
                    landingScreen = "flight_status";
                } else if (_uri.equalsIgnoreCase("edit-booking")) {
                    landingScreen = "my_booking";
                } else if (_uri.equalsIgnoreCase("book-flight")) {
                    landingScreen = "book";
                }
            } else {
                // Each query value is kept as given; a missing parameter leaves its field null.
                landingScreen = "book";
                origin = data.getQueryParameter("origin");
                destination = data.getQueryParameter("destination");
                flightDate = data.getQueryParameter("date");
                promoCode = data.getQueryParameter("promocode");
                isRoundTrip = data.getQueryParameter("isRoundTrip");
            }
        }
    }

    /**
     * For the travelapp scheme the host is the target name; for any other scheme the first path
     * segment is used, cut before .html. Example: a web link whose first segment is
     * web-check-in.html gives web-check-in, and a link with no path gives /, which matches no
     * landing screen.
     */
    private String getDeepLinkHost(String link) {
        Uri uri = parseUri(link);
        String host;
        String scheme = uri.getScheme();

        if (scheme != null && scheme.equalsIgnoreCase("travelapp")) {
            host = uri.getHost();
        } else {
            List<String> segments = uri.getPathSegments();
            if (!segments.isEmpty()) {
                host = segments.get(0);
                if (host.contains(".html")) host = host.split(".html")[0];
            } else
                //for links with no path segments
                host = "/";

        }

        return StringUtils.isEmpty(host) ? "" : host;
    }

    public Uri parseUri(String link) {
        return Uri.parse(link);
    }

    private boolean isGoogleUrl(String link) {
        if (StringUtils.isEmpty(link)) return false;
        String base = "https://google.com";
        // A value that starts with the base followed by another character, such as a dot, fails
        // this prefix test; the base alone or followed by /, ? or # goes on to the parse check,
        // which also requires the https scheme and the exact host.
        if (!link.equals(base) && !link.startsWith(base + "/")
                && !link.startsWith(base + "?") && !link.startsWith(base + "#")) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "google.com".equalsIgnoreCase(uri.getHost());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * When the setting is active and its version exceeds the fixed 42177, only the update dialog
     * is shown and observeLandingResult is never registered, so the splash does not route onward.
     * In every other case routing starts by observing the launch source.
     */
    public void checkForceUpdate() {
        ForceUpdateResponse forceUpdateResponse = CheckInUtils.getForceUpdateResponse();

        if (forceUpdateResponse.isIsActive()){

            if (forceUpdateResponse.getVersion() > 42177){
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.setListener(new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onButtonClicked(boolean isButtonPositive, AlertResult alertType) {
                        String package_name;
                        if (StringUtils.isEqual("release", "debug")) {
                            package_name = getPackageName().replace(".debug","");
                            Logger.log("SplashActivity",package_name);
                        } else {
                            package_name = getPackageName();
                        }
                        // The market scheme opens the store app; when no activity handles it, the
                        // same listing opens through the web address instead.
                        try {
                            startActivity(
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + package_name)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                        }
                    }
                });

                alertDialogFragment.showInfoDialog(this,forceUpdateResponse.getView().getHeading(),forceUpdateResponse.getView().getSubHead(),forceUpdateResponse.getView().getBtnTitle(),false);
            }else {
                observeLandingResult();
            }
        }else {
            observeLandingResult();
        }
    }

    @Override
    protected Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    /**
     * source comes from the view model's launch source. A recognised landing screen always wins;
     * otherwise 1 starts home with intent data, 2 does so only when the intent has data or extras
     * and opens onboarding otherwise, and any other value does nothing.
     */
    private void routeToLandingScreen(Integer source) {
        if (!this.landingScreen.isEmpty()) {
            // Also stored on this activity's own intent, not only on the outgoing one.
            getIntent().putExtra("landingScreen", this.landingScreen);

            switch (this.landingScreen) {
                case "my_booking":
                case "Check_in":
                case "flight_status":
                case "Home":
                    // These four targets open the same home activity and differ only in the
                    // landingScreen extra.
                    Intent intent = new Intent().setClassName(getApplicationContext(), HOME);
                    intent.putExtra("landingScreen", this.landingScreen);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "book":
                    Intent bookIntent = new Intent().setClassName(getApplicationContext(), HOME);
                    bookIntent.putExtra("landingScreen", this.landingScreen);
                    bookIntent.putExtra("flightDate", this.flightDate);
                    bookIntent.putExtra("origin", this.origin);
                    bookIntent.putExtra("destination", this.destination);
                    bookIntent.putExtra("isRoundTrip", this.isRoundTrip);
                    bookIntent.putExtra("promoCode", this.promoCode);
                    bookIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(bookIntent);
                    break;
                // The remaining targets go through the navigator rather than an explicit intent.
                case "url":
                    navigator.openWebView(this.url);
                    break;
                case "onboarding":
                    navigator.launchOnboarding(true);
                    break;
                case "login":
                    navigator.launchLogin();
                    break;

            }
        } else {
            if (CollectionUtils.toInt(source) == 1) {
                startAppWithIntentData();
            } else if (CollectionUtils.toInt(source) == 2) {
                Intent intent = getIntent();

                // Example: an intent with neither data nor extras opens onboarding, while one
                // carrying notification extras goes home.
                if (intent != null &&
                        (intent.getData() != null || intent.getExtras() != null)) {
                    startAppWithIntentData();
                } else {
                    navigator.launchOnboarding(true);
                }
            }
        }
    }

    /**
     * Success reports both finished and succeeded, whereas failure reports only finished, so the
     * view model can tell the two apart.
     */
    private void onSignInSuccess(AuthResult authResult) {
        viewModel.onSignInFinished();
        viewModel.onSignInSucceeded();
    }

    private void onSignInFailure(Exception e) {
        Logger.info("signInAnonymously", "signInAnonymously onFailure " + e.getMessage());
        viewModel.onSignInFinished();
    }

    /**
     * Logging only; it is attached after the success and failure listeners and runs after either
     * outcome.
     */
    private static void onSignInComplete(Task<AuthResult> task) {
        Logger.info("signInAnonymously", "signInAnonymously onComplete " + task.toString());
    }

    /**
     * broadlog must be numeric; a value such as abc makes Integer.valueOf throw, which is logged
     * and swallowed, as is any tracker failure.
     */
    private static void trackCampaignImpression(String broadlog, String dId) {
        try {
            CampaignTracker.getInstance().trackImpression(Integer.valueOf(broadlog), dId);
        } catch (Exception exception) {
            Logger.log("SplashActivity", " trackCampaignImpressions: " + exception);
        }
    }

    /**
     * Picks one source of launch extras in priority order: a notification id, then a data URI,
     * then raw extras saved as a notification. The chosen values plus a start time go into a fresh
     * bundle passed to launchHome.
     */
    private void startAppWithIntentData() {
        Bundle extraBundle = new Bundle();

        Intent intent = getIntent();
        if (intent != null) {
            // Read before the extras branch below rewrites ex_open_from. A notification saved from
            // bare extras updates this value to 122 as well.
            int openFrom = intent.getIntExtra("ex_open_from", 0);

            if (intent.hasExtra("ex_notification_id")) {
                extraBundle.putString("ex_notification_id", intent.getStringExtra("ex_notification_id"));

                // Delivery tracking fires only when both ids are present and non-empty.
                if (intent.hasExtra("ex_m_id") && intent.hasExtra("ex_d_id")) {
                    String dBroadlog = intent.getStringExtra("ex_m_id");
                    String dId = intent.getStringExtra("ex_d_id");
                    if (!StringUtils.isEmpty(dBroadlog) && !StringUtils.isEmpty(dId))
                        trackDeliveryAction(dId, dBroadlog);
                }
            } else if (intent.getData() != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String url = data.toString();
                    extraBundle.putString("ex_deep_linked_url", url);
                }
            } else if (intent.getExtras() != null) {
                // Raw extras become a stored notification; when one is kept, its ids are written
                // back onto this intent so the shared lines below pick them up.
                NotificationDetail notificationDetail = saveNotificationFromBundle(intent.getExtras());

                if (notificationDetail != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("ex_notification_id", notificationDetail.getPrimaryKey());
                    intent.putExtra("ex_d_id", notificationDetail.get_dId());
                    intent.putExtra("ex_m_id", notificationDetail.get_mId());
                    intent.putExtra("ex_open_from", 122);
                    openFrom = 122;
                    intent.putExtra("gray_app", notificationDetail.getGrayVersion());
                }
            }

            // Read from the intent after the branches, so values written back in the extras branch
            // are included; in the data branch these are whatever the intent already carried.
            extraBundle.putString("gray_app", intent.getStringExtra("gray_app"));
            extraBundle.putString("ex_notification_id", intent.getStringExtra("ex_notification_id"));
            extraBundle.putInt("ex_open_from", openFrom);
        }

        // Wall-clock time in milliseconds, taken just before home is launched.
        extraBundle.putLong("extra_start_time", System.currentTimeMillis());

        navigator.launchHome(true, extraBundle);
    }

    /**
     * Observe Landing Screen Result
     */
    private void observeLandingResult() {
        // Tied to this activity's lifecycle; each emitted source calls routeToLandingScreen.
        viewModel.getLaunchSource().observe(this, this::routeToLandingScreen);
    }


    /**
     * Copies every bundle entry into JSON, parsing customNotification from its string form into a
     * nested object, and builds a Realm NotificationDetail from it inside one transaction. A
     * customNotification that is not valid JSON throws in the loop before the transaction begins,
     * so null is returned and no broadcast is sent.
     */
    private NotificationDetail saveNotificationFromBundle(Bundle bundle) {
        NotificationDetail notificationResult = null;
        JSONObject jsonObject = new JSONObject();

        // The broadcast action starts as a normal notification and may be switched to silent or
        // cleared below.
        Intent updateIntent = new Intent().setAction("NORMAL_NOTIFICATION");

        try {

            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                if (StringUtils.isEqual(key, "customNotification")) {
                    jsonObject.put(key, new JSONObject(bundle.get(key).toString()));
                    continue;
                }

                jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
            }

            Realm realm = UserLocalStore.getInstance().getRealm();
            realm.beginTransaction();
            notificationResult = realm.createObjectFromJson(
                    NotificationDetail.class, jsonObject);

            // Each new record starts unread, with fresh timestamps and a random UUID as its key.
            if (notificationResult != null) {
                notificationResult.setReadStatus(false);
                notificationResult.setDate();
                notificationResult.setCurrentSystemTime(System.currentTimeMillis());
                notificationResult.setPrimaryKey(UUID.randomUUID().toString());

                JSONObject customNotification = jsonObject.optJSONObject("customNotification");
                if (customNotification != null) {
                    notificationResult.setTitle(customNotification.optString("title"));
                    notificationResult.setMsg(customNotification.optString("body"));
                    notificationResult.setGrayVersion(customNotification.optString("grayVersion"));

                    // grayVersion true makes the broadcast silent even when the record is kept.
                    if (StringUtils.isEqual(notificationResult.getGrayVersion(), "true")) {
                        updateIntent.setAction("SILENT_NOTIFICATION");
                    }
                }
            }

            //decide whether the stored notification is kept and which broadcast is sent
            if (notificationResult != null) {

                String stationsUpdateRequired = notificationResult.getStationsUpdateRequired();
                if (StringUtils.isEqual(stationsUpdateRequired, "true")) {
                    //stations update: drop the record and run the refresh task on the main thread
                    notificationResult.deleteFromRealm();
                    notificationResult = null;
                    updateIntent.setAction(null);
                    AppRefreshTask appRefreshTask = new AppRefreshTask(App.getInstance());
                    // The refresh task is built on this thread, but syncStations runs later on the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(appRefreshTask::syncStations);
                } else if (StringUtils.isEqual(notificationResult.getGrayVersion(), "true") && notificationResult.getCustomNotification() == null) {
                    //gray version without a custom payload: drop the record
                    notificationResult.deleteFromRealm();
                    notificationResult = null;
                    updateIntent.setAction("SILENT_NOTIFICATION");
                } else if (updateIntent.getIntExtra("data_size", 0) == 0 && !updateIntent.getBooleanExtra("foreground", false) && notificationResult.getTitle() == null) {
                    notificationResult.deleteFromRealm();
                    notificationResult = null;
                    updateIntent.setAction("SILENT_NOTIFICATION");
                }
            }

            // The commit follows any deletion, so dropped records are not left in Realm; the
            // broadcast goes out even when its action was cleared to null.
            realm.commitTransaction();
            sendBroadcast(updateIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return notificationResult;
    }

    private void initAnalytics() {
        AnalyticsManager.INSTANCE.initialize();
    }

    private void signInAnonymouslyIfNeeded() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // With a user already signed in, the view model is told at once, synchronously inside
        // onCreate.
        if (mAuth.getCurrentUser() == null) {
            mAuth.signInAnonymously()
                    .addOnSuccessListener(this::onSignInSuccess)
                    .addOnFailureListener(this::onSignInFailure)
                    .addOnCompleteListener(task -> onSignInComplete(task));
        } else {
            viewModel.onSignInFinished();
            viewModel.onSignInSucceeded();
        }
    }

    /**
     * Both ids must be non-null; the analytics action is tracked on the calling thread, and the
     * campaign impression runs on AsyncTask's background executor.
     */
    public static void trackDeliveryAction(String _dId, String _mId) {
        HashMap<String, Object> contextData = new HashMap<String, Object>();
        if (_dId != null && _mId != null) {
            contextData.put("deliveryId", _dId);
            contextData.put("broadlogId", _mId);
            contextData.put("action", "7");
            com.adobe.mobile.Analytics.trackAction("tracking", contextData);
            final String finalGaBroadlogId = _mId;
            final String finalDeliveryId = _dId;
            AsyncTask.execute(() -> {
                trackCampaignImpression(finalGaBroadlogId, finalDeliveryId);
            });
        }
    }
}
