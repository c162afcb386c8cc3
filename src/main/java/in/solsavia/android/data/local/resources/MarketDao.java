/*
 * Turns a market code into the stations it serves, using MarketData stored in MetadataLocalStore's
 * Realm and StationDao for the station lookups. A MarketData row holds Market entries whose travel
 * location codes name the stations. getDestinationsFrom passes all codes to StationDao in one
 * call. getDestinationsFromNew looks them up one by one on the same open realm and drops the
 * market's own station. saveData replaces the whole market table.
 */
package in.solsavia.android.data.local.resources;

import util.StringUtils;

import in.solsavia.android.data.local.home.promotionalBanner.PromotionalBannerMarket;
import in.solsavia.android.data.local.resources.model.market.response.Market;
import in.solsavia.android.data.local.resources.model.market.response.MarketData;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.store.MetadataLocalStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MarketDao {

    private StationDao stationDao;

    public MarketDao() {
        stationDao = StationDao.getInstance();
    }

    /**
     * Uses only the first MarketData matching marketCode and returns an empty list when none
     * matches or the row is no longer valid.
     */
    public List<Station> getDestinationsFrom(String marketCode) {
        List<Station> originList = new ArrayList<>();
        RealmResults<MarketData> marketCodeValues;
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            marketCodeValues = realm.where(MarketData.class).equalTo("marketCode", marketCode).findAll();
            if (marketCodeValues != null && !marketCodeValues.isEmpty() && marketCodeValues.get(0) != null) {
                MarketData mktValues = marketCodeValues.first();
                if (mktValues.isValid() && mktValues.isManaged()) {
                    List<String> codes = new ArrayList<>();
                    for (Market d : mktValues.getMarketList()) {
                        codes.add(d.getTravelLocationCode());
                    }
                    // The codes keep the market list order: entries A then B become the array
                    // {"A", "B"} passed to StationDao.
                    String[] smart = new String[codes.size()];
                    codes.toArray(smart);
                    originList = stationDao.getStationFromStationCode(smart);
                }
            }
        } finally {
            realm.close();
        }
        return originList;
    }

    /**
     * Copies the market row first, so the loop walks a detached list while the realm stays open
     * for the per-code station lookups.
     */
    public List<Station> getDestinationsFromNew(String marketCode) {
        List<Station> originList = new ArrayList<>();
        RealmResults<MarketData> marketCodeValues;
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            marketCodeValues = realm.where(MarketData.class)
                    .equalTo("marketCode", marketCode)
                    .findAll();

            if (marketCodeValues != null && !marketCodeValues.isEmpty() && marketCodeValues.get(0) != null) {
                MarketData mktValues = realm.copyFromRealm(marketCodeValues.first());
                for (Market value : mktValues.getMarketList()) {
                    Station station = stationDao.getStationFromStationCode(realm, value.getTravelLocationCode());
                    // Codes with no station are skipped, as is any station that
                    // StringUtils.isEqual matches to marketCode. For example, market "X" listing
                    // "X" and "Y" yields only station Y.
                    if (station != null && !StringUtils.isEqual(station.getStationCode(), marketCode)) {
                        originList.add(station);
                    }
                }
            }
        } finally {
            realm.close();
        }
        return originList;
    }

    /**
     * True when no MarketData is stored at all, whatever other tables hold.
     */
    public boolean isEmpty() {
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            return realm.where(MarketData.class).count() == 0;
        } finally {
            realm.close();
        }
    }

    /**
     * In one transaction, deletes MarketData, Market and PromotionalBannerMarket, then inserts
     * locbeans. Any stored banner markets are therefore wiped on every market save. If the
     * transaction throws, the realm is still closed and the exception reaches the caller.
     */
    public void saveData(final List<MarketData> locbeans) {
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(MarketData.class);
                transactionRealm.delete(Market.class);
                transactionRealm.delete(PromotionalBannerMarket.class);
                transactionRealm.insert(locbeans);
            });
        } finally {
            realm.close();
        }
    }
}
