/*
 * Singleton that serves the home section model and JSON resource maps, each kept in a local store
 * with a bundled asset as fallback. getData fetches UI metadata through UIMetadataAPIService,
 * saves the section data as JSON through UIMetadataDao and records its eTag for the next request.
 * It then returns getLocalHomeSectionModel, which reads that saved JSON back. The resource getters
 * look up a LocalizationData row by key; when its value is empty they read a bundled asset, write
 * it back through insertIntoDb and parse it with Gson into a HashMap.
 */
package in.solsavia.android.data.remote.uiMetadata.repo;

import utils.AssetFileReader;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.solsavia.android.App;
import in.solsavia.android.data.local.home.HomeSectionModel;
import in.solsavia.android.data.local.resources.LocalizationDao;
import in.solsavia.android.data.local.uiMetadata.UIMetadataDao;
import in.solsavia.android.data.local.uiMetadata.model.UIMetadata;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.uiMetadata.model.LocalizationData;
import in.solsavia.android.data.remote.uiMetadata.model.UIMetadataResponse;
import in.solsavia.android.network.exceptions.IndigoException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

public class UIMetadataRequestManager extends BookingRequestManager {

    /**
     * These are the keys of the LocalizationDao rows read by the getters below. Several match
     * their asset name, such as KEY_COUNTRY with country.json, while KEY_REWARDS_HOME_V2 falls
     * back to rewards_home.json.
     */
    public static final String KEY_STROY_DATA = "story_data";
    public static final String KEY_STRING_CONSTANT = "string_constants";
    public static final String KEY_STRING_CONSTANT_P2 = "string_constants_p2";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_REWARDS_HOME = "rewards_home";
    public static final String KEY_REWARDS_HOME_V2 = "rewards_home_v2";
    public static final String KEY_CITY_AIRPORT = "city_airport";
    public static final String KEY_REFUND_TYPE_COLLECTION = "refundTypesCollection";
    public static final String KEY_FARE_TYPE = "fareType";
    public static final String KEY_REWARDS_REGISTRATION = "rewards_registration";
    public static final String KEY_MARKET_RESOURCES = "market_resources";
    public static final String KEY_FEE_RESOURCES = "fee_resources";
    public static final String KEY_MEAL_INGREDIENTS = "meal_ingredients";

    /**
     * Created lazily under the class lock in getInstance. Because the constructor is private,
     * every caller, insertIntoDb included, shares this one object along with its API service and
     * DAO.
     */
    private static UIMetadataRequestManager instance;

    private UIMetadataAPIService uiMetadataAPIService;
    private UIMetadataDao dao;

    /**
     * Construction builds UIMetadataAPIService, which takes its context from App.getInstance().
     * The application instance must therefore exist before the first getInstance call.
     */
    private UIMetadataRequestManager() {
        uiMetadataAPIService = new UIMetadataAPIService();
        dao = new UIMetadataDao();
    }

    /**
     * Every call takes the class lock, not only the first one, so two concurrent first calls
     * cannot build two instances.
     */
    public static UIMetadataRequestManager getInstance() {
        synchronized (UIMetadataRequestManager.class) {
            if (instance == null) {
                instance = new UIMetadataRequestManager();
            }
            return instance;
        }
    }


