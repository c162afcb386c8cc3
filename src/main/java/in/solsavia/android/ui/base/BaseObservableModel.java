package in.solsavia.android.ui.base;

import androidx.databinding.BaseObservable;

/** Base of the app's data-bound form and list models: a data-binding observable (notifyChange, notifyPropertyChanged). */
public class BaseObservableModel extends BaseObservable {
}
