package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemAirlineBenfitsAdapterBindingImpl;
import databinding.ItemAirlineCashBindingImpl;
import databinding.ItemAirlineEmergencyBindingImpl;
import databinding.ItemAirlinePromiseBindingImpl;
import databinding.ItemFlightStatusResultHeaderV2BindingImpl;
import databinding.ItemFlightStatusResultLayoverExpandHeaderV2BindingImpl;
import databinding.ItemFlightStatusResultLayoverExpendHeaderBindingImpl;
import databinding.ItemFlightStatusResultLayoverHeaderBindingImpl;
import databinding.ItemFlightStatusResultLayoverHeaderV2BindingImpl;
import databinding.ItemFlightStatusResultsCancelledChildBindingImpl;
import databinding.ItemFlightStatusResultsChildBindingImpl;
import databinding.ItemFlightStatusResultsChildNewBindingImpl;
import databinding.ItemFlightStatusResultsChildNewV2BindingImpl;
import databinding.ItemFnplBindingImpl;
import databinding.ItemFreeCancellationBenefitsBindingImpl;
import databinding.ItemFreeCancellationChildBindingImpl;
import databinding.ItemFreeCancellationHeaderBindingImpl;
import databinding.ItemFreeCancellationPassengerBindingImpl;
import databinding.ItemFrequentlyAskedQuesBindingImpl;
import databinding.ItemGetPackingFullAdapterBindingImpl;
import databinding.ItemGetPackingHalfAdapterBindingImpl;
import databinding.ItemGlanceAdapterBindingImpl;
import databinding.ItemGlanceHeaderBindingImpl;
import databinding.ItemGlancePassengerBindingImpl;
import databinding.ItemGridFaresBindingImpl;
import databinding.ItemGridPopularDestinationsBindingImpl;
import databinding.ItemGridPopularGatewaysBindingImpl;
import databinding.ItemGstDetailBindingImpl;
import databinding.ItemGudNiteKitListingBindingImpl;
import databinding.ItemGudNiteSizeChartBindingImpl;
import databinding.ItemGudNiteTncBindingImpl;
import databinding.ItemHeaderFlexiFareBindingImpl;
import databinding.ItemHealthTermsBindingImpl;
import databinding.ItemHoldPayLaterBindingImpl;
import databinding.ItemHomeCheckInTabBindingImpl;
import databinding.ItemHomePromotionalBannerBindingImpl;
import databinding.ItemHomeTabBindingImpl;
import databinding.ItemItineraryAdditionalServicesBindingImpl;
import databinding.ItemJourneyInfoAdapterBindingImpl;
import databinding.ItemLayoutAddonChildBindingImpl;
import databinding.ItemLayoutAddonHeaderBindingImpl;
import databinding.ItemLostBaggageHeaderBindingImpl;
import databinding.ItemMealCategoryHeaderBindingImpl;
import databinding.ItemMealFilterBindingImpl;
import databinding.ItemMealFilterHeaderBindingImpl;
import databinding.ItemMealListingBindingImpl;
import databinding.ItemNetBankingBindingImpl;
import databinding.ItemNotificationBindingImpl;
import databinding.ItemNotificationStatusListBindingImpl;
import databinding.ItemPagerUpsellAddonsHomeBindingImpl;

