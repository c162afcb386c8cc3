package in.solsavia.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemSportMusicEquipmentListingBinding;
import databinding.ItemTopUpPassengerSelectionBinding;
import databinding.ItemWelcomeBenefitInfoListBinding;
import databinding.LayoutCreditShellBinding;
import databinding.LayoutHeaderSrpBinding;
import databinding.ItemTopupsJourneySegmentCustomTabBinding;
import databinding.Layout6ePrimeUpgradeBinding;
import databinding.LayoutDeleteAccountProfileBinding;
import databinding.LayoutInAppMessagingBinding;
import databinding.ItemTravelAssistantPassengerBinding;
import databinding.LayoutAtAGlanceHeaderSmallBinding;
import databinding.LayoutDottieChatItemBinding;
import databinding.LayoutAirlinePromiseBinding;
import databinding.ItemTravelAssistanceBenefitsBinding;
import databinding.LayoutBaggageInfoNewBinding;
import databinding.LayoutExpandablePassengerDetailsGroupHeaderBinding;
import databinding.LayoutQuickBoardBinding;
import databinding.ItemTravelAssistanceHeaderBinding;
import databinding.LayoutBoardingPassUserDetailsBinding;
import databinding.LayoutExpandablePassengerDetailsGstHeaderBinding;
import databinding.ItemTravelDetailBinding;
import databinding.LayoutBrbItineraryBinding;
import databinding.LayoutExpandablePassengerGstChildBinding;
import databinding.ItemUncheckedPassengerItemBinding;
import databinding.LayoutCancelBookingFlightOtpValidationBinding;
import databinding.LayoutFastForwardBinding;
import databinding.ItemSportMusicEquipmentSizeChartBinding;
import databinding.ItemUpcomingBookingAdapterBinding;
import databinding.LayoutChangeFlightMsgBinding;
import databinding.LayoutFlexPayDetailsBinding;
import databinding.ItemSubFaqsBinding;
import databinding.ItemUserProfileBinding;
import databinding.LayoutCheckInBagCommonBinding;
import databinding.LayoutFlexPayToolTipBinding;
import databinding.ItemTopUp6eListingAdapterBinding;
import databinding.ItemUserProfileUpcomingBookingBinding;
import databinding.LayoutCheckinInstructionBinding;
import databinding.LayoutFlexiPayBinding;
import databinding.ItemTopUp6eListingNotAvailableBinding;
import databinding.ItemWalletBinding;
import databinding.LayoutCollapsingToolbarDefaultTitleBinding;
import databinding.LayoutFooterConvenienceFeeBinding;
import databinding.ItemTopUp6eListingNotAvailableTextBinding;
import databinding.ItemWalletOfferAdapterBinding;
import databinding.LayoutCollapsingToolbarEditProfileBinding;
import databinding.LayoutFpnlPayCheckboxBinding;
import databinding.ItemTopUpPassengerListingBinding;
import databinding.ItemWebCheckInPassengerBinding;
import databinding.LayoutCollapsingToolbarScrollableBinding;
import databinding.LayoutBankRedirectionBinding;

