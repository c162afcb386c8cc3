package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.FragmentBoardingPassBindingImpl;
import databinding.FragmentBoardingPassListBindingImpl;
import databinding.FragmentBookingNotificationBindingImpl;
import databinding.FragmentCancelBookingBindingImpl;
import databinding.FragmentCancelFlightBindingImpl;
import databinding.FragmentCardDetailBindingImpl;
import databinding.FragmentCashBindingImpl;
import databinding.FragmentChangeFlightBindingImpl;
import databinding.FragmentCheckInBindingImpl;
import databinding.FragmentCheckInHomeBindingImpl;
import databinding.FragmentCheckInListingBindingImpl;
import databinding.FragmentCityBottomSheetBindingImpl;
import databinding.FragmentCompletedCancelledBookingsBindingImpl;
import databinding.FragmentContactUsBindingImpl;
import databinding.FragmentCurrentBookingsBindingImpl;
import databinding.FragmentDangerousGoodsBindingImpl;
import databinding.FragmentDeclareBagBindingImpl;
import databinding.FragmentEditBookingBindingImpl;
import databinding.FragmentEditProfileBindingImpl;
import databinding.FragmentFaqBindingImpl;
import databinding.FragmentFareCategoryDescBindingImpl;
import databinding.FragmentFareSummaryDialogBindingImpl;
import databinding.FragmentFavoritePassengerListBindingImpl;
import databinding.FragmentFeedbackBindingImpl;
import databinding.FragmentFlightStatusBindingImpl;
import databinding.FragmentFlightStatusResultBindingImpl;
import databinding.FragmentFlightStatusResultV2BindingImpl;
import databinding.FragmentForgotPasswordBindingImpl;
import databinding.FragmentFreeCancellationBindingImpl;
import databinding.FragmentFreeCancellationListWithJourneyBindingImpl;
import databinding.FragmentGstDetailListBindingImpl;
import databinding.FragmentGudNiteKitBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentLandingBindingImpl;
import databinding.FragmentLiveFlightStatusMapBindingImpl;
import databinding.FragmentLoginBindingImpl;
import databinding.FragmentLoginWithOtpBindingImpl;
import databinding.FragmentLoginWithPasswordBindingImpl;
import databinding.FragmentLostBaggageBindingImpl;
import databinding.FragmentMealForPassengerBindingImpl;
import databinding.FragmentMealListBindingImpl;
import databinding.FragmentMealPassengerListingBindingImpl;
import databinding.FragmentMealsBindingImpl;
import databinding.FragmentMyBookingsMainBindingImpl;
import databinding.FragmentNewPasswordBindingImpl;
import databinding.FragmentOfferNotificationBindingImpl;
import databinding.FragmentOtherBookingBindingImpl;
import databinding.FragmentPromiseBindingImpl;
import databinding.FragmentRetroBindingImpl;
import databinding.FragmentRewardsBindingImpl;

