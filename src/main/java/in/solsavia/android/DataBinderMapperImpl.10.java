package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemBookingNotificationJourneyDetailBinding;
import databinding.ItemExperienceCardHeaderBinding;
import databinding.ItemFavoritePassengerHeaderBinding;
import databinding.ItemCheckInListWithNoteBinding;
import databinding.ItemCheckInPassengerBinding;
import databinding.ItemExperienceCardItemBinding;
import databinding.ItemFeaturedPartnersBinding;
import databinding.ItemBookingTerminalDetailNotificationBinding;
import databinding.ItemCheckInUpcomingBookingBinding;
import databinding.ItemFairSummaryAddOnBinding;
import databinding.ItemFeedbackBinding;
import databinding.ItemBottomSheetHomeTabBinding;
import databinding.ItemCheckinJourneySegmentCustomTabBinding;
import databinding.ItemFairSummaryChildPriceBinding;
import databinding.ItemFeedbackChildBinding;
import databinding.ItemBrbSliderBinding;
import databinding.ItemCityBinding;
import databinding.ItemFairSummaryChildSegmentSeatBinding;
import databinding.ItemFlexDialogDescriptionBinding;
import databinding.ItemCancelFlightJourneyDetailBinding;
import databinding.ItemContactUsFaqBinding;
import databinding.ItemFairSummaryHeaderAddOnBinding;
import databinding.ItemFlexiFareBinding;
import databinding.ItemCardDetailBinding;
import databinding.ItemCreditCardDetailsBinding;
import databinding.ItemFairSummaryHeaderJourneyBinding;
import databinding.ItemFlexiFaresBinding;
import databinding.ItemCardDetailNameHeaderBinding;
import databinding.ItemCrousalAdapterBinding;
import databinding.ItemFairSummaryHeaderValueBinding;
import databinding.ItemFlightStatusDateBinding;
import databinding.ItemCardDetailViewPagerBinding;
import databinding.ItemDangerousItemsListBinding;
import databinding.ItemFaqBinding;
import databinding.ItemFlightStatusDetailsBinding;
import databinding.ItemCardTitleBinding;
import databinding.ItemDangerousListBinding;
import databinding.ItemFaqDataBinding;
import databinding.ItemFlightStatusResultExpandedHeaderBinding;
import databinding.ItemCardViewRecyclerviewBinding;
import databinding.ItemDebitCardDetailsBinding;
import databinding.ItemFaqsBinding;
import databinding.ItemFlightStatusResultExpendedHeaderBinding;
import databinding.ItemChangeFlightJourneyDetailBinding;
import databinding.ItemDeclarationLayoutBinding;
import databinding.ItemFareSummaryDefaultBinding;
import databinding.ItemFlightStatusResultHeaderBinding;
import databinding.ItemCheckInListBinding;
import databinding.ItemDigiYatraPassengerListBinding;
import databinding.ItemFavoritePassengerChildBinding;

