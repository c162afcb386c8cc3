package in.solsavia.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ItemSeatPlaneTopBindingImpl;
import databinding.ItemSeatSelectionAddSeatBindingImpl;
import databinding.ItemSeatSelectionAlphabet4BindingImpl;
import databinding.ItemSeatSelectionAlphabet6BindingImpl;
import databinding.ItemSeatSelectionAlphabet9BindingImpl;
import databinding.ItemSeatSelectionAlphabetBusinessBindingImpl;
import databinding.ItemSeatSelectionCrossingBindingImpl;
import databinding.ItemSeatSelectionDoorsBindingImpl;
import databinding.ItemSeatSelectionEmergencyBindingImpl;
import databinding.ItemSeatSelectionExitBindingImpl;
import databinding.ItemSeatSelectionExitWideBodyBindingImpl;
import databinding.ItemSeatSelectionFooterFlightSelectionBindingImpl;
import databinding.ItemSeatSelectionPassengerBindingImpl;
import databinding.ItemSeatSelectionPassengerSeatBindingImpl;
import databinding.ItemSeatSelectionSeat2BindingImpl;
import databinding.ItemSeatSelectionSeat4BindingImpl;
import databinding.ItemSeatSelectionSeat6BindingImpl;
import databinding.ItemSeatSelectionSeat9BindingImpl;
import databinding.ItemSeatSelectionSeatBindingImpl;
import databinding.ItemSeatSelectionSeatBusinessBindingImpl;
import databinding.ItemSeatSelectionSeatSmallBindingImpl;
import databinding.ItemSeatSelectionSegmentBindingImpl;
import databinding.ItemSeatSelectionSpaceBindingImpl;
import databinding.ItemSeatSelectionToiletBindingImpl;
import databinding.ItemSeatTypeBindingImpl;
import databinding.ItemSegmentCarrierInfoBindingImpl;
import databinding.ItemSelectCardHeaderBindingImpl;
import databinding.ItemSelectCategorySubcategoryBindingImpl;
import databinding.ItemSelectGstBindingImpl;
import databinding.ItemSelectMealFilterBindingImpl;
import databinding.ItemSelectPassengerAdultsBindingImpl;
import databinding.ItemSelectPassengerChildrenBindingImpl;
import databinding.ItemSelectPassengerInfantsBindingImpl;
import databinding.ItemSelectPassengerSeniorCitizenBindingImpl;
import databinding.ItemSelectedAddOnBindingImpl;
import databinding.ItemSeniorCitizenFareMessageBindingImpl;
import databinding.ItemShareDetailsBindingImpl;
import databinding.ItemShoppingCategoriesBindingImpl;
import databinding.ItemSixEPrimeBindingImpl;
import databinding.ItemSixETopUpsAdapterBindingImpl;
import databinding.ItemSixETopUpsPostPaymentBindingImpl;
import databinding.ItemSixExtraAdapterBindingImpl;
import databinding.ItemSixeComboBindingImpl;
import databinding.ItemSourceDestinationFlightStatusBindingImpl;
import databinding.ItemSpecialFareBindingImpl;
import databinding.ItemSpecialFareErrorMsgBindingImpl;
import databinding.ItemSpendsCategoryLegendBindingImpl;
import databinding.ItemSplitPnrListDetailBindingImpl;
import databinding.ItemSplitPnrListPaxDetailBindingImpl;
import databinding.ItemSplitPnrPaxDetailBindingImpl;

