/*
 * Groups thirty-seven model classes from the home, resources and searchAirport packages into one
 * Realm library module. With library set to true, Realm builds no default module from these
 * classes, so a configuration contains them only if it names this module, and its schema then
 * holds exactly the listed classes. All but DomesticSrp, InternationalSrp, BannerSrp,
 * PromotionalBannerMarket and Action also appear by simple name in the under-2 step of
 * UserMigration, which deletes their rows when an old file is opened.
 */
package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.home.Action;
import in.solsavia.android.data.local.home.ColorGradient;
import in.solsavia.android.data.local.home.Items;
import in.solsavia.android.data.local.home.promotionalBanner.PromotionalBannerMarket;
import in.solsavia.android.data.local.home.srpBannerData.BannerSrp;
import in.solsavia.android.data.local.home.srpBannerData.DomesticSrp;
import in.solsavia.android.data.local.home.srpBannerData.InternationalSrp;
import in.solsavia.android.data.local.resources.model.colorMapping.response.ResourceSettingCategory;
import in.solsavia.android.data.local.resources.model.colorMapping.response.UnitGroup;
import in.solsavia.android.data.local.resources.model.currency.CurrencyItem;
import in.solsavia.android.data.local.resources.model.domain.response.DomainValues;
import in.solsavia.android.data.local.resources.model.domain.response.ResourceDomains;
import in.solsavia.android.data.local.resources.model.fee.response.FeesValues;
import in.solsavia.android.data.local.resources.model.fee.response.ResourceFees;
import in.solsavia.android.data.local.resources.model.market.response.Market;
import in.solsavia.android.data.local.resources.model.market.response.MarketData;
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
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.searchAirport.model.Coordinates;
import in.solsavia.android.data.local.searchAirport.model.LocationDetails;

import io.realm.annotations.RealmModule;

/**
 * Only the classes in this list join the module's schema. A new model meant for this store has to
 * be added here, or it will be missing from any configuration built from this module.
 */
@RealmModule(library = true, classes = {Items.class,
        DomesticSrp.class,
        InternationalSrp.class,
        BannerSrp.class,
        ColorGradient.class,
        Station.class,
        LocationDetails.class,
        Coordinates.class,
        MarketData.class,
        Market.class,
        PromotionalBannerMarket.class,
        ResourceDomains.class,
        DomainValues.class,
        StationNotices.class,
        StationNotice.class,
        CurrencyItem.class,
        PayOptions.class,
        PayOption.class,
        CardsList.class,
        Card.class,
        ResourceSettingCategory.class,
        UnitGroup.class,
        ResourceFees.class,
        FeesValues.class,
        PaymentResources.class,
        PromoBinValidation.class,
        Tnc.class,
        CCAvenueParamSetDetail.class,
        PromoCodeBinVerification.class,
        PromoCode.class,
        PaymentResoucesValue.class,
        Param_sets.class,
        Param_set.class,
        Fields.class,
        Field.class,
        ValuesItem.class,
        Action.class
})
public class MetadataModules {
}
