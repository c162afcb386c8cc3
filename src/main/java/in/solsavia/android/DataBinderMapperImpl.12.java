package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemPassengerContactDetailsBinding;
import databinding.ItemPassportEligibilityBinding;
import databinding.ItemPaymentHelpFooterBinding;
import databinding.ItemPaymentUpiBinding;
import databinding.ItemPerPieceExcessBaggageBinding;
import databinding.ItemPostPaymentGstBinding;
import databinding.ItemPostPaymentPassengerDetailBinding;
import databinding.ItemPostPaymentPriceSummaryBinding;
import databinding.ItemPromoCodesOffersBinding;
import databinding.ItemPromotionBinding;
import databinding.ItemRadioCancelBookingFlightBinding;
import databinding.ItemRcvMealTncBinding;
import databinding.ItemRcvOkToBoardBinding;
import databinding.ItemRcvSeatTypeBinding;
import databinding.ItemRcvSelectCurrencyBinding;
import databinding.ItemRcvSheetModifyAdditionalBinding;
import databinding.ItemRecentSearchesBinding;
import databinding.ItemRecyclerBoardingPassListBinding;
import databinding.ItemRecyclerChangeLanguageBinding;
import databinding.ItemRecyclerCurrentBookingBinding;
import databinding.ItemRecyclerFlightDetailsBinding;
import databinding.ItemRecyclerFlightDetailsHeaderBinding;
import databinding.ItemRecyclerMoreInfoBinding;
import databinding.ItemRecyclerMyBookingNewDesignBinding;
import databinding.ItemRecyclerMyBookingOptionsBinding;
import databinding.ItemRecyclerNetBankingBinding;
import databinding.ItemRecyclerOtherBanksBinding;
import databinding.ItemRecyclerPromoOffersBinding;
import databinding.ItemRecyclerSavedCardsBinding;
import databinding.ItemRecyclerWheelchairAssistanceBinding;
import databinding.ItemRetroClaimBinding;
import databinding.ItemRetroClaimSearchResultBinding;
import databinding.ItemRetroClaimTransactionBinding;
import databinding.ItemReviewCancelJourneyBinding;
import databinding.ItemRewardRedemptionTransactionBinding;
import databinding.ItemRewardTransactionBinding;
import databinding.ItemRewardsBenefitBinding;
import databinding.ItemRewardsBinding;
import databinding.ItemRewardsTncBinding;
import databinding.ItemRvExtraSeatFaqBinding;
import databinding.ItemRvExtraSeatInfoBinding;
import databinding.ItemRvItineraryPlanBBinding;
import databinding.ItemSearchAirportBinding;
import databinding.ItemSearchAirportHeaderBinding;
import databinding.ItemSearchFilterDepartureFromBinding;
import databinding.ItemSearchFlightResultBinding;
import databinding.ItemSearchFlightResultFooterBinding;
import databinding.ItemSearchNearbyAirportHeaderBinding;
import databinding.ItemSeatPlaneBottomBinding;
import databinding.ItemSeatPlaneBusinessBinding;

