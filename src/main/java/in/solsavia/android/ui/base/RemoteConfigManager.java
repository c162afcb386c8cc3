package in.solsavia.android.ui.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;

/** A base Activity (in spite of its name) for screens without a view model of their own: remote config and links. */
public class RemoteConfigManager extends BaseActivity<ViewDataBinding, BaseViewModel> {

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return App.getInstance().getRemoteConfig();
    }

    /** Opens url in the app's web screen (banners, packing tips, terminal-change links). */
    public void openWebUrl(Context context, String url) {
        navigator.openWebView(url);
    }
}