/**
 * Maps internal layout ids to the generated ViewDataBinding subclasses used by the data binding
 * library. Each id pairs with exactly one expected tag string and one binding class. Adding or
 * renaming a layout means changing the id, the tag and the class in the same case together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the view binding for an internal layout id in the range 351 to 400,
  // checking the layout tag before creating it.
  private final ViewDataBinding createViewBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids in this block run without gaps from 351 to 400. They follow the alphabetical order of
    // the layout names, which is why cases 384 to 387 sit between item_home_tab and
    // item_itinerary_additional_services even though their binding class names start differently.
    // Any id outside the range falls through to the null return below.
    switch(internalId) {
      case  351: {
        // The expected tag is "layout/" plus the layout name plus "_0", so id 351 expects
        // "layout/item_flight_status_result_header_v2_0". equals is called on the literal rather
        // than on tag, so a null tag does not throw a NullPointerException here. It only fails the
        // match and reaches the throw below.
        if ("layout/item_flight_status_result_header_v2_0".equals(tag)) {
          return new ItemFlightStatusResultHeaderV2BindingImpl(component, view);
        }
        // Reached when the view's tag is missing or names another layout, meaning the id and the
        // inflated view disagree. The message gives the layout name without the "layout/" prefix
        // and "_0" suffix and then appends the received tag, which prints as "null" when no tag
        // was set. Throwing here keeps a binding class from being attached to a view tree it was
        // not built for.
        throw new IllegalArgumentException("The tag for item_flight_status_result_header_v2 is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/item_flight_status_result_layover_expand_header_v2_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverExpandHeaderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_expand_header_v2 is invalid. Received: " + tag);
      }
      case  353: {
        // This layout is separate from the one at id 352. The two names differ in spelling and in
        // the "_v2" suffix, and each must keep its own tag string exactly as written or the match
        // fails.
        if ("layout/item_flight_status_result_layover_expend_header_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverExpendHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_expend_header is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/item_flight_status_result_layover_header_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_header is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/item_flight_status_result_layover_header_v2_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverHeaderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_header_v2 is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/item_flight_status_results_cancelled_child_0".equals(tag)) {
          return new ItemFlightStatusResultsCancelledChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_cancelled_child is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/item_flight_status_results_child_0".equals(tag)) {
          return new ItemFlightStatusResultsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/item_flight_status_results_child_new_0".equals(tag)) {
          return new ItemFlightStatusResultsChildNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child_new is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/item_flight_status_results_child_new_v2_0".equals(tag)) {
          return new ItemFlightStatusResultsChildNewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child_new_v2 is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/item_fnpl_0".equals(tag)) {
          return new ItemFnplBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fnpl is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/item_free_cancellation_benefits_0".equals(tag)) {
          return new ItemFreeCancellationBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_benefits is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/item_free_cancellation_child_0".equals(tag)) {
          return new ItemFreeCancellationChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_child is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/item_free_cancellation_header_0".equals(tag)) {
          return new ItemFreeCancellationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_header is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/item_free_cancellation_passenger_0".equals(tag)) {
          return new ItemFreeCancellationPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_passenger is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/item_frequently_asked_ques_0".equals(tag)) {
          return new ItemFrequentlyAskedQuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_frequently_asked_ques is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/item_get_packing_full_adapter_0".equals(tag)) {
          return new ItemGetPackingFullAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_packing_full_adapter is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/item_get_packing_half_adapter_0".equals(tag)) {
          return new ItemGetPackingHalfAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_packing_half_adapter is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/item_glance_adapter_0".equals(tag)) {
          return new ItemGlanceAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_adapter is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/item_glance_header_0".equals(tag)) {
          return new ItemGlanceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_header is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/item_glance_passenger_0".equals(tag)) {
          return new ItemGlancePassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_passenger is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/item_grid_fares_0".equals(tag)) {
          return new ItemGridFaresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_fares is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/item_grid_popular_destinations_0".equals(tag)) {
          return new ItemGridPopularDestinationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_popular_destinations is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/item_grid_popular_gateways_0".equals(tag)) {
          return new ItemGridPopularGatewaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_popular_gateways is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/item_gst_detail_0".equals(tag)) {
          return new ItemGstDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gst_detail is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/item_gud_nite_kit_listing_0".equals(tag)) {
          return new ItemGudNiteKitListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_kit_listing is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/item_gud_nite_size_chart_0".equals(tag)) {
          return new ItemGudNiteSizeChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_size_chart is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/item_gud_nite_tnc_0".equals(tag)) {
          return new ItemGudNiteTncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_tnc is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/item_header_flexi_fare_0".equals(tag)) {
          return new ItemHeaderFlexiFareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_flexi_fare is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/item_health_terms_0".equals(tag)) {
          return new ItemHealthTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_terms is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/item_hold_pay_later_0".equals(tag)) {
          return new ItemHoldPayLaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hold_pay_later is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/item_home_check_in_tab_0".equals(tag)) {
          return new ItemHomeCheckInTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_check_in_tab is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/item_home_promotional_banner_0".equals(tag)) {
          return new ItemHomePromotionalBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_promotional_banner is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  384: {
        // From here through id 387, the binding class names do not follow the layout names. The
        // tag and the error text use the layout name, while the constructor uses the class name.
        // Renaming only one side breaks the match between them.
        if ("layout/item_indigo_benfits_adapter_0".equals(tag)) {
          return new ItemAirlineBenfitsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_benfits_adapter is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/item_indigo_cash_0".equals(tag)) {
          return new ItemAirlineCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_cash is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/item_indigo_emergency_0".equals(tag)) {
          return new ItemAirlineEmergencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_emergency is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/item_indigo_promise_0".equals(tag)) {
          return new ItemAirlinePromiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_promise is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/item_itinerary_additional_services_0".equals(tag)) {
          return new ItemItineraryAdditionalServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_itinerary_additional_services is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/item_journey_info_adapter_0".equals(tag)) {
          return new ItemJourneyInfoAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journey_info_adapter is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/item_layout_addon_child_0".equals(tag)) {
          return new ItemLayoutAddonChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_addon_child is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/item_layout_addon_header_0".equals(tag)) {
          return new ItemLayoutAddonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_addon_header is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/item_lost_baggage_header_0".equals(tag)) {
          return new ItemLostBaggageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lost_baggage_header is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/item_meal_category_header_0".equals(tag)) {
          return new ItemMealCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_category_header is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/item_meal_filter_0".equals(tag)) {
          return new ItemMealFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_filter is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/item_meal_filter_header_0".equals(tag)) {
          return new ItemMealFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_filter_header is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/item_meal_listing_0".equals(tag)) {
          return new ItemMealListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_listing is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/item_net_banking_0".equals(tag)) {
          return new ItemNetBankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_banking is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/item_notification_status_list_0".equals(tag)) {
          return new ItemNotificationStatusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_status_list is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/item_pager_upsell_addons_home_0".equals(tag)) {
          return new ItemPagerUpsellAddonsHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_upsell_addons_home is invalid. Received: " + tag);
      }
    }
    // Returned for every id not handled from 351 to 400, so no exception is raised for an unknown
    // id. Callers must treat null as "no binding for this id", not as a failed tag check, which
    // always throws instead.
    return null;
  }
}
