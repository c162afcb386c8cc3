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

    /** The section of the app's home metadata that carries the payment notes (its hold-and-pay info); null when none is cached. */
    public static in.solsavia.android.data.local.home.HomeSectionModel.Sections getPaymentConfig() {
        in.solsavia.android.data.local.home.HomeSectionModel home =
                in.solsavia.android.data.remote.uiMetadata.repo.UIMetadataRequestManager.getInstance().getLocalHomeSectionModel();
        if (home == null || home.getSections() == null) return null;
        for (in.solsavia.android.data.local.home.HomeSectionModel.Sections section : home.getSections()) {
            if (!util.StringUtils.isEmpty(section.getHoldInfo())) return section;
        }
        return null;
    }

    /** Opens url in the app's web screen (banners, packing tips, terminal-change links). */
    public void openWebUrl(Context context, String url) {
        navigator.openWebView(url);
    }
}
