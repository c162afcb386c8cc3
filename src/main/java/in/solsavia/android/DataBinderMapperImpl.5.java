package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.PopularDestinationGridBindingImpl;
import databinding.PopularGatewaysGridBindingImpl;
import databinding.PostPaymentAizwalMessageLinkBindingImpl;
import databinding.PostPaymentBookingOptionsBindingImpl;
import databinding.PostPaymentBottomSheetModifyAdditionalBindingImpl;
import databinding.PostPaymentContactDetailsBindingImpl;
import databinding.PostPaymentFlexPayDateTimeBindingImpl;
import databinding.PostPaymentHoldDateTimeBindingImpl;
import databinding.PostPaymentItem6ePrimeDetailBindingImpl;
import databinding.PostPaymentItemFlightDetailsBindingImpl;
import databinding.PostPaymentItemMoreInfoBindingImpl;
import databinding.PostPaymentItemMultiCityBindingImpl;
import databinding.PostPaymentItemMultiCityTripInfoBindingImpl;
import databinding.PostPaymentItemPassengerDetailsBindingImpl;
import databinding.PostPaymentItemRoundTripBindingImpl;
import databinding.PostPaymentItemTicketConfirmHeaderBindingImpl;
import databinding.PostPaymentPassengerSummaryBindingImpl;
import databinding.PostPaymentSixETopUpsBindingImpl;
import databinding.PostPaymentUndoCheckInBindingImpl;
import databinding.Prime6eHeaderLargeBindingImpl;
import databinding.Prime6eHeaderSmallBindingImpl;
import databinding.PrimeLabelLayoutBindingImpl;
import databinding.RecentSearchItemBindingImpl;
import databinding.RecentSearchesBindingImpl;
import databinding.RewardConfirmationFragmentBindingImpl;
import databinding.RewardIndicatorLineBindingImpl;
import databinding.RewardOtherDetailsFragmentBindingImpl;
import databinding.RewardPersonalDetailsFragmentBindingImpl;
import databinding.RewardRegistrationLayoutBindingImpl;
import databinding.RewardsLargeHeaderBindingImpl;
import databinding.SearchFlightResultToolbarBindingImpl;
import databinding.SevenDayCalendarItemBindingImpl;
import databinding.ShimmerAddPassengerBindingImpl;
import databinding.ShimmerAtGlanceBindingImpl;
import databinding.ShimmerFlightStatusResultBindingImpl;
import databinding.ShimmerSearchResultEffectBindingImpl;
import databinding.ShimmerSearchResultFooterBindingImpl;
import databinding.ShimmerSeatSelectionBindingImpl;
import databinding.ShimmerTopupItemBindingImpl;
import databinding.SixBarFragmentBindingImpl;
import databinding.SixECustomTabItemLiquerBindingImpl;
import databinding.SixETopUpsBindingImpl;
import databinding.SixEXtraBindingImpl;
import databinding.SrpPromocodeDialogBindingImpl;
import databinding.ToolbarFlightStatusBindingImpl;
import databinding.TooltipExtraSeatPassengerBindingImpl;
import databinding.TopUp6eHeaderLargeBindingImpl;
import databinding.TopUp6eHeaderSmallBindingImpl;
import databinding.TopupSelectedJourneyListItemBindingImpl;
import databinding.TravelAssistanceBenefitsItemBindingImpl;
import databinding.TravelAssistanceHeaderSmallBindingImpl;
import databinding.TravelAssistanceTncItemBindingImpl;
import databinding.UserProfileFooterBindingImpl;
import databinding.UserProfileHeaderLargeBindingImpl;
import databinding.UserProfileHeaderSmallBindingImpl;
import databinding.WalletOfferBindingImpl;
import databinding.WhatsappOptInLayoutBindingImpl;

