/*
 * A favourite passenger record that Gson fills from the server and Realm can store, combined with
 * screen state that Realm ignores. Persisted fields (names, birth-date parts, title, type) are
 * read and written only through the realmGet$/realmSet$ methods, so a Realm proxy subclass can
 * redirect them to the database. The @Ignore flags track selection, removal and nominee state.
 * Identity rests on names and birth date, and the display helpers build age, birth date, initials
 * and titled names from those fields. Titles are normalized to codes such as MR and MS both when
 * set and when read.
 */
package in.solsavia.android.data.remote.booking.model.favorite.response;

import util.DateUtils;
import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;
import listeners.LoungeClickListener;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.user.model.nominee.response.Datum;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.in_solsavia_android_data_remote_booking_model_favorite_response_FavoritePassengerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import addpassenger.AddPassengerViewModel;

public class FavoritePassenger extends RealmObject
        implements in_solsavia_android_data_remote_booking_model_favorite_response_FavoritePassengerRealmProxyInterface {
    public static final int SELECTED = 1;
    public static final int REMOVED = 2;
    ///passenger has been already selected
    public static final int ALREADY_SELECTED = 3;
    @Expose
    @SerializedName("dobDay")
    private String dobDay;
    @Expose
    @SerializedName("dobMonth")
    private String dobMonth;
    @Expose
    @SerializedName("dobYear")
    private String dobYear;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Ignore
    private Datum nomineeDetail;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Ignore
    private boolean isRemoved;

    @Ignore
    private boolean isAddedAsCurrentPassenger;

    @Ignore
    private boolean nomineeStatus;

    @Ignore
    private boolean favEnabled;

    @Ignore
    private boolean isClickable;

    /**
     * When Realm creates this class as a proxy, the object context is injected here so the
     * overriding accessors can reach the database. For a plain instance the check fails and
     * nothing happens.
     */
    public FavoritePassenger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality covers only the first name, last name and the three birth-date parts. Title,
        // type and every flag are ignored, so two entries for the same person and birth date but
        // with different types are equal. Each field is compared with StringUtils.isEqual.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FavoritePassenger)) {
            return false;
        }
        return !(!StringUtils.isEqual(getFirstname(), ((FavoritePassenger) obj).getFirstname())
                || !StringUtils.isEqual(getLastname(), ((FavoritePassenger) obj).getLastname())
                || !StringUtils.isEqual(getDobDay(), ((FavoritePassenger) obj).getDobDay())
                || !StringUtils.isEqual(getDobMonth(), ((FavoritePassenger) obj).getDobMonth())
                || !StringUtils.isEqual(getDobYear(), ((FavoritePassenger) obj).getDobYear()));
    }

    /**
     * Uses only the dob argument, not this passenger's fields. An empty value returns an empty
     * string. Otherwise the result is DateUtils.getAge's value, a space, then the "yrs" string
     * resource; for example, an age of 30 gives "30 " followed by that text.
     */
    public String getAge(String dob) {
        if (StringUtils.isEmpty(dob))
            return "";
        return DateUtils.getAge(dob) + " " + StringResources.getString("yrs");
    }

    /**
     * Returns the formatted date only when day, month and year are all non-empty. If any one part
     * is missing, the result is an empty string rather than a partial date.
     */
    public String getDob() {
        if (!StringUtils.isEmpty(getDobDay()) && !StringUtils.isEmpty(getDobMonth()) && !StringUtils.isEmpty(getDobYear())) {
            return String.format(App.getInstance().getString(R.string.dob), getDobDay(), getDobMonth(), getDobYear());
        }
        return "";
    }

    public String getDobDay() {
        return realmGet$dobDay();
    }

    public String getDobMonth() {
        return realmGet$dobMonth();
    }

    public String getDobYear() {
        return realmGet$dobYear();
    }

    public String getFirstname() {
        return realmGet$firstname();
    }

    /**
     * Takes the first character of the first name and, when a last name exists, the first
     * character of that too. For example, "Anna" and "Lee" give "AL", and a missing last name
     * gives just "A". The first name must be non-null and non-empty, since substring(0, 1) throws
     * otherwise.
     */
    public String getInitials() {
        return new StringBuilder().append(realmGet$firstname().substring(0, 1))
                .append(!StringUtils.isEmpty(realmGet$lastname()) ? realmGet$lastname().substring(0, 1) : "").toString();
    }

    public String getLastname() {
        return realmGet$lastname();
    }

    public String getName() {
        return CollectionUtils.joinNames(realmGet$firstname(), realmGet$lastname());
    }

    public Datum getNomineeDetail() {
        return nomineeDetail;
    }

    /**
     * Reading the title also rewrites the stored value: "Male" becomes "MR", "Female" becomes "MS"
     * and dots are stripped, so "Mrs." is stored and returned as "Mrs". Values written straight
     * into the field, as Gson does, are therefore normalized on first read.
     */
    public String getTitle() {
        if (StringUtils.isEqual(realmGet$title(), "Male"))
            realmSet$title("MR");
        else if (StringUtils.isEqual(realmGet$title(), "Female"))
            realmSet$title("MS");
        else if (StringUtils.contains(realmGet$title(), "."))
            realmSet$title(realmGet$title().replace(".", ""));

        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public int hashCode() {
        // Starts from 17, or from 527 (17*31) plus the firstname hash. Each later non-empty field
        // folds in as 31*hash + its hash, and empty fields are skipped. Only the fields equals
        // compares (names and birth date) are hashed.
        int hash = !StringUtils.isEmpty(realmGet$firstname())
                ? 527 + realmGet$firstname().hashCode()
                : 17;

        // For example, with only a first and last name present, the hash is 31 * (527 + first name
        // hash) + last name hash.
        if (!StringUtils.isEmpty(realmGet$lastname()))
            hash = 31 * hash + realmGet$lastname().hashCode();

        if (!StringUtils.isEmpty(realmGet$dobDay()))
            hash = 31 * hash + realmGet$dobDay().hashCode();

        if (!StringUtils.isEmpty(realmGet$dobMonth()))
            hash = 31 * hash + realmGet$dobMonth().hashCode();

        if (!StringUtils.isEmpty(realmGet$dobYear()))
            hash = 31 * hash + realmGet$dobYear().hashCode();

        return hash;
    }

    public boolean isAddedAsCurrentPassenger() {
        return isAddedAsCurrentPassenger;
    }

    /**
     * Counts as adult only when type matches "adult" under StringUtils.isEqual.
     */
    public boolean isAdult() {
        return StringUtils.isEqual(realmGet$type(), "adult");
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isFavEnabled() {
        return favEnabled;
    }

    public boolean isNomineeStatus() {
        return nomineeStatus;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    /**
     * Unlike equals, this compares the formatted date from getDob. Two entries that each lack some
     * birth-date part both give an empty string there, so they match on birth date even if their
     * other parts differ. The argument must be non-null.
     */
    public boolean isValueEqual(FavoritePassenger obj) {
        return !(!StringUtils.isEqual(obj.getFirstname(), getFirstname())
                || !StringUtils.isEqual(obj.getLastname(), getLastname())
                || !StringUtils.isEqual(obj.getDob(), getDob()));
    }

    /**
     * Does nothing without a view model. Otherwise it asks the view model for an option for this
     * position, status and the passenger's type, then forwards that option to the listener with an
     * empty string as the third argument. The listener must be non-null whenever a view model is
     * given.
     */
    public void onFavouriteClick(int position, int status, AddPassengerViewModel viewModel, LoungeClickListener listener) {
        if (viewModel == null)
            return;
        listener.onItemClick(position, viewModel.getOption(position, status, realmGet$type()), "");
    }

    public void setAddedAsCurrentPassenger(boolean isAddedAsCurrentPassenger) {
        this.isAddedAsCurrentPassenger = isAddedAsCurrentPassenger;
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setDobDay(String dobDay) {
        realmSet$dobDay(dobDay);
    }

    public void setDobMonth(String dobMonth) {
        realmSet$dobMonth(dobMonth);
    }

    public void setDobYear(String dobYear) {
        realmSet$dobYear(dobYear);
    }

    public void setFavEnabled(boolean favEnabled) {
        this.favEnabled = favEnabled;
    }

    public void setFirstname(String firstname) {
        realmSet$firstname(firstname);
    }

    public void setLastname(String lastname) {
        realmSet$lastname(lastname);
    }

    public void setNomineeDetail(Datum nomineeDetail) {
        this.nomineeDetail = nomineeDetail;
    }

    public void setNomineeStatus(boolean nomineeStatus) {
        this.nomineeStatus = nomineeStatus;
    }

    public void setRemoved(boolean isRemoved) {
        this.isRemoved = isRemoved;
    }

    /**
     * Applies the same mapping as getTitle before storing: "Male" becomes "MR", "Female" becomes
     * "MS", dots are removed, and anything else is stored unchanged.
     */
    public void setTitle(String title) {
        if (StringUtils.isEqual(title, "Male"))
            realmSet$title("MR");
        else if (StringUtils.isEqual(title, "Female"))
            realmSet$title("MS");
        else if (StringUtils.contains(title, "."))
            realmSet$title(title.replace(".", ""));
        else
            realmSet$title(title);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Prefixes the joined name with the string resource for "MR", "MRS" or "MS". The argument is
     * compared exactly as given, so pass a normalized title such as the one getTitle returns.
     */
    public String getName(String title) {
        return StringResources.getString(StringUtils.isEqual(title, "MR") ? "mrWithSpace"
                : StringUtils.isEqual(title, "MRS") ? "mrsWithSpace"
                : StringUtils.isEqual(title, "MS") ? "msWithSpace" : "") + getName();
    }

    /**
     * These accessors are the storage hooks that Realm's proxy overrides. On a plain object they
     * read and write the fields directly, and the public getters and setters above go through
     * them.
     */
    @Override
    public String realmGet$dobDay() {
        return this.dobDay;
    }

    @Override
    public String realmGet$dobMonth() {
        return this.dobMonth;
    }

    @Override
    public String realmGet$dobYear() {
        return this.dobYear;
    }

    @Override
    public String realmGet$firstname() {
        return this.firstname;
    }

    @Override
    public String realmGet$lastname() {
        return this.lastname;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$dobDay(String dobDay) {
        this.dobDay = dobDay;
    }

    @Override
    public void realmSet$dobMonth(String dobMonth) {
        this.dobMonth = dobMonth;
    }

    @Override
    public void realmSet$dobYear(String dobYear) {
        this.dobYear = dobYear;
    }

    @Override
    public void realmSet$firstname(String firstname) {
        this.firstname = firstname;
    }

    @Override
    public void realmSet$lastname(String lastname) {
        this.lastname = lastname;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