/**
 * Maps an internal layout id plus the root view's tag to the ViewDataBinding class for that
 * layout. createLayoutBinding4 has three outcomes: it returns a binding, throws on a tag mismatch,
 * or returns null for an id it does not cover.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for internal layout ids 151 to 200 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent bindingComponent,
      View root, int internalId, Object tag) {
    // Each case ties one id to one expected tag and one binding class. The ids in this range rise
    // in alphabetical order of layout name, so changing any of the three for a case means changing
    // them together.
    switch(internalId) {
      // Every case requires the exact form "layout/<name>_0". The trailing _0 is part of the
      // match, so the same layout tagged with any other suffix is rejected.
      case  151: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException. A root with no tag therefore reaches the throw below, and the
        // message reports "Received: null".
        if ("layout/fragment_boarding_pass_0".equals(tag)) {
          // Every matching call constructs a new binding around root. This method keeps no record
          // of earlier calls, so calling it twice for the same root builds two bindings.
          return new FragmentBoardingPassBindingImpl(bindingComponent, root);
        }
        // An in-range id with a non-matching tag means the root was not inflated from the layout
        // this id names. Throwing stops a binding class from being attached to a view tree it does
        // not describe.
        throw new IllegalArgumentException("The tag for fragment_boarding_pass is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_boarding_pass_list_0".equals(tag)) {
          return new FragmentBoardingPassListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_boarding_pass_list is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_booking_notification_0".equals(tag)) {
          return new FragmentBookingNotificationBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_notification is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_cancel_booking_0".equals(tag)) {
          return new FragmentCancelBookingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_booking is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_cancel_flight_0".equals(tag)) {
          return new FragmentCancelFlightBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_flight is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_card_detail_0".equals(tag)) {
          return new FragmentCardDetailBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_change_flight_0".equals(tag)) {
          return new FragmentChangeFlightBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_change_flight is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_check_in_0".equals(tag)) {
          return new FragmentCheckInBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_check_in_home_0".equals(tag)) {
          return new FragmentCheckInHomeBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in_home is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_check_in_listing_0".equals(tag)) {
          return new FragmentCheckInListingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in_listing is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_city_bottom_sheet_0".equals(tag)) {
          return new FragmentCityBottomSheetBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_city_bottom_sheet is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_completed_cancelled_bookings_0".equals(tag)) {
          return new FragmentCompletedCancelledBookingsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_completed_cancelled_bookings is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_current_bookings_0".equals(tag)) {
          return new FragmentCurrentBookingsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_current_bookings is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_dangerous_goods_0".equals(tag)) {
          return new FragmentDangerousGoodsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_dangerous_goods is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_declare_bag_0".equals(tag)) {
          return new FragmentDeclareBagBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_declare_bag is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_edit_booking_0".equals(tag)) {
          return new FragmentEditBookingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_booking is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_fare_category_desc_0".equals(tag)) {
          return new FragmentFareCategoryDescBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_fare_category_desc is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_fare_summary_dialog_0".equals(tag)) {
          return new FragmentFareSummaryDialogBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_fare_summary_dialog is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_favorite_passenger_list_0".equals(tag)) {
          return new FragmentFavoritePassengerListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_passenger_list is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_flight_status_0".equals(tag)) {
          return new FragmentFlightStatusBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_flight_status_result_0".equals(tag)) {
          return new FragmentFlightStatusResultBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status_result is invalid. Received: " + tag);
      }
      case  176: {
        // Tags are compared whole, not by prefix. "fragment_flight_status_result_0" cannot match
        // here, and the same holds for check_in versus check_in_home or login versus
        // login_with_otp.
        if ("layout/fragment_flight_status_result_v2_0".equals(tag)) {
          return new FragmentFlightStatusResultV2BindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status_result_v2 is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_free_cancellation_0".equals(tag)) {
          return new FragmentFreeCancellationBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cancellation is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_free_cancellation_list_with_journey_0".equals(tag)) {
          return new FragmentFreeCancellationListWithJourneyBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cancellation_list_with_journey is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_gst_detail_list_0".equals(tag)) {
          return new FragmentGstDetailListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_gst_detail_list is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_gud_nite_kit_0".equals(tag)) {
          return new FragmentGudNiteKitBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_gud_nite_kit is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  183: {
        // From this case through 186 the layout names carry a segment that the binding class names
        // lack. The class cannot be derived from the tag text for these four, so each id, tag and
        // class trio must be kept exactly as written.
        if ("layout/fragment_indigo_cash_0".equals(tag)) {
          return new FragmentCashBindingImpl(bindingComponent, root);
        }
        // The message names the layout rather than the binding class, so a failure points at the
        // layout file even where the two names differ.
        throw new IllegalArgumentException("The tag for fragment_indigo_cash is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_indigo_promise_0".equals(tag)) {
          return new FragmentPromiseBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_promise is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_indigo_retro_0".equals(tag)) {
          return new FragmentRetroBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_retro is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_indigo_rewards_0".equals(tag)) {
          return new FragmentRewardsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_rewards is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_live_flight_status_map_0".equals(tag)) {
          return new FragmentLiveFlightStatusMapBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_live_flight_status_map is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_login_with_otp_0".equals(tag)) {
          return new FragmentLoginWithOtpBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_otp is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_login_with_password_0".equals(tag)) {
          return new FragmentLoginWithPasswordBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_password is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_lost_baggage_0".equals(tag)) {
          return new FragmentLostBaggageBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_lost_baggage is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_meal_for_passenger_0".equals(tag)) {
          return new FragmentMealForPassengerBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_for_passenger is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_meal_list_0".equals(tag)) {
          return new FragmentMealListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_list is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_meal_passenger_listing_0".equals(tag)) {
          return new FragmentMealPassengerListingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_passenger_listing is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_meals_0".equals(tag)) {
          return new FragmentMealsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meals is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_my_bookings_main_0".equals(tag)) {
          return new FragmentMyBookingsMainBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bookings_main is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new FragmentNewPasswordBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_offer_notification_0".equals(tag)) {
          return new FragmentOfferNotificationBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_notification is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/fragment_other_booking_0".equals(tag)) {
          return new FragmentOtherBookingBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_other_booking is invalid. Received: " + tag);
      }
    }
    // The switch has no default, so any id outside 151 to 200 ends here and returns null instead
    // of throwing. Null means the id is not one this method handles, while an in-range id with a
    // wrong tag always throws, so callers must check for null.
    return null;
  }
}
