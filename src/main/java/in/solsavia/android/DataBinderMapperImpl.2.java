package in.solsavia.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.AppBarHomeBindingImpl;
import databinding.AtAGlanceHeaderLargeBindingImpl;
import databinding.BagDeclarationPaxItemBindingImpl;
import databinding.BaggageTCBindingImpl;
import databinding.BaggageTNCItemBindingImpl;
import databinding.BlankViewBindingImpl;
import databinding.BookFlightFragmentBindingImpl;
import databinding.BookFlightOneRoundMultiwayBindingImpl;
import databinding.BookFlightRecyclerBindingImpl;
import databinding.BookFlightSpecialFareRecyclerBindingImpl;
import databinding.BottomSheetAutoCheckinInfoBindingImpl;
import databinding.BottomSheetCancelBookingBindingImpl;
import databinding.BottomSheetCancelBookingInfoBindingImpl;
import databinding.BottomSheetChangeLanguageBindingImpl;
import databinding.BottomSheetFragmentFindBookingBindingImpl;
import databinding.BottomSheetFragmentGetItineraryBindingImpl;
import databinding.BottomSheetFragmentMyBookingOptionsBindingImpl;
import databinding.BottomSheetInfoVaxBindingImpl;
import databinding.BottomSheetMealForMultiplePassengerBindingImpl;
import databinding.BottomSheetMealItemDetailBindingImpl;
import databinding.BottomSheetSendEmailBindingImpl;
import databinding.BottomSheetUpdateContactDetailsBindingImpl;
import databinding.BottomViewSeatSelectionBindingImpl;
import databinding.CardDetailsLargeHeaderBindingImpl;
import databinding.ContactUsItemAskQuestionBindingImpl;
import databinding.ContactUsItemCorporateOfficeBindingImpl;
import databinding.ContactUsItemFaqBindingImpl;
import databinding.ContactUsItemInternationalReservationBindingImpl;
import databinding.ContactUsItemRegisteredOfficeBindingImpl;
import databinding.ContentHomeBindingImpl;
import databinding.CustomMealTabBindingImpl;
import databinding.CustomTabPnrBindingImpl;
import databinding.DeleteAccountFragmentBindingImpl;
import databinding.DialogAddFlexiBindingImpl;
import databinding.DialogBaggageAllowanceBindingImpl;
import databinding.DialogCategorySubcategorySelectionBindingImpl;
import databinding.DialogCheckInBagBoardingBindingImpl;
import databinding.DialogContinueWithoutPromoBindingImpl;
import databinding.DialogDeleteAccountBindingImpl;
import databinding.DialogExtraSeatInfoBindingImpl;
import databinding.DialogFairPriceSummaryBindingImpl;
import databinding.DialogFlightStatusDateBindingImpl;
import databinding.DialogFlightStatusFilterBindingImpl;
import databinding.DialogFragmentCancelFlightBindingImpl;
import databinding.DialogFragmentFareCategoryDescBindingImpl;
import databinding.DialogFragmentPaymentBreakUpBindingImpl;
import databinding.DialogFragmentSearchAirportBindingImpl;
import databinding.DialogFragmentSearchFilterBindingImpl;
import databinding.DialogFragmentSelectCityBindingImpl;
import databinding.DialogFragmentSelectCountryBindingImpl;