/**
 * Maps layout ids to their binding classes. The method below covers only ids 301 to 350 and relies
 * on the view's tag to confirm that the view was inflated from the expected layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for layout ids 301 to 350 after checking the view's tag.
  private final ViewDataBinding createLayoutBinding6(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each id has exactly one case. Every case either returns or throws, so no break is needed and
    // nothing falls through. A new case must also end in return or throw, or control would drop
    // into the case after it.
    switch(layoutId) {
      
      // The id and the tag string in a case must name the same layout. For example, id 317 paired
      // with "layout/item_city_0" yields an ItemCityBinding. Pairing 317 with any other layout's
      // tag throws instead.
      case  301: {
        // The literal is on the left of equals, so a null tag simply fails the comparison and
        // reaches the throw below, with the message ending "Received: null". Only the "_0" variant
        // of the tag is accepted, so a tag ending in "_1" for the same layout is rejected.
        if ("layout/item_booking_notification_journey_detail_0".equals(tag)) {
          return new ItemBookingNotificationJourneyDetailBinding(component, view);
        }
        // A view whose tag does not match its id is rejected here rather than wrapped in the wrong
        // binding class. The message includes the received tag to show which layout the view
        // actually came from.
        throw new IllegalArgumentException("The tag for item_booking_notification_journey_detail is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_booking_terminal_detail_notification_0".equals(tag)) {
          return new ItemBookingTerminalDetailNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_terminal_detail_notification is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_bottom_sheet_home_tab_0".equals(tag)) {
          return new ItemBottomSheetHomeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet_home_tab is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_brb_slider_0".equals(tag)) {
          return new ItemBrbSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brb_slider is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_cancel_flight_journey_detail_0".equals(tag)) {
          return new ItemCancelFlightJourneyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_flight_journey_detail is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_card_detail_0".equals(tag)) {
          return new ItemCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_detail is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_card_detail_name_header_0".equals(tag)) {
          return new ItemCardDetailNameHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_detail_name_header is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_card_detail_view_pager_0".equals(tag)) {
          return new ItemCardDetailViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_detail_view_pager is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_card_title_0".equals(tag)) {
          return new ItemCardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_title is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_card_view_recyclerview_0".equals(tag)) {
          return new ItemCardViewRecyclerviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_view_recyclerview is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_change_flight_journey_detail_0".equals(tag)) {
          return new ItemChangeFlightJourneyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_flight_journey_detail is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_check_in_list_0".equals(tag)) {
          return new ItemCheckInListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_in_list is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_check_in_list_with_note_0".equals(tag)) {
          return new ItemCheckInListWithNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_in_list_with_note is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_check_in_passenger_0".equals(tag)) {
          return new ItemCheckInPassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_in_passenger is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_check_in_upcoming_booking_0".equals(tag)) {
          return new ItemCheckInUpcomingBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_in_upcoming_booking is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_checkin_journey_segment_custom_tab_0".equals(tag)) {
          return new ItemCheckinJourneySegmentCustomTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkin_journey_segment_custom_tab is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_contact_us_faq_0".equals(tag)) {
          return new ItemContactUsFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us_faq is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_credit_card_details_0".equals(tag)) {
          return new ItemCreditCardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_card_details is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_crousal_adapter_0".equals(tag)) {
          return new ItemCrousalAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crousal_adapter is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_dangerous_items_list_0".equals(tag)) {
          return new ItemDangerousItemsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dangerous_items_list is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_dangerous_list_0".equals(tag)) {
          return new ItemDangerousListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dangerous_list is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/item_debit_card_details_0".equals(tag)) {
          return new ItemDebitCardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debit_card_details is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_declaration_layout_0".equals(tag)) {
          return new ItemDeclarationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_declaration_layout is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_digi_yatra_passenger_list_0".equals(tag)) {
          return new ItemDigiYatraPassengerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_digi_yatra_passenger_list is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_experience_card_header_0".equals(tag)) {
          return new ItemExperienceCardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_card_header is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_experience_card_item_0".equals(tag)) {
          return new ItemExperienceCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_card_item is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_fair_summary_add_on_0".equals(tag)) {
          return new ItemFairSummaryAddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_add_on is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_fair_summary_child_price_0".equals(tag)) {
          return new ItemFairSummaryChildPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_child_price is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/item_fair_summary_child_segment_seat_0".equals(tag)) {
          return new ItemFairSummaryChildSegmentSeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_child_segment_seat is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_fair_summary_header_add_on_0".equals(tag)) {
          return new ItemFairSummaryHeaderAddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_header_add_on is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_fair_summary_header_journey_0".equals(tag)) {
          return new ItemFairSummaryHeaderJourneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_header_journey is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_fair_summary_header_value_0".equals(tag)) {
          return new ItemFairSummaryHeaderValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fair_summary_header_value is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/item_faq_data_0".equals(tag)) {
          return new ItemFaqDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq_data is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/item_faqs_0".equals(tag)) {
          return new ItemFaqsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faqs is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/item_fare_summary_default_0".equals(tag)) {
          return new ItemFareSummaryDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fare_summary_default is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_favorite_passenger_child_0".equals(tag)) {
          return new ItemFavoritePassengerChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_passenger_child is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/item_favorite_passenger_header_0".equals(tag)) {
          return new ItemFavoritePassengerHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_passenger_header is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/item_featured_partners_0".equals(tag)) {
          return new ItemFeaturedPartnersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_partners is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/item_feedback_0".equals(tag)) {
          return new ItemFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
      }
      // The comparison is an exact equals, not a prefix check. A view tagged for
      // item_check_in_list_with_note therefore never matches this case, even though its name
      // starts with item_check_in_list.
      case  342: {
        if ("layout/item_feedback_child_0".equals(tag)) {
          return new ItemFeedbackChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_child is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/item_flex_dialog_description_0".equals(tag)) {
          return new ItemFlexDialogDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flex_dialog_description is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/item_flexi_fare_0".equals(tag)) {
          return new ItemFlexiFareBinding(component, view);
        }
        // Layouts spelled "fair_summary" (328 to 333) and "fare_summary" (337) are separate
        // entries with separate tags. Each case accepts only its own exact spelling.
        throw new IllegalArgumentException("The tag for item_flexi_fare is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/item_flexi_fares_0".equals(tag)) {
          return new ItemFlexiFaresBinding(component, view);
        }
        // item_faq, item_faq_data (335) and item_faqs (336) are three distinct layouts. A tag for
        // one never satisfies another.
        throw new IllegalArgumentException("The tag for item_flexi_fares is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/item_flight_status_date_0".equals(tag)) {
          return new ItemFlightStatusDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_date is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/item_flight_status_details_0".equals(tag)) {
          // item_flexi_fare and item_flexi_fares (345) are different layouts with different
          // binding classes. The trailing "s" in the tag decides which one is built.
          return new ItemFlightStatusDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_details is invalid. Received: " + tag);
      }
      // "expanded" here and "expended" at 349 are two independent layouts, each with its own id
      // and binding class. Because tags must match exactly, the spellings cannot be merged without
      // changing both the layout tag and this case.
      case  348: {
        if ("layout/item_flight_status_result_expanded_header_0".equals(tag)) {
          return new ItemFlightStatusResultExpandedHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_expanded_header is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/item_flight_status_result_expended_header_0".equals(tag)) {
          return new ItemFlightStatusResultExpendedHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_expended_header is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/item_flight_status_result_header_0".equals(tag)) {
          return new ItemFlightStatusResultHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_header is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 301 to 350. An unknown id returns null instead of
    // throwing, so callers must treat null as "not handled here" and must not dereference it. A
    // known id with a bad tag throws instead.
    return null;
  }

}