    /**
     * A null response, a null body or null sections become an IndigoException with the same 79
     * passed to getDataFromServer. On success the method returns whatever
     * getLocalHomeSectionModel picks, so a response without seat legends yields the bundled model.
     */
    public Single<HomeSectionModel> getData(String method) {
        return getDataFromServer(79, uiMetadataAPIService.getData((method)), true)
                .map(res -> {
                    // The response, its body and the sections list are each null-checked before
                    // use. An empty sections list still passes, because only null is rejected
                    // here.
                    if (res != null && res.getData() != null && ((UIMetadataResponse) res.getData()).getData().getSections() != null) {
                        String model = JsonUtils.toJson(((UIMetadataResponse) res.getData()).getData());
                        // The data object is stored as JSON before the eTag is written and before
                        // getLocalHomeSectionModel reads the store. As a result, the returned
                        // model is parsed from this response whenever it has a SeatLegend_v2
                        // section with legends.
                        dao.saveData(new UIMetadata(model));
                        // The eTag is saved under etag_ui_metadata, the key that
                        // UIMetadataAPIService reads to fill the etag query of the next request.
                        SharedPrefHandler.getInstance(getApplicationContext()).putString("etag_ui_metadata", ((UIMetadataResponse) res.getData()).getData().geteTag());
                        return getLocalHomeSectionModel();
                    } else
                        throw new IndigoException(StringResources.getString("apiError"), -1, 79);
                });
    }