/**
 * Maps a numeric layout id plus the view's root tag to the matching binding class. Each id pairs
 * with exactly one tag string and one constructor, so changing any one of the three alone breaks
 * the mapping for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Builds the binding for layout ids 51 to 100 after checking the view's tag; null for other ids.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Every case ends in a return or a throw, so no case can fall through into the next and no
        // break is needed. An id outside 51 to 100, such as 50 or 101, matches no case and goes
        // straight to the final return without looking at the tag.
        switch(internalId) {
            // The tag check stops a view inflated from a different layout from being bound with
            // this id's class. For id 51, a view tagged "layout/app_bar_home_0" yields an
            // AppBarHomeBindingImpl. The same id with the tag "layout/content_home_0" throws
            // instead of building a mismatched binding.
            case  51: {
                // The string literal is the receiver of equals, so a null tag compares false
                // rather than raising a NullPointerException. It then reaches the
                // IllegalArgumentException below, whose message ends in "Received: null".
                if ("layout/app_bar_home_0".equals(tag)) {
                    return new AppBarHomeBindingImpl(component, view);
                }
                // Throwing here, unlike the null return for unmatched ids, keeps "id known but tag
                // wrong" apart from "id not handled". The message carries the bare layout name and
                // the tag actually found, e.g. "The tag for app_bar_home is invalid. Received:
                // layout/blank_view_0".
                throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/at_a_glance_header_large_0".equals(tag)) {
                    return new AtAGlanceHeaderLargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for at_a_glance_header_large is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/bag_declaration_pax_item_0".equals(tag)) {
                    return new BagDeclarationPaxItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bag_declaration_pax_item is invalid. Received: " + tag);
            }
            case  54: {
                // The match is exact and case-sensitive. A tag that differs only in its trailing
                // part, such as "layout/baggage_t_c_1" for id 54, is rejected just like an
                // unrelated tag.
                if ("layout/baggage_t_c_0".equals(tag)) {
                    return new BaggageTCBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for baggage_t_c is invalid. Received: " + tag);
            }
            // This case is separate from delete_account_fragment at id 83. The names are similar,
            // but each layout has its own id, tag and binding class, and swapping them would throw
            // on every bind.
            case  55: {
                // Ids are dense and consecutive here. Inserting a layout in the middle of this
                // range would shift every later id, so each case's tag and class must move with
                // its number.
                if ("layout/baggage_t_n_c_item_0".equals(tag)) {
                    return new BaggageTNCItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for baggage_t_n_c_item is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/blank_view_0".equals(tag)) {
                    return new BlankViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for blank_view is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/book_flight_fragment_0".equals(tag)) {
                    return new BookFlightFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_fragment is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/book_flight_one_round_multiway_0".equals(tag)) {
                    return new BookFlightOneRoundMultiwayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_one_round_multiway is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/book_flight_recycler_0".equals(tag)) {
                    return new BookFlightRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_recycler is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/book_flight_special_fare_recycler_0".equals(tag)) {
                    return new BookFlightSpecialFareRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_special_fare_recycler is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/bottom_sheet_auto_checkin_info_0".equals(tag)) {
                    return new BottomSheetAutoCheckinInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_auto_checkin_info is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/bottom_sheet_cancel_booking_0".equals(tag)) {
                    return new BottomSheetCancelBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_cancel_booking is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/bottom_sheet_cancel_booking_info_0".equals(tag)) {
                    return new BottomSheetCancelBookingInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_cancel_booking_info is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/bottom_sheet_change_language_0".equals(tag)) {
                    return new BottomSheetChangeLanguageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_change_language is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/bottom_sheet_fragment_find_booking_0".equals(tag)) {
                    return new BottomSheetFragmentFindBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_find_booking is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/bottom_sheet_fragment_get_itinerary_0".equals(tag)) {
                    return new BottomSheetFragmentGetItineraryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_get_itinerary is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/bottom_sheet_fragment_my_booking_options_0".equals(tag)) {
                    return new BottomSheetFragmentMyBookingOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_my_booking_options is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/bottom_sheet_info_vax_0".equals(tag)) {
                    return new BottomSheetInfoVaxBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_info_vax is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/bottom_sheet_meal_for_multiple_passenger_0".equals(tag)) {
                    return new BottomSheetMealForMultiplePassengerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_meal_for_multiple_passenger is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/bottom_sheet_meal_item_detail_0".equals(tag)) {
                    return new BottomSheetMealItemDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_meal_item_detail is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/bottom_sheet_send_email_0".equals(tag)) {
                    return new BottomSheetSendEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_send_email is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/bottom_sheet_update_contact_details_0".equals(tag)) {
                    return new BottomSheetUpdateContactDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_update_contact_details is invalid. Received: " + tag);
            }
            case  73: {
                if ("layout/bottom_view_seat_selection_0".equals(tag)) {
                    return new BottomViewSeatSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_view_seat_selection is invalid. Received: " + tag);
            }
            case  74: {
                if ("layout/card_details_large_header_0".equals(tag)) {
                    return new CardDetailsLargeHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_details_large_header is invalid. Received: " + tag);
            }
            case  75: {
                if ("layout/contact_us_item_ask_question_0".equals(tag)) {
                    return new ContactUsItemAskQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_ask_question is invalid. Received: " + tag);
            }
            case  76: {
                if ("layout/contact_us_item_corporate_office_0".equals(tag)) {
                    return new ContactUsItemCorporateOfficeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_corporate_office is invalid. Received: " + tag);
            }
            case  77: {
                if ("layout/contact_us_item_faq_0".equals(tag)) {
                    return new ContactUsItemFaqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_faq is invalid. Received: " + tag);
            }
            case  78: {
                if ("layout/contact_us_item_international_reservation_0".equals(tag)) {
                    return new ContactUsItemInternationalReservationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_international_reservation is invalid. Received: " + tag);
            }
            case  79: {
                if ("layout/contact_us_item_registered_office_0".equals(tag)) {
                    return new ContactUsItemRegisteredOfficeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_registered_office is invalid. Received: " + tag);
            }
            case  80: {
                if ("layout/content_home_0".equals(tag)) {
                    return new ContentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
            }
            case  81: {
                if ("layout/custom_meal_tab_0".equals(tag)) {
                    return new CustomMealTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_meal_tab is invalid. Received: " + tag);
            }
            case  82: {
                if ("layout/custom_tab_pnr_0".equals(tag)) {
                    return new CustomTabPnrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_tab_pnr is invalid. Received: " + tag);
            }
            case  83: {
                if ("layout/delete_account_fragment_0".equals(tag)) {
                    return new DeleteAccountFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_account_fragment is invalid. Received: " + tag);
            }
            case  84: {
                if ("layout/dialog_add_flexi_0".equals(tag)) {
                    return new DialogAddFlexiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_flexi is invalid. Received: " + tag);
            }
            case  85: {
                if ("layout/dialog_baggage_allowance_0".equals(tag)) {
                    return new DialogBaggageAllowanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_baggage_allowance is invalid. Received: " + tag);
            }
            case  86: {
                if ("layout/dialog_category_subcategory_selection_0".equals(tag)) {
                    return new DialogCategorySubcategorySelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_category_subcategory_selection is invalid. Received: " + tag);
            }
            case  87: {
                if ("layout/dialog_check_in_bag_boarding_0".equals(tag)) {
                    return new DialogCheckInBagBoardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_in_bag_boarding is invalid. Received: " + tag);
            }
            case  88: {
                if ("layout/dialog_continue_without_promo_0".equals(tag)) {
                    return new DialogContinueWithoutPromoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_continue_without_promo is invalid. Received: " + tag);
            }
            case  89: {
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new DialogDeleteAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
            }
            case  90: {
                if ("layout/dialog_extra_seat_info_0".equals(tag)) {
                    return new DialogExtraSeatInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_extra_seat_info is invalid. Received: " + tag);
            }
            case  91: {
                if ("layout/dialog_fair_price_summary_0".equals(tag)) {
                    return new DialogFairPriceSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fair_price_summary is invalid. Received: " + tag);
            }
            case  92: {
                if ("layout/dialog_flight_status_date_0".equals(tag)) {
                    return new DialogFlightStatusDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_flight_status_date is invalid. Received: " + tag);
            }
            case  93: {
                if ("layout/dialog_flight_status_filter_0".equals(tag)) {
                    return new DialogFlightStatusFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_flight_status_filter is invalid. Received: " + tag);
            }
            case  94: {
                if ("layout/dialog_fragment_cancel_flight_0".equals(tag)) {
                    return new DialogFragmentCancelFlightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_cancel_flight is invalid. Received: " + tag);
            }
            case  95: {
                if ("layout/dialog_fragment_fare_category_desc_0".equals(tag)) {
                    return new DialogFragmentFareCategoryDescBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_fare_category_desc is invalid. Received: " + tag);
            }
            case  96: {
                if ("layout/dialog_fragment_payment_break_up_0".equals(tag)) {
                    return new DialogFragmentPaymentBreakUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_payment_break_up is invalid. Received: " + tag);
            }
            case  97: {
                if ("layout/dialog_fragment_search_airport_0".equals(tag)) {
                    return new DialogFragmentSearchAirportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_search_airport is invalid. Received: " + tag);
            }
            case  98: {
                if ("layout/dialog_fragment_search_filter_0".equals(tag)) {
                    return new DialogFragmentSearchFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_search_filter is invalid. Received: " + tag);
            }
            case  99: {
                if ("layout/dialog_fragment_select_city_0".equals(tag)) {
                    return new DialogFragmentSelectCityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_city is invalid. Received: " + tag);
            }
            // This is the highest id handled in this method. Any id above 100 gets the null return
            // below, whatever its tag.
            case  100: {
                if ("layout/dialog_fragment_select_country_0".equals(tag)) {
                    return new DialogFragmentSelectCountryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_country is invalid. Received: " + tag);
            }
        }
        // A null result means only that the id has no case in this switch. A view whose id is in
        // range but whose tag is wrong never gets here, because its case has already thrown.
        return null;
    }

}