/**
 * Turns a layout id and the tag on the layout's root view into the matching binding class. Ids 601
 * to 650 are handled by one switch and 651 to 657 by another. A new layout id must go into the
 * switch whose range it belongs to. An id placed in neither is never matched, and asking for it
 * returns null, the same as for any unknown id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 601-650: builds the binding, failing when the view's tag does not match the layout.
  private final ViewDataBinding createPrimaryLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next and none
    // needs a break. An id outside 601 to 650, such as 651 or 700, matches no case and reaches the
    // null return below without reading the tag.
    switch(layoutId) {
      case  601:  {
        // The literal is the receiver of equals, so a null tag returns false here instead of
        // throwing NullPointerException. Because tag is an Object, a non-String value never
        // matches either. The comparison is exact, so the tag must equal the whole string,
        // including the "layout/" prefix and the trailing "_0". For example, id 601 with tag
        // "layout/popular_destination_grid_0" builds a PopularDestinationGridBindingImpl.
        if ("layout/popular_destination_grid_0".equals(tag)) {
                    return new PopularDestinationGridBindingImpl(bindingComponent, view);
        }
        // A known id with the wrong tag is an error, not a null result. Id 601 with tag
        // "layout/popular_gateways_grid_0" throws, even though that tag is valid for id 602.
        // String concatenation prints a null tag as "null", so the message then ends in "Received:
        // null".
        throw new IllegalArgumentException("The tag for popular_destination_grid is invalid. Received: " + tag);
      }
      case  602:  {
        if ("layout/popular_gateways_grid_0".equals(tag)) {
                    // Each branch builds a new binding from the given component and view. Nothing
                    // is cached, so two calls with the same view produce two separate binding
                    // objects.
                    return new PopularGatewaysGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popular_gateways_grid is invalid. Received: " + tag);
      }
      case  603:  {
        // The layout name in the tag must stay identical to the one in the binding class and the
        // error message. Changing only one of the three breaks the match for this id, or makes the
        // message name the wrong layout.
        if ("layout/post_payment_aizwal_message_link_0".equals(tag)) {
                    return new PostPaymentAizwalMessageLinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_aizwal_message_link is invalid. Received: " + tag);
      }
      case  604:  {
        if ("layout/post_payment_booking_options_0".equals(tag)) {
                    return new PostPaymentBookingOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_booking_options is invalid. Received: " + tag);
      }
      case  605:  {
        if ("layout/post_payment_bottom_sheet_modify_additional_0".equals(tag)) {
                    return new PostPaymentBottomSheetModifyAdditionalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_bottom_sheet_modify_additional is invalid. Received: " + tag);
      }
      case  606:  {
        if ("layout/post_payment_contact_details_0".equals(tag)) {
                    return new PostPaymentContactDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_contact_details is invalid. Received: " + tag);
      }
      case  607:  {
        if ("layout/post_payment_flex_pay_date_time_0".equals(tag)) {
                    return new PostPaymentFlexPayDateTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_flex_pay_date_time is invalid. Received: " + tag);
      }
      case  608:  {
        if ("layout/post_payment_hold_date_time_0".equals(tag)) {
                    return new PostPaymentHoldDateTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_hold_date_time is invalid. Received: " + tag);
      }
      case  609:  {
        // Names that start with a digit group, such as "6e", appear in the tag exactly as written.
        // The class name spells them as "6e", while other layouts spell the same letters out as
        // "SixE". Each tag and class pair must be kept as it stands.
        if ("layout/post_payment_item_6e_prime_detail_0".equals(tag)) {
                    return new PostPaymentItem6ePrimeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_6e_prime_detail is invalid. Received: " + tag);
      }
      case  610:  {
        if ("layout/post_payment_item_flight_details_0".equals(tag)) {
                    return new PostPaymentItemFlightDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_flight_details is invalid. Received: " + tag);
      }
      case  611:  {
        if ("layout/post_payment_item_more_info_0".equals(tag)) {
                    return new PostPaymentItemMoreInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_more_info is invalid. Received: " + tag);
      }
      case  612:  {
        if ("layout/post_payment_item_multi_city_0".equals(tag)) {
                    return new PostPaymentItemMultiCityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_multi_city is invalid. Received: " + tag);
      }
      case  613:  {
        if ("layout/post_payment_item_multi_city_trip_info_0".equals(tag)) {
                    return new PostPaymentItemMultiCityTripInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_multi_city_trip_info is invalid. Received: " + tag);
      }
      case  614:  {
        if ("layout/post_payment_item_passenger_details_0".equals(tag)) {
                    return new PostPaymentItemPassengerDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_passenger_details is invalid. Received: " + tag);
      }
      case  615:  {
        if ("layout/post_payment_item_round_trip_0".equals(tag)) {
                    return new PostPaymentItemRoundTripBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_round_trip is invalid. Received: " + tag);
      }
      case  616:  {
        if ("layout/post_payment_item_ticket_confirm_header_0".equals(tag)) {
                    return new PostPaymentItemTicketConfirmHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_ticket_confirm_header is invalid. Received: " + tag);
      }
      case  617:  {
        if ("layout/post_payment_passenger_summary_0".equals(tag)) {
                    return new PostPaymentPassengerSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_passenger_summary is invalid. Received: " + tag);
      }
      case  618:  {
        if ("layout/post_payment_six_e_top_ups_0".equals(tag)) {
                    return new PostPaymentSixETopUpsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_six_e_top_ups is invalid. Received: " + tag);
      }
      case  619:  {
        if ("layout/post_payment_undo_check_in_0".equals(tag)) {
                    return new PostPaymentUndoCheckInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_undo_check_in is invalid. Received: " + tag);
      }
      case  620:  {
        // Ids 620 and 621 are a large and a small variant with separate tags and classes. A view
        // inflated from one variant's layout throws if it is passed with the other variant's id.
        if ("layout/prime_6e_header_large_0".equals(tag)) {
                    return new Prime6eHeaderLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_6e_header_large is invalid. Received: " + tag);
      }
      case  621:  {
        if ("layout/prime_6e_header_small_0".equals(tag)) {
                    return new Prime6eHeaderSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_6e_header_small is invalid. Received: " + tag);
      }
      case  622:  {
        if ("layout/prime_label_layout_0".equals(tag)) {
                    return new PrimeLabelLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_label_layout is invalid. Received: " + tag);
      }
      case  623:  {
        if ("layout/recent_search_item_0".equals(tag)) {
                    return new RecentSearchItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recent_search_item is invalid. Received: " + tag);
      }
      case  624:  {
        if ("layout/recent_searches_0".equals(tag)) {
                    return new RecentSearchesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recent_searches is invalid. Received: " + tag);
      }
      case  625:  {
        if ("layout/reward_confirmation_fragment_0".equals(tag)) {
                    return new RewardConfirmationFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_confirmation_fragment is invalid. Received: " + tag);
      }
      case  626:  {
        if ("layout/reward_indicator_line_0".equals(tag)) {
                    return new RewardIndicatorLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_indicator_line is invalid. Received: " + tag);
      }
      case  627:  {
        if ("layout/reward_other_details_fragment_0".equals(tag)) {
                    return new RewardOtherDetailsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_other_details_fragment is invalid. Received: " + tag);
      }
      case  628:  {
        if ("layout/reward_personal_details_fragment_0".equals(tag)) {
                    return new RewardPersonalDetailsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_personal_details_fragment is invalid. Received: " + tag);
      }
      case  629:  {
        if ("layout/reward_registration_layout_0".equals(tag)) {
                    return new RewardRegistrationLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_registration_layout is invalid. Received: " + tag);
      }
      case  630:  {
        if ("layout/rewards_large_header_0".equals(tag)) {
                    return new RewardsLargeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_large_header is invalid. Received: " + tag);
      }
      case  631:  {
        if ("layout/search_flight_result_toolbar_0".equals(tag)) {
                    return new SearchFlightResultToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_flight_result_toolbar is invalid. Received: " + tag);
      }
      case  632:  {
        if ("layout/seven_day_calendar_item_0".equals(tag)) {
                    return new SevenDayCalendarItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seven_day_calendar_item is invalid. Received: " + tag);
      }
      case  633:  {
        // Layouts 633 to 639 follow the same rule as the others. Each needs its own exact tag, and
        // a view from one of these layouts is rejected under any neighbouring id.
        if ("layout/shimmer_add_passenger_0".equals(tag)) {
                    return new ShimmerAddPassengerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_add_passenger is invalid. Received: " + tag);
      }
      case  634:  {
        if ("layout/shimmer_at_glance_0".equals(tag)) {
                    return new ShimmerAtGlanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_at_glance is invalid. Received: " + tag);
      }
      case  635:  {
        if ("layout/shimmer_flight_status_result_0".equals(tag)) {
                    return new ShimmerFlightStatusResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_flight_status_result is invalid. Received: " + tag);
      }
      case  636:  {
        if ("layout/shimmer_search_result_effect_0".equals(tag)) {
                    return new ShimmerSearchResultEffectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_search_result_effect is invalid. Received: " + tag);
      }
      case  637:  {
        if ("layout/shimmer_search_result_footer_0".equals(tag)) {
                    return new ShimmerSearchResultFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_search_result_footer is invalid. Received: " + tag);
      }
      case  638:  {
        if ("layout/shimmer_seat_selection_0".equals(tag)) {
                    return new ShimmerSeatSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_seat_selection is invalid. Received: " + tag);
      }
      case  639:  {
        if ("layout/shimmer_topup_item_0".equals(tag)) {
                    return new ShimmerTopupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_topup_item is invalid. Received: " + tag);
      }
      case  640:  {
        if ("layout/six_bar_fragment_0".equals(tag)) {
                    return new SixBarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_bar_fragment is invalid. Received: " + tag);
      }
      case  641:  {
        if ("layout/six_e_custom_tab_item_liquer_0".equals(tag)) {
                    return new SixECustomTabItemLiquerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_custom_tab_item_liquer is invalid. Received: " + tag);
      }
      case  642:  {
        if ("layout/six_e_top_ups_0".equals(tag)) {
                    return new SixETopUpsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_top_ups is invalid. Received: " + tag);
      }
      case  643:  {
        if ("layout/six_e_xtra_0".equals(tag)) {
                    return new SixEXtraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_xtra is invalid. Received: " + tag);
      }
      case  644:  {
        if ("layout/srp_promocode_dialog_0".equals(tag)) {
                    return new SrpPromocodeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for srp_promocode_dialog is invalid. Received: " + tag);
      }
      case  645:  {
        if ("layout/toolbar_flight_status_0".equals(tag)) {
                    return new ToolbarFlightStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flight_status is invalid. Received: " + tag);
      }
      case  646:  {
        if ("layout/tooltip_extra_seat_passenger_0".equals(tag)) {
                    return new TooltipExtraSeatPassengerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_extra_seat_passenger is invalid. Received: " + tag);
      }
      case  647:  {
        if ("layout/top_up_6e_header_large_0".equals(tag)) {
                    return new TopUp6eHeaderLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_up_6e_header_large is invalid. Received: " + tag);
      }
      case  648:  {
        if ("layout/top_up_6e_header_small_0".equals(tag)) {
                    return new TopUp6eHeaderSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_up_6e_header_small is invalid. Received: " + tag);
      }
      case  649:  {
        if ("layout/topup_selected_journey_list_item_0".equals(tag)) {
                    return new TopupSelectedJourneyListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_selected_journey_list_item is invalid. Received: " + tag);
      }
      case  650:  {
        // Id 650 is the last id in this method. Id 651, the next layout in the sequence, is only
        // matched by the second switch.
        if ("layout/travel_assistance_benefits_item_0".equals(tag)) {
                    return new TravelAssistanceBenefitsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_assistance_benefits_item is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id is outside 601 to 650; it is not a failure of the tag
    // check. A caller that gets null cannot tell an id of the second range from an id that belongs
    // to no range at all.
    return null;
  }

  // Layout ids 651-657: builds the binding, failing when the view's tag does not match the layout.
  private final ViewDataBinding createSecondaryLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Same contract as the first switch, for ids 651 to 657. An id from 601 to 650 passed here
    // returns null rather than throwing, because its case lives in the other method.
    switch(layoutId) {
      case  651:  {
        // The tag check has the same null and non-String behaviour as in the first method. Id 651
        // with tag "layout/travel_assistance_header_small_0" builds
        // TravelAssistanceHeaderSmallBindingImpl. With any other tag, or with a null tag, it
        // throws.
        if ("layout/travel_assistance_header_small_0".equals(tag)) {
                    return new TravelAssistanceHeaderSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_assistance_header_small is invalid. Received: " + tag);
      }
      case  652:  {
        if ("layout/travel_assistance_tnc_item_0".equals(tag)) {
                    return new TravelAssistanceTncItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_assistance_tnc_item is invalid. Received: " + tag);
      }
      case  653:  {
        if ("layout/user_profile_footer_0".equals(tag)) {
                    return new UserProfileFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_footer is invalid. Received: " + tag);
      }
      case  654:  {
        if ("layout/user_profile_header_large_0".equals(tag)) {
                    return new UserProfileHeaderLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header_large is invalid. Received: " + tag);
      }
      case  655:  {
        if ("layout/user_profile_header_small_0".equals(tag)) {
                    return new UserProfileHeaderSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header_small is invalid. Received: " + tag);
      }
      case  656:  {
        if ("layout/wallet_offer_0".equals(tag)) {
                    // Id 656 accepts only "layout/wallet_offer_0". A wrong tag for this id throws,
                    // while an id of 658 or higher returns null without looking at the tag.
                    return new WalletOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer is invalid. Received: " + tag);
      }
      case  657:  {
        // Id 657 is the highest id either switch accepts. A layout added after it needs a new
        // case, and that case must not reuse an id already listed in either method.
        if ("layout/whatsapp_opt_in_layout_0".equals(tag)) {
                    return new WhatsappOptInLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for whatsapp_opt_in_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this switch does not list. A wrong tag on a listed id never gets here,
    // because each case either returns a binding or throws.
    return null;
  }

}
