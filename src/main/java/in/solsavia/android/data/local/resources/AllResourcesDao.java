/*
 * Keeps one snapshot of each metadata resource in the Realm from MetadataLocalStore: payment
 * options, station notices, currencies, domains, fees, setting categories, payment resources and
 * SSRS values. In each save, one transaction deletes every stored object of the root type and of
 * its nested types, then inserts the new graph, so a later save fully replaces an earlier one.
 * Each getter returns a detached copy of the first stored root, or null when none exists. Each
 * method opens its own Realm and closes it before returning, so callers never hold a managed
 * object.
 */
package in.solsavia.android.data.local.resources;

import util.CheckInUtils;

import in.solsavia.android.data.local.resources.model.colorMapping.response.ResourceSettingCategory;
import in.solsavia.android.data.local.resources.model.colorMapping.response.UnitGroup;
import in.solsavia.android.data.local.resources.model.currency.CurrencyItem;
import in.solsavia.android.data.local.resources.model.domain.response.DomainValues;
import in.solsavia.android.data.local.resources.model.domain.response.ResourceDomains;
import in.solsavia.android.data.local.resources.model.fee.response.FeesValues;
import in.solsavia.android.data.local.resources.model.fee.response.ResourceFees;
import in.solsavia.android.data.local.resources.model.notice.response.StationNotice;
import in.solsavia.android.data.local.resources.model.notice.response.StationNotices;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.CardsList;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOption;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.local.resources.model.paymentResources.response.CCAvenueParamSetDetail;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Field;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Fields;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Param_set;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Param_sets;
import in.solsavia.android.data.local.resources.model.paymentResources.response.PaymentResoucesValue;
import in.solsavia.android.data.local.resources.model.paymentResources.response.PaymentResources;
import in.solsavia.android.data.local.resources.model.paymentResources.response.PromoBinValidation;
import in.solsavia.android.data.local.resources.model.paymentResources.response.PromoCode;
import in.solsavia.android.data.local.resources.model.paymentResources.response.PromoCodeBinVerification;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Tnc;
import in.solsavia.android.data.local.resources.model.ssrs.ValuesItem;
import in.solsavia.android.data.local.store.MetadataLocalStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * this class has all methods related to single dao classed tables.
 */
public class AllResourcesDao {