/**
 * Maps a layout id and the tag found on the inflated root view to the binding class for that
 * layout. Nothing here caches instances: each successful call constructs a new binding for the
 * root it was given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 451..500 after checking the root view's tag.
  private final ViewDataBinding createItemBinding(DataBindingComponent factory,
      View root, int localizedLayoutId, Object object) {
    // Each case ties together one id, one tag string and one binding class, and the three must
    // change together. If a layout is renamed, its tag changes too, so the string in the matching
    // case has to follow or every inflation of that layout ends in the exception. Ids must stay
    // unique across cases, since the compiler rejects duplicate case labels.
    switch(localizedLayoutId) {
            // Every case block ends in a return or a throw, so no case needs a break and none can
            // fall through into the next. Keep that shape when adding a case, or a failed tag
            // check would silently run the following layout's check.
            case  451: {
            // The literal is the receiver of equals, so a null tag never throws a
            // NullPointerException here; it fails the match and reaches the throw below. Only this
            // exact string, including the "layout/" prefix and the "_0" suffix, is accepted, so a
            // root carrying any other tag for the same layout is rejected rather than bound.
            if ("layout/item_seat_plane_top_0".equals(object)) {
              // The binding is created only after the tag check passes. A root with an unexpected
              // tag therefore never reaches a constructor, and no partial binding is left behind
              // when the exception is thrown.
              return new ItemSeatPlaneTopBindingImpl(factory, root);
            }
            // The message gives the layout name without the "layout/" prefix or the "_0" suffix,
            // then appends the received tag by string concatenation, so a missing tag shows up as
            // "Received: null" and a wrong one shows its full text.
            throw new IllegalArgumentException("The tag for item_seat_plane_top is invalid. Received: " + (object));
          }
            case  452: {
            if ("layout/item_seat_selection_add_seat_0".equals(object)) {
              return new ItemSeatSelectionAddSeatBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_add_seat is invalid. Received: " + (object));
          }
            case  453: {
            if ("layout/item_seat_selection_alphabet_4_0".equals(object)) {
              return new ItemSeatSelectionAlphabet4BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_4 is invalid. Received: " + (object));
          }
            case  454: {
            if ("layout/item_seat_selection_alphabet_6_0".equals(object)) {
              return new ItemSeatSelectionAlphabet6BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_6 is invalid. Received: " + (object));
          }
            case  455: {
            if ("layout/item_seat_selection_alphabet_9_0".equals(object)) {
              return new ItemSeatSelectionAlphabet9BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_9 is invalid. Received: " + (object));
          }
            case  456: {
            if ("layout/item_seat_selection_alphabet_business_0".equals(object)) {
              return new ItemSeatSelectionAlphabetBusinessBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_business is invalid. Received: " + (object));
          }
            case  457: {
            if ("layout/item_seat_selection_crossing_0".equals(object)) {
              return new ItemSeatSelectionCrossingBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_crossing is invalid. Received: " + (object));
          }
            case  458: {
            if ("layout/item_seat_selection_doors_0".equals(object)) {
              return new ItemSeatSelectionDoorsBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_doors is invalid. Received: " + (object));
          }
            case  459: {
            if ("layout/item_seat_selection_emergency_0".equals(object)) {
              return new ItemSeatSelectionEmergencyBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_emergency is invalid. Received: " + (object));
          }
            case  460: {
            if ("layout/item_seat_selection_exit_0".equals(object)) {
              return new ItemSeatSelectionExitBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_exit is invalid. Received: " + (object));
          }
            case  461: {
            // This tag differs from the one in case 460 only by its middle part. Because equals
            // compares whole strings, a root tagged for the plain exit layout never gets the
            // wide-body binding, and the reverse also holds.
            if ("layout/item_seat_selection_exit_wide_body_0".equals(object)) {
              return new ItemSeatSelectionExitWideBodyBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_exit_wide_body is invalid. Received: " + (object));
          }
            case  462: {
            if ("layout/item_seat_selection_footer_flight_selection_0".equals(object)) {
              return new ItemSeatSelectionFooterFlightSelectionBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_footer_flight_selection is invalid. Received: " + (object));
          }
            case  463: {
            if ("layout/item_seat_selection_passenger_0".equals(object)) {
              return new ItemSeatSelectionPassengerBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_passenger is invalid. Received: " + (object));
          }
            case  464: {
            if ("layout/item_seat_selection_passenger_seat_0".equals(object)) {
              return new ItemSeatSelectionPassengerSeatBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_passenger_seat is invalid. Received: " + (object));
          }
            case  465: {
            if ("layout/item_seat_selection_seat_0".equals(object)) {
              return new ItemSeatSelectionSeatBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat is invalid. Received: " + (object));
          }
            case  466: {
            // The match is exact, so this tag cannot be taken for the one in case 465 even though
            // the two names share a long prefix. The numbered alphabet and seat variants in the
            // surrounding cases rely on the same exactness, as do 4, 6 and 9.
            if ("layout/item_seat_selection_seat_2_0".equals(object)) {
              return new ItemSeatSelectionSeat2BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_2 is invalid. Received: " + (object));
          }
            case  467: {
            if ("layout/item_seat_selection_seat_4_0".equals(object)) {
              return new ItemSeatSelectionSeat4BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_4 is invalid. Received: " + (object));
          }
            case  468: {
            if ("layout/item_seat_selection_seat_6_0".equals(object)) {
              return new ItemSeatSelectionSeat6BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_6 is invalid. Received: " + (object));
          }
            case  469: {
            if ("layout/item_seat_selection_seat_9_0".equals(object)) {
              return new ItemSeatSelectionSeat9BindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_9 is invalid. Received: " + (object));
          }
            case  470: {
            if ("layout/item_seat_selection_seat_business_0".equals(object)) {
              return new ItemSeatSelectionSeatBusinessBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_business is invalid. Received: " + (object));
          }
            case  471: {
            if ("layout/item_seat_selection_seat_small_0".equals(object)) {
              return new ItemSeatSelectionSeatSmallBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_small is invalid. Received: " + (object));
          }
            case  472: {
            if ("layout/item_seat_selection_segment_0".equals(object)) {
              return new ItemSeatSelectionSegmentBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_segment is invalid. Received: " + (object));
          }
            case  473: {
            if ("layout/item_seat_selection_space_0".equals(object)) {
              return new ItemSeatSelectionSpaceBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_space is invalid. Received: " + (object));
          }
            case  474: {
            if ("layout/item_seat_selection_toilet_0".equals(object)) {
              return new ItemSeatSelectionToiletBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_toilet is invalid. Received: " + (object));
          }
            case  475: {
            if ("layout/item_seat_type_0".equals(object)) {
              return new ItemSeatTypeBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_type is invalid. Received: " + (object));
          }
            case  476: {
            if ("layout/item_segment_carrier_info_0".equals(object)) {
              return new ItemSegmentCarrierInfoBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_segment_carrier_info is invalid. Received: " + (object));
          }
            case  477: {
            if ("layout/item_select_card_header_0".equals(object)) {
              return new ItemSelectCardHeaderBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_card_header is invalid. Received: " + (object));
          }
            case  478: {
            if ("layout/item_select_category_subcategory_0".equals(object)) {
              return new ItemSelectCategorySubcategoryBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_category_subcategory is invalid. Received: " + (object));
          }
            case  479: {
            if ("layout/item_select_gst_0".equals(object)) {
              return new ItemSelectGstBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_gst is invalid. Received: " + (object));
          }
            case  480: {
            if ("layout/item_select_meal_filter_0".equals(object)) {
              return new ItemSelectMealFilterBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_meal_filter is invalid. Received: " + (object));
          }
            case  481: {
            if ("layout/item_select_passenger_adults_0".equals(object)) {
              return new ItemSelectPassengerAdultsBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_adults is invalid. Received: " + (object));
          }
            case  482: {
            if ("layout/item_select_passenger_children_0".equals(object)) {
              return new ItemSelectPassengerChildrenBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_children is invalid. Received: " + (object));
          }
            case  483: {
            if ("layout/item_select_passenger_infants_0".equals(object)) {
              return new ItemSelectPassengerInfantsBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_infants is invalid. Received: " + (object));
          }
            case  484: {
            if ("layout/item_select_passenger_senior_citizen_0".equals(object)) {
              return new ItemSelectPassengerSeniorCitizenBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_senior_citizen is invalid. Received: " + (object));
          }
            case  485: {
            if ("layout/item_selected_add_on_0".equals(object)) {
              return new ItemSelectedAddOnBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_selected_add_on is invalid. Received: " + (object));
          }
            case  486: {
            if ("layout/item_senior_citizen_fare_message_0".equals(object)) {
              return new ItemSeniorCitizenFareMessageBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_senior_citizen_fare_message is invalid. Received: " + (object));
          }
            case  487: {
            if ("layout/item_share_details_0".equals(object)) {
              return new ItemShareDetailsBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_share_details is invalid. Received: " + (object));
          }
            case  488: {
            if ("layout/item_shopping_categories_0".equals(object)) {
              return new ItemShoppingCategoriesBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_shopping_categories is invalid. Received: " + (object));
          }
            case  489: {
            if ("layout/item_six_e_prime_0".equals(object)) {
              return new ItemSixEPrimeBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_prime is invalid. Received: " + (object));
          }
            case  490: {
            if ("layout/item_six_e_top_ups_adapter_0".equals(object)) {
              return new ItemSixETopUpsAdapterBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_top_ups_adapter is invalid. Received: " + (object));
          }
            case  491: {
            if ("layout/item_six_e_top_ups_post_payment_0".equals(object)) {
              return new ItemSixETopUpsPostPaymentBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_top_ups_post_payment is invalid. Received: " + (object));
          }
            case  492: {
            if ("layout/item_six_extra_adapter_0".equals(object)) {
              return new ItemSixExtraAdapterBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_extra_adapter is invalid. Received: " + (object));
          }
            case  493: {
            if ("layout/item_sixe_combo_0".equals(object)) {
              return new ItemSixeComboBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_sixe_combo is invalid. Received: " + (object));
          }
            case  494: {
            if ("layout/item_source_destination_flight_status_0".equals(object)) {
              return new ItemSourceDestinationFlightStatusBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_source_destination_flight_status is invalid. Received: " + (object));
          }
            case  495: {
            if ("layout/item_special_fare_0".equals(object)) {
              return new ItemSpecialFareBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_special_fare is invalid. Received: " + (object));
          }
            case  496: {
            if ("layout/item_special_fare_error_msg_0".equals(object)) {
              return new ItemSpecialFareErrorMsgBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_special_fare_error_msg is invalid. Received: " + (object));
          }
            case  497: {
            if ("layout/item_spends_category_legend_0".equals(object)) {
              return new ItemSpendsCategoryLegendBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_spends_category_legend is invalid. Received: " + (object));
          }
            case  498: {
            if ("layout/item_split_pnr_list_detail_0".equals(object)) {
              return new ItemSplitPnrListDetailBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_list_detail is invalid. Received: " + (object));
          }
            case  499: {
            if ("layout/item_split_pnr_list_pax_detail_0".equals(object)) {
              return new ItemSplitPnrListPaxDetailBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_list_pax_detail is invalid. Received: " + (object));
          }
            case  500: {
            // This is the top of the handled range; an id of 501 or above is not matched here and
            // ends in the null return below. An id under 451 is likewise not matched and also
            // returns null.
            if ("layout/item_split_pnr_pax_detail_0".equals(object)) {
              return new ItemSplitPnrPaxDetailBindingImpl(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_pax_detail is invalid. Received: " + (object));
          }
    }
    // Only an id that matches no case gets here, because every case either returns or throws. Such
    // an id yields null rather than an exception, so callers must read null as "id not handled
    // here" and not as a bad tag; a wrong tag for a known id always throws instead.
    return null;
  }

}