    /**
     * Returns the cached home section model if it has seat legends, else the bundled one.
     */
    public HomeSectionModel getLocalHomeSectionModel() {
        // Reads the JSON string last saved by getData. An empty or missing string skips straight
        // to the bundled asset.
        String model = dao.getData();

        HomeSectionModel data;
        if (!StringUtils.isEmpty(model)) {
            data = JsonUtils.fromJson(model, HomeSectionModel.class);
            // If parsing gives null, or the parsed model has no sections, the method also falls
            // back to the asset.
            if (data != null && !CollectionUtils.isEmpty(data.getSections())) {
                for (HomeSectionModel.Sections section : data.getSections()) {
                    // The cache is used only if a section's mbox equals SeatLegend_v2 and that
                    // section has a non-empty seat legend list. For example, a cached model whose
                    // SeatLegend_v2 section has an empty legend list, or that has no such section
                    // at all, is ignored, and home.json is parsed instead.
                    if (StringUtils.isEqual(section.getMbox(), "SeatLegend_v2")
                            && !CollectionUtils.isEmpty(section.getSeatLegends())) {
                        return data;
                    }
                }
            }
        }

        // Fall back to the bundled home.json
        return JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "home.json"), HomeSectionModel.class);
    }


    /**
     * Method to get localization strings.
     */
    public HashMap<String, String> getLocalizationStrings() {
        // Two rows are read and merged, with string_constants as the base and string_constants_p2
        // layered on top of it.
        LocalizationDao localizationDao = new LocalizationDao();
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_STRING_CONSTANT);
        LocalizationData localizationDataP2 = localizationDao.getLocalizationStrings(KEY_STRING_CONSTANT_P2);

        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();

        Gson gson = new Gson();

        String localStringConstants = localizationData.getValue();
        String localStringConstantsP2 = localizationDataP2.getValue();
        // Each part falls back to its own asset independently. A stored base row with an empty P2
        // row therefore reads and stores only string_constants_p2.json.
        if (TextUtils.isEmpty(localStringConstants)) {
            localStringConstants = AssetFileReader.read(App.getInstance(), "string_constants.json");
            insertIntoDb(KEY_STRING_CONSTANT, localStringConstants, localizationData);
        }
        if (TextUtils.isEmpty(localStringConstantsP2)) {
            localStringConstantsP2 = AssetFileReader.read(App.getInstance(), "string_constants_p2.json");
            insertIntoDb(KEY_STRING_CONSTANT_P2, localStringConstantsP2, localizationDataP2);
        }
        HashMap<String, String> stringConstants = gson.fromJson(localStringConstants, mapType);
        HashMap<String, String> stringConstantsP2 = gson.fromJson(localStringConstantsP2, mapType);
        // putAll lets P2 entries replace base entries that share a key; for example, base {a:1}
        // and P2 {a:2, b:3} give {a:2, b:3}.
        stringConstants.putAll(stringConstantsP2);
        return stringConstants;
    }

    /**
     * Method to get stationlist.
     */
    public HashMap<String, Object> getLocalizationStringsForStation() {
        LocalizationDao localizationDao = new LocalizationDao();
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_MARKET_RESOURCES);

        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String market_resources = localizationData.getValue();
        // Empty means null or zero-length, as TextUtils.isEmpty defines it. In that case the asset
        // text is stored under KEY_MARKET_RESOURCES by reusing the LocalizationData just looked
        // up, so the next call reads it from the store.
        if (TextUtils.isEmpty(market_resources)) {
            market_resources = AssetFileReader.read(App.getInstance(), "market_resources.json");
            insertIntoDb(KEY_MARKET_RESOURCES, market_resources, localizationData);
        }
        // With an Object value type, Gson turns nested JSON objects into maps, arrays into lists
        // and numbers into Double, so callers must cast the values.
        model = gson.fromJson(market_resources, mapType);

        return model;
    }


    /**
     * Method to get city airport list.
     */
    public HashMap<String, Object> getLocalizationStringsForAirPort() {
        LocalizationDao localizationDao = new LocalizationDao();
        // Uses the same lookup, asset fallback and write-back as getLocalizationStringsForStation,
        // here for the city_airport row and city_airport.json.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_CITY_AIRPORT);
        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String city_airport = localizationData.getValue();
        if (TextUtils.isEmpty(city_airport)) {
            city_airport = AssetFileReader.read(App.getInstance(), "city_airport.json");
            insertIntoDb(KEY_CITY_AIRPORT, city_airport, localizationData);
        }
        model = gson.fromJson(city_airport, mapType);

        return model;
    }


    /**
     * Method to get Country List.
     */
    public HashMap<String, Object> getLocalizationStringsForCountry() {
        LocalizationDao localizationDao = new LocalizationDao();
        // Same pattern for the country row and country.json.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_COUNTRY);
        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String country = localizationData.getValue();
        if (TextUtils.isEmpty(country)) {
            country = AssetFileReader.read(App.getInstance(), "country.json");
            insertIntoDb(KEY_COUNTRY, country, localizationData);
        }
        model = gson.fromJson(country, mapType);

        return model;
    }

    /**
     * Method to get Fee Resources List.
     */
    public HashMap<String, Object> getLocalizationStringsForResourceFee() {
        LocalizationDao localizationDao = new LocalizationDao();
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_FEE_RESOURCES);

        // This starts as null rather than as an empty map, and the method returns the map Gson
        // parses from feeResources.
        HashMap<String, Object> model = null;
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();
        String feeResources = localizationData.getValue();
        if (TextUtils.isEmpty(feeResources)) {
            feeResources = AssetFileReader.read(App.getInstance(), "fee_resources.json");
            insertIntoDb(KEY_FEE_RESOURCES, feeResources, localizationData);
        }
        model = gson.fromJson(feeResources, mapType);
        return model;
    }


    /**
     * Method to get Reward Home
     */
    public HashMap<String, Object> getRewardHome() {
        LocalizationDao localizationDao = new LocalizationDao();
        // Reads the rewards_home_v2 row. When that row is empty, the asset rewards_home.json is
        // read and stored under the v2 key, so later calls find it in the v2 row.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_REWARDS_HOME_V2);

        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();
        String rewards_home = localizationData.getValue();
        if (TextUtils.isEmpty(rewards_home)) {

            rewards_home = AssetFileReader.read(App.getInstance(), "rewards_home.json");

            insertIntoDb(KEY_REWARDS_HOME_V2, rewards_home, localizationData);
        }
        model = gson.fromJson(rewards_home, mapType);
        return model;
    }


    /**
     * Method to get Story Data from the localization.
     */
    public void getStory() {
        LocalizationDao localizationDao = new LocalizationDao();
        // Returns nothing. When the story_data row is empty, the call stores story_data.json under
        // that key.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_STROY_DATA);

        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();
        String story_data = localizationData.getValue();
        if (TextUtils.isEmpty(story_data)) {
            story_data = AssetFileReader.read(App.getInstance(), "story_data.json");
            insertIntoDb(KEY_STROY_DATA, story_data, localizationData);
        }
        model = (HashMap<String, Object>) gson.fromJson(story_data, mapType);
    }


    /**
     * Method to get Reward Registration from localization
     */
    public HashMap<String, Object> getLocalizationStringsForRewardRegistration() {
        LocalizationDao localizationDao = new LocalizationDao();
        // Same pattern for rewards_registration and rewards_registration.json.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_REWARDS_REGISTRATION);
        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String rewards_registration = localizationData.getValue();

        if (TextUtils.isEmpty(rewards_registration)) {
            rewards_registration = AssetFileReader.read(App.getInstance(), "rewards_registration.json");
            insertIntoDb(KEY_REWARDS_REGISTRATION, rewards_registration, localizationData);
        }
        model = gson.fromJson(rewards_registration, mapType);

        return model;
    }

    /**
     * Method to get meal individual ingredients
     */
    public HashMap<String, Object> getLocalizationMealIngredients() {
        LocalizationDao localizationDao = new LocalizationDao();
        LocalizationData localizationData = localizationDao.getLocalizationStrings(KEY_MEAL_INGREDIENTS);
        HashMap<String, Object> model = new HashMap<String, Object>();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String meal_ingredients = localizationData.getValue();

        if (TextUtils.isEmpty(meal_ingredients)) {
            // The text is stored under meal_ingredients even though the asset file name is
            // meal_Ingredients.json.
            meal_ingredients = AssetFileReader.read(App.getInstance(), "meal_Ingredients.json");
            insertIntoDb(KEY_MEAL_INGREDIENTS, meal_ingredients, localizationData);
        }
        model = gson.fromJson(meal_ingredients, mapType);

        return model;
    }

    /**
     * Method to get localization data for the given key, falling back to the bundled asset.
     */
    public HashMap<String, Object> getLocalizationDataFromKey(String key) {

        LocalizationDao localizationDao = new LocalizationDao();
        // Any key can be passed, and the asset name is built as key + ".json"; for example, the
        // key fareType reads fareType.json.
        LocalizationData localizationData = localizationDao.getLocalizationStrings(key);
        HashMap<String, Object> model = null;
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();

        Gson gson = new Gson();

        String data = localizationData.getValue();

        // Unlike the fixed-key getters, this does not write the asset text back, so each call with
        // an empty row reads the asset again.
        if (TextUtils.isEmpty(data)) {
            data = AssetFileReader.read(App.getInstance(), key + ".json");
        }
        model = (HashMap<String, Object>) gson.fromJson(data, mapType);

        return model;
    }

    public void insertIntoDb(String key, String value, LocalizationData localizationData) {
        // Overwrites key and value on the passed object, which the getters supply as the row they
        // just looked up. It then saves that object as a one-element list through
        // storeLocalizationData.
        List<LocalizationData> list = new ArrayList<>();
        localizationData.setKey(key);
        localizationData.setValue(value);
        list.add(localizationData);
        getInstance().storeLocalizationData(list);
    }

    /**
     * Creates a new LocalizationDao for each call and hands it the whole list.
     */
    public void storeLocalizationData(List<LocalizationData> stringData) {
        LocalizationDao localizationDao = new LocalizationDao();
        localizationDao.saveLocalizationData(stringData);
    }

    /**
     * Get mbox by mbox name.
     */
    public HomeSectionModel.Sections getMBoxByKey(String mboxName) {
        // Uses the same cache-or-asset choice as getLocalHomeSectionModel. When the cache lacks
        // seat legends, the search therefore runs over the sections from home.json.
        HomeSectionModel data = getLocalHomeSectionModel();
        for (HomeSectionModel.Sections sectionModel : data.getSections()) {
            // The match ignores case, and the first matching section wins; for example,
            // "seatlegend_v2" finds a section whose mbox is SeatLegend_v2.
            if (sectionModel.getMbox().equalsIgnoreCase(mboxName)) return sectionModel;
        }
        // When no section matches, the method returns a new empty Sections rather than null.
        return new HomeSectionModel.Sections();
    }
}
