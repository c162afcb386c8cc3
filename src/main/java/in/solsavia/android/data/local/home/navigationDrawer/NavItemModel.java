/*
 * Holds one row of the navigation drawer, with mType naming the row kind from the constants below.
 * Depending on its kind, a row carries a menu image id and name, reward and mandatory flags, a
 * build version, or header data such as welcome text, user name, guest and Facebook flags, a
 * profile image and a reward points string. Most constructors chain to the (type, image id, name)
 * constructor and then fill in their extra fields. Fields that a constructor does not set keep
 * their Java defaults: 0, false or null.
 */
package in.solsavia.android.data.local.home.navigationDrawer;

public class NavItemModel implements Cloneable {

    /**
     * These are the row kinds stored in mType; the values 0 to 10 are all distinct, so they can
     * serve as switch cases.
     */
    public static final int NAV_HEADER_TYPE = 0;
    public static final int NAV_MENU_TYPE = 1;
    public static final int LINE_DIVIDER_TYPE = 2;
    public static final int NAV_EXPEND_MENU_TYPE = 3;
    public static final int NAV_FOOTER_TYPE = 4;
    public static final int NAV_SPECIAL_ASSISTANCE_HEADER_TYPE = 5;
    public static final int NAV_SPECIAL_ASSISTANCE_TYPE = 6;
    public static final int NAV_PROMOTIONS_TYPE = 7;
    public static final int NAV_MORE_TYPE = 8;
    public static final int NAV_SERVICE_TYPE = 9;
    public static final int NAV_MORE_EXPEND_MENU_TYPE = 10;

    private int mType;
    private int mMenuImgId;
    private String mMenuName;
    private boolean mRewardPoints;
    private boolean mIsMandatory;

    private String mWelcomeMessage;
    private String mUserName;
    /**
     * These are boxed, so both stay null unless a header constructor or their setters assign them.
     */
    private Boolean isGuest;
    private Boolean isFacebookUser;
    private int mProfileImage;
    private String mRewardPointsString;
    private String buildVersion;

    /**
     * Builds a row with only a type: image id 0 and no name.
     */
    public NavItemModel(int mType) {
        this(mType, 0, null);
    }

    /**
     * Sets the build version after chaining, leaving the name null; here the type is the second
     * argument, unlike in the other constructors.
     */
    public NavItemModel(String buildVerinsion, int mType, int mMenuImgId) {
        this(mType, mMenuImgId, null);
        this.buildVersion = buildVerinsion;
    }

    /**
     * Object.clone makes a shallow copy. The fields are primitives, Strings and Booleans, all
     * immutable, so the copy shares nothing that can change. Because the class implements
     * Cloneable, super.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public NavItemModel(int mType, String mMenuName) {
        this(mType, 0, mMenuName);
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public NavItemModel(int mType, int mMenuImgId, String mMenuName) {
        this.mType = mType;
        this.mMenuImgId = mMenuImgId;
        this.mMenuName = mMenuName;
    }

    /**
     * Sets every field directly instead of chaining; the reward and mandatory flags are set only
     * here or through their setters.
     */
    public NavItemModel(int mType, int mMenuImgId, String mMenuName, boolean mRewardPoints, boolean mIsMandatory) {
        this.mType = mType;
        this.mMenuImgId = mMenuImgId;
        this.mMenuName = mMenuName;
        this.mRewardPoints = mRewardPoints;
        this.mIsMandatory = mIsMandatory;

    }

    /**
     * Header row with image id 0 and a null name; the boolean arguments are boxed into the Boolean
     * fields, so those are non-null after this.
     */
    public NavItemModel(int mType, String welcomeMessage, String username, boolean isGuest, boolean isFacebookUser, int profileImage) {
        this(mType, 0, null);
        this.mWelcomeMessage = welcomeMessage;
        this.mUserName = username;

        this.isGuest = isGuest;
        this.isFacebookUser = isFacebookUser;
        this.mProfileImage = profileImage;
    }


    /**
     * Same as the header constructor above, with the reward points text added.
     */
    public NavItemModel(int mType, String welcomeMessage, String username, boolean isGuest, boolean isFacebookUser, int profileImage, String rewardPoints) {
        this(mType, 0, null);
        this.mWelcomeMessage = welcomeMessage;
        this.mUserName = username;

        this.isGuest = isGuest;
        this.isFacebookUser = isFacebookUser;
        this.mProfileImage = profileImage;
        this.mRewardPointsString = rewardPoints;

    }

    public Boolean getFacebookUser() {
        return isFacebookUser;
    }

    public Boolean getGuest() {
        return isGuest;
    }

    /**
     * Boxes the primitive flag, so this getter never returns null.
     */
    public Boolean getRewardPoints() {

        return this.mRewardPoints;
    }

    public int getmMenuImgId() {
        return mMenuImgId;
    }

    public String getmMenuName() {
        return mMenuName;
    }

    public int getmProfileImage() {
        return mProfileImage;
    }

    public String getmRewardPointsString() {
        return mRewardPointsString;
    }

    public int getmType() {
        return mType;
    }

    public String getmUserName() {
        return mUserName;
    }

    public String getmWelcomeMessage() {
        return mWelcomeMessage;
    }

    public boolean isMandatory() {
        return mIsMandatory;
    }

    public void setFacebookUser(Boolean facebookUser) {
        isFacebookUser = facebookUser;
    }

    public void setGuest(Boolean guest) {
        isGuest = guest;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.mIsMandatory = isMandatory;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setRewardPoints(Boolean rewardPoints) {
        this.mRewardPoints = rewardPoints;
    }


    public void setmMenuImgId(int mMenuImgId) {
        this.mMenuImgId = mMenuImgId;
    }

    public void setmMenuName(String mMenuName) {
        this.mMenuName = mMenuName;
    }

    public void setmProfileImage(int mProfileImage) {
        this.mProfileImage = mProfileImage;
    }

    public void setmRewardPointsString(String mRewardPointsString) {
        this.mRewardPointsString = mRewardPointsString;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public void setmWelcomeMessage(String mWelcomeMessage) {
        this.mWelcomeMessage = mWelcomeMessage;
    }
}
