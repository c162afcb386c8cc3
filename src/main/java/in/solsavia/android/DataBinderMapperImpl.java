package in.solsavia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import ge.ActivityNotificationBinding;
import ge.AddFavouritePsgHeaderLargeBinding;
import ge.AdvertiseBannerLayoutBinding;
import ge.ActivityAddPassengerBinding;
import ge.ActivityPassportEligibilityBinding;
import ge.AddFavouritePsgHeaderSmallBinding;
import ge.AlertBackPressBinding;
import ge.ActivityAiromaticItemsBinding;
import ge.ActivityPassportInfoBinding;
import ge.AddOnHeaderLargeBinding;
import ge.AlertExtraSeatNotAvailableBinding;
import ge.ActivityBaseWithFrameBinding;
import ge.ActivityPassportVisaDetailsBinding;
import ge.AddOnHeaderLargeLbgBinding;
import ge.AlertNotAbleToCheckInBinding;
import ge.ActivityBoardingPassBinding;
import ge.ActivityPaymentBinding;
import ge.AddPassengerHeaderLargeBinding;
import ge.AlertPassengerNotCheckedInBinding;
import ge.ActivityBookingDetailsBinding;
import ge.ActivityReviewBookingBinding;
import ge.AddPassengerHeaderSmallBinding;
import ge.AlertRateUsBinding;
import ge.ActivityCancelFlightBinding;
import ge.ActivitySearchFlightResultBinding;
import ge.AddRetroHeaderLargeBinding;
import ge.AlertVpaBackPressBinding;
import ge.ActivityChangeFlightBinding;
import ge.ActivitySeatSelectionBinding;
import ge.AddRetroHeaderSmallBinding;
import ge.AlertWebAutoCheckInSuccessfulBinding;
import ge.ActivityContactUsBinding;
import ge.ActivitySplashBinding;
import ge.AddRewardsHeaderLargeBinding;
import ge.AlertWebCheckInBinding;
import ge.ActivityFaqBinding;
import ge.ActivityTopUpsBinding2;
import ge.AddRewardsHeaderSmallBinding;
import ge.AlertWebCheckInInitiatedBinding;
import ge.ActivityFlightStatusResultBinding;
import ge.ActivityUserProfileBinding2;
import ge.AddVisaDetailsLayoutBinding;
import ge.AlertWhiteDialogMsgBinding;
import ge.ActivityHomeBinding2;
import ge.ActivityUserRegistrationBinding;
import ge.AdditionalBannerLayoutBinding;
import ge.ActivityLandingBinding;
import ge.ActivityWheelchairAssistanceBinding2;
import ge.AddonsExtraBaggageFragmentBinding;
import ge.ActivityLoginBinding;