/**
 * Maps integer layout ids to their generated binding classes. The shown method covers only ids 501
 * to 550 and is private, so it is reached only from code inside this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 501..550 after checking the view's tag.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Within this range the ids follow the alphabetical order of the layout names, from
    // item_sport_music_equipment_listing at 501 to layout_indigo_quick_board at 550. An id outside
    // 501 to 550 matches no case and falls through to the final null return, so callers must
    // tolerate null here.
    switch(layoutId) {
      // Every case follows the same rule. The view's tag must equal "layout/" plus the layout name
      // plus "_0", or the method throws. A matching tag gives a new binding over the given
      // component and view.
      case 501: {
        // The literal is the receiver of equals, so a null tag just fails the comparison and
        // reaches the throw, with no NullPointerException. The comparison is exact and
        // case-sensitive. The tag string has to stay in step with the layout file name, character
        // for character, or every inflation of that layout throws.
        if ("layout/item_sport_music_equipment_listing_0".equals(tag)) {
          return  new ItemSportMusicEquipmentListingBinding(component, view);
        }
        // The message carries the received tag, which may be null or a different layout's tag.
        // That shows whether the view came from another layout or lost its tag. Nothing is created
        // when the tag does not match; the exception is the only outcome.
        throw new IllegalArgumentException("The tag for item_sport_music_equipment_listing is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/item_sport_music_equipment_size_chart_0".equals(tag)) {
          return  new ItemSportMusicEquipmentSizeChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sport_music_equipment_size_chart is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/item_sub_faqs_0".equals(tag)) {
          return  new ItemSubFaqsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_faqs is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/item_top_up_6e_listing_adapter_0".equals(tag)) {
          return  new ItemTopUp6eListingAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_6e_listing_adapter is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/item_top_up_6e_listing_not_available_0".equals(tag)) {
          return  new ItemTopUp6eListingNotAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_6e_listing_not_available is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/item_top_up_6e_listing_not_available_text_0".equals(tag)) {
          return  new ItemTopUp6eListingNotAvailableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_6e_listing_not_available_text is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/item_top_up_passenger_listing_0".equals(tag)) {
          return  new ItemTopUpPassengerListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_passenger_listing is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/item_top_up_passenger_selection_0".equals(tag)) {
          return  new ItemTopUpPassengerSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_passenger_selection is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/item_topups_journey_segment_custom_tab_0".equals(tag)) {
          return  new ItemTopupsJourneySegmentCustomTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topups_journey_segment_custom_tab is invalid. Received: " + tag);
      }
      case 510: {
        // The tag must match the layout file name exactly as written. Changing this literal
        // without renaming the layout file, or the reverse, makes this case throw for every view
        // it is given.
        if ("layout/item_travel_asistant_passenger_0".equals(tag)) {
          return  new ItemTravelAssistantPassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_asistant_passenger is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/item_travel_assistance_benefits_0".equals(tag)) {
          return  new ItemTravelAssistanceBenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_assistance_benefits is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/item_travel_assistance_header_0".equals(tag)) {
          return  new ItemTravelAssistanceHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_assistance_header is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/item_travel_detail_0".equals(tag)) {
          return  new ItemTravelDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_travel_detail is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/item_unchecked_passenger_item_0".equals(tag)) {
          return  new ItemUncheckedPassengerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unchecked_passenger_item is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/item_upcoming_booking_adapter_0".equals(tag)) {
          return  new ItemUpcomingBookingAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_booking_adapter is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/item_user_profile_0".equals(tag)) {
          return  new ItemUserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/item_user_profile_upcoming_booking_0".equals(tag)) {
          return  new ItemUserProfileUpcomingBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_upcoming_booking is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/item_wallet_0".equals(tag)) {
          return  new ItemWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/item_wallet_offer_adapter_0".equals(tag)) {
          return  new ItemWalletOfferAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_offer_adapter is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/item_web_check_in_passenger_0".equals(tag)) {
          return  new ItemWebCheckInPassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_check_in_passenger is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/item_welcome_benefit_info_list_0".equals(tag)) {
          return  new ItemWelcomeBenefitInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welcome_benefit_info_list is invalid. Received: " + tag);
      }
      // This case starts the layout_ names; cases 501 to 521 are the item_ layouts. The order
      // within each group is alphabetical, as in the rest of this switch.
      case 522: {
        if ("layout/layout_6e_prime_upgrade_0".equals(tag)) {
          return  new Layout6ePrimeUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_6e_prime_upgrade is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/layout_at_a_glance_header_small_0".equals(tag)) {
          return  new LayoutAtAGlanceHeaderSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_at_a_glance_header_small is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/layout_baggage_info_new_0".equals(tag)) {
          return  new LayoutBaggageInfoNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_baggage_info_new is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/layout_boarding_pass_user_details_0".equals(tag)) {
          return  new LayoutBoardingPassUserDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_boarding_pass_user_details is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/layout_brb_itinerary_0".equals(tag)) {
          return  new LayoutBrbItineraryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_brb_itinerary is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/layout_cancel_booking_flight_otp_validation_0".equals(tag)) {
          return  new LayoutCancelBookingFlightOtpValidationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancel_booking_flight_otp_validation is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/layout_change_flight_msg_0".equals(tag)) {
          return  new LayoutChangeFlightMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_flight_msg is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/layout_check_in_bag_common_0".equals(tag)) {
          return  new LayoutCheckInBagCommonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_in_bag_common is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/layout_checkin_instruction_0".equals(tag)) {
          return  new LayoutCheckinInstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkin_instruction is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/layout_collapsing_toolbar_default_title_0".equals(tag)) {
          return  new LayoutCollapsingToolbarDefaultTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collapsing_toolbar_default_title is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/layout_collapsing_toolbar_edit_profile_0".equals(tag)) {
          return  new LayoutCollapsingToolbarEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collapsing_toolbar_edit_profile is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/layout_collapsing_toolbar_scrollable_0".equals(tag)) {
          return  new LayoutCollapsingToolbarScrollableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collapsing_toolbar_scrollable is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/layout_credit_shell_0".equals(tag)) {
          return  new LayoutCreditShellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_credit_shell is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/layout_delete_account_profile_0".equals(tag)) {
          return  new LayoutDeleteAccountProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_account_profile is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/layout_dottie_chat_item_0".equals(tag)) {
          return  new LayoutDottieChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dottie_chat_item is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/layout_expandable_passenger_details_group_header_0".equals(tag)) {
          return  new LayoutExpandablePassengerDetailsGroupHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expandable_passenger_details_group_header is invalid. Received: " + tag);
      }
      case 538: {
        if ("layout/layout_expandable_passenger_details_gst_header_0".equals(tag)) {
          return  new LayoutExpandablePassengerDetailsGstHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expandable_passenger_details_gst_header is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/layout_expandable_passenger_gst_child_0".equals(tag)) {
          return  new LayoutExpandablePassengerGstChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expandable_passenger_gst_child is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/layout_fast_forward_0".equals(tag)) {
          return  new LayoutFastForwardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fast_forward is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/layout_flex_pay_details_0".equals(tag)) {
          return  new LayoutFlexPayDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flex_pay_details is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/layout_flex_pay_tool_tip_0".equals(tag)) {
          return  new LayoutFlexPayToolTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flex_pay_tool_tip is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/layout_flexi_pay_0".equals(tag)) {
          return  new LayoutFlexiPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flexi_pay is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/layout_footer_convenience_fee_0".equals(tag)) {
          return  new LayoutFooterConvenienceFeeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_footer_convenience_fee is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/layout_fpnl_pay_checkbox_0".equals(tag)) {
          return  new LayoutFpnlPayCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fpnl_pay_checkbox is invalid. Received: " + tag);
      }
      case 546: {
        // The tag and message use the layout file name, while the binding class has a different
        // name. Renaming the layout means changing the tag literal and message here, not the
        // class.
        if ("layout/layout_hdfc_redirection_0".equals(tag)) {
          return  new LayoutBankRedirectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hdfc_redirection is invalid. Received: " + tag);
      }
      case 547: {
        // This id comes directly after 546 because layout_hdfc sorts before layout_header ("d"
        // before "e"). This ordering is what puts 547 here.
        if ("layout/layout_header_srp_0".equals(tag)) {
          return  new LayoutHeaderSrpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_srp is invalid. Received: " + tag);
      }
      case 548: {
        // This id precedes 549 and 550 because "_" sorts before "d" in layout_in_app versus
        // layout_indigo.
        if ("layout/layout_in_app_messaging_0".equals(tag)) {
          return  new LayoutInAppMessagingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_in_app_messaging is invalid. Received: " + tag);
      }
      case 549: {
        // The tag names layout_indigo_promise, but the binding built is
        // LayoutAirlinePromiseBinding. The class name does not follow the tag, so search by tag
        // string, not by class, when tracing this layout.
        if ("layout/layout_indigo_promise_0".equals(tag)) {
          return  new LayoutAirlinePromiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indigo_promise is invalid. Received: " + tag);
      }
      case 550: {
        // The tag names layout_indigo_quick_board, while the class is LayoutQuickBoardBinding. As
        // in cases 546 and 549, the tag literal, not the class name, decides whether this case
        // matches.
        if ("layout/layout_indigo_quick_board_0".equals(tag)) {
          return  new LayoutQuickBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indigo_quick_board is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 501 to 550. A matched id never gets here, since each case
    // either returns a binding or throws.
    return null;
  }
}
