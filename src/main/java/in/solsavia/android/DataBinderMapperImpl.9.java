package in.solsavia.android;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import databinding.HomeLayoutPromotionalOffersBinding;
import databinding.ItemAddPassengerInfantBinding;
import databinding.ItemAiromaticMealListingBinding;
import databinding.ItemBookingFlightStatusNotificationBinding;
import databinding.ItemAddOnTotalPriceBinding;
import databinding.ItemAddPassengerLtcTncBinding;
import databinding.ItemAskQuestionBinding;
import databinding.ItemAddPassenger1Binding;
import databinding.ItemAddPassengerNameBinding;
import databinding.ItemAtGlanceHeaderWithLayoverBinding;
import databinding.ItemAtGlanceStickyHeaderBinding;
import databinding.ItemAddPassengerCheckboxBinding;
import databinding.ItemAddPassengerPeopleBinding;
import databinding.ItemAtGlanceTaxBinding;
import databinding.HomePlanBLayoutBinding;
import databinding.ItemAddPassengerChildrenBinding;
import databinding.ItemAddPassengerSelectFavouriteBinding;
import databinding.HomeTabsBinding;
import databinding.ItemAddPassengerContactBaseBinding;
import databinding.ItemAddPassengerSelectFavouriteListBinding;
import databinding.ItemAvailBenefitStepBinding;
import databinding.HomeUpcommingBookingLayoutBinding;
import databinding.ItemAddPassengerContactBinding;
import databinding.ItemAddPassengerWheelchairBinding;
import databinding.ItemBaggageAllowanceBinding;
import databinding.IncludeContactLoginBinding;
import databinding.ItemAddPassengerDefaultBinding;
import databinding.ItemAddPassportVisa1Binding;
import databinding.ItemBaggageBinding;
import databinding.IncludeLoadingBinding;
import databinding.ItemAddPassengerFooterBinding;
import databinding.ItemAddPassportVisaHeaderBinding;
import databinding.ItemBaggageAirlineBenfitsAdapterBinding;
import databinding.AirlineAlertsBinding;
import databinding.ItemAddPassengerGlanceBinding;
import databinding.ItemAddPassportVisaNameBinding;
import databinding.ItemBarTermsAndConditionBinding;
import databinding.AirlineBenfitsBinding;
import databinding.ItemAddPassengerGstBinding;
import databinding.ItemAddPsgrBinding;
import databinding.ItemBookFlightFromToBinding;
import databinding.ItemAdapterReservationCenterBinding;
import databinding.ItemAddPassengerHeaderBinding;
import databinding.ItemAddPsgrHeaderBinding;
import databinding.ItemBookFlightNepalBinding;
import databinding.ItemAddOnBinding;
import databinding.ItemAddPassengerHeaderContactBinding;
import databinding.ItemAdvertiseBannerLayoutBinding;
import databinding.ItemBookingDetailNotificationBinding;
import databinding.ItemAddOnDividerBinding;