// Maps layout tags to generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is the initial capacity of the sparse array, not a limit. Entries beyond it make the
   * array grow. The lookup is static and shared by every instance of the mapper.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(657);

  static {
    // The static block runs once, when the class is loaded, and before any instance can call
    // createBinding. The two initializers run in the order written. Whatever state they set up is
    // in place before the first lookup.
    initLayoutIdLookup();
    initLayoutIds();
  }

  /**
   * Builds the binding for one inflated layout. It picks the case by layoutId, then checks the
   * root's tag against the exact tag string that case expects. There are three outcomes: a new
   * binding when the two agree, an IllegalArgumentException when the id is known but the tag
   * differs, and null when the id has no case at all. Callers must handle both the null and the
   * exception.
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View root,
      int layoutId, Object tag) {
    // Ids run from 1 to 50 in alphabetical order of layout name. For example,
    // activity_add_passenger is 1, add_favourite_psg_header_large is 27 and alert_white_dialog_msg
    // is 50. Whatever supplies layoutId must use this same numbering. Adding a layout in the
    // middle shifts every later number, and a stale id sends a valid tag to the wrong case, where
    // it fails the tag check and throws.
    switch(layoutId) {
      case  1: {
        // The literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException here. It falls through to the throw below with "Received: null" in
        // the message. The match is exact and case-sensitive, including the "layout/" prefix and
        // the "_0" suffix. A root tagged with any other suffix for the same layout is rejected.
        if ("layout/activity_add_passenger_0".equals(tag)) {
          return new ActivityAddPassengerBinding(component, root);
        }
        // A mismatched tag throws instead of returning null, so a root that was inflated from a
        // different layout than its id claims fails loudly rather than being bound wrongly. The
        // message includes the received tag to show which layout actually arrived. Every case
        // below follows this same check-then-throw pattern.
        throw new IllegalArgumentException("The tag for activity_add_passenger is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_airomatic_items_0".equals(tag)) {
          return new ActivityAiromaticItemsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_airomatic_items is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_base_with_frame_0".equals(tag)) {
          return new ActivityBaseWithFrameBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_base_with_frame is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_boarding_pass_0".equals(tag)) {
          return new ActivityBoardingPassBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_boarding_pass is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_booking_details_0".equals(tag)) {
          return new ActivityBookingDetailsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_booking_details is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_cancel_flight_0".equals(tag)) {
          return new ActivityCancelFlightBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_flight is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_change_flight_0".equals(tag)) {
          return new ActivityChangeFlightBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_change_flight is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_flight_status_result_0".equals(tag)) {
          return new ActivityFlightStatusResultBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_flight_status_result is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_home_0".equals(tag)) {
          // The binding class name does not follow the tag name in this case. activity_home maps
          // to ActivityHomeBinding2. The same holds for activity_top_ups, activity_user_profile
          // and activity_wheelchair_assistance below. The pairing is fixed by these cases, not by
          // the names, so keep the class and the tag together when editing either one.
          return new ActivityHomeBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new ActivityLandingBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_passport_eligibility_0".equals(tag)) {
          return new ActivityPassportEligibilityBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_passport_eligibility is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_passport_info_0".equals(tag)) {
          return new ActivityPassportInfoBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_passport_info is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_passport_visa_details_0".equals(tag)) {
          return new ActivityPassportVisaDetailsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_passport_visa_details is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_review_booking_0".equals(tag)) {
          return new ActivityReviewBookingBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_review_booking is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_search_flight_result_0".equals(tag)) {
          return new ActivitySearchFlightResultBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_search_flight_result is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_seat_selection_0".equals(tag)) {
          return new ActivitySeatSelectionBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_seat_selection is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_top_ups_0".equals(tag)) {
          return new ActivityTopUpsBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_top_ups is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_user_registration_0".equals(tag)) {
          return new ActivityUserRegistrationBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_user_registration is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_wheelchair_assistance_0".equals(tag)) {
          return new ActivityWheelchairAssistanceBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_wheelchair_assistance is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/add_favourite_psg_header_large_0".equals(tag)) {
          return new AddFavouritePsgHeaderLargeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_favourite_psg_header_large is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/add_favourite_psg_header_small_0".equals(tag)) {
          return new AddFavouritePsgHeaderSmallBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_favourite_psg_header_small is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/add_on_header_large_0".equals(tag)) {
          return new AddOnHeaderLargeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_on_header_large is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/add_on_header_large_lbg_0".equals(tag)) {
          return new AddOnHeaderLargeLbgBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_on_header_large_lbg is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/add_passenger_header_large_0".equals(tag)) {
          return new AddPassengerHeaderLargeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_passenger_header_large is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/add_passenger_header_small_0".equals(tag)) {
          return new AddPassengerHeaderSmallBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_passenger_header_small is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/add_retro_header_large_0".equals(tag)) {
          return new AddRetroHeaderLargeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_retro_header_large is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/add_retro_header_small_0".equals(tag)) {
          return new AddRetroHeaderSmallBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_retro_header_small is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/add_rewards_header_large_0".equals(tag)) {
          return new AddRewardsHeaderLargeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_rewards_header_large is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/add_rewards_header_small_0".equals(tag)) {
          return new AddRewardsHeaderSmallBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_rewards_header_small is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/add_visa_details_layout_0".equals(tag)) {
          return new AddVisaDetailsLayoutBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for add_visa_details_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/additional_banner_layout_0".equals(tag)) {
          return new AdditionalBannerLayoutBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for additional_banner_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/addons_extra_baggage_fragment_0".equals(tag)) {
          return new AddonsExtraBaggageFragmentBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for addons_extra_baggage_fragment is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/advertise_banner_layout_0".equals(tag)) {
          return new AdvertiseBannerLayoutBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for advertise_banner_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/alert_back_press_0".equals(tag)) {
          return new AlertBackPressBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_back_press is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/alert_extra_seat_not_available_0".equals(tag)) {
          return new AlertExtraSeatNotAvailableBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_extra_seat_not_available is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/alert_not_able_to_check_in_0".equals(tag)) {
          return new AlertNotAbleToCheckInBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_not_able_to_check_in is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/alert_passenger_not_checked_in_0".equals(tag)) {
          return new AlertPassengerNotCheckedInBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_passenger_not_checked_in is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/alert_rate_us_0".equals(tag)) {
          return new AlertRateUsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_rate_us is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/alert_vpa_back_press_0".equals(tag)) {
          return new AlertVpaBackPressBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_vpa_back_press is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/alert_web_auto_check_in_successful_0".equals(tag)) {
          return new AlertWebAutoCheckInSuccessfulBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_web_auto_check_in_successful is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/alert_web_check_in_0".equals(tag)) {
          return new AlertWebCheckInBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_web_check_in is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/alert_web_check_in_initiated_0".equals(tag)) {
          return new AlertWebCheckInInitiatedBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_web_check_in_initiated is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/alert_white_dialog_msg_0".equals(tag)) {
          return new AlertWhiteDialogMsgBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for alert_white_dialog_msg is invalid. Received: " + tag);
      }
    }
    // Only an id outside 1 to 50 reaches this line. Every listed case either returns or throws. So
    // null here means "no binding known for this id", which is different from a known id arriving
    // with a bad tag.
    return null;
  }

}