/**
 * Maps a numeric layout id to the binding class generated for that layout. Each id is paired with
 * exactly one tag string and one binding class, so changing any of the three without the others
 * breaks the pairing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks the generated binding for layout ids 401 to 450 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The switch selects on layoutId alone. The tag is never used to choose a binding, only to
    // confirm that the view really belongs to the layout the id names. A view passed with the
    // wrong id therefore fails the check below rather than getting a mismatched binding.
    switch(layoutId) {
      // Ids run from 401 to 450 with no gaps, and each case has its own braces. Every case follows
      // the same pattern: check the tag, then construct the binding. Keep that order when adding
      // an id, so a mismatched view never gets a binding object built for it.
      case  401: {
        // The literal goes on the left of equals so that a null tag compares as false instead of
        // throwing NullPointerException. A missing tag is therefore rejected with the same
        // IllegalArgumentException as a wrong one. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix. A tag that differs only in that
        // suffix, for example "layout/item_passenger_contact_details_1", is still rejected.
        if (!"layout/item_passenger_contact_details_0".equals(tag)) {
          // The message appends whatever object arrived as the tag. String concatenation turns a
          // null tag into the text "null", so the message can always be built. It shows both the
          // expected layout name and what was actually on the view.
          throw new IllegalArgumentException("The tag for item_passenger_contact_details is invalid. Received: " + tag);
        }
        // This point is reached only after the tag has matched. The component argument is handed
        // to the binding unchanged and may be null, since nothing here checks it.
        return new ItemPassengerContactDetailsBinding(component, view);
      }
      case  402: {
        if (!"layout/item_passport_eligibility_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_passport_eligibility is invalid. Received: " + tag);
        }
        return new ItemPassportEligibilityBinding(component, view);
      }
      case  403: {
        if (!"layout/item_payment_help_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_payment_help_footer is invalid. Received: " + tag);
        }
        return new ItemPaymentHelpFooterBinding(component, view);
      }
      case  404: {
        if (!"layout/item_payment_upi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_payment_upi is invalid. Received: " + tag);
        }
        return new ItemPaymentUpiBinding(component, view);
      }
      case  405: {
        if (!"layout/item_per_piece_excess_baggage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_per_piece_excess_baggage is invalid. Received: " + tag);
        }
        return new ItemPerPieceExcessBaggageBinding(component, view);
      }
      case  406: {
        if (!"layout/item_post_payment_gst_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_payment_gst is invalid. Received: " + tag);
        }
        return new ItemPostPaymentGstBinding(component, view);
      }
      case  407: {
        if (!"layout/item_post_payment_passenger_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_payment_passenger_detail is invalid. Received: " + tag);
        }
        return new ItemPostPaymentPassengerDetailBinding(component, view);
      }
      case  408: {
        if (!"layout/item_post_payment_price_summary_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_payment_price_summary is invalid. Received: " + tag);
        }
        return new ItemPostPaymentPriceSummaryBinding(component, view);
      }
      case  409: {
        if (!"layout/item_promo_codes_offers_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_promo_codes_offers is invalid. Received: " + tag);
        }
        return new ItemPromoCodesOffersBinding(component, view);
      }
      case  410: {
        if (!"layout/item_promotion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        return new ItemPromotionBinding(component, view);
      }
      case  411: {
        if (!"layout/item_radio_cancel_booking_flight_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_radio_cancel_booking_flight is invalid. Received: " + tag);
        }
        return new ItemRadioCancelBookingFlightBinding(component, view);
      }
      case  412: {
        // The tag keeps the underscored form "item_rcv_meal_t_n_c", while the class name is
        // ItemRcvMealTncBinding. Match the tag exactly as written here, not by converting it from
        // the class name.
        if (!"layout/item_rcv_meal_t_n_c_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcv_meal_t_n_c is invalid. Received: " + tag);
        }
        return new ItemRcvMealTncBinding(component, view);
      }
      case  413: {
        if (!"layout/item_rcv_ok_to_board_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcv_ok_to_board is invalid. Received: " + tag);
        }
        return new ItemRcvOkToBoardBinding(component, view);
      }
      case  414: {
        if (!"layout/item_rcv_seat_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcv_seat_type is invalid. Received: " + tag);
        }
        return new ItemRcvSeatTypeBinding(component, view);
      }
      case  415: {
        if (!"layout/item_rcv_select_currency_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcv_select_currency is invalid. Received: " + tag);
        }
        return new ItemRcvSelectCurrencyBinding(component, view);
      }
      case  416: {
        if (!"layout/item_rcv_sheet_modify_additional_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rcv_sheet_modify_additional is invalid. Received: " + tag);
        }
        return new ItemRcvSheetModifyAdditionalBinding(component, view);
      }
      case  417: {
        if (!"layout/item_recent_searches_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recent_searches is invalid. Received: " + tag);
        }
        return new ItemRecentSearchesBinding(component, view);
      }
      case  418: {
        if (!"layout/item_recycler_boarding_pass_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_boarding_pass_list is invalid. Received: " + tag);
        }
        return new ItemRecyclerBoardingPassListBinding(component, view);
      }
      case  419: {
        if (!"layout/item_recycler_change_language_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_change_language is invalid. Received: " + tag);
        }
        return new ItemRecyclerChangeLanguageBinding(component, view);
      }
      case  420: {
        if (!"layout/item_recycler_current_booking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_current_booking is invalid. Received: " + tag);
        }
        return new ItemRecyclerCurrentBookingBinding(component, view);
      }
      case  421: {
        if (!"layout/item_recycler_flight_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_flight_details is invalid. Received: " + tag);
        }
        return new ItemRecyclerFlightDetailsBinding(component, view);
      }
      case  422: {
        if (!"layout/item_recycler_flight_details_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_flight_details_header is invalid. Received: " + tag);
        }
        return new ItemRecyclerFlightDetailsHeaderBinding(component, view);
      }
      case  423: {
        if (!"layout/item_recycler_more_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_more_info is invalid. Received: " + tag);
        }
        return new ItemRecyclerMoreInfoBinding(component, view);
      }
      case  424: {
        if (!"layout/item_recycler_my_booking_new_design_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_my_booking_new_design is invalid. Received: " + tag);
        }
        return new ItemRecyclerMyBookingNewDesignBinding(component, view);
      }
      case  425: {
        if (!"layout/item_recycler_my_booking_options_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_my_booking_options is invalid. Received: " + tag);
        }
        return new ItemRecyclerMyBookingOptionsBinding(component, view);
      }
      case  426: {
        if (!"layout/item_recycler_net_banking_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_net_banking is invalid. Received: " + tag);
        }
        return new ItemRecyclerNetBankingBinding(component, view);
      }
      case  427: {
        if (!"layout/item_recycler_other_banks_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_other_banks is invalid. Received: " + tag);
        }
        return new ItemRecyclerOtherBanksBinding(component, view);
      }
      case  428: {
        if (!"layout/item_recycler_promo_offers_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_promo_offers is invalid. Received: " + tag);
        }
        return new ItemRecyclerPromoOffersBinding(component, view);
      }
      case  429: {
        if (!"layout/item_recycler_saved_cards_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_saved_cards is invalid. Received: " + tag);
        }
        return new ItemRecyclerSavedCardsBinding(component, view);
      }
      case  430: {
        if (!"layout/item_recycler_wheelchair_assistance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_recycler_wheelchair_assistance is invalid. Received: " + tag);
        }
        return new ItemRecyclerWheelchairAssistanceBinding(component, view);
      }
      case  431: {
        if (!"layout/item_retro_claim_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_retro_claim is invalid. Received: " + tag);
        }
        return new ItemRetroClaimBinding(component, view);
      }
      case  432: {
        if (!"layout/item_retro_claim_search_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_retro_claim_search_result is invalid. Received: " + tag);
        }
        return new ItemRetroClaimSearchResultBinding(component, view);
      }
      case  433: {
        if (!"layout/item_retro_claim_transaction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_retro_claim_transaction is invalid. Received: " + tag);
        }
        return new ItemRetroClaimTransactionBinding(component, view);
      }
      case  434: {
        if (!"layout/item_review_cancel_journey_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_review_cancel_journey is invalid. Received: " + tag);
        }
        return new ItemReviewCancelJourneyBinding(component, view);
      }
      case  435: {
        if (!"layout/item_reward_redemption_transaction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_reward_redemption_transaction is invalid. Received: " + tag);
        }
        return new ItemRewardRedemptionTransactionBinding(component, view);
      }
      case  436: {
        if (!"layout/item_reward_transaction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_reward_transaction is invalid. Received: " + tag);
        }
        return new ItemRewardTransactionBinding(component, view);
      }
      case  437: {
        if (!"layout/item_rewards_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rewards is invalid. Received: " + tag);
        }
        return new ItemRewardsBinding(component, view);
      }
      case  438: {
        if (!"layout/item_rewards_benefit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rewards_benefit is invalid. Received: " + tag);
        }
        return new ItemRewardsBenefitBinding(component, view);
      }
      case  439: {
        if (!"layout/item_rewards_tnc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rewards_tnc is invalid. Received: " + tag);
        }
        return new ItemRewardsTncBinding(component, view);
      }
      case  440: {
        if (!"layout/item_rv_extra_seat_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_extra_seat_faq is invalid. Received: " + tag);
        }
        return new ItemRvExtraSeatFaqBinding(component, view);
      }
      case  441: {
        if (!"layout/item_rv_extra_seat_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_extra_seat_info is invalid. Received: " + tag);
        }
        return new ItemRvExtraSeatInfoBinding(component, view);
      }
      case  442: {
        // The trailing "_b" in the tag becomes the extra "B" in ItemRvItineraryPlanBBinding. The
        // tag string must stay "item_rv_itinerary_plan_b" to match.
        if (!"layout/item_rv_itinerary_plan_b_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_rv_itinerary_plan_b is invalid. Received: " + tag);
        }
        return new ItemRvItineraryPlanBBinding(component, view);
      }
      case  443: {
        if (!"layout/item_search_airport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_airport is invalid. Received: " + tag);
        }
        return new ItemSearchAirportBinding(component, view);
      }
      case  444: {
        if (!"layout/item_search_airport_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_airport_header is invalid. Received: " + tag);
        }
        return new ItemSearchAirportHeaderBinding(component, view);
      }
      case  445: {
        if (!"layout/item_search_filter_departure_from_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_filter_departure_from is invalid. Received: " + tag);
        }
        return new ItemSearchFilterDepartureFromBinding(component, view);
      }
      case  446: {
        if (!"layout/item_search_flight_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_flight_result is invalid. Received: " + tag);
        }
        return new ItemSearchFlightResultBinding(component, view);
      }
      case  447: {
        if (!"layout/item_search_flight_result_footer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_flight_result_footer is invalid. Received: " + tag);
        }
        return new ItemSearchFlightResultFooterBinding(component, view);
      }
      case  448: {
        if (!"layout/item_search_nearby_airport_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_nearby_airport_header is invalid. Received: " + tag);
        }
        return new ItemSearchNearbyAirportHeaderBinding(component, view);
      }
      case  449: {
        if (!"layout/item_seat_plane_bottom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_seat_plane_bottom is invalid. Received: " + tag);
        }
        return new ItemSeatPlaneBottomBinding(component, view);
      }
      // This is the highest id this method handles. Any id above 450 falls out of the switch.
      case  450: {
        if (!"layout/item_seat_plane_business_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_seat_plane_business is invalid. Received: " + tag);
        }
        return new ItemSeatPlaneBusinessBinding(component, view);
      }
    }
    // An id outside 401 to 450 returns null instead of throwing, and the tag is not looked at in
    // that case. A caller must treat null as "not handled here" and must not dereference the
    // result without checking it.
    return null;
  }

}