/**
 * Resolves a layout's internal id and the root view's tag to the matching binding class. This
 * method covers ids 251 to 300 only; other ids are left to whoever calls it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 251 to 300, checking the view's tag first.
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A valid id with a bad tag throws, while an id outside 251 to 300 returns null. Null means
    // "not in this block", so callers can try the next range. Every case either returns or throws,
    // so no case falls through into the next.
    switch(internalId) {
        case  251: {
          // The literal is the receiver of equals, so a null tag compares false and reaches the
          // throw below instead of raising a NullPointerException. A view with no tag is rejected,
          // never bound.
          if ("layout/home_layout_promotional_offers_0".equals(tag)) {
            return new HomeLayoutPromotionalOffersBinding(bindingComponent, view);
          }
          // When tag is null, string concatenation prints "null", so the message still shows what
          // arrived.
          throw new IllegalArgumentException("The tag for home_layout_promotional_offers is invalid. Received: " + tag);
        }
        // Only the exact "_0" tag is accepted. A view of this layout carrying any other suffix
        // fails here even though the id matched.
        case  252: {
          if ("layout/home_plan_b_layout_0".equals(tag)) {
            return new HomePlanBLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_plan_b_layout is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/home_tabs_0".equals(tag)) {
            return new HomeTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_tabs is invalid. Received: " + tag);
        }
        // This tag must match the layout file name exactly as spelled, so renaming the file means
        // changing this literal too.
        case  254: {
          if ("layout/home_upcomming_booking_layout_0".equals(tag)) {
            return new HomeUpcommingBookingLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_upcomming_booking_layout is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/include_contact_login_0".equals(tag)) {
            return new IncludeContactLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_contact_login is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/include_loading_0".equals(tag)) {
            return new IncludeLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_loading is invalid. Received: " + tag);
        }
        // The layout name inside the tag does not have to match the binding class name. The string
        // literal is what gets compared, and the class is only what is built on a match.
        case  257: {
          if ("layout/indigo_alerts_0".equals(tag)) {
            return new AirlineAlertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for airline_alerts is invalid. Received: " + tag);
        }
        // The same holds here. The tag literal, not the class name, decides the match.
        case  258: {
          if ("layout/indigo_benfits_0".equals(tag)) {
            return new AirlineBenfitsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for airline_benfits is invalid. Received: " + tag);
        }
        // Each case ties one id to one tag and one class. Changing any of the three alone makes
        // inflation of that layout throw.
        case  259: {
          if ("layout/item_adapter_reservation_center_0".equals(tag)) {
            return new ItemAdapterReservationCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_reservation_center is invalid. Received: " + tag);
        }
        case  260: {
          if ("layout/item_add_on_0".equals(tag)) {
            return new ItemAddOnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_on is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/item_add_on_divider_0".equals(tag)) {
            return new ItemAddOnDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_on_divider is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/item_add_on_total_price_0".equals(tag)) {
            return new ItemAddOnTotalPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_on_total_price is invalid. Received: " + tag);
        }
        // A digit in the layout name stays in the tag unchanged, before the "_0" suffix.
        case  263: {
          if ("layout/item_add_passenger_1_0".equals(tag)) {
            return new ItemAddPassenger1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_1 is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/item_add_passenger_checkbox_0".equals(tag)) {
            return new ItemAddPassengerCheckboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_checkbox is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/item_add_passenger_children_0".equals(tag)) {
            return new ItemAddPassengerChildrenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_children is invalid. Received: " + tag);
        }
        case  266: {
          if ("layout/item_add_passenger_contact_0".equals(tag)) {
            return new ItemAddPassengerContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_contact is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/item_add_passenger_contact_base_0".equals(tag)) {
            return new ItemAddPassengerContactBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_contact_base is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/item_add_passenger_default_0".equals(tag)) {
            return new ItemAddPassengerDefaultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_default is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/item_add_passenger_footer_0".equals(tag)) {
            return new ItemAddPassengerFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_footer is invalid. Received: " + tag);
        }
        case  270: {
          if ("layout/item_add_passenger_glance_0".equals(tag)) {
            return new ItemAddPassengerGlanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_glance is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/item_add_passenger_gst_0".equals(tag)) {
            return new ItemAddPassengerGstBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_gst is invalid. Received: " + tag);
        }
        case  272: {
          if ("layout/item_add_passenger_header_0".equals(tag)) {
            return new ItemAddPassengerHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_header is invalid. Received: " + tag);
        }
        case  273: {
          if ("layout/item_add_passenger_header_contact_0".equals(tag)) {
            return new ItemAddPassengerHeaderContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_header_contact is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/item_add_passenger_infant_0".equals(tag)) {
            return new ItemAddPassengerInfantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_infant is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/item_add_passenger_ltc_tnc_0".equals(tag)) {
            return new ItemAddPassengerLtcTncBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_ltc_tnc is invalid. Received: " + tag);
        }
        case  276: {
          if ("layout/item_add_passenger_name_0".equals(tag)) {
            return new ItemAddPassengerNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_name is invalid. Received: " + tag);
        }
        case  277: {
          if ("layout/item_add_passenger_people_0".equals(tag)) {
            return new ItemAddPassengerPeopleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_people is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/item_add_passenger_select_favourite_0".equals(tag)) {
            return new ItemAddPassengerSelectFavouriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_select_favourite is invalid. Received: " + tag);
        }
        case  279: {
          if ("layout/item_add_passenger_select_favourite_list_0".equals(tag)) {
            return new ItemAddPassengerSelectFavouriteListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_select_favourite_list is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/item_add_passenger_wheelchair_0".equals(tag)) {
            return new ItemAddPassengerWheelchairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passenger_wheelchair is invalid. Received: " + tag);
        }
        // Here the digit follows the word with no underscore, and the tag must keep that spelling.
        case  281: {
          if ("layout/item_add_passport_visa1_0".equals(tag)) {
            return new ItemAddPassportVisa1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passport_visa1 is invalid. Received: " + tag);
        }
        case  282: {
          if ("layout/item_add_passport_visa_header_0".equals(tag)) {
            return new ItemAddPassportVisaHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passport_visa_header is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/item_add_passport_visa_name_0".equals(tag)) {
            return new ItemAddPassportVisaNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_passport_visa_name is invalid. Received: " + tag);
        }
        // This tag and the one in the next case share a prefix. Because equals compares whole
        // strings, one can never match the other's case.
        case  284: {
          if ("layout/item_add_psgr_0".equals(tag)) {
            return new ItemAddPsgrBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_psgr is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/item_add_psgr_header_0".equals(tag)) {
            return new ItemAddPsgrHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_psgr_header is invalid. Received: " + tag);
        }
        case  286: {
          if ("layout/item_advertise_banner_layout_0".equals(tag)) {
            return new ItemAdvertiseBannerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_advertise_banner_layout is invalid. Received: " + tag);
        }
        case  287: {
          if ("layout/item_airomatic_meal_listing_0".equals(tag)) {
            return new ItemAiromaticMealListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_airomatic_meal_listing is invalid. Received: " + tag);
        }
        // Ids in this block are consecutive, one per layout, and the order has no bearing on the
        // outcome. Only the id-to-tag pairing matters.
        case  288: {
          if ("layout/item_ask_question_0".equals(tag)) {
            return new ItemAskQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_question is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/item_at_glance_header_with_layover_0".equals(tag)) {
            return new ItemAtGlanceHeaderWithLayoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_at_glance_header_with_layover is invalid. Received: " + tag);
        }
        case  290: {
          if ("layout/item_at_glance_sticky_header_0".equals(tag)) {
            return new ItemAtGlanceStickyHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_at_glance_sticky_header is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/item_at_glance_tax_0".equals(tag)) {
            return new ItemAtGlanceTaxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_at_glance_tax is invalid. Received: " + tag);
        }
        case  292: {
          if ("layout/item_avail_benefit_step_0".equals(tag)) {
            return new ItemAvailBenefitStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_avail_benefit_step is invalid. Received: " + tag);
        }
        case  293: {
          if ("layout/item_baggage_0".equals(tag)) {
            return new ItemBaggageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_baggage is invalid. Received: " + tag);
        }
        case  294: {
          if ("layout/item_baggage_allowance_0".equals(tag)) {
            return new ItemBaggageAllowanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_baggage_allowance is invalid. Received: " + tag);
        }
        // The tag compared here differs in spelling from the class and from the message text. Only
        // the literal in the equals call controls which views are accepted.
        case  295: {
          if ("layout/item_baggage_indigo_benfits_adapter_0".equals(tag)) {
            return new ItemBaggageAirlineBenfitsAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_baggage_airline_benfits_adapter is invalid. Received: " + tag);
        }
        case  296: {
          if ("layout/item_bar_terms_and_condition_0".equals(tag)) {
            return new ItemBarTermsAndConditionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bar_terms_and_condition is invalid. Received: " + tag);
        }
        case  297: {
          if ("layout/item_book_flight_from_to_0".equals(tag)) {
            return new ItemBookFlightFromToBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_book_flight_from_to is invalid. Received: " + tag);
        }
        case  298: {
          if ("layout/item_book_flight_nepal_0".equals(tag)) {
            return new ItemBookFlightNepalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_book_flight_nepal is invalid. Received: " + tag);
        }
        case  299: {
          if ("layout/item_booking_detail_notification_0".equals(tag)) {
            return new ItemBookingDetailNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_notification is invalid. Received: " + tag);
        }
        // The last id handled in this block. Id 301 and above falls to the null return below, as
        // does 250 and below.
        case  300: {
          if ("layout/item_booking_flight_status_notification_0".equals(tag)) {
            return new ItemBookingFlightStatusNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_flight_status_notification is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 251 to 300. A tag mismatch for an id inside the
    // range never gets here, because each of those cases throws first.
    return null;
  }

}
