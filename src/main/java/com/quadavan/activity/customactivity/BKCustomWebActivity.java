/*
 * Shows a campaign's web content, either inline HTML or a remote URL, full-screen or dialog-sized,
 * and lets the page drive the campaign through a JavaScript bridge. onCreate reads the
 * ActivityData from the intent and sizes the layout from the orientation and model flags. It then
 * builds the web view and a close button, loads the content, and reports the requested and taken
 * events through ActivityHelper. Page messages reach JsBridge.performAction, which records custom
 * events, opens a share chooser, skips, responds, or stores a deep link that onStop hands to the
 * registered callback once. A 5-second timer and the page's ready message both set pageReady,
 * which decides the skip type when the close button is pressed.
 */
package com.quadavan.activity.customactivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.customactivity.pojo.CustomActivityData;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.inappmessage.pojos.InAppMessageConfig;
import com.quadavan.activity.inappmessage.pojos.InAppSection;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.FileUtils;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BKCustomWebActivity extends BKAbsActivity {

	public CustomActivityData model;
	public ImageButton closeButton;
	public WebView webView;
	/**
	 * Set by the page's ready message or by closeButtonTask. Once it is true, a close-button press
	 * reports a FORCE skip instead of MANUAL.
	 */
	public boolean pageReady;
	/**
	 * Filled by a deeplink message and consumed in onStop.
	 */
	public HashMap<String, Object> resultParams;
	/**
	 * Kept as a field so onDestroy can remove the pending closeButtonTask from the same handler.
	 */
	private final Handler closeButtonHandler = new Handler();
	/**
	 * Posted 5000 ms after trackActivityStart. If the page has not sent ready by then, it marks
	 * the page ready and reveals the close button; runOnUiThread keeps the view change on the UI
	 * thread.
	 */
	public final Runnable closeButtonTask = new Runnable() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!pageReady) {
						pageReady = true;
						closeButton.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	};


	/**
	 * Compared with model.getCount(): a value of 2 loads inline HTML, and any other value loads
	 * model.getSubtitle() as a URL.
	 */
	public final int typeHtml = 2;
	public final int typeUrl = 1;

	/**
	 * Returns 80% of the screen width or height. For example, a 1080-pixel-wide display gives
	 * (int)(1080 * 0.80) = 864; without a WindowManager the metrics stay zero and the result is 0.
	 */
	public static int getDialogSize(boolean isWidth, Context context) {

		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		if (window != null) {
			window.getDefaultDisplay().getMetrics(metrics);
		}
		int dialogSize = isWidth ? metrics.widthPixels : metrics.heightPixels;
		return (int) (dialogSize * 0.80);

	}

	/**
	 * Decodes the base64 into a Bitmap and writes it as PNG to the external cache, replacing any
	 * earlier file of that name. Base64.decode runs outside the try, so invalid base64 throws to
	 * the caller. An undecodable image returns null, while a failed write still returns the File.
	 */
	public File saveImageFromBase64(Context context, String base64) {
		byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
		File pictureFile = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			pictureFile = new File(getExternalCacheDir(), "ss1.jpg");
			FileOutputStream fos = new FileOutputStream(pictureFile);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pictureFile;
	}

	public final void applyOrientationSettings(Context context) {
		// Mandatory starts as the dismissable flag and is forced true in landscape. Mandatory
		// makes createWebContainer fill the screen instead of using the 80% dialog size, so this
		// must run before createRootLayout.
		model.setMandatory(model.isDismissable());
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			if (!model.isMandatory()) {
				model.setMandatory(true);
			}
		}

	}
	/**
	 * Creates close button to this view.
	 *
	 * @return The view of close button.
	 */
	public ImageButton createCloseButton() {
		closeButton = new ImageButton(this);
		closeButton.setId(R.id.IAM_ID_CLOSE_BUTTON);
		closeButton.setImageResource(R.drawable.close_button);
		closeButton.setBackgroundColor(Color.TRANSPARENT);
		// When UI preferences are set, they restyle the button as the web component's skip button.
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_WEB_COMPONENT, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
		}

		RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeButton.setLayoutParams(closeLp);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// pageReady is true after the page's ready message or after the 5-second timer,
				// which gives FORCE; before either, the skip is MANUAL.
				HashMap<String, Object> activityParamsMap = ActivityHelper.buildActivityParams(activityManager, BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue());
				if(pageReady)
					activityParamsMap.put("skipType", SkipType.FORCE.getValue());
				else
					activityParamsMap.put("skipType", SkipType.MANUAL.getValue());
				ActivityHelper.skipActivity(BKCustomWebActivity.this, activityParamsMap);
				// Records the skip in the static flag before the screen finishes.
				BKBaseActivity.activitySkipped = true;
				finish();
			}
		});
		// Hidden unless the model is completed; closeButtonTask can still reveal it after 5
		// seconds.
		if(!model.isCompleted())
			closeButton.setVisibility(View.GONE);
		return closeButton;
	}

	public final RelativeLayout createRootLayout() {
		RelativeLayout rootLayout = new RelativeLayout(this);
		ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		// The web container is added first and the close button second, so the top-right button
		// draws above the web view.
		rootLayout.addView(createWebContainer());
		rootLayout.addView(createCloseButton());
		return rootLayout;
	}

	public final void trackActivityStart() {
		final Handler handler = closeButtonHandler;
		// Starts the 5-second fallback that can reveal the close button.
		handler.postDelayed(closeButtonTask, 5000);

		// Each event gets its own freshly built map. The taken event stores the id that the page's
		// first message closes via clearActivityState.
		ActivityHelper.requestActivity(ActivityHelper.buildActivityParams(activityManager, BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()));
		ActivityHelper.takeActivity(ActivityHelper.buildActivityParams(activityManager, BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()));
	}

	public final void setupWebView() {
		webView.setWebChromeClient(new ChromeClient());
		webView.setWebViewClient(new PageClient());
		// Pages reach JsBridge as the AndroidHandler object, for example
		// AndroidHandler.performAction(json).
		webView.addJavascriptInterface(new JsBridge(), "AndroidHandler");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// HTML mode fills the extras with the label tokens via UiUtils.replaceTokensReversed and
		// loads the result with no base URL. URL mode first blanks the view, then loads
		// model.getSubtitle().
		if (model.getCount() == typeHtml) {
			webView.loadDataWithBaseURL(null, UiUtils.replaceTokensReversed(model.getExtras(),model.getLabel()), "text/html", "UTF-8", null);
		} else{
			webView.loadData("", "text/html", "UTF-8");
			webView.loadUrl(model.getSubtitle());
		}
		// Tracking starts once loading is requested, not when the page finishes.
		trackActivityStart();
	}

	public final void pushInboxVariablesNow() {
		try {
			// The extras must parse as a JSON object; otherwise the exception is ignored and the
			// page receives nothing.
			JSONObject dataJson = new JSONObject(model.getExtras());
			// JSONObject.quote wraps the serialized JSON as a JavaScript string literal, so the
			// page function receives a string rather than an object.
			String fn = "customAction.inboxVariables(" + JSONObject.quote(dataJson.toString()) + ");";
			webView.evaluateJavascript(fn, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String s) {
					BKUtilLogger.showDebugLog("android", "customAction.inboxVariables(' response: " + s);
				}
			});
		} catch (Exception ignored) {
		}
	}

	public View createWebContainer() {
		LinearLayout layout = new LinearLayout(BKCoreManager.getContext());
		RelativeLayout.LayoutParams buttonLp;
		if (model.isMandatory()) {
			buttonLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		} else {
			buttonLp = new RelativeLayout.LayoutParams(getDialogSize(true, this), getDialogSize(false, this));
		}

		buttonLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.setLayoutParams(buttonLp);
		// Only a dialog-sized container with position 1 gets the rounded white background; all
		// others get plain white.
		if (!model.isMandatory() && model.getPosition() == 1) {
			layout.setBackgroundResource(R.drawable.round_corner_white_bg);
		} else {
			layout.setBackgroundColor(Color.WHITE);
		}

		webView = new WebView(this);
		LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		webView.setContentDescription("webLayout -> WebView");
		webView.setId(R.id.ID_INNER_LAYOUT);
		webView.setLayoutParams(webLayoutParams);
		webView.setBackgroundColor(Color.WHITE);
		layout.addView(webView);
		return layout;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1000 is the request code launchShareIntent uses for the chooser. The page is told the
		// chooser closed whatever the result code.
		if (requestCode == 1000) {
			webView.evaluateJavascript("customAction.shareActivityDismissed('');", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String s) {
					BKUtilLogger.showDebugLog("android", "customAction.shareActivityDismissed('') response: "+s);
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// back navigation is disabled
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle extras = intent.getBundleExtra("bundle");
		// The caller must put the ActivityData under "activity" inside a "bundle" extra.
		activityManager = (ActivityData) extras.getSerializable("activity");
		if (activityManager == null || activityManager.getCustomPojo() == null) {
			BKUtilLogger.showDebugLog("bk_test", "activityModel or bkCustomActionModel is null, it should not happen");
			finish();
			return;
		}
		model = activityManager.getCustomPojo();
		// isPushEnabled stays true while this screen exists; onDestroy resets it and clears
		// pendingMessages.
		BKCoreManager.getInstance().isPushEnabled = true;
		applyOrientationSettings(this);
		setContentView(createRootLayout());
		setupWebView();

		try {
			// activityCallback takes precedence over the QuadaVan callback, only one of them is
			// notified, and any callback exception is swallowed.
			if (BKCoreManager.getInstance().activityCallback != null) {
				BKCoreManager.getInstance().activityCallback.onActivityCreated(activityManager.getActivityType());
			} else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
				QuadaVan.getBKInstance().getQuadaVanCallback().onActivityCreated(activityManager.getActivityType());
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the pending timer so closeButtonTask cannot touch the button after destruction.
		closeButtonHandler.removeCallbacks(closeButtonTask);
		BKCoreManager.getInstance().isPushEnabled = false;
		BKCoreManager.getInstance().pendingMessages.clear();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.stopLoading();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// A deep link stored by performAction is delivered here with the same callback precedence
		// as onCreate, then cleared so it is sent only once.
		if (resultParams != null) {
			if (BKCoreManager.getInstance().activityCallback != null) {
				BKCoreManager.getInstance().activityCallback.quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()), resultParams);
			} else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
				QuadaVan.getBKInstance().getQuadaVanCallback().quadaVanActivityPerformedActionWithParams(BKActivityTypes.parse(BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue()), resultParams);
			}
			resultParams = null;
		}
	}

	public class ChromeClient extends WebChromeClient {
		public ChromeClient() {
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			BKUtilLogger.showDebugLog("bk_test", "WebView onProgressChanged: " + newProgress);
		}
	}

	public class PageClient extends WebViewClient {
		public PageClient() {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links starting with bksdk are commands: the screen finishes only when the query has
			// closed=true, and any other closed value leaves it open.
			if (url.startsWith("bksdk")) {
				UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
				sanitizer.parseUrl(url);
				BKUtilLogger.showDebugLog("bk_test", "url:" + sanitizer);
				boolean flag = "true".equals(sanitizer.getValue("closed"));
				if (flag)
					finish();
			} else if (model.getCount() != typeHtml && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(model.getSubtitle()).getHost())) {
				// In URL mode, a link on the same host as model.getSubtitle() stays in this web
				// view. In HTML mode, every non-bksdk link goes to the external branch below.
				view.loadUrl(url);
			} else {
				// a page off the campaign's site opens outside, away from the bridge
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					BKUtilLogger.showErrorLog("bk_test", "Exception:", e);
				}
			}
			// Always true, so the WebView never navigates on its own; staying in place happens
			// only through the explicit loadUrl above.
			return true;
		}
	}

	public class JsBridge {
		public String jsInterfaceName = "Android";

		public JsBridge() {
		}

		/**
		 * Receives JSON such as {"a":"skip","v":"reason"}, where "a" picks the action and "v" is
		 * its string payload. WebView calls this off the UI thread, which is why the ready case
		 * posts to webView.
		 */
		@JavascriptInterface
		public void performAction(String action) {
			if (TextUtils.isEmpty(action)) {
				return;
			}
			// Closes the taken event's id on every non-empty message before parsing, including
			// ready messages and malformed JSON.
			ActivityHelper.clearActivityState();
			String jsAction;
			String data;
			try {
				JSONObject jsonObject = new JSONObject(action);
				jsAction = null;
				if (jsonObject.has("a")) {
					jsAction = jsonObject.getString("a");
				}
				data = null;
				if (jsonObject.has("v")) {
					data = jsonObject.getString("v");
				}
				// Messages without "a" are ignored, but only after that close.
				if (jsAction == null) return;
				if(jsAction.equals("ready")) {
					// Setting pageReady here stops closeButtonTask from revealing the button and
					// makes a later close-button press a FORCE skip.
					pageReady = true;
					webView.post(new Runnable() {
						@Override
						public void run() {
							pushInboxVariablesNow();
						}
					});
					return;
				}
				HashMap<String, Object> activityParamsMap = ActivityHelper.buildActivityParams(activityManager, BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue());
				if (jsAction.equals("event")) {
					String eventName = "";
					JSONObject eventData = null;
					if (data != null) {
						// For event, "v" is itself a JSON string holding "n" and "d". For example,
						// {"a":"event","v":"{\"n\":\"tap\",\"d\":{\"x\":1}}"} creates event tap
						// with {x=1}. A missing "n" or "d" throws JSONException, and no event is
						// sent.
						JSONObject eventJson = new JSONObject(data);
						eventName = eventJson.getString("n");
						eventData = eventJson.getJSONObject("d");
					}
					HashMap<String, Object> eventDataHashmap = new HashMap<>();
					if (eventData != null) {
						if (!eventData.toString().equals("")) {
							eventDataHashmap = JsonMapUtils.toMap(eventData);
						}
					}

					QuadaVan.getBKInstance().createEvent(eventName, eventDataHashmap, false);
				} else if (jsAction.equals("share")) {
					parseShareJson(data);
				} else if (jsAction.equals("skip")) {
					// Records an EXTERNAL skip with the payload as the reason, refreshes the
					// status through skipActivity and closes the screen.
					activityParamsMap.put("skipType", SkipType.EXTERNAL.getValue());
					activityParamsMap.put("reason", data);
					ActivityHelper.skipActivity(BKCustomWebActivity.this, activityParamsMap);
					BKBaseActivity.activitySkipped = true;
					finish();
				} else if (jsAction.equals("deeplink") || jsAction.equals("deeplinkKeyValue")) {
					// A new map is created each time, so only the last deep link before onStop is
					// delivered.
					resultParams = new HashMap<>();
					resultParams.put("deepLink", data);
				} else if (jsAction.equals("respond")) {
					activityParamsMap.put("reason", data);
					ActivityHelper.respondActivity(activityParamsMap);
					ActivityStore activityStore = new ActivityStore(BKCustomWebActivity.this);
					// The status refresh passes false here, whereas skipActivity passes true.
					activityStore.refreshActivityStatus(activityManager.getActivityId(), activityManager.getCampaignId(), false);
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public final Uri getShareUri(Context context, String imagePath) {
		// FileProvider.getUriForFile needs an authority declared for the app; for package a.b this
		// gives a.b.share.fileprovider.
		final String REQUIRED_AUTHORITY = context.getPackageName() + ".share" + ".fileprovider";

		File file;
		Uri contentUri = null;
		// With app-memory storage enabled, the file is shared in place; otherwise it is copied to
		// ss.jpg in the external cache and the copy is shared. A null path or a failed copy
		// returns null.
		if (UiUtils.isStorageAppMemoryEnabled(context) && imagePath != null) {
			file = new File(imagePath);
			contentUri = FileProvider.getUriForFile(context, REQUIRED_AUTHORITY, file);
		} else {
			if (imagePath == null) {
				BKUtilLogger.showErrorLog("bk_test", "Share imagePath is null");
				return null;
			}

			try {
				File sourceFile = new File(imagePath);
				File destPath = new File(context.getExternalCacheDir(), "ss.jpg");
				FileUtils.copyFile(sourceFile, destPath);
				file = destPath;
				contentUri = FileProvider.getUriForFile(context, REQUIRED_AUTHORITY, file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return contentUri;
	}

	public final void buildShareMessage(int shareType, String text, String imageString) {
		try {
			File imageFile = saveImageFromBase64(BKCustomWebActivity.this, imageString);
			InAppMessage inAppMessage = new InAppMessage();
			InAppMessageConfig inAppMessageConfig = new InAppMessageConfig();

			inAppMessage.setConfig(inAppMessageConfig);
			InAppSection section = new InAppSection();
			section.setShareType(shareType);
			section.setText(text);
			// A missing image file passes a null path, which getShareUri turns into a null stream.
			launchShareIntent(inAppMessage, section, imageFile != null ? imageFile.getAbsolutePath() : null, BKActivityTypes.ACTIVITY_WEB_COMPONENT.getValue());
		} catch (Exception e) {
			BKUtilLogger.showErrorLog("bk_test", "Share could not be built: " + e);
		}
	}

	public final void launchShareIntent(InAppMessage inAppMessage, InAppSection section, String imagePath, int activityType) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Read, write and persistable URI grants are set on both the send intent and the chooser
		// so the receiving app can open the FileProvider URI.
		shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_TEXT, inAppMessage.getConfig().formatText(section.getText()));
		shareIntent.putExtra(Intent.EXTRA_STREAM, getShareUri(BKCustomWebActivity.this, imagePath));
		Intent chooser = Intent.createChooser(shareIntent, "Share Image");
		chooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		// Request code 1000 routes the result to onActivityResult, which tells the page the
		// chooser closed.
		startActivityForResult(chooser, 1000);
	}

	public final void parseShareJson(final String shareJson) {
		// The parsing and sharing are posted to a Handler on the calling thread's looper rather
		// than run inside the bridge call.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject dataJSON = new JSONObject(shareJson);
					String text = dataJSON.optString("text");
					String imageData = dataJSON.optString("image");
					if (!TextUtils.isEmpty(imageData)) {
						// strip the data URI prefix, keeping only the base64 payload
						int index = imageData.indexOf(",");
						// For example, "data:image/png;base64,AAA" becomes "AAA"; without a comma,
						// indexOf returns -1 and the whole string is kept.
						imageData = imageData.substring(index + 1);
					}
					// 1: image only, 2: text only, 3: text and image
					int shareType = 1;
					// When both text and image are empty, no share starts; an image without text
					// keeps type 1.
					if (!TextUtils.isEmpty(text) || TextUtils.isEmpty(imageData)) {
						if (TextUtils.isEmpty(imageData) && !TextUtils.isEmpty(text))
							shareType = 2;
						else if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(imageData))
							shareType = 3;
						else {
							BKUtilLogger.showDebugLog("bk_test", "share data is empty so, it should not happen");
							return;
						}
					}
					buildShareMessage(shareType, text, imageData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
