package in.solsavia.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import analytics.AnalyticsTracker;
import resource.AlertResult;
import in.solsavia.android.App;
import in.solsavia.android.R;

/**
 * Base of the screens: builds the view model (getViewModelClass), calls the set-up hook initViews once the view model
 * is there, takes the binding of the layout the hook sets, hosts fragments in frame_parent_fragment and shows what
 * the view model reports (alerts, snackbars, keyboard).
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;
    protected Navigator navigator;

    /** The view model's class, or null for a screen without one. */
    protected abstract Class<VM> getViewModelClass();

    /** The set-up hook: sets the layout and the views. */
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = new Navigator(this);
        Class<VM> type = getViewModelClass();
        if (type != null) {
            viewModel = new ViewModelProvider(this).get(type);
            viewModel.getAlertEvent().observe(this, this::handleError);
            viewModel.getSnackBarEvent().observe(this, this::showSnackBar);
            viewModel.getOpenUrlEvent().observe(this, navigator::openWebView);
            viewModel.getEventToView().observe(this, event -> {
                if (event == BaseViewModel.EVENT_HIDE_KEYBOARD) hideKeyboard();
            });
            if (savedInstanceState == null) viewModel.onFirsTimeUiCreate(getIntent().getExtras());
        }
        initViews();
    }

    /** Sets the layout; a data-binding layout (root tagged "layout/…") also gives the screen its binding. */
    @Override
    @SuppressWarnings("unchecked")
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root != null && root.getTag() instanceof String && ((String) root.getTag()).startsWith("layout/")) {
            binding = (B) DataBindingUtil.bind(root);
            binding.setLifecycleOwner(this);
        }
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        showFragment(fragment, addToBackStack, animate, false);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        showFragment(fragment, addToBackStack, animate, true);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack, boolean animate, boolean replace) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (animate) tx.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        if (replace) tx.replace(R.id.frame_parent_fragment, fragment, tag);
        else tx.add(R.id.frame_parent_fragment, fragment, tag);
        if (addToBackStack) tx.addToBackStack(tag);
        tx.commitAllowingStateLoss();
    }

    /** Leaves the app: all its screens close (all) or just this one. */
    public void exitApp(boolean all) {
        if (all) finishAffinity();
        else finish();
    }

    /** The screen leaves the foreground: its screen view ends for analytics. */
    protected void onScreenStopped() {
        AnalyticsTracker.trackScreenExit(App.getInstance().getCurrentScreen());
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
    }

    /** The screen's bar colour: its status bar. */
    public void setToolbarColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void showSnackBar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /** A snackbar on view (the screen's content when null). */
    public void showSnackBar(String message, View view) {
        Snackbar.make(view != null ? view : findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void showError(String message) {
        showAlert(message, new AlertResult(message, -1));
    }

    public void showError(String message, AlertResult result) {
        showAlert(message, result);
    }

    /** Opens url in the device's browser. */
    public void openInBrowser(Context context, String url) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    public void handleError(AlertResult result) {
        showAlert(result.getMessage(), result);
    }

    /** An alert with the message; its button hands result on to onEvent. */
    public void showAlert(String message, AlertResult result) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onEvent(result)).show();
    }

    /** The user closed an alert: the view model may retry the request it belongs to. */
    public void onEvent(AlertResult result) {
        if (viewModel != null) viewModel.retryRequest(this, result);
        onAlertResult(result);
    }

    /** The user closed the alert of result; screens that act on it override this. */
    public void onAlertResult(AlertResult result) {
    }
}
