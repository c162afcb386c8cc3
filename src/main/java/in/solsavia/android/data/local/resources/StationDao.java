/*
 * Stores Station records in the Realm opened through MetadataLocalStore and reads them back as
 * detached copies (copyFromRealm), so the results stay usable after each method closes its Realm.
 * getInstance lazily creates the single instance and parses the station keyword JSON once into a
 * static field. setAirportFullName uses that parsed data to add airport names, keywords, nearby
 * airports and a "city, country" label to stations. The country checks query the nested
 * locationDetails.countryCode, and getNearestStation loads every station and sorts them by
 * distance from a given point.
 */
package in.solsavia.android.data.local.resources;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.CountryCodes;
import utils.JsonUtils;
import util.StringResources;

import android.location.Location;
import android.text.TextUtils;

import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.resources.model.station.response.CityAirport;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.resources.model.station.response.StationDataWithKeywords;
import in.solsavia.android.data.local.searchAirport.model.Coordinates;
import in.solsavia.android.data.local.searchAirport.model.LocationDetails;
import in.solsavia.android.data.local.searchFlights.FlightSearchDao;
import in.solsavia.android.data.local.store.MetadataLocalStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationDao
{

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static StationDao stationDao;
    private ArrayList<Country> countryList;
    /**
     * Parsed keyword data shared by all callers. It stays null when the JSON string is empty, and
     * setAirPortCityAndFullName then skips the full-name and keyword step.
     */
    private static StationDataWithKeywords stationFullNameWithCode;

    private StationDao() {
    }

    /**
     * Builds the list from CountryCodes on first use. It is rebuilt on any call that finds it
     * empty, so an empty source array is read again on each call.
     */
    private List<Country> getCountryList()
    {
         if (CollectionUtils.isEmpty(countryList))
         {
             countryList = new ArrayList<>(Arrays.asList(CountryCodes.getCountries()));
        }
        return countryList;
    }

    /**
     * Only the first call reads and parses the keyword JSON. Later calls return the same instance
     * without reading it again.
     */
    public static StationDao getInstance()
    {
        if (stationDao == null)
        {
            stationDao = new StationDao();
            String jsonString = StringResources.getStationKeywordsJson();
            if(!TextUtils.isEmpty(jsonString))
            {
                stationFullNameWithCode = JsonUtils.fromJson(jsonString, StationDataWithKeywords.class);
            }
        }
        return stationDao;
    }

    /**
     * Mutates and returns the same Station. The station code is compared case-insensitively with
     * the CityAirport entries, and the first match supplies the names. The city label is then
     * built: with shortName "Delhi" and a resolved country name "India" it becomes "Delhi, India".
     * If no country name resolves, shortName takes its place, giving "Delhi, Delhi".
     */
    private Station setAirPortCityAndFullName(Station stationDataModel)
    {
        String countryName="",cityName="";
        if(stationFullNameWithCode!=null && !CollectionUtils.isEmpty(stationFullNameWithCode.getCityAirport()))
       {
           for (CityAirport cityAirport : stationFullNameWithCode.getCityAirport()) {
               if (cityAirport.getCode().equalsIgnoreCase(stationDataModel.getStationCode())) {
                   stationDataModel.setAirPortFullName(cityAirport.getAirportName());
                   stationDataModel.setKeyWords(cityAirport.getKeywords());
                   stationDataModel.setNearByAirPorts(cityAirport.getNearByAirports());
                   break;
               }
           }
       }
        // Set airport city as short name and country name

        if(stationDataModel.getLocationDetails()!= null){
            countryName = CountryCodes.getCountryName(stationDataModel.getLocationDetails().getCountryCode(), getCountryList());
        }
        if (!TextUtils.isEmpty(stationDataModel.getShortName())) {
            cityName = stationDataModel.getShortName();
        }
        if (TextUtils.isEmpty(countryName)) {
            countryName = stationDataModel.getShortName();
        }
        // When location details exist, their country code must be non-null. Only the code "HK" (in
        // any case) gets the city name alone, with no comma part.
        if (stationDataModel.getLocationDetails() == null || !stationDataModel.getLocationDetails().getCountryCode().equalsIgnoreCase("HK")) {
            stationDataModel.setAirPortCity(cityName + ", " + countryName);
        } else {
            stationDataModel.setAirPortCity(cityName);
        }
        return stationDataModel;
    }
    /**
     * Writes each result back with set, so the list must support element replacement.
     */
    public void setAirportFullName(List<Station> stationDataModelList)
    {
        for (int i = 0; i < stationDataModelList.size(); i++)
        {
            Station stationDataModel = setAirPortCityAndFullName(stationDataModelList.get(i));
            stationDataModelList.set(i, stationDataModel);
        }
    }

    /**
     * Deletes only Station rows. The LocationDetails and Coordinates rows that saveData clears are
     * kept.
     */
    public void clearStationData()
    {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            realm.executeTransaction(realm1 -> realm1.delete(Station.class));
        }
    }

    public void saveData(List<Station> stationList)
    {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            // Runs inside one transaction, so the delete and the insert are applied together or
            // not at all, and readers see either the old set or the new one.
            realm.executeTransaction(realm1 ->
            {
                realm1.delete(Station.class);
                realm1.delete(LocationDetails.class);
                realm1.delete(Coordinates.class);
                realm1.insert(stationList);
            });
        }
    }

    /**
     * Returns an empty list rather than null when the table has no stations.
     */
    public List<Station> getAllStations()
    {
        List<Station> stationList = new ArrayList<>();
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            RealmResults<Station> realmResults = realm.where(Station.class).findAll();
            if (!CollectionUtils.isEmpty(realmResults))
            {
                stationList.addAll(realm.copyFromRealm(realmResults));
            }
        }
        return stationList;
    }

    /**
     * Maps station code to full name. If two stations share a code, the one iterated later
     * overwrites the earlier one.
     */
    public Map<String,String> getStationCodeKeyValue()
    {
        Map<String,String> staticData = new HashMap<>();
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
             List<Station> stationList = realm.copyFromRealm(realm.where(Station.class).findAll());
             if(!CollectionUtils.isEmpty(stationList))
             {
                 for (Station station : stationList)
                 {
                    staticData.put(station.getStationCode(),station.getFullName());
                 }
             }
        }
        return staticData;
    }

    /**
     * Runs one query per code. Codes with no stored station are left out of the map, and a code
     * repeated in the array still yields a single map entry.
     */
    public Map<String,String> getStationCodeKeyValue(String[] codes)
    {
        Map<String,String> staticData = new HashMap<>();
        List<Station> stationList = new ArrayList<>();
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            for(String code : codes)
            {
                stationList.addAll(realm.copyFromRealm(realm.where(Station.class).equalTo("stationCode", code).findAll()));
            }
        }
        for (Station station : stationList)
        {
            staticData.put(station.getStationCode(), station.getFullName());
        }
        return staticData;
    }

    /**
     * Unlike the map version, a code repeated in the array adds the matching stations once per
     * repetition.
     */
    public List<Station> getStationFromStationCode(String[] codes)
    {
        List<Station> stationList = new ArrayList<>();
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            for(String code : codes)
            {
                stationList.addAll(realm.copyFromRealm(realm.where(Station.class).equalTo("stationCode", code).findAll()));
            }
        }
        return stationList;
    }

    /**
     * Uses the caller's Realm and does not close it, so the caller owns its lifetime. Returns a
     * detached copy, or null when no station has that code.
     */
    public Station getStationFromStationCode(Realm realm, String stationCode)
    {
        Station station = realm.where(Station.class).equalTo("stationCode", stationCode).findFirst();
        return station != null ? realm.copyFromRealm(station) : station;
    }

    /**
     * Counts rows in the database without copying any objects.
     */
    public boolean isEmpty()
    {
        boolean result;
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            result = realm.where(Station.class).count() == 0;
        }
        return result;
    }

    public List<Station> getRecentSearchStation(boolean useRealm)
    {
        // The copy is made before the try block closes the Realm, so the returned list does not
        // depend on it.
        try (Realm realm = MetadataLocalStore.getInstance().getRealm())
        {
            // The code list comes from FlightSearchDao, with useRealm passed through unchanged.
            return realm.copyFromRealm(realm.where(Station.class).in("stationCode", new FlightSearchDao().getRecentSearchStationCode(useRealm)).findAll());
        }
    }


    /**
     * Checks whether the given station is located in India.
     */
    public boolean isIndianFlight(String fromStationCode)
    {
        // Opened outside the try block so the finally block can close it whether or not the query
        // throws.
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        boolean isIndian = false;
        try
        {
            // True only when a station with this code exists and its nested country code equals
            // "IN".
            isIndian = !CollectionUtils.isEmpty(realm.copyFromRealm(realm.where(Station.class).equalTo("stationCode", fromStationCode).equalTo("locationDetails.countryCode", "IN").findAll()));
        } catch (Exception e)
        {
            // query failure is treated as not matching
        } finally
        {
            CheckInUtils.closeRealm(realm);
        }
        return isIndian;
    }

    /**
     * True if any of the given codes belongs to a station with country code "US". A thrown
     * exception leaves the result false.
     */
    public boolean isUSFlight(String[] stationCodes)
    {
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        boolean isUSStation = false;
        try
        {
            isUSStation = !CollectionUtils.isEmpty(realm.copyFromRealm(realm.where(Station.class).
                    in("stationCode", stationCodes).
                    equalTo("locationDetails.countryCode", "US").findAll()));
        }
        catch (Exception e){ }
        finally {
            CheckInUtils.closeRealm(realm);}
        return isUSStation;
    }

    /**
     * Same check as isUSFlight, but with the country code supplied by the caller.
     */
    public boolean isNepalMaleFlight(String[] stationCodes,String countryCode)
    {
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        boolean isNepalMaleStation = false;
        try
        {
            isNepalMaleStation = !CollectionUtils.isEmpty(realm.copyFromRealm(realm.where(Station.class).
                    in("stationCode", stationCodes).
                    equalTo("locationDetails.countryCode", countryCode).findAll()));
        }
        catch (Exception e){ }
            finally {
                    CheckInUtils.closeRealm(realm);}
        return isNepalMaleStation;
    }

    /**
     * Loads all stations and sorts them by the distance that Location.distanceBetween puts in
     * results[0], in meters. CheckInUtils.toCoordinate is called with true for the latitude and
     * false for the longitude. Distances are computed again on every comparison.
     */
    public  Station getNearestStation(double currentLatitude,double currentLongitude)
    {
        List<Station> stationList = getAllStations();
        Collections.sort(stationList,(station1,station2) ->
        {
                float[] station1Results = new float[3];
                Location.distanceBetween(currentLatitude, currentLongitude, CheckInUtils.toCoordinate(station1.getLocationDetails().getCoordinates().getLatitude(), true), CheckInUtils.toCoordinate(station1.getLocationDetails().getCoordinates().getLongitude(), false), station1Results);
                Float distanceInMeters1 = station1Results[0];
                float[] station2Results = new float[3];
                Location.distanceBetween(currentLatitude, currentLongitude, CheckInUtils.toCoordinate(station2.getLocationDetails().getCoordinates().getLatitude(), true), CheckInUtils.toCoordinate(station2.getLocationDetails().getCoordinates().getLongitude(), false), station2Results);
                float distanceInMeters2 = station2Results[0];
                return distanceInMeters1.compareTo(distanceInMeters2);
        });
        // Sorting an empty list does nothing, so this check returns null when there are no
        // stations.
        if(stationList.isEmpty())
        {
            return null;
        }
        return (stationList.get(0));
    }

}
