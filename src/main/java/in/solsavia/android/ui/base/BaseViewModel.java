package in.solsavia.android.ui.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import common.SingleLiveEvent;
import resource.AlertResult;
import in.solsavia.android.App;
import in.solsavia.android.network.exceptions.IndigoException;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import util.StringResources;

/** Base of the screens' view models: runs calls off the main thread, tells its screen of loading, errors and events. */
public abstract class BaseViewModel extends AndroidViewModel implements Observable, listener.OfferClickListener {
    /** Event to the screen: hide the soft keyboard. */
    public static final int EVENT_HIDE_KEYBOARD = -100;

    private transient PropertyChangeRegistry callbacks;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final SingleLiveEvent<AlertResult> alertEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> eventToView = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> triggerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> snackBarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> openUrlEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel() {
        this(App.getInstance());
    }

    /** Called once, when the screen's UI is first made, with the screen's extras. */
    public abstract void onFirsTimeUiCreate(Bundle bundle);

    /** The user asked to retry after the alert; screens that retry override it. */
    public void retryRequest(Context context, AlertResult alertResult) {
    }

    public <T> void execute(boolean showLoader, boolean showError, Single<T> call, Consumer<T> onSuccess, Consumer<AlertResult> onError) {
        execute(-1, showLoader, showError, call, onSuccess, onError);
    }

    /** Runs call on the io scheduler; the result comes to onSuccess, a failure (as an alert with code, or the call's api id) to onError and, if showError, to the screen. */
    public <T> void execute(int code, boolean showLoader, boolean showError, Single<T> call, Consumer<T> onSuccess, Consumer<AlertResult> onError) {
        if (showLoader) loading.setValue(true);
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (showLoader) loading.setValue(false);
            if (onSuccess != null) onSuccess.accept(result);
        }, error -> {
            if (showLoader) loading.setValue(false);
            int id = code != -1 ? code : error instanceof IndigoException ? ((IndigoException) error).getApiId() : -1;
            AlertResult alert = new AlertResult(error.getMessage(), id);
            if (showError) alertEvent.setValue(alert);
            if (onError != null) onError.accept(alert);
        }));
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent<AlertResult> getAlertEvent() {
        return alertEvent;
    }

    public SingleLiveEvent<Integer> getEventToView() {
        return eventToView;
    }

    /** Events for the screen's own handler (codes each screen defines); the base's own events go through getEventToView. */
    public SingleLiveEvent<Integer> getTriggerEventToView() {
        return triggerEvent;
    }

    public void triggerEventToView(int event) {
        triggerEvent.setValue(event);
    }

    public SingleLiveEvent<String> getSnackBarEvent() {
        return snackBarEvent;
    }

    public void showSnackBar(String message) {
        snackBarEvent.setValue(message);
    }

    /** An alert with message for the screen. */
    public void showError(String message) {
        alertEvent.setValue(new AlertResult(message, -1));
    }

    /** An offer, banner or notification link was clicked: the screen opens the URL in its web screen. */
    @Override
    public void onOfferClick(String url, String actionType) {
        openUrlEvent.setValue(url);
    }

    public SingleLiveEvent<String> getOpenUrlEvent() {
        return openUrlEvent;
    }

    public void hideKeyboard() {
        eventToView.setValue(EVENT_HIDE_KEYBOARD);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getApplication(), id);
    }

    public String getLocalHintString(String key) {
        return StringResources.getString(key);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) callbacks = new PropertyChangeRegistry();
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks != null) callbacks.remove(callback);
        }
    }

    /** Tells the bound views that every property changed. */
    public void notifyChange() {
        synchronized (this) {
            if (callbacks == null) return;
        }
        callbacks.notifyCallbacks(this, 0, null);
    }

    /** Tells the bound views that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) return;
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