    /**
     * Returns null when nothing has been saved yet; copyFromRealm detaches the object so it
     * outlives the realm closed by the try block.
     */
    public PayOptions getPaymentOptions() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            PayOptions data = realm.where(PayOptions.class).findFirst();
            return data == null ? null : realm.copyFromRealm(data);
        }
    }

    /**
     * Of the save methods, only this one rejects a null argument, returning false without touching
     * the store; the others pass null straight to insert.
     */
    public boolean savePaymentOptions(PayOptions data) {
        if (data == null) {
            return false;
        }
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            // Realm does not cascade deletes, so every nested class is cleared explicitly;
            // deleting only PayOptions would leave the previous PayOption, CardsList and Card rows
            // behind after each save. Doing the deletes and the insert in one transaction means
            // readers never see an empty table between them.
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(PayOptions.class);
                transactionRealm.delete(PayOption.class);
                transactionRealm.delete(CardsList.class);
                transactionRealm.delete(Card.class);
                transactionRealm.insert(data);
            });
        }
        // Always true once reached: a failing transaction throws out of executeTransaction rather
        // than producing false.
        return true;
    }

    /**
     * Clears the same four classes as savePaymentOptions, so getPaymentOptions returns null
     * afterwards.
     */
    public void clearPaymentOptions() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(PayOptions.class);
                transactionRealm.delete(PayOption.class);
                transactionRealm.delete(CardsList.class);
                transactionRealm.delete(Card.class);
            });
        }
    }

    public StationNotices getNoticeResources() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            StationNotices entity = realm.where(StationNotices.class).findFirst();
            return entity == null ? null : realm.copyFromRealm(entity);
        }
    }

    /**
     * The previous notices and their StationNotice children are removed before the new graph is
     * inserted.
     */
    public boolean saveNoticeResources(StationNotices resources) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(StationNotices.class);
                transactionRealm.delete(StationNotice.class);
                transactionRealm.insert(resources);
            });
        }
        return true;
    }

    /**
     * The read runs inside a transaction, and any exception is caught. On failure, the caller gets
     * the list as it stood, which is empty unless the copy had already been added, instead of an
     * exception.
     */
    public List<CurrencyItem> getCurrencyResources() {
        List<CurrencyItem> list = new ArrayList<>();
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            realm.executeTransaction(transactionRealm -> {
                // copyFromRealm turns the managed results into plain objects before the realm is
                // released in the finally block.
                list.addAll(transactionRealm.copyFromRealm(transactionRealm.where(CurrencyItem.class).findAll()));
            });
        } catch (Exception e) {
            // ignored: whatever was collected is returned
        } finally {
            CheckInUtils.closeRealm(realm);
        }
        return list;
    }

    /**
     * Replaces the whole currency table: an empty list leaves no CurrencyItem stored, and a second
     * save does not merge with the first.
     */
    public boolean saveCurrencyResources(List<CurrencyItem> resources) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(CurrencyItem.class);
                transactionRealm.insert(resources);
            });
        }
        return true;
    }

    /**
     * DomainValues rows are deleted along with ResourceDomains so no stale values from an older
     * save remain.
     */
    public boolean saveDomainResources(ResourceDomains resources) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceDomains.class);
                transactionRealm.delete(DomainValues.class);
                transactionRealm.insert(resources);
            });
        }
        return true;
    }

    /**
     * May return null when nothing is stored. The result is a detached copy, so it stays usable
     * after the realm closes.
     */
    public ResourceDomains getDomainResources() {
        // the realm closes at the end of the try: the result is a detached copy
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            ResourceDomains resourceDomains = realm.where(ResourceDomains.class).findFirst();
            return resourceDomains == null ? null : realm.copyFromRealm(resourceDomains);
        }
    }

    /**
     * After this, getDomainResources returns null until the next save.
     */
    public void clearAllDomainResources() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceDomains.class);
                transactionRealm.delete(DomainValues.class);
            });
        }
    }

    /**
     * Clears the same two classes that saveSettingCategory replaces, so isAnyEmpty becomes true
     * afterwards.
     */
    public void clearSettingCategory() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceSettingCategory.class);
                transactionRealm.delete(UnitGroup.class);
            });
        }
    }

    /**
     * After this, getFees returns null until saveFees runs again.
     */
    public void clearFees() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceFees.class);
                transactionRealm.delete(FeesValues.class);
            });
        }
    }

    public boolean saveFees(ResourceFees resourceFees) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceFees.class);
                transactionRealm.delete(FeesValues.class);
                transactionRealm.insert(resourceFees);
            });
        }
        return true;
    }

    public ResourceFees getFees() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            ResourceFees data = realm.where(ResourceFees.class).findFirst();
            return data == null ? null : realm.copyFromRealm(data);
        }
    }

    /**
     * UnitGroup rows are removed together with the category because Realm leaves linked objects in
     * place when a parent is deleted.
     */
    public boolean saveSettingCategory(ResourceSettingCategory resourceSettingCategory) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ResourceSettingCategory.class);
                transactionRealm.delete(UnitGroup.class);
                transactionRealm.insert(resourceSettingCategory);
            });
        }
        return true;
    }

    public ResourceSettingCategory getSettingCategory() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            ResourceSettingCategory data = realm.where(ResourceSettingCategory.class).findFirst();
            return data == null ? null : realm.copyFromRealm(data);
        }
    }

    /**
     * Returns true only when no ResourceSettingCategory is stored. Other resource kinds are not
     * counted, so for example stored fees with no setting category still give true.
     */
    public boolean isAnyEmpty() {
        Realm realm = MetadataLocalStore.getInstance().getRealm();
        try {
            return (realm.where(ResourceSettingCategory.class).count() == 0);
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the payment resources graph: the root and ten nested classes are all deleted before
     * insert, so no fields, param sets, promo codes or terms from an older save survive.
     */
    public boolean savePaymentResources(PaymentResources resources) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(PaymentResources.class);
                transactionRealm.delete(PromoBinValidation.class);
                transactionRealm.delete(Tnc.class);
                transactionRealm.delete(CCAvenueParamSetDetail.class);
                transactionRealm.delete(PromoCodeBinVerification.class);
                transactionRealm.delete(PromoCode.class);
                transactionRealm.delete(PaymentResoucesValue.class);
                transactionRealm.delete(Param_sets.class);
                transactionRealm.delete(Param_set.class);
                transactionRealm.delete(Fields.class);
                transactionRealm.delete(Field.class);
                transactionRealm.insert(resources);
            });
        }
        return true;
    }

    public PaymentResources getPaymentResources() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            PaymentResources entity = realm.where(PaymentResources.class).findFirst();
            return entity == null ? null : realm.copyFromRealm(entity);
        }
    }

    /**
     * Because the table is emptied first, insertOrUpdate here acts like insert, except that
     * entries in the list sharing a primary key collapse to the later one.
     */
    public boolean saveSSRSResources(List<ValuesItem> resources) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ValuesItem.class);
                transactionRealm.insertOrUpdate(resources);
            });
        }
        return true;
    }

    /**
     * Returns every stored ValuesItem as detached copies; with nothing stored the copy is an empty
     * list.
     */
    public List<ValuesItem> getSSRSResources() {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            RealmResults<ValuesItem> entity = realm.where(ValuesItem.class).findAll();
            if (entity == null) return new ArrayList<>();
            return realm.copyFromRealm(entity);
        }
    }
}
