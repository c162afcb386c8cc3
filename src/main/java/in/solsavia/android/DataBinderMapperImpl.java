package in.solsavia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.solsavia.android.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout tags to generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * 657 is only an initial capacity hint. SparseIntArray grows its arrays as entries are added,
     * so going past it costs a reallocation and never an error. Keys are kept sorted, and a lookup
     * is a binary search. get on an absent key returns 0 unless given another default, so index 0
     * can only mean the layout is not registered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(657);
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
    putLayoutIds501To657();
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
          return new ActivityHomeBinding(component, root);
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
          return new ActivityTopUpsBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for activity_top_ups is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBinding(component, root);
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
          return new ActivityWheelchairAssistanceBinding(component, root);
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

    // Builds the binding for layout ids 51 to 100 after checking the view's tag; null for other ids.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Every case ends in a return or a throw, so no case can fall through into the next and no
        // break is needed. An id outside 51 to 100, such as 50 or 101, matches no case and goes
        // straight to the final return without looking at the tag.
        switch(internalId) {
            // The tag check stops a view inflated from a different layout from being bound with
            // this id's class. For id 51, a view tagged "layout/app_bar_home_0" yields an
            // AppBarHomeBinding. The same id with the tag "layout/content_home_0" throws
            // instead of building a mismatched binding.
            case  51: {
                // The string literal is the receiver of equals, so a null tag compares false
                // rather than raising a NullPointerException. It then reaches the
                // IllegalArgumentException below, whose message ends in "Received: null".
                if ("layout/app_bar_home_0".equals(tag)) {
                    return new AppBarHomeBinding(component, view);
                }
                // Throwing here, unlike the null return for unmatched ids, keeps "id known but tag
                // wrong" apart from "id not handled". The message carries the bare layout name and
                // the tag actually found, e.g. "The tag for app_bar_home is invalid. Received:
                // layout/blank_view_0".
                throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/at_a_glance_header_large_0".equals(tag)) {
                    return new AtAGlanceHeaderLargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for at_a_glance_header_large is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/bag_declaration_pax_item_0".equals(tag)) {
                    return new BagDeclarationPaxItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bag_declaration_pax_item is invalid. Received: " + tag);
            }
            case  54: {
                // The match is exact and case-sensitive. A tag that differs only in its trailing
                // part, such as "layout/baggage_t_c_1" for id 54, is rejected just like an
                // unrelated tag.
                if ("layout/baggage_t_c_0".equals(tag)) {
                    return new BaggageTCBinding(component, view);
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
                    return new BaggageTNCItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for baggage_t_n_c_item is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/blank_view_0".equals(tag)) {
                    return new BlankViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for blank_view is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/book_flight_fragment_0".equals(tag)) {
                    return new BookFlightFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_fragment is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/book_flight_one_round_multiway_0".equals(tag)) {
                    return new BookFlightOneRoundMultiwayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_one_round_multiway is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/book_flight_recycler_0".equals(tag)) {
                    return new BookFlightRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_recycler is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/book_flight_special_fare_recycler_0".equals(tag)) {
                    return new BookFlightSpecialFareRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for book_flight_special_fare_recycler is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/bottom_sheet_auto_checkin_info_0".equals(tag)) {
                    return new BottomSheetAutoCheckinInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_auto_checkin_info is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/bottom_sheet_cancel_booking_0".equals(tag)) {
                    return new BottomSheetCancelBookingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_cancel_booking is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/bottom_sheet_cancel_booking_info_0".equals(tag)) {
                    return new BottomSheetCancelBookingInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_cancel_booking_info is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/bottom_sheet_change_language_0".equals(tag)) {
                    return new BottomSheetChangeLanguageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_change_language is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/bottom_sheet_fragment_find_booking_0".equals(tag)) {
                    return new BottomSheetFragmentFindBookingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_find_booking is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/bottom_sheet_fragment_get_itinerary_0".equals(tag)) {
                    return new BottomSheetFragmentGetItineraryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_get_itinerary is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/bottom_sheet_fragment_my_booking_options_0".equals(tag)) {
                    return new BottomSheetFragmentMyBookingOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_fragment_my_booking_options is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/bottom_sheet_info_vax_0".equals(tag)) {
                    return new BottomSheetInfoVaxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_info_vax is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/bottom_sheet_meal_for_multiple_passenger_0".equals(tag)) {
                    return new BottomSheetMealForMultiplePassengerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_meal_for_multiple_passenger is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/bottom_sheet_meal_item_detail_0".equals(tag)) {
                    return new BottomSheetMealItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_meal_item_detail is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/bottom_sheet_send_email_0".equals(tag)) {
                    return new BottomSheetSendEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_send_email is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/bottom_sheet_update_contact_details_0".equals(tag)) {
                    return new BottomSheetUpdateContactDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_update_contact_details is invalid. Received: " + tag);
            }
            case  73: {
                if ("layout/bottom_view_seat_selection_0".equals(tag)) {
                    return new BottomViewSeatSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_view_seat_selection is invalid. Received: " + tag);
            }
            case  74: {
                if ("layout/card_details_large_header_0".equals(tag)) {
                    return new CardDetailsLargeHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_details_large_header is invalid. Received: " + tag);
            }
            case  75: {
                if ("layout/contact_us_item_ask_question_0".equals(tag)) {
                    return new ContactUsItemAskQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_ask_question is invalid. Received: " + tag);
            }
            case  76: {
                if ("layout/contact_us_item_corporate_office_0".equals(tag)) {
                    return new ContactUsItemCorporateOfficeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_corporate_office is invalid. Received: " + tag);
            }
            case  77: {
                if ("layout/contact_us_item_faq_0".equals(tag)) {
                    return new ContactUsItemFaqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_faq is invalid. Received: " + tag);
            }
            case  78: {
                if ("layout/contact_us_item_international_reservation_0".equals(tag)) {
                    return new ContactUsItemInternationalReservationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_international_reservation is invalid. Received: " + tag);
            }
            case  79: {
                if ("layout/contact_us_item_registered_office_0".equals(tag)) {
                    return new ContactUsItemRegisteredOfficeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_item_registered_office is invalid. Received: " + tag);
            }
            case  80: {
                if ("layout/content_home_0".equals(tag)) {
                    return new ContentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
            }
            case  81: {
                if ("layout/custom_meal_tab_0".equals(tag)) {
                    return new CustomMealTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_meal_tab is invalid. Received: " + tag);
            }
            case  82: {
                if ("layout/custom_tab_pnr_0".equals(tag)) {
                    return new CustomTabPnrBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_tab_pnr is invalid. Received: " + tag);
            }
            case  83: {
                if ("layout/delete_account_fragment_0".equals(tag)) {
                    return new DeleteAccountFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_account_fragment is invalid. Received: " + tag);
            }
            case  84: {
                if ("layout/dialog_add_flexi_0".equals(tag)) {
                    return new DialogAddFlexiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_flexi is invalid. Received: " + tag);
            }
            case  85: {
                if ("layout/dialog_baggage_allowance_0".equals(tag)) {
                    return new DialogBaggageAllowanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_baggage_allowance is invalid. Received: " + tag);
            }
            case  86: {
                if ("layout/dialog_category_subcategory_selection_0".equals(tag)) {
                    return new DialogCategorySubcategorySelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_category_subcategory_selection is invalid. Received: " + tag);
            }
            case  87: {
                if ("layout/dialog_check_in_bag_boarding_0".equals(tag)) {
                    return new DialogCheckInBagBoardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_check_in_bag_boarding is invalid. Received: " + tag);
            }
            case  88: {
                if ("layout/dialog_continue_without_promo_0".equals(tag)) {
                    return new DialogContinueWithoutPromoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_continue_without_promo is invalid. Received: " + tag);
            }
            case  89: {
                if ("layout/dialog_delete_account_0".equals(tag)) {
                    return new DialogDeleteAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
            }
            case  90: {
                if ("layout/dialog_extra_seat_info_0".equals(tag)) {
                    return new DialogExtraSeatInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_extra_seat_info is invalid. Received: " + tag);
            }
            case  91: {
                if ("layout/dialog_fair_price_summary_0".equals(tag)) {
                    return new DialogFairPriceSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fair_price_summary is invalid. Received: " + tag);
            }
            case  92: {
                if ("layout/dialog_flight_status_date_0".equals(tag)) {
                    return new DialogFlightStatusDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_flight_status_date is invalid. Received: " + tag);
            }
            case  93: {
                if ("layout/dialog_flight_status_filter_0".equals(tag)) {
                    return new DialogFlightStatusFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_flight_status_filter is invalid. Received: " + tag);
            }
            case  94: {
                if ("layout/dialog_fragment_cancel_flight_0".equals(tag)) {
                    return new DialogFragmentCancelFlightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_cancel_flight is invalid. Received: " + tag);
            }
            case  95: {
                if ("layout/dialog_fragment_fare_category_desc_0".equals(tag)) {
                    return new DialogFragmentFareCategoryDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_fare_category_desc is invalid. Received: " + tag);
            }
            case  96: {
                if ("layout/dialog_fragment_payment_break_up_0".equals(tag)) {
                    return new DialogFragmentPaymentBreakUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_payment_break_up is invalid. Received: " + tag);
            }
            case  97: {
                if ("layout/dialog_fragment_search_airport_0".equals(tag)) {
                    return new DialogFragmentSearchAirportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_search_airport is invalid. Received: " + tag);
            }
            case  98: {
                if ("layout/dialog_fragment_search_filter_0".equals(tag)) {
                    return new DialogFragmentSearchFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_search_filter is invalid. Received: " + tag);
            }
            case  99: {
                if ("layout/dialog_fragment_select_city_0".equals(tag)) {
                    return new DialogFragmentSelectCityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_city is invalid. Received: " + tag);
            }
            // This is the highest id handled in this method. Any id above 100 gets the null return
            // below, whatever its tag.
            case  100: {
                if ("layout/dialog_fragment_select_country_0".equals(tag)) {
                    return new DialogFragmentSelectCountryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_country is invalid. Received: " + tag);
            }
        }
        // A null result means only that the id has no case in this switch. A view whose id is in
        // range but whose tag is wrong never gets here, because its case has already thrown.
        return null;
    }

    // Creates the binding for layout ids 101..150 after checking the view's layout tag.
    private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Every case below follows one rule: the tag must equal the exact literal for that id, or
        // the method throws. Java rejects duplicate case labels at compile time, so each id can
        // map to only one layout. Two ids may still share a layout string by mistake, because
        // nothing here checks that.
        switch (layoutId) {
            // Example: id 101 with view tag "layout/dialog_fragment_select_currency_0" returns a
            // new currency binding. The same id with tag
            // "layout/dialog_fragment_select_currency_1", or with tag null, throws instead.
            case 101:
                // The call runs on the literal, not on tag, so a null tag gives false instead of a
                // NullPointerException. Because tag is an Object, a tag that is not a String never
                // equals the literal either. Both cases fall through to the throw with the
                // received value in the message.
                if ("layout/dialog_fragment_select_currency_0".equals(tag)) {
                    // A fresh binding is built on every call; nothing here caches or reuses one
                    // per view.
                    return new DialogFragmentSelectCurrencyBinding(bindingComponent, view);
                }
                // Throwing here stops a binding from being built over a view whose tag names some
                // other layout. The message gives the bare layout name, without the "layout/"
                // prefix or the "_0" suffix. String concatenation prints a null tag as "null".
                throw new IllegalArgumentException("The tag for dialog_fragment_select_currency is invalid. Received: " + tag);
            case 102:
                if ("layout/dialog_fragment_select_designation_0".equals(tag)) {
                    return new DialogFragmentSelectDesignationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_designation is invalid. Received: " + tag);
            case 103:
                if ("layout/dialog_fragment_select_nationality_0".equals(tag)) {
                    return new DialogFragmentSelectNationalityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_nationality is invalid. Received: " + tag);
            case 104:
                if ("layout/dialog_fragment_select_occupation_0".equals(tag)) {
                    return new DialogFragmentSelectOccupationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_occupation is invalid. Received: " + tag);
            case 105:
                if ("layout/dialog_fragment_select_preferred_address_0".equals(tag)) {
                    return new DialogFragmentSelectPreferredAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_preferred_address is invalid. Received: " + tag);
            case 106:
                if ("layout/dialog_fragment_select_residency_0".equals(tag)) {
                    return new DialogFragmentSelectResidencyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_residency is invalid. Received: " + tag);
            case 107:
                if ("layout/dialog_fragment_select_state_0".equals(tag)) {
                    return new DialogFragmentSelectStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_state is invalid. Received: " + tag);
            case 108:
                if ("layout/dialog_free_cancellation_detail_0".equals(tag)) {
                    return new DialogFreeCancellationDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_detail is invalid. Received: " + tag);
            case 109:
                if ("layout/dialog_free_cancellation_detail_show_all_0".equals(tag)) {
                    return new DialogFreeCancellationDetailShowAllBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_detail_show_all is invalid. Received: " + tag);
            case 110:
                if ("layout/dialog_free_cancellation_pop_up_data_0".equals(tag)) {
                    return new DialogFreeCancellationPopUpDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_pop_up_data is invalid. Received: " + tag);
            case 111:
                if ("layout/dialog_grey_app_messaging_0".equals(tag)) {
                    return new DialogGreyAppMessagingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_grey_app_messaging is invalid. Received: " + tag);
            case 112:
                if ("layout/dialog_header_0".equals(tag)) {
                    return new DialogHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_header is invalid. Received: " + tag);
            // The spelling "relationsip" appears in the tag, the message, the import and the class
            // name alike. Changing it in only one place breaks either compilation or the tag
            // match.
            case 113:
                if ("layout/dialog_hold_pnr_0".equals(tag)) {
                    return new DialogHoldPnrBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_hold_pnr is invalid. Received: " + tag);
            case 114:
                if ("layout/dialog_home_tabs_fragment_0".equals(tag)) {
                    return new DialogHomeTabsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_tabs_fragment is invalid. Received: " + tag);
            case 115:
                if ("layout/dialog_how_it_works_0".equals(tag)) {
                    return new DialogHowItWorksBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_how_it_works is invalid. Received: " + tag);
            case 116:
                if ("layout/dialog_lost_baggage_detail_show_all_0".equals(tag)) {
                    return new DialogLostBaggageDetailShowAllBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lost_baggage_detail_show_all is invalid. Received: " + tag);
            case 117:
                if ("layout/dialog_meal_t_c_0".equals(tag)) {
                    return new DialogMealTCBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_meal_t_c is invalid. Received: " + tag);
            case 118:
                // Last id in this block. A layout added here needs a new case with its own id, a
                // tag literal, a message and an import for its binding class.
                if ("layout/dialog_negative_checkin_0".equals(tag)) {
                    return new DialogNegativeCheckinBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_negative_checkin is invalid. Received: " + tag);
            case 119:
                if ("layout/dialog_passenger_seat_0".equals(tag)) {
                    return new DialogPassengerSeatBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_passenger_seat is invalid. Received: " + tag);
            case 120:
                if ("layout/dialog_payment_waiting_vpa_0".equals(tag)) {
                    return new DialogPaymentWaitingVpaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_payment_waiting_vpa is invalid. Received: " + tag);
            case 121:
                if ("layout/dialog_post_payment_select_passenger_0".equals(tag)) {
                    return new DialogPostPaymentSelectPassengerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_post_payment_select_passenger is invalid. Received: " + tag);
            case 122:
                if ("layout/dialog_promo_code_offers_0".equals(tag)) {
                    return new DialogPromoCodeOffersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_code_offers is invalid. Received: " + tag);
            case 123:
                if ("layout/dialog_quick_board_view_all_benefits_0".equals(tag)) {
                    return new DialogQuickBoardViewAllBenefitsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_quick_board_view_all_benefits is invalid. Received: " + tag);
            case 124:
                if ("layout/dialog_relationsip_picker_0".equals(tag)) {
                    return new DialogRelationsipPickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_relationsip_picker is invalid. Received: " + tag);
            case 125:
                if ("layout/dialog_seat_selection_emergency_0".equals(tag)) {
                    return new DialogSeatSelectionEmergencyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_seat_selection_emergency is invalid. Received: " + tag);
            case 126:
                if ("layout/dialog_seat_type_0".equals(tag)) {
                    return new DialogSeatTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_seat_type is invalid. Received: " + tag);
            case 127:
                if ("layout/dialog_select_gst_0".equals(tag)) {
                    return new DialogSelectGstBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_gst is invalid. Received: " + tag);
            case 128:
                if ("layout/dialog_select_other_bank_0".equals(tag)) {
                    return new DialogSelectOtherBankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_other_bank is invalid. Received: " + tag);
            case 129:
                if ("layout/dialog_select_passenger_0".equals(tag)) {
                    return new DialogSelectPassengerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_passenger is invalid. Received: " + tag);
            case 130:
                if ("layout/dialog_select_question_0".equals(tag)) {
                    return new DialogSelectQuestionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_question is invalid. Received: " + tag);
            case 131:
                if ("layout/dialog_sport_music_equipment_0".equals(tag)) {
                    return new DialogSportMusicEquipmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sport_music_equipment is invalid. Received: " + tag);
            case 132:
                if ("layout/dialog_travel_assistance_detail_0".equals(tag)) {
                    return new DialogTravelAssistanceDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_assistance_detail is invalid. Received: " + tag);
            case 133:
                if ("layout/dialog_travel_assistance_detail_show_all_0".equals(tag)) {
                    return new DialogTravelAssistanceDetailShowAllBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_assistance_detail_show_all is invalid. Received: " + tag);
            case 134:
                if ("layout/dialog_travel_pop_up_data_0".equals(tag)) {
                    return new DialogTravelPopUpDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_pop_up_data is invalid. Received: " + tag);
            case 135:
                if ("layout/dialog_unable_to_check_in_0".equals(tag)) {
                    return new DialogUnableToCheckInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_unable_to_check_in is invalid. Received: " + tag);
            case 136:
                if ("layout/dialog_upsell_addons_home_0".equals(tag)) {
                    return new DialogUpsellAddonsHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_upsell_addons_home is invalid. Received: " + tag);
            case 137:
                if ("layout/dynamic_from_to_0".equals(tag)) {
                    return new DynamicFromToBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_from_to is invalid. Received: " + tag);
            case 138:
                if ("layout/emergency_detail_checkin_tnc_0".equals(tag)) {
                    return new EmergencyDetailCheckinTncBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for emergency_detail_checkin_tnc is invalid. Received: " + tag);
            case 139:
                if ("layout/expandable_payment_flex_header_layout_0".equals(tag)) {
                    return new ExpandablePaymentFlexHeaderLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expandable_payment_flex_header_layout is invalid. Received: " + tag);
            case 140:
                if ("layout/expandable_payment_parent_header_layout_0".equals(tag)) {
                    return new ExpandablePaymentParentHeaderLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expandable_payment_parent_header_layout is invalid. Received: " + tag);
            case 141:
                if ("layout/fares_grid_0".equals(tag)) {
                    return new FaresGridBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fares_grid is invalid. Received: " + tag);
            case 142:
                if ("layout/flight_search_multicity_item1_0".equals(tag)) {
                    return new FlightSearchMulticityItem1Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flight_search_multicity_item1 is invalid. Received: " + tag);
            case 143:
                if ("layout/flight_status_filter_0".equals(tag)) {
                    return new FlightStatusFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flight_status_filter is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_add_edit_gst_information_0".equals(tag)) {
                    return new FragmentAddEditGstInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_gst_information is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_add_new_passenger_0".equals(tag)) {
                    return new FragmentAddNewPassengerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_new_passenger is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_add_on_0".equals(tag)) {
                    return new FragmentAddOnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_on is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_addon_meal_filter_0".equals(tag)) {
                    return new FragmentAddonMealFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_addon_meal_filter is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_airomatic_meal_list_0".equals(tag)) {
                    return new FragmentAiromaticMealListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_airomatic_meal_list is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_at_glance_dialog_0".equals(tag)) {
                    return new FragmentAtGlanceDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_at_glance_dialog is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_baggage_declaration_0".equals(tag)) {
                    return new FragmentBaggageDeclarationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baggage_declaration is invalid. Received: " + tag);
            // Null means the id is not in this block, which differs from the throws above: those
            // mean the id was known but the view's tag did not match. Callers must handle a null
            // result.
            default:
                return null;
        }
    }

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
          return new FragmentBoardingPassBinding(bindingComponent, root);
        }
        // An in-range id with a non-matching tag means the root was not inflated from the layout
        // this id names. Throwing stops a binding class from being attached to a view tree it does
        // not describe.
        throw new IllegalArgumentException("The tag for fragment_boarding_pass is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_boarding_pass_list_0".equals(tag)) {
          return new FragmentBoardingPassListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_boarding_pass_list is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_booking_notification_0".equals(tag)) {
          return new FragmentBookingNotificationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_notification is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_cancel_booking_0".equals(tag)) {
          return new FragmentCancelBookingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_booking is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_cancel_flight_0".equals(tag)) {
          return new FragmentCancelFlightBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_flight is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_card_detail_0".equals(tag)) {
          return new FragmentCardDetailBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_change_flight_0".equals(tag)) {
          return new FragmentChangeFlightBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_change_flight is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_check_in_0".equals(tag)) {
          return new FragmentCheckInBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_check_in_home_0".equals(tag)) {
          return new FragmentCheckInHomeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in_home is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_check_in_listing_0".equals(tag)) {
          return new FragmentCheckInListingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in_listing is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_city_bottom_sheet_0".equals(tag)) {
          return new FragmentCityBottomSheetBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_city_bottom_sheet is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_completed_cancelled_bookings_0".equals(tag)) {
          return new FragmentCompletedCancelledBookingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_completed_cancelled_bookings is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_current_bookings_0".equals(tag)) {
          return new FragmentCurrentBookingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_current_bookings is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_dangerous_goods_0".equals(tag)) {
          return new FragmentDangerousGoodsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_dangerous_goods is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_declare_bag_0".equals(tag)) {
          return new FragmentDeclareBagBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_declare_bag is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_edit_booking_0".equals(tag)) {
          return new FragmentEditBookingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_booking is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_fare_category_desc_0".equals(tag)) {
          return new FragmentFareCategoryDescBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_fare_category_desc is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_fare_summary_dialog_0".equals(tag)) {
          return new FragmentFareSummaryDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_fare_summary_dialog is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_favorite_passenger_list_0".equals(tag)) {
          return new FragmentFavoritePassengerListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_passenger_list is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_flight_status_0".equals(tag)) {
          return new FragmentFlightStatusBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_flight_status_result_0".equals(tag)) {
          return new FragmentFlightStatusResultBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status_result is invalid. Received: " + tag);
      }
      case  176: {
        // Tags are compared whole, not by prefix. "fragment_flight_status_result_0" cannot match
        // here, and the same holds for check_in versus check_in_home or login versus
        // login_with_otp.
        if ("layout/fragment_flight_status_result_v2_0".equals(tag)) {
          return new FragmentFlightStatusResultV2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_status_result_v2 is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_free_cancellation_0".equals(tag)) {
          return new FragmentFreeCancellationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cancellation is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_free_cancellation_list_with_journey_0".equals(tag)) {
          return new FragmentFreeCancellationListWithJourneyBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cancellation_list_with_journey is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_gst_detail_list_0".equals(tag)) {
          return new FragmentGstDetailListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_gst_detail_list is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_gud_nite_kit_0".equals(tag)) {
          return new FragmentGudNiteKitBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_gud_nite_kit is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  183: {
        // From this case through 186 the layout names carry a segment that the binding class names
        // lack. The class cannot be derived from the tag text for these four, so each id, tag and
        // class trio must be kept exactly as written.
        if ("layout/fragment_indigo_cash_0".equals(tag)) {
          return new FragmentCashBinding(bindingComponent, root);
        }
        // The message names the layout rather than the binding class, so a failure points at the
        // layout file even where the two names differ.
        throw new IllegalArgumentException("The tag for fragment_indigo_cash is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_indigo_promise_0".equals(tag)) {
          return new FragmentPromiseBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_promise is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_indigo_retro_0".equals(tag)) {
          return new FragmentRetroBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_retro is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_indigo_rewards_0".equals(tag)) {
          return new FragmentRewardsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_indigo_rewards is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_live_flight_status_map_0".equals(tag)) {
          return new FragmentLiveFlightStatusMapBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_live_flight_status_map is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_login_with_otp_0".equals(tag)) {
          return new FragmentLoginWithOtpBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_otp is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_login_with_password_0".equals(tag)) {
          return new FragmentLoginWithPasswordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_password is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_lost_baggage_0".equals(tag)) {
          return new FragmentLostBaggageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_lost_baggage is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_meal_for_passenger_0".equals(tag)) {
          return new FragmentMealForPassengerBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_for_passenger is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_meal_list_0".equals(tag)) {
          return new FragmentMealListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_list is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_meal_passenger_listing_0".equals(tag)) {
          return new FragmentMealPassengerListingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_passenger_listing is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_meals_0".equals(tag)) {
          return new FragmentMealsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_meals is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_my_bookings_main_0".equals(tag)) {
          return new FragmentMyBookingsMainBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bookings_main is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new FragmentNewPasswordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_offer_notification_0".equals(tag)) {
          return new FragmentOfferNotificationBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_notification is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/fragment_other_booking_0".equals(tag)) {
          return new FragmentOtherBookingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_other_booking is invalid. Received: " + tag);
      }
    }
    // The switch has no default, so any id outside 151 to 200 ends here and returns null instead
    // of throwing. Null means the id is not one this method handles, while an in-range id with a
    // wrong tag always throws, so callers must check for null.
    return null;
  }

    // Builds the binding for layout ids 201 to 250 after checking the root view's tag.
    private final ViewDataBinding buildLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case either returns a new binding or throws, so no case falls through and no break
        // is needed. A case added without a return or a throw would run on into the next case. It
        // would then test that case's tag and throw with the wrong layout name.
        switch (layoutId) {
            // Each id and its tag form a fixed pair: 201 must select fragment_otp and nothing
            // else. The ids run in alphabetical order of layout name, from fragment_otp at 201 to
            // home_header_small at 250. Swapping two numbers would make every view of both layouts
            // fail its tag check, because each tag names the layout the other id now expects.
            case 201:
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException and ends in the throw below. The match is exact. The tag
                // must be "layout/" followed by the layout name and "_0", and any other suffix,
                // prefix or letter case is rejected the same way as a wrong name.
                if ("layout/fragment_otp_0".equals(tag)) {
                  return new FragmentOtpBinding(component, view);
                }
              // Reaching this line means the id selected fragment_otp but the view's tag did not
              // match it. The message includes the received tag, and string concatenation prints
              // "null" when the view had no tag. This lets the exception text tell a missing tag
              // apart from a tag that names some other layout.
              throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
            case 202:
                if ("layout/fragment_passenger_details_view_pager_item_new_0".equals(tag)) {
                  return new FragmentPassengerDetailsViewPagerItemNewBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_passenger_details_view_pager_item_new is invalid. Received: " + tag);
            case 203:
                if ("layout/fragment_passport_eligibility_0".equals(tag)) {
                  return new FragmentPassportEligibilityBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_passport_eligibility is invalid. Received: " + tag);
            case 204:
                if ("layout/fragment_password_changed_0".equals(tag)) {
                  return new FragmentPasswordChangedBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_password_changed is invalid. Received: " + tag);
            case 205:
                if ("layout/fragment_payment_options_0".equals(tag)) {
                  return new FragmentPaymentOptionsBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_payment_options is invalid. Received: " + tag);
            case 206:
                if ("layout/fragment_post_payment_0".equals(tag)) {
                  return new FragmentPostPaymentBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_post_payment is invalid. Received: " + tag);
            case 207:
                if ("layout/fragment_review_flight_0".equals(tag)) {
                  return new FragmentReviewFlightBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_review_flight is invalid. Received: " + tag);
            case 208:
                if ("layout/fragment_reward_detail_0".equals(tag)) {
                  return new FragmentRewardDetailBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
            case 209:
                if ("layout/fragment_reward_login_0".equals(tag)) {
                  return new FragmentRewardLoginBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_reward_login is invalid. Received: " + tag);
            case 210:
                if ("layout/fragment_reward_otp_0".equals(tag)) {
                  return new FragmentRewardOtpBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_reward_otp is invalid. Received: " + tag);
            case 211:
                if ("layout/fragment_rewards_benefit_0".equals(tag)) {
                  return new FragmentRewardsBenefitBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_rewards_benefit is invalid. Received: " + tag);
            case 212:
                if ("layout/fragment_rewards_home_0".equals(tag)) {
                  return new FragmentRewardsHomeBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_rewards_home is invalid. Received: " + tag);
            case 213:
                if ("layout/fragment_rewards_profile_0".equals(tag)) {
                  return new FragmentRewardsProfileBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_rewards_profile is invalid. Received: " + tag);
            case 214:
                if ("layout/fragment_search_flight_result_0".equals(tag)) {
                  return new FragmentSearchFlightResultBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_search_flight_result is invalid. Received: " + tag);
            case 215:
                if ("layout/fragment_searchform_bottom_sheet_0".equals(tag)) {
                  return new FragmentSearchformBottomSheetBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_searchform_bottom_sheet is invalid. Received: " + tag);
            case 216:
                if ("layout/fragment_select_card_0".equals(tag)) {
                  return new FragmentSelectCardBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_select_card is invalid. Received: " + tag);
            case 217:
                if ("layout/fragment_send_otp_via_email_0".equals(tag)) {
                  return new FragmentSendOtpViaEmailBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_send_otp_via_email is invalid. Received: " + tag);
            case 218:
                if ("layout/fragment_six_e_combo_0".equals(tag)) {
                  return new FragmentSixEComboBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_six_e_combo is invalid. Received: " + tag);
            case 219:
                if ("layout/fragment_six_e_flex_0".equals(tag)) {
                  return new FragmentSixEFlexBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_six_e_flex is invalid. Received: " + tag);
            case 220:
                // The layout name fragment_six_eprime is spelled differently from the class
                // FragmentSixEPrimeBinding. The tag string must follow the layout spelling, so the
                // string cannot be rebuilt from the class name.
                if ("layout/fragment_six_eprime_0".equals(tag)) {
                  return new FragmentSixEPrimeBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_six_eprime is invalid. Received: " + tag);
            case 221:
                if ("layout/fragment_special_fares_desc_0".equals(tag)) {
                  return new FragmentSpecialFaresDescBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_special_fares_desc is invalid. Received: " + tag);
            case 222:
                if ("layout/fragment_splitpnr_0".equals(tag)) {
                  return new FragmentSplitpnrBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_splitpnr is invalid. Received: " + tag);
            case 223:
                if ("layout/fragment_splitpnr_tabview_0".equals(tag)) {
                  return new FragmentSplitpnrTabviewBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_splitpnr_tabview is invalid. Received: " + tag);
            case 224:
                if ("layout/fragment_tnc_privacy_policy_0".equals(tag)) {
                  return new FragmentTncPrivacyPolicyBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_tnc_privacy_policy is invalid. Received: " + tag);
            case 225:
                // The digit stays inside the layout name as top_up_6e, and the tag must keep it in
                // that position.
                if ("layout/fragment_top_up_6e_listing_0".equals(tag)) {
                  return new FragmentTopUp6eListingBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_top_up_6e_listing is invalid. Received: " + tag);
            case 226:
                if ("layout/fragment_top_ups_passenger_listing_0".equals(tag)) {
                  return new FragmentTopUpsPassengerListingBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_top_ups_passenger_listing is invalid. Received: " + tag);
            case 227:
                if ("layout/fragment_top_ups_passenger_listing_with_journey_0".equals(tag)) {
                  return new FragmentTopUpsPassengerListingWithJourneyBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_top_ups_passenger_listing_with_journey is invalid. Received: " + tag);
            case 228:
                if ("layout/fragment_travel_assistance_0".equals(tag)) {
                  return new FragmentTravelAssistanceBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_travel_assistance is invalid. Received: " + tag);
            case 229:
                if ("layout/fragment_upcoming_booking_0".equals(tag)) {
                  return new FragmentUpcomingBookingBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_upcoming_booking is invalid. Received: " + tag);
            case 230:
                if ("layout/fragment_user_profile_0".equals(tag)) {
                  return new FragmentUserProfileBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
            case 231:
                if ("layout/fragment_user_promotion_0".equals(tag)) {
                  return new FragmentUserPromotionBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_user_promotion is invalid. Received: " + tag);
            case 232:
                if ("layout/fragment_user_update_document_0".equals(tag)) {
                  return new FragmentUserUpdateDocumentBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_user_update_document is invalid. Received: " + tag);
            case 233:
                if ("layout/fragment_vtl_non_vtl_bottom_sheet_0".equals(tag)) {
                  return new FragmentVtlNonVtlBottomSheetBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_vtl_non_vtl_bottom_sheet is invalid. Received: " + tag);
            case 234:
                if ("layout/fragment_vtl_non_vtl_desc_0".equals(tag)) {
                  return new FragmentVtlNonVtlDescBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for fragment_vtl_non_vtl_desc is invalid. Received: " + tag);
            case 235:
                if ("layout/free_cancellation_benefits_item_0".equals(tag)) {
                  return new FreeCancellationBenefitsItemBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for free_cancellation_benefits_item is invalid. Received: " + tag);
            case 236:
                if ("layout/free_cancellation_tnc_item_0".equals(tag)) {
                  return new FreeCancellationTncItemBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for free_cancellation_tnc_item is invalid. Received: " + tag);
            case 237:
                if ("layout/get_packing_0".equals(tag)) {
                  return new GetPackingBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for get_packing is invalid. Received: " + tag);
            case 238:
                if ("layout/grid_prime_0".equals(tag)) {
                  return new GridPrimeBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for grid_prime is invalid. Received: " + tag);
            case 239:
                if ("layout/gud_nite_custom_tab_item_0".equals(tag)) {
                  return new GudNiteCustomTabItemBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for gud_nite_custom_tab_item is invalid. Received: " + tag);
            case 240:
                if ("layout/gud_nite_pager_item_0".equals(tag)) {
                  return new GudNitePagerItemBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for gud_nite_pager_item is invalid. Received: " + tag);
            case 241:
                if ("layout/hdfc_bank_redirection_activity_0".equals(tag)) {
                  return new HdfcBankRedirectionActivityBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for hdfc_bank_redirection_activity is invalid. Received: " + tag);
            case 242:
                if ("layout/header_view_cancel_flight_0".equals(tag)) {
                  return new HeaderViewCancelFlightBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_cancel_flight is invalid. Received: " + tag);
            case 243:
                if ("layout/header_view_change_flight_0".equals(tag)) {
                  return new HeaderViewChangeFlightBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_change_flight is invalid. Received: " + tag);
            case 244:
                if ("layout/header_view_how_it_works_0".equals(tag)) {
                  return new HeaderViewHowItWorksBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_how_it_works is invalid. Received: " + tag);
            case 245:
                // The tag and the message use the layout name header_view_meal_t_n_c, not the
                // class name. Renaming HeaderViewMealTncBinding changes neither string. Only a
                // change to the layout's own name would require new strings here.
                if ("layout/header_view_meal_t_n_c_0".equals(tag)) {
                  return new HeaderViewMealTncBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_meal_t_n_c is invalid. Received: " + tag);
            case 246:
                if ("layout/header_view_popular_gateway_0".equals(tag)) {
                  return new HeaderViewPopularGatewayBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_popular_gateway is invalid. Received: " + tag);
            case 247:
                if ("layout/header_view_prime_0".equals(tag)) {
                  return new HeaderViewPrimeBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for header_view_prime is invalid. Received: " + tag);
            case 248:
                if ("layout/home_carousals_banner_layout_0".equals(tag)) {
                  return new HomeCarousalsBannerLayoutBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for home_carousals_banner_layout is invalid. Received: " + tag);
            case 249:
                if ("layout/home_header_large_0".equals(tag)) {
                  return new HomeHeaderLargeBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for home_header_large is invalid. Received: " + tag);
            case 250:
                if ("layout/home_header_small_0".equals(tag)) {
                  return new HomeHeaderSmallBinding(component, view);
                }
              throw new IllegalArgumentException("The tag for home_header_small is invalid. Received: " + tag);
          }
        // An id outside 201 to 250 reaches this line without any tag check and yields null instead
        // of an exception. The tag is never read for such ids, so even a tag naming one of the
        // layouts above does not produce a binding here.
        return null;
    }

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
          return new ItemFlightStatusResultHeaderV2Binding(component, view);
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
          return new ItemFlightStatusResultLayoverExpandHeaderV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_expand_header_v2 is invalid. Received: " + tag);
      }
      case  353: {
        // This layout is separate from the one at id 352. The two names differ in spelling and in
        // the "_v2" suffix, and each must keep its own tag string exactly as written or the match
        // fails.
        if ("layout/item_flight_status_result_layover_expend_header_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverExpendHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_expend_header is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/item_flight_status_result_layover_header_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_header is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/item_flight_status_result_layover_header_v2_0".equals(tag)) {
          return new ItemFlightStatusResultLayoverHeaderV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_result_layover_header_v2 is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/item_flight_status_results_cancelled_child_0".equals(tag)) {
          return new ItemFlightStatusResultsCancelledChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_cancelled_child is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/item_flight_status_results_child_0".equals(tag)) {
          return new ItemFlightStatusResultsChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/item_flight_status_results_child_new_0".equals(tag)) {
          return new ItemFlightStatusResultsChildNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child_new is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/item_flight_status_results_child_new_v2_0".equals(tag)) {
          return new ItemFlightStatusResultsChildNewV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flight_status_results_child_new_v2 is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/item_fnpl_0".equals(tag)) {
          return new ItemFnplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fnpl is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/item_free_cancellation_benefits_0".equals(tag)) {
          return new ItemFreeCancellationBenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_benefits is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/item_free_cancellation_child_0".equals(tag)) {
          return new ItemFreeCancellationChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_child is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/item_free_cancellation_header_0".equals(tag)) {
          return new ItemFreeCancellationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_header is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/item_free_cancellation_passenger_0".equals(tag)) {
          return new ItemFreeCancellationPassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancellation_passenger is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/item_frequently_asked_ques_0".equals(tag)) {
          return new ItemFrequentlyAskedQuesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_frequently_asked_ques is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/item_get_packing_full_adapter_0".equals(tag)) {
          return new ItemGetPackingFullAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_packing_full_adapter is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/item_get_packing_half_adapter_0".equals(tag)) {
          return new ItemGetPackingHalfAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_packing_half_adapter is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/item_glance_adapter_0".equals(tag)) {
          return new ItemGlanceAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_adapter is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/item_glance_header_0".equals(tag)) {
          return new ItemGlanceHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_header is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/item_glance_passenger_0".equals(tag)) {
          return new ItemGlancePassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glance_passenger is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/item_grid_fares_0".equals(tag)) {
          return new ItemGridFaresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_fares is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/item_grid_popular_destinations_0".equals(tag)) {
          return new ItemGridPopularDestinationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_popular_destinations is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/item_grid_popular_gateways_0".equals(tag)) {
          return new ItemGridPopularGatewaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_popular_gateways is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/item_gst_detail_0".equals(tag)) {
          return new ItemGstDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gst_detail is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/item_gud_nite_kit_listing_0".equals(tag)) {
          return new ItemGudNiteKitListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_kit_listing is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/item_gud_nite_size_chart_0".equals(tag)) {
          return new ItemGudNiteSizeChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_size_chart is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/item_gud_nite_tnc_0".equals(tag)) {
          return new ItemGudNiteTncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gud_nite_tnc is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/item_header_flexi_fare_0".equals(tag)) {
          return new ItemHeaderFlexiFareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_flexi_fare is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/item_health_terms_0".equals(tag)) {
          return new ItemHealthTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_terms is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/item_hold_pay_later_0".equals(tag)) {
          return new ItemHoldPayLaterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hold_pay_later is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/item_home_check_in_tab_0".equals(tag)) {
          return new ItemHomeCheckInTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_check_in_tab is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/item_home_promotional_banner_0".equals(tag)) {
          return new ItemHomePromotionalBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_promotional_banner is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  384: {
        // From here through id 387, the binding class names do not follow the layout names. The
        // tag and the error text use the layout name, while the constructor uses the class name.
        // Renaming only one side breaks the match between them.
        if ("layout/item_indigo_benfits_adapter_0".equals(tag)) {
          return new ItemAirlineBenfitsAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_benfits_adapter is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/item_indigo_cash_0".equals(tag)) {
          return new ItemAirlineCashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_cash is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/item_indigo_emergency_0".equals(tag)) {
          return new ItemAirlineEmergencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_emergency is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/item_indigo_promise_0".equals(tag)) {
          return new ItemAirlinePromiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_indigo_promise is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/item_itinerary_additional_services_0".equals(tag)) {
          return new ItemItineraryAdditionalServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_itinerary_additional_services is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/item_journey_info_adapter_0".equals(tag)) {
          return new ItemJourneyInfoAdapterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journey_info_adapter is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/item_layout_addon_child_0".equals(tag)) {
          return new ItemLayoutAddonChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_addon_child is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/item_layout_addon_header_0".equals(tag)) {
          return new ItemLayoutAddonHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_addon_header is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/item_lost_baggage_header_0".equals(tag)) {
          return new ItemLostBaggageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lost_baggage_header is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/item_meal_category_header_0".equals(tag)) {
          return new ItemMealCategoryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_category_header is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/item_meal_filter_0".equals(tag)) {
          return new ItemMealFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_filter is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/item_meal_filter_header_0".equals(tag)) {
          return new ItemMealFilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_filter_header is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/item_meal_listing_0".equals(tag)) {
          return new ItemMealListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_listing is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/item_net_banking_0".equals(tag)) {
          return new ItemNetBankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_banking is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/item_notification_status_list_0".equals(tag)) {
          return new ItemNotificationStatusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_status_list is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/item_pager_upsell_addons_home_0".equals(tag)) {
          return new ItemPagerUpsellAddonsHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_upsell_addons_home is invalid. Received: " + tag);
      }
    }
    // Returned for every id not handled from 351 to 400, so no exception is raised for an unknown
    // id. Callers must treat null as "no binding for this id", not as a failed tag check, which
    // always throws instead.
    return null;
  }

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
              return new ItemSeatPlaneTopBinding(factory, root);
            }
            // The message gives the layout name without the "layout/" prefix or the "_0" suffix,
            // then appends the received tag by string concatenation, so a missing tag shows up as
            // "Received: null" and a wrong one shows its full text.
            throw new IllegalArgumentException("The tag for item_seat_plane_top is invalid. Received: " + (object));
          }
            case  452: {
            if ("layout/item_seat_selection_add_seat_0".equals(object)) {
              return new ItemSeatSelectionAddSeatBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_add_seat is invalid. Received: " + (object));
          }
            case  453: {
            if ("layout/item_seat_selection_alphabet_4_0".equals(object)) {
              return new ItemSeatSelectionAlphabet4Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_4 is invalid. Received: " + (object));
          }
            case  454: {
            if ("layout/item_seat_selection_alphabet_6_0".equals(object)) {
              return new ItemSeatSelectionAlphabet6Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_6 is invalid. Received: " + (object));
          }
            case  455: {
            if ("layout/item_seat_selection_alphabet_9_0".equals(object)) {
              return new ItemSeatSelectionAlphabet9Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_9 is invalid. Received: " + (object));
          }
            case  456: {
            if ("layout/item_seat_selection_alphabet_business_0".equals(object)) {
              return new ItemSeatSelectionAlphabetBusinessBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_alphabet_business is invalid. Received: " + (object));
          }
            case  457: {
            if ("layout/item_seat_selection_crossing_0".equals(object)) {
              return new ItemSeatSelectionCrossingBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_crossing is invalid. Received: " + (object));
          }
            case  458: {
            if ("layout/item_seat_selection_doors_0".equals(object)) {
              return new ItemSeatSelectionDoorsBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_doors is invalid. Received: " + (object));
          }
            case  459: {
            if ("layout/item_seat_selection_emergency_0".equals(object)) {
              return new ItemSeatSelectionEmergencyBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_emergency is invalid. Received: " + (object));
          }
            case  460: {
            if ("layout/item_seat_selection_exit_0".equals(object)) {
              return new ItemSeatSelectionExitBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_exit is invalid. Received: " + (object));
          }
            case  461: {
            // This tag differs from the one in case 460 only by its middle part. Because equals
            // compares whole strings, a root tagged for the plain exit layout never gets the
            // wide-body binding, and the reverse also holds.
            if ("layout/item_seat_selection_exit_wide_body_0".equals(object)) {
              return new ItemSeatSelectionExitWideBodyBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_exit_wide_body is invalid. Received: " + (object));
          }
            case  462: {
            if ("layout/item_seat_selection_footer_flight_selection_0".equals(object)) {
              return new ItemSeatSelectionFooterFlightSelectionBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_footer_flight_selection is invalid. Received: " + (object));
          }
            case  463: {
            if ("layout/item_seat_selection_passenger_0".equals(object)) {
              return new ItemSeatSelectionPassengerBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_passenger is invalid. Received: " + (object));
          }
            case  464: {
            if ("layout/item_seat_selection_passenger_seat_0".equals(object)) {
              return new ItemSeatSelectionPassengerSeatBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_passenger_seat is invalid. Received: " + (object));
          }
            case  465: {
            if ("layout/item_seat_selection_seat_0".equals(object)) {
              return new ItemSeatSelectionSeatBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat is invalid. Received: " + (object));
          }
            case  466: {
            // The match is exact, so this tag cannot be taken for the one in case 465 even though
            // the two names share a long prefix. The numbered alphabet and seat variants in the
            // surrounding cases rely on the same exactness, as do 4, 6 and 9.
            if ("layout/item_seat_selection_seat_2_0".equals(object)) {
              return new ItemSeatSelectionSeat2Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_2 is invalid. Received: " + (object));
          }
            case  467: {
            if ("layout/item_seat_selection_seat_4_0".equals(object)) {
              return new ItemSeatSelectionSeat4Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_4 is invalid. Received: " + (object));
          }
            case  468: {
            if ("layout/item_seat_selection_seat_6_0".equals(object)) {
              return new ItemSeatSelectionSeat6Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_6 is invalid. Received: " + (object));
          }
            case  469: {
            if ("layout/item_seat_selection_seat_9_0".equals(object)) {
              return new ItemSeatSelectionSeat9Binding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_9 is invalid. Received: " + (object));
          }
            case  470: {
            if ("layout/item_seat_selection_seat_business_0".equals(object)) {
              return new ItemSeatSelectionSeatBusinessBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_business is invalid. Received: " + (object));
          }
            case  471: {
            if ("layout/item_seat_selection_seat_small_0".equals(object)) {
              return new ItemSeatSelectionSeatSmallBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_seat_small is invalid. Received: " + (object));
          }
            case  472: {
            if ("layout/item_seat_selection_segment_0".equals(object)) {
              return new ItemSeatSelectionSegmentBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_segment is invalid. Received: " + (object));
          }
            case  473: {
            if ("layout/item_seat_selection_space_0".equals(object)) {
              return new ItemSeatSelectionSpaceBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_space is invalid. Received: " + (object));
          }
            case  474: {
            if ("layout/item_seat_selection_toilet_0".equals(object)) {
              return new ItemSeatSelectionToiletBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_selection_toilet is invalid. Received: " + (object));
          }
            case  475: {
            if ("layout/item_seat_type_0".equals(object)) {
              return new ItemSeatTypeBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_seat_type is invalid. Received: " + (object));
          }
            case  476: {
            if ("layout/item_segment_carrier_info_0".equals(object)) {
              return new ItemSegmentCarrierInfoBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_segment_carrier_info is invalid. Received: " + (object));
          }
            case  477: {
            if ("layout/item_select_card_header_0".equals(object)) {
              return new ItemSelectCardHeaderBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_card_header is invalid. Received: " + (object));
          }
            case  478: {
            if ("layout/item_select_category_subcategory_0".equals(object)) {
              return new ItemSelectCategorySubcategoryBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_category_subcategory is invalid. Received: " + (object));
          }
            case  479: {
            if ("layout/item_select_gst_0".equals(object)) {
              return new ItemSelectGstBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_gst is invalid. Received: " + (object));
          }
            case  480: {
            if ("layout/item_select_meal_filter_0".equals(object)) {
              return new ItemSelectMealFilterBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_meal_filter is invalid. Received: " + (object));
          }
            case  481: {
            if ("layout/item_select_passenger_adults_0".equals(object)) {
              return new ItemSelectPassengerAdultsBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_adults is invalid. Received: " + (object));
          }
            case  482: {
            if ("layout/item_select_passenger_children_0".equals(object)) {
              return new ItemSelectPassengerChildrenBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_children is invalid. Received: " + (object));
          }
            case  483: {
            if ("layout/item_select_passenger_infants_0".equals(object)) {
              return new ItemSelectPassengerInfantsBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_infants is invalid. Received: " + (object));
          }
            case  484: {
            if ("layout/item_select_passenger_senior_citizen_0".equals(object)) {
              return new ItemSelectPassengerSeniorCitizenBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_select_passenger_senior_citizen is invalid. Received: " + (object));
          }
            case  485: {
            if ("layout/item_selected_add_on_0".equals(object)) {
              return new ItemSelectedAddOnBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_selected_add_on is invalid. Received: " + (object));
          }
            case  486: {
            if ("layout/item_senior_citizen_fare_message_0".equals(object)) {
              return new ItemSeniorCitizenFareMessageBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_senior_citizen_fare_message is invalid. Received: " + (object));
          }
            case  487: {
            if ("layout/item_share_details_0".equals(object)) {
              return new ItemShareDetailsBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_share_details is invalid. Received: " + (object));
          }
            case  488: {
            if ("layout/item_shopping_categories_0".equals(object)) {
              return new ItemShoppingCategoriesBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_shopping_categories is invalid. Received: " + (object));
          }
            case  489: {
            if ("layout/item_six_e_prime_0".equals(object)) {
              return new ItemSixEPrimeBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_prime is invalid. Received: " + (object));
          }
            case  490: {
            if ("layout/item_six_e_top_ups_adapter_0".equals(object)) {
              return new ItemSixETopUpsAdapterBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_top_ups_adapter is invalid. Received: " + (object));
          }
            case  491: {
            if ("layout/item_six_e_top_ups_post_payment_0".equals(object)) {
              return new ItemSixETopUpsPostPaymentBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_e_top_ups_post_payment is invalid. Received: " + (object));
          }
            case  492: {
            if ("layout/item_six_extra_adapter_0".equals(object)) {
              return new ItemSixExtraAdapterBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_six_extra_adapter is invalid. Received: " + (object));
          }
            case  493: {
            if ("layout/item_sixe_combo_0".equals(object)) {
              return new ItemSixeComboBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_sixe_combo is invalid. Received: " + (object));
          }
            case  494: {
            if ("layout/item_source_destination_flight_status_0".equals(object)) {
              return new ItemSourceDestinationFlightStatusBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_source_destination_flight_status is invalid. Received: " + (object));
          }
            case  495: {
            if ("layout/item_special_fare_0".equals(object)) {
              return new ItemSpecialFareBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_special_fare is invalid. Received: " + (object));
          }
            case  496: {
            if ("layout/item_special_fare_error_msg_0".equals(object)) {
              return new ItemSpecialFareErrorMsgBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_special_fare_error_msg is invalid. Received: " + (object));
          }
            case  497: {
            if ("layout/item_spends_category_legend_0".equals(object)) {
              return new ItemSpendsCategoryLegendBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_spends_category_legend is invalid. Received: " + (object));
          }
            case  498: {
            if ("layout/item_split_pnr_list_detail_0".equals(object)) {
              return new ItemSplitPnrListDetailBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_list_detail is invalid. Received: " + (object));
          }
            case  499: {
            if ("layout/item_split_pnr_list_pax_detail_0".equals(object)) {
              return new ItemSplitPnrListPaxDetailBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_list_pax_detail is invalid. Received: " + (object));
          }
            case  500: {
            // This is the top of the handled range; an id of 501 or above is not matched here and
            // ends in the null return below. An id under 451 is likewise not matched and also
            // returns null.
            if ("layout/item_split_pnr_pax_detail_0".equals(object)) {
              return new ItemSplitPnrPaxDetailBinding(factory, root);
            }
            throw new IllegalArgumentException("The tag for item_split_pnr_pax_detail is invalid. Received: " + (object));
          }
    }
    // Only an id that matches no case gets here, because every case either returns or throws. Such
    // an id yields null rather than an exception, so callers must read null as "id not handled
    // here" and not as a bad tag; a wrong tag for a known id always throws instead.
    return null;
  }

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

    /**
     * Builds the binding for one layout id in the range 551 to 600. localizedLayoutId picks the
     * case, and the tag must then equal that layout's exact string or the call throws
     * IllegalArgumentException. Any id outside the range returns null, so callers must read null
     * as "no layout for this id" rather than as a failure.
     */
    private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Every case ends in either a return or a throw, so no case falls through to the next one.
        // A new case needs the same shape to keep that true.
        switch (localizedLayoutId) {
            // Ids rise from 551 in the same order as the layout names sort alphabetically, from
            // layout_info_window at 551 to payment_total_amount_footer at 600. Each id must stay
            // paired with its own tag string. If an id is matched to another layout's tag, this
            // case throws for views of the right layout.
            case 551:
                // The literal is the receiver of equals, so a null tag compares false instead of
                // raising NullPointerException. It then reaches the throw below, whose message
                // reads "Received: null". Only the "_0" tag is accepted, and a view of this layout
                // carrying any other suffix is rejected.
                if ("layout/layout_info_window_0".equals(tag)) {
                    // Each call creates a new binding and nothing is cached, so two calls with the
                    // same view give two distinct binding objects.
                    return new LayoutInfoWindowBinding(component, view);
                }
                // The message names the layout expected for this id and echoes the tag actually
                // received. For example, id 551 with tag "layout/layout_no_data_0" reports "The
                // tag for layout_info_window is invalid. Received: layout/layout_no_data_0".
                throw new IllegalArgumentException("The tag for layout_info_window is invalid. Received: " + tag);
            case 552:
                if ("layout/layout_item_fare_cat_desc_0".equals(tag)) {
                    return new LayoutItemFareCatDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_fare_cat_desc is invalid. Received: " + tag);
            case 553:
                if ("layout/layout_item_fnpl_info_0".equals(tag)) {
                    return new LayoutItemFnplInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_fnpl_info is invalid. Received: " + tag);
            case 554:
                if ("layout/layout_item_inner_line_permit_0".equals(tag)) {
                    return new LayoutItemInnerLinePermitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_inner_line_permit is invalid. Received: " + tag);
            case 555:
                if ("layout/layout_item_payment_welcome_benefit_0".equals(tag)) {
                    return new LayoutItemPaymentWelcomeBenefitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_payment_welcome_benefit is invalid. Received: " + tag);
            case 556:
                if ("layout/layout_item_terminal_change_0".equals(tag)) {
                    return new LayoutItemTerminalChangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_terminal_change is invalid. Received: " + tag);
            case 557:
                if ("layout/layout_item_undo_check_in_0".equals(tag)) {
                    return new LayoutItemUndoCheckInBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_undo_check_in is invalid. Received: " + tag);
            // The match is on the whole string, not a prefix, so the tag for
            // layout_itinerary_plan_b_updated does not satisfy this case, and the reverse also
            // holds at 559.
            case 558:
                if ("layout/layout_itinerary_plan_b_0".equals(tag)) {
                    return new LayoutItineraryPlanBBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_itinerary_plan_b is invalid. Received: " + tag);
            case 559:
                if ("layout/layout_itinerary_plan_b_updated_0".equals(tag)) {
                    return new LayoutItineraryPlanBUpdatedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_itinerary_plan_b_updated is invalid. Received: " + tag);
            case 560:
                if ("layout/layout_login_with_fb_0".equals(tag)) {
                    return new LayoutLoginWithFbBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_login_with_fb is invalid. Received: " + tag);
            case 561:
                if ("layout/layout_medical_valid_reg_certificate_desc_0".equals(tag)) {
                    return new LayoutMedicalValidRegCertificateDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_medical_valid_reg_certificate_desc is invalid. Received: " + tag);
            case 562:
                if ("layout/layout_medical_warrior_salute_0".equals(tag)) {
                    return new LayoutMedicalWarriorSaluteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_medical_warrior_salute is invalid. Received: " + tag);
            case 563:
                if ("layout/layout_my_booking_promotional_offers_0".equals(tag)) {
                    return new LayoutMyBookingPromotionalOffersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_booking_promotional_offers is invalid. Received: " + tag);
            case 564:
                // The tag for layout_nationality_add_passenger shares this prefix but still fails
                // here, because equals needs an exact match. Each of the two layouts only succeeds
                // under its own id.
                if ("layout/layout_nationality_0".equals(tag)) {
                    return new LayoutNationalityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_nationality is invalid. Received: " + tag);
            case 565:
                if ("layout/layout_nationality_add_passenger_0".equals(tag)) {
                    return new LayoutNationalityAddPassengerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_nationality_add_passenger is invalid. Received: " + tag);
            case 566:
                if ("layout/layout_no_data_0".equals(tag)) {
                    return new LayoutNoDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
            case 567:
                if ("layout/layout_ok_to_board_desc_list_0".equals(tag)) {
                    return new LayoutOkToBoardDescListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_ok_to_board_desc_list is invalid. Received: " + tag);
            case 568:
                if ("layout/layout_partner_booking_options_0".equals(tag)) {
                    return new LayoutPartnerBookingOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_partner_booking_options is invalid. Received: " + tag);
            case 569:
                if ("layout/layout_partner_print_flight_0".equals(tag)) {
                    return new LayoutPartnerPrintFlightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_partner_print_flight is invalid. Received: " + tag);
            case 570:
                if ("layout/layout_pay_checkbox_0".equals(tag)) {
                    return new LayoutPayCheckboxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pay_checkbox is invalid. Received: " + tag);
            case 571:
                if ("layout/layout_payment_large_header_0".equals(tag)) {
                    return new LayoutPaymentLargeHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_large_header is invalid. Received: " + tag);
            case 572:
                if ("layout/layout_payment_small_header_0".equals(tag)) {
                    return new LayoutPaymentSmallHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_small_header is invalid. Received: " + tag);
            case 573:
                if ("layout/layout_payment_welcome_benefits_0".equals(tag)) {
                    return new LayoutPaymentWelcomeBenefitsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_welcome_benefits is invalid. Received: " + tag);
            case 574:
                if ("layout/layout_post_payment_email_itinerary_0".equals(tag)) {
                    return new LayoutPostPaymentEmailItineraryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_post_payment_email_itinerary is invalid. Received: " + tag);
            case 575:
                if ("layout/layout_price_senior_ct_0".equals(tag)) {
                    return new LayoutPriceSeniorCtBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_price_senior_ct is invalid. Received: " + tag);
            case 576:
                if ("layout/layout_profile_header_0".equals(tag)) {
                    return new LayoutProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_header is invalid. Received: " + tag);
            case 577:
                if ("layout/layout_promotional_offers_0".equals(tag)) {
                    return new LayoutPromotionalOffersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_promotional_offers is invalid. Received: " + tag);
            case 578:
                if ("layout/layout_redeem_points_0".equals(tag)) {
                    return new LayoutRedeemPointsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_redeem_points is invalid. Received: " + tag);
            case 579:
                if ("layout/layout_retro_claim_search_results_0".equals(tag)) {
                    return new LayoutRetroClaimSearchResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_retro_claim_search_results is invalid. Received: " + tag);
            case 580:
                if ("layout/layout_srp_bottom_view_new_0".equals(tag)) {
                    return new LayoutSrpBottomViewNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_srp_bottom_view_new is invalid. Received: " + tag);
            case 581:
                if ("layout/layout_srp_fare_info_header_new_0".equals(tag)) {
                    return new LayoutSrpFareInfoHeaderNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_srp_fare_info_header_new is invalid. Received: " + tag);
            case 582:
                if ("layout/layout_srp_no_data_new_0".equals(tag)) {
                    return new LayoutSrpNoDataNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_srp_no_data_new is invalid. Received: " + tag);
            case 583:
                if ("layout/layout_srp_offers_0".equals(tag)) {
                    return new LayoutSrpOffersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_srp_offers is invalid. Received: " + tag);
            case 584:
                if ("layout/layout_srp_time_filter_new_0".equals(tag)) {
                    return new LayoutSrpTimeFilterNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_srp_time_filter_new is invalid. Received: " + tag);
            case 585:
                if ("layout/layout_sub_item_welcome_benefit_0".equals(tag)) {
                    return new LayoutSubItemWelcomeBenefitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sub_item_welcome_benefit is invalid. Received: " + tag);
            case 586:
                if ("layout/layout_toolbar_bottomsheet_0".equals(tag)) {
                    return new LayoutToolbarBottomsheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar_bottomsheet is invalid. Received: " + tag);
            case 587:
                if ("layout/layout_vax_fare_terms_0".equals(tag)) {
                    return new LayoutVaxFareTermsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_vax_fare_terms is invalid. Received: " + tag);
            case 588:
                if ("layout/layout_vtl_non_vtl_0".equals(tag)) {
                    return new LayoutVtlNonVtlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_vtl_non_vtl is invalid. Received: " + tag);
            case 589:
                if ("layout/nav_divider_item_0".equals(tag)) {
                    return new NavDividerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_divider_item is invalid. Received: " + tag);
            case 590:
                if ("layout/nav_expend_menu_item_0".equals(tag)) {
                    return new NavExpendMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_expend_menu_item is invalid. Received: " + tag);
            case 591:
                if ("layout/nav_expend_special_assistance_menu_item_0".equals(tag)) {
                    return new NavExpendSpecialAssistanceMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_expend_special_assistance_menu_item is invalid. Received: " + tag);
            case 592:
                if ("layout/nav_footer_menu_item_0".equals(tag)) {
                    return new NavFooterMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_footer_menu_item is invalid. Received: " + tag);
            case 593:
                if ("layout/nav_header_home_0".equals(tag)) {
                    return new NavHeaderHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
            case 594:
                if ("layout/nav_item_menu_0".equals(tag)) {
                    return new NavItemMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item_menu is invalid. Received: " + tag);
            case 595:
                if ("layout/nav_services_menu_item_0".equals(tag)) {
                    return new NavServicesMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_services_menu_item is invalid. Received: " + tag);
            case 596:
                if ("layout/nav_special_assistance_header_menu_0".equals(tag)) {
                    return new NavSpecialAssistanceHeaderMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_special_assistance_header_menu is invalid. Received: " + tag);
            case 597:
                if ("layout/offer_carousel_0".equals(tag)) {
                    return new OfferCarouselBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_carousel is invalid. Received: " + tag);
            case 598:
                if ("layout/passengers_custom_tab_0".equals(tag)) {
                    return new PassengersCustomTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for passengers_custom_tab is invalid. Received: " + tag);
            case 599:
                if ("layout/passengers_details_book_flight_0".equals(tag)) {
                    return new PassengersDetailsBookFlightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for passengers_details_book_flight is invalid. Received: " + tag);
            // 600 is the highest id handled here. A layout added after payment_total_amount_footer
            // needs its own case, or its id falls to default and yields null.
            case 600:
                if ("layout/payment_total_amount_footer_0".equals(tag)) {
                    return new PaymentTotalAmountFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_total_amount_footer is invalid. Received: " + tag);
            // An unknown id returns null, while a known id with the wrong tag throws, so a caller
            // can tell the two apart.
            default:
                return null;
        }
    }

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
        // "layout/popular_destination_grid_0" builds a PopularDestinationGridBinding.
        if ("layout/popular_destination_grid_0".equals(tag)) {
                    return new PopularDestinationGridBinding(bindingComponent, view);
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
                    return new PopularGatewaysGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popular_gateways_grid is invalid. Received: " + tag);
      }
      case  603:  {
        // The layout name in the tag must stay identical to the one in the binding class and the
        // error message. Changing only one of the three breaks the match for this id, or makes the
        // message name the wrong layout.
        if ("layout/post_payment_aizwal_message_link_0".equals(tag)) {
                    return new PostPaymentAizwalMessageLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_aizwal_message_link is invalid. Received: " + tag);
      }
      case  604:  {
        if ("layout/post_payment_booking_options_0".equals(tag)) {
                    return new PostPaymentBookingOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_booking_options is invalid. Received: " + tag);
      }
      case  605:  {
        if ("layout/post_payment_bottom_sheet_modify_additional_0".equals(tag)) {
                    return new PostPaymentBottomSheetModifyAdditionalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_bottom_sheet_modify_additional is invalid. Received: " + tag);
      }
      case  606:  {
        if ("layout/post_payment_contact_details_0".equals(tag)) {
                    return new PostPaymentContactDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_contact_details is invalid. Received: " + tag);
      }
      case  607:  {
        if ("layout/post_payment_flex_pay_date_time_0".equals(tag)) {
                    return new PostPaymentFlexPayDateTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_flex_pay_date_time is invalid. Received: " + tag);
      }
      case  608:  {
        if ("layout/post_payment_hold_date_time_0".equals(tag)) {
                    return new PostPaymentHoldDateTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_hold_date_time is invalid. Received: " + tag);
      }
      case  609:  {
        // Names that start with a digit group, such as "6e", appear in the tag exactly as written.
        // The class name spells them as "6e", while other layouts spell the same letters out as
        // "SixE". Each tag and class pair must be kept as it stands.
        if ("layout/post_payment_item_6e_prime_detail_0".equals(tag)) {
                    return new PostPaymentItem6ePrimeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_6e_prime_detail is invalid. Received: " + tag);
      }
      case  610:  {
        if ("layout/post_payment_item_flight_details_0".equals(tag)) {
                    return new PostPaymentItemFlightDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_flight_details is invalid. Received: " + tag);
      }
      case  611:  {
        if ("layout/post_payment_item_more_info_0".equals(tag)) {
                    return new PostPaymentItemMoreInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_more_info is invalid. Received: " + tag);
      }
      case  612:  {
        if ("layout/post_payment_item_multi_city_0".equals(tag)) {
                    return new PostPaymentItemMultiCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_multi_city is invalid. Received: " + tag);
      }
      case  613:  {
        if ("layout/post_payment_item_multi_city_trip_info_0".equals(tag)) {
                    return new PostPaymentItemMultiCityTripInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_multi_city_trip_info is invalid. Received: " + tag);
      }
      case  614:  {
        if ("layout/post_payment_item_passenger_details_0".equals(tag)) {
                    return new PostPaymentItemPassengerDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_passenger_details is invalid. Received: " + tag);
      }
      case  615:  {
        if ("layout/post_payment_item_round_trip_0".equals(tag)) {
                    return new PostPaymentItemRoundTripBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_round_trip is invalid. Received: " + tag);
      }
      case  616:  {
        if ("layout/post_payment_item_ticket_confirm_header_0".equals(tag)) {
                    return new PostPaymentItemTicketConfirmHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_item_ticket_confirm_header is invalid. Received: " + tag);
      }
      case  617:  {
        if ("layout/post_payment_passenger_summary_0".equals(tag)) {
                    return new PostPaymentPassengerSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_passenger_summary is invalid. Received: " + tag);
      }
      case  618:  {
        if ("layout/post_payment_six_e_top_ups_0".equals(tag)) {
                    return new PostPaymentSixETopUpsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_six_e_top_ups is invalid. Received: " + tag);
      }
      case  619:  {
        if ("layout/post_payment_undo_check_in_0".equals(tag)) {
                    return new PostPaymentUndoCheckInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_payment_undo_check_in is invalid. Received: " + tag);
      }
      case  620:  {
        // Ids 620 and 621 are a large and a small variant with separate tags and classes. A view
        // inflated from one variant's layout throws if it is passed with the other variant's id.
        if ("layout/prime_6e_header_large_0".equals(tag)) {
                    return new Prime6eHeaderLargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_6e_header_large is invalid. Received: " + tag);
      }
      case  621:  {
        if ("layout/prime_6e_header_small_0".equals(tag)) {
                    return new Prime6eHeaderSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_6e_header_small is invalid. Received: " + tag);
      }
      case  622:  {
        if ("layout/prime_label_layout_0".equals(tag)) {
                    return new PrimeLabelLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for prime_label_layout is invalid. Received: " + tag);
      }
      case  623:  {
        if ("layout/recent_search_item_0".equals(tag)) {
                    return new RecentSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recent_search_item is invalid. Received: " + tag);
      }
      case  624:  {
        if ("layout/recent_searches_0".equals(tag)) {
                    return new RecentSearchesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recent_searches is invalid. Received: " + tag);
      }
      case  625:  {
        if ("layout/reward_confirmation_fragment_0".equals(tag)) {
                    return new RewardConfirmationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_confirmation_fragment is invalid. Received: " + tag);
      }
      case  626:  {
        if ("layout/reward_indicator_line_0".equals(tag)) {
                    return new RewardIndicatorLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_indicator_line is invalid. Received: " + tag);
      }
      case  627:  {
        if ("layout/reward_other_details_fragment_0".equals(tag)) {
                    return new RewardOtherDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_other_details_fragment is invalid. Received: " + tag);
      }
      case  628:  {
        if ("layout/reward_personal_details_fragment_0".equals(tag)) {
                    return new RewardPersonalDetailsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_personal_details_fragment is invalid. Received: " + tag);
      }
      case  629:  {
        if ("layout/reward_registration_layout_0".equals(tag)) {
                    return new RewardRegistrationLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_registration_layout is invalid. Received: " + tag);
      }
      case  630:  {
        if ("layout/rewards_large_header_0".equals(tag)) {
                    return new RewardsLargeHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_large_header is invalid. Received: " + tag);
      }
      case  631:  {
        if ("layout/search_flight_result_toolbar_0".equals(tag)) {
                    return new SearchFlightResultToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_flight_result_toolbar is invalid. Received: " + tag);
      }
      case  632:  {
        if ("layout/seven_day_calendar_item_0".equals(tag)) {
                    return new SevenDayCalendarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for seven_day_calendar_item is invalid. Received: " + tag);
      }
      case  633:  {
        // Layouts 633 to 639 follow the same rule as the others. Each needs its own exact tag, and
        // a view from one of these layouts is rejected under any neighbouring id.
        if ("layout/shimmer_add_passenger_0".equals(tag)) {
                    return new ShimmerAddPassengerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_add_passenger is invalid. Received: " + tag);
      }
      case  634:  {
        if ("layout/shimmer_at_glance_0".equals(tag)) {
                    return new ShimmerAtGlanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_at_glance is invalid. Received: " + tag);
      }
      case  635:  {
        if ("layout/shimmer_flight_status_result_0".equals(tag)) {
                    return new ShimmerFlightStatusResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_flight_status_result is invalid. Received: " + tag);
      }
      case  636:  {
        if ("layout/shimmer_search_result_effect_0".equals(tag)) {
                    return new ShimmerSearchResultEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_search_result_effect is invalid. Received: " + tag);
      }
      case  637:  {
        if ("layout/shimmer_search_result_footer_0".equals(tag)) {
                    return new ShimmerSearchResultFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_search_result_footer is invalid. Received: " + tag);
      }
      case  638:  {
        if ("layout/shimmer_seat_selection_0".equals(tag)) {
                    return new ShimmerSeatSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_seat_selection is invalid. Received: " + tag);
      }
      case  639:  {
        if ("layout/shimmer_topup_item_0".equals(tag)) {
                    return new ShimmerTopupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_topup_item is invalid. Received: " + tag);
      }
      case  640:  {
        if ("layout/six_bar_fragment_0".equals(tag)) {
                    return new SixBarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_bar_fragment is invalid. Received: " + tag);
      }
      case  641:  {
        if ("layout/six_e_custom_tab_item_liquer_0".equals(tag)) {
                    return new SixECustomTabItemLiquerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_custom_tab_item_liquer is invalid. Received: " + tag);
      }
      case  642:  {
        if ("layout/six_e_top_ups_0".equals(tag)) {
                    return new SixETopUpsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_top_ups is invalid. Received: " + tag);
      }
      case  643:  {
        if ("layout/six_e_xtra_0".equals(tag)) {
                    return new SixEXtraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for six_e_xtra is invalid. Received: " + tag);
      }
      case  644:  {
        if ("layout/srp_promocode_dialog_0".equals(tag)) {
                    return new SrpPromocodeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for srp_promocode_dialog is invalid. Received: " + tag);
      }
      case  645:  {
        if ("layout/toolbar_flight_status_0".equals(tag)) {
                    return new ToolbarFlightStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_flight_status is invalid. Received: " + tag);
      }
      case  646:  {
        if ("layout/tooltip_extra_seat_passenger_0".equals(tag)) {
                    return new TooltipExtraSeatPassengerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_extra_seat_passenger is invalid. Received: " + tag);
      }
      case  647:  {
        if ("layout/top_up_6e_header_large_0".equals(tag)) {
                    return new TopUp6eHeaderLargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_up_6e_header_large is invalid. Received: " + tag);
      }
      case  648:  {
        if ("layout/top_up_6e_header_small_0".equals(tag)) {
                    return new TopUp6eHeaderSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_up_6e_header_small is invalid. Received: " + tag);
      }
      case  649:  {
        if ("layout/topup_selected_journey_list_item_0".equals(tag)) {
                    return new TopupSelectedJourneyListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_selected_journey_list_item is invalid. Received: " + tag);
      }
      case  650:  {
        // Id 650 is the last id in this method. Id 651, the next layout in the sequence, is only
        // matched by the second switch.
        if ("layout/travel_assistance_benefits_item_0".equals(tag)) {
                    return new TravelAssistanceBenefitsItemBinding(bindingComponent, view);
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
        // TravelAssistanceHeaderSmallBinding. With any other tag, or with a null tag, it
        // throws.
        if ("layout/travel_assistance_header_small_0".equals(tag)) {
                    return new TravelAssistanceHeaderSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_assistance_header_small is invalid. Received: " + tag);
      }
      case  652:  {
        if ("layout/travel_assistance_tnc_item_0".equals(tag)) {
                    return new TravelAssistanceTncItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for travel_assistance_tnc_item is invalid. Received: " + tag);
      }
      case  653:  {
        if ("layout/user_profile_footer_0".equals(tag)) {
                    return new UserProfileFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_footer is invalid. Received: " + tag);
      }
      case  654:  {
        if ("layout/user_profile_header_large_0".equals(tag)) {
                    return new UserProfileHeaderLargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header_large is invalid. Received: " + tag);
      }
      case  655:  {
        if ("layout/user_profile_header_small_0".equals(tag)) {
                    return new UserProfileHeaderSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header_small is invalid. Received: " + tag);
      }
      case  656:  {
        if ("layout/wallet_offer_0".equals(tag)) {
                    // Id 656 accepts only "layout/wallet_offer_0". A wrong tag for this id throws,
                    // while an id of 658 or higher returns null without looking at the tag.
                    return new WalletOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_offer is invalid. Received: " + tag);
      }
      case  657:  {
        // Id 657 is the highest id either switch accepts. A layout added after it needs a new
        // case, and that case must not reuse an id already listed in either method.
        if ("layout/whatsapp_opt_in_layout_0".equals(tag)) {
                    return new WhatsappOptInLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for whatsapp_opt_in_layout is invalid. Received: " + tag);
      }
      case  658:  {
        if ("layout/payment_options_footer_0".equals(tag)) {
                    return new PaymentOptionsFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_options_footer is invalid. Received: " + tag);
      }
      case  659:  {
        if ("layout/payment_options_header_0".equals(tag)) {
                    return new PaymentOptionsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_options_header is invalid. Received: " + tag);
      }
      case  671:  {
        if ("layout/activity_scratch_card_0".equals(tag)) {
                    return new ScratchCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card is invalid. Received: " + tag);
      }
      case  672:  {
        if ("layout/activity_scratch_card_info_0".equals(tag)) {
                    return new ScratchCardInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card_info is invalid. Received: " + tag);
      }
      case  673:  {
        if ("layout/activity_scratch_card_list_0".equals(tag)) {
                    return new ScratchCardListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scratch_card_list is invalid. Received: " + tag);
      }
      case  690:  {
        if ("layout/item_redeem_voucher_v2_0".equals(tag)) {
                    return new ItemRedeemVoucherV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_redeem_voucher_v2 is invalid. Received: " + tag);
      }
      case  691:  {
        if ("layout/item_cash_credit_v2_0".equals(tag)) {
                    return new ItemCashCreditV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_credit_v2 is invalid. Received: " + tag);
      }
      case  692:  {
        if ("layout/voucher_amount_layout_0".equals(tag)) {
                    return new VoucherAmountLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_amount_layout is invalid. Received: " + tag);
      }
      case  693:  {
        if ("layout/add_voucher_layout_0".equals(tag)) {
                    return new AddVoucherLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_voucher_layout is invalid. Received: " + tag);
      }
      case  694:  {
        if ("layout/payment_summary_v2_0".equals(tag)) {
                    return new PaymentSummaryV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_summary_v2 is invalid. Received: " + tag);
      }
      case  695:  {
        if ("layout/payment_bottom_v2_0".equals(tag)) {
                    return new PaymentBottomV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_bottom_v2 is invalid. Received: " + tag);
      }
      case  696:  {
        if ("layout/activity_payment_v2_0".equals(tag)) {
                    return new ActivityPaymentV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_v2 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this switch does not list. A wrong tag on a listed id never gets here,
    // because each case either returns a binding or throws.
    return null;
  }

    // Builds the lookup table that maps layout resource IDs to their layout indexes.
    private static void initLayoutIdLookup() {
        // This local is a second reference to the same static table, so every put below writes
        // into layoutIds itself.
        SparseIntArray local = layoutIds;
        // Indexes begin at 1 because 0 is what get returns for a missing key. They run in ASCII
        // order of the layout names, so the activity_ group takes 1 to 26. Inserting a name that
        // sorts between two entries would shift every later index by one to keep the run gapless.
        local.put(R.layout.activity_add_passenger, 1);
        local.put(R.layout.activity_airomatic_items, 2);
        local.put(R.layout.activity_base_with_frame, 3);
        local.put(R.layout.activity_boarding_pass, 4);
        local.put(R.layout.activity_booking_details, 5);
        local.put(R.layout.activity_cancel_flight, 6);
        local.put(R.layout.activity_change_flight, 7);
        local.put(R.layout.activity_contact_us, 8);
        local.put(R.layout.activity_faq, 9);
        local.put(R.layout.activity_flight_status_result, 10);
        local.put(R.layout.activity_home, 11);
        local.put(R.layout.activity_landing, 12);
        local.put(R.layout.activity_login, 13);
        local.put(R.layout.activity_notification, 14);
        local.put(R.layout.activity_passport_eligibility, 15);
        local.put(R.layout.activity_passport_info, 16);
        local.put(R.layout.activity_passport_visa_details, 17);
        local.put(R.layout.activity_payment, 18);
        local.put(R.layout.activity_review_booking, 19);
        local.put(R.layout.activity_search_flight_result, 20);
        local.put(R.layout.activity_seat_selection, 21);
        local.put(R.layout.activity_splash, 22);
        local.put(R.layout.activity_top_ups, 23);
        local.put(R.layout.activity_user_profile, 24);
        local.put(R.layout.activity_user_registration, 25);
        local.put(R.layout.activity_wheelchair_assistance, 26);
        // The ordering is by full name, not by prefix group. add_favourite_psg_header_large (27)
        // comes directly after activity_wheelchair_assistance (26) because "ad" sorts after "ac".
        local.put(R.layout.add_favourite_psg_header_large, 27);
        local.put(R.layout.add_favourite_psg_header_small, 28);
        local.put(R.layout.add_on_header_large, 29);
        local.put(R.layout.add_on_header_large_lbg, 30);
        local.put(R.layout.add_passenger_header_large, 31);
        local.put(R.layout.add_passenger_header_small, 32);
        local.put(R.layout.add_retro_header_large, 33);
        local.put(R.layout.add_retro_header_small, 34);
        local.put(R.layout.add_rewards_header_large, 35);
        local.put(R.layout.add_rewards_header_small, 36);
        local.put(R.layout.add_visa_details_layout, 37);
        // '_' sorts before lowercase letters. So add_visa_details_layout (37) comes before
        // additional_banner_layout (38), and additional_banner_layout comes before
        // addons_extra_baggage_fragment (39).
        local.put(R.layout.additional_banner_layout, 38);
        local.put(R.layout.addons_extra_baggage_fragment, 39);
        local.put(R.layout.advertise_banner_layout, 40);
        local.put(R.layout.alert_back_press, 41);
        local.put(R.layout.alert_extra_seat_not_available, 42);
        local.put(R.layout.alert_not_able_to_check_in, 43);
        local.put(R.layout.alert_passenger_not_checked_in, 44);
        local.put(R.layout.alert_rate_us, 45);
        local.put(R.layout.alert_vpa_back_press, 46);
        local.put(R.layout.alert_web_auto_check_in_successful, 47);
        local.put(R.layout.alert_web_check_in, 48);
        local.put(R.layout.alert_web_check_in_initiated, 49);
        local.put(R.layout.alert_white_dialog_msg, 50);
        local.put(R.layout.app_bar_home, 51);
        local.put(R.layout.at_a_glance_header_large, 52);
        local.put(R.layout.bag_declaration_pax_item, 53);
        local.put(R.layout.baggage_t_c, 54);
        local.put(R.layout.baggage_t_n_c_item, 55);
        local.put(R.layout.blank_view, 56);
        local.put(R.layout.book_flight_fragment, 57);
        local.put(R.layout.book_flight_one_round_multiway, 58);
        local.put(R.layout.book_flight_recycler, 59);
        local.put(R.layout.book_flight_special_fare_recycler, 60);
        local.put(R.layout.bottom_sheet_auto_checkin_info, 61);
        local.put(R.layout.bottom_sheet_cancel_booking, 62);
        local.put(R.layout.bottom_sheet_cancel_booking_info, 63);
        local.put(R.layout.bottom_sheet_change_language, 64);
        local.put(R.layout.bottom_sheet_fragment_find_booking, 65);
        local.put(R.layout.bottom_sheet_fragment_get_itinerary, 66);
        local.put(R.layout.bottom_sheet_fragment_my_booking_options, 67);
        local.put(R.layout.bottom_sheet_info_vax, 68);
        local.put(R.layout.bottom_sheet_meal_for_multiple_passenger, 69);
        local.put(R.layout.bottom_sheet_meal_item_detail, 70);
        local.put(R.layout.bottom_sheet_send_email, 71);
        local.put(R.layout.bottom_sheet_update_contact_details, 72);
        local.put(R.layout.bottom_view_seat_selection, 73);
        local.put(R.layout.card_details_large_header, 74);
        local.put(R.layout.contact_us_item_ask_question, 75);
        local.put(R.layout.contact_us_item_corporate_office, 76);
        local.put(R.layout.contact_us_item_faq, 77);
        local.put(R.layout.contact_us_item_international_reservation, 78);
        local.put(R.layout.contact_us_item_registered_office, 79);
        local.put(R.layout.content_home, 80);
        local.put(R.layout.custom_meal_tab, 81);
        local.put(R.layout.custom_tab_pnr, 82);
        local.put(R.layout.delete_account_fragment, 83);
        // The dialog_ layouts hold the contiguous run 84 to 136. dynamic_from_to takes 137 because
        // "dy" sorts after every "di" name.
        local.put(R.layout.dialog_add_flexi, 84);
        local.put(R.layout.dialog_baggage_allowance, 85);
        local.put(R.layout.dialog_category_subcategory_selection, 86);
        local.put(R.layout.dialog_check_in_bag_boarding, 87);
        local.put(R.layout.dialog_continue_without_promo, 88);
        local.put(R.layout.dialog_delete_account, 89);
        local.put(R.layout.dialog_extra_seat_info, 90);
        local.put(R.layout.dialog_fair_price_summary, 91);
        local.put(R.layout.dialog_flight_status_date, 92);
        local.put(R.layout.dialog_flight_status_filter, 93);
        local.put(R.layout.dialog_fragment_cancel_flight, 94);
        local.put(R.layout.dialog_fragment_fare_category_desc, 95);
        local.put(R.layout.dialog_fragment_payment_break_up, 96);
        local.put(R.layout.dialog_fragment_search_airport, 97);
        local.put(R.layout.dialog_fragment_search_filter, 98);
        local.put(R.layout.dialog_fragment_select_city, 99);
        local.put(R.layout.dialog_fragment_select_country, 100);
        local.put(R.layout.dialog_fragment_select_currency, 101);
        local.put(R.layout.dialog_fragment_select_designation, 102);
        local.put(R.layout.dialog_fragment_select_nationality, 103);
        local.put(R.layout.dialog_fragment_select_occupation, 104);
        local.put(R.layout.dialog_fragment_select_preferred_address, 105);
        local.put(R.layout.dialog_fragment_select_residency, 106);
        local.put(R.layout.dialog_fragment_select_state, 107);
        local.put(R.layout.dialog_free_cancellation_detail, 108);
        local.put(R.layout.dialog_free_cancellation_detail_show_all, 109);
        local.put(R.layout.dialog_free_cancellation_pop_up_data, 110);
        local.put(R.layout.dialog_grey_app_messaging, 111);
        local.put(R.layout.dialog_header, 112);
        local.put(R.layout.dialog_hold_pnr, 113);
        local.put(R.layout.dialog_home_tabs_fragment, 114);
        local.put(R.layout.dialog_how_it_works, 115);
        local.put(R.layout.dialog_lost_baggage_detail_show_all, 116);
        local.put(R.layout.dialog_meal_t_c, 117);
        local.put(R.layout.dialog_negative_checkin, 118);
        local.put(R.layout.dialog_passenger_seat, 119);
        local.put(R.layout.dialog_payment_waiting_vpa, 120);
        local.put(R.layout.dialog_post_payment_select_passenger, 121);
        local.put(R.layout.dialog_promo_code_offers, 122);
        local.put(R.layout.dialog_quick_board_view_all_benefits, 123);
        local.put(R.layout.dialog_relationsip_picker, 124);
        local.put(R.layout.dialog_seat_selection_emergency, 125);
        local.put(R.layout.dialog_seat_type, 126);
        local.put(R.layout.dialog_select_gst, 127);
        local.put(R.layout.dialog_select_other_bank, 128);
        local.put(R.layout.dialog_select_passenger, 129);
        local.put(R.layout.dialog_select_question, 130);
        local.put(R.layout.dialog_sport_music_equipment, 131);
        local.put(R.layout.dialog_travel_assistance_detail, 132);
        local.put(R.layout.dialog_travel_assistance_detail_show_all, 133);
        local.put(R.layout.dialog_travel_pop_up_data, 134);
        local.put(R.layout.dialog_unable_to_check_in, 135);
        local.put(R.layout.dialog_upsell_addons_home, 136);
        local.put(R.layout.dynamic_from_to, 137);
        local.put(R.layout.emergency_detail_checkin_tnc, 138);
        local.put(R.layout.expandable_payment_flex_header_layout, 139);
        local.put(R.layout.expandable_payment_parent_header_layout, 140);
        local.put(R.layout.fares_grid, 141);
        local.put(R.layout.flight_search_multicity_item1, 142);
        local.put(R.layout.flight_status_filter, 143);
        // The fragment_ layouts hold the contiguous run 144 to 234, between flight_status_filter
        // (143) and free_cancellation_benefits_item (235).
        local.put(R.layout.fragment_add_edit_gst_information, 144);
        local.put(R.layout.fragment_add_new_passenger, 145);
        local.put(R.layout.fragment_add_on, 146);
        local.put(R.layout.fragment_addon_meal_filter, 147);
        local.put(R.layout.fragment_airomatic_meal_list, 148);
        local.put(R.layout.fragment_at_glance_dialog, 149);
        local.put(R.layout.fragment_baggage_declaration, 150);
        local.put(R.layout.fragment_boarding_pass, 151);
        local.put(R.layout.fragment_boarding_pass_list, 152);
        local.put(R.layout.fragment_booking_notification, 153);
        local.put(R.layout.fragment_cancel_booking, 154);
        local.put(R.layout.fragment_cancel_flight, 155);
        local.put(R.layout.fragment_card_detail, 156);
        local.put(R.layout.fragment_change_flight, 157);
        local.put(R.layout.fragment_check_in, 158);
        local.put(R.layout.fragment_check_in_home, 159);
        local.put(R.layout.fragment_check_in_listing, 160);
        local.put(R.layout.fragment_city_bottom_sheet, 161);
        local.put(R.layout.fragment_completed_cancelled_bookings, 162);
        local.put(R.layout.fragment_contact_us, 163);
        local.put(R.layout.fragment_current_bookings, 164);
        local.put(R.layout.fragment_dangerous_goods, 165);
        local.put(R.layout.fragment_declare_bag, 166);
        local.put(R.layout.fragment_edit_booking, 167);
        local.put(R.layout.fragment_edit_profile, 168);
        local.put(R.layout.fragment_faq, 169);
        local.put(R.layout.fragment_fare_category_desc, 170);
        local.put(R.layout.fragment_fare_summary_dialog, 171);
        local.put(R.layout.fragment_favorite_passenger_list, 172);
        local.put(R.layout.fragment_feedback, 173);
        local.put(R.layout.fragment_flight_status, 174);
        local.put(R.layout.fragment_flight_status_result, 175);
        local.put(R.layout.fragment_flight_status_result_v2, 176);
        local.put(R.layout.fragment_forgot_password, 177);
        local.put(R.layout.fragment_free_cancellation, 178);
        local.put(R.layout.fragment_free_cancellation_list_with_journey, 179);
        local.put(R.layout.fragment_gst_detail_list, 180);
        local.put(R.layout.fragment_gud_nite_kit, 181);
        local.put(R.layout.fragment_home, 182);
        local.put(R.layout.fragment_indigo_cash, 183);
        local.put(R.layout.fragment_indigo_promise, 184);
        local.put(R.layout.fragment_indigo_retro, 185);
        local.put(R.layout.fragment_indigo_rewards, 186);
        local.put(R.layout.fragment_landing, 187);
        local.put(R.layout.fragment_live_flight_status_map, 188);
        local.put(R.layout.fragment_login, 189);
        local.put(R.layout.fragment_login_with_otp, 190);
        local.put(R.layout.fragment_login_with_password, 191);
        local.put(R.layout.fragment_lost_baggage, 192);
        local.put(R.layout.fragment_meal_for_passenger, 193);
        local.put(R.layout.fragment_meal_list, 194);
        local.put(R.layout.fragment_meal_passenger_listing, 195);
        local.put(R.layout.fragment_meals, 196);
        local.put(R.layout.fragment_my_bookings_main, 197);
        local.put(R.layout.fragment_new_password, 198);
        local.put(R.layout.fragment_offer_notification, 199);
        local.put(R.layout.fragment_other_booking, 200);
        local.put(R.layout.fragment_otp, 201);
        local.put(R.layout.fragment_passenger_details_view_pager_item_new, 202);
        local.put(R.layout.fragment_passport_eligibility, 203);
        local.put(R.layout.fragment_password_changed, 204);
        local.put(R.layout.fragment_payment_options, 205);
        local.put(R.layout.fragment_post_payment, 206);
        local.put(R.layout.fragment_review_flight, 207);
        local.put(R.layout.fragment_reward_detail, 208);
        local.put(R.layout.fragment_reward_login, 209);
        local.put(R.layout.fragment_reward_otp, 210);
        local.put(R.layout.fragment_rewards_benefit, 211);
        local.put(R.layout.fragment_rewards_home, 212);
        local.put(R.layout.fragment_rewards_profile, 213);
        local.put(R.layout.fragment_search_flight_result, 214);
        // fragment_searchform_bottom_sheet (215) follows fragment_search_flight_result (214)
        // because "search_" sorts before "searchf".
        local.put(R.layout.fragment_searchform_bottom_sheet, 215);
        local.put(R.layout.fragment_select_card, 216);
        local.put(R.layout.fragment_send_otp_via_email, 217);
        // fragment_six_e_combo (218) and fragment_six_e_flex (219) precede fragment_six_eprime
        // (220) because "six_e_" sorts before "six_ep".
        local.put(R.layout.fragment_six_e_combo, 218);
        local.put(R.layout.fragment_six_e_flex, 219);
        local.put(R.layout.fragment_six_eprime, 220);
        local.put(R.layout.fragment_special_fares_desc, 221);
        local.put(R.layout.fragment_splitpnr, 222);
        local.put(R.layout.fragment_splitpnr_tabview, 223);
        local.put(R.layout.fragment_tnc_privacy_policy, 224);
        local.put(R.layout.fragment_top_up_6e_listing, 225);
        local.put(R.layout.fragment_top_ups_passenger_listing, 226);
        local.put(R.layout.fragment_top_ups_passenger_listing_with_journey, 227);
        local.put(R.layout.fragment_travel_assistance, 228);
        local.put(R.layout.fragment_upcoming_booking, 229);
        local.put(R.layout.fragment_user_profile, 230);
        local.put(R.layout.fragment_user_promotion, 231);
        local.put(R.layout.fragment_user_update_document, 232);
        local.put(R.layout.fragment_vtl_non_vtl_bottom_sheet, 233);
        local.put(R.layout.fragment_vtl_non_vtl_desc, 234);
        local.put(R.layout.free_cancellation_benefits_item, 235);
        local.put(R.layout.free_cancellation_tnc_item, 236);
        local.put(R.layout.get_packing, 237);
        local.put(R.layout.grid_prime, 238);
        local.put(R.layout.gud_nite_custom_tab_item, 239);
        local.put(R.layout.gud_nite_pager_item, 240);
        local.put(R.layout.hdfc_bank_redirection_activity, 241);
        local.put(R.layout.header_view_cancel_flight, 242);
        local.put(R.layout.header_view_change_flight, 243);
        local.put(R.layout.header_view_how_it_works, 244);
        local.put(R.layout.header_view_meal_t_n_c, 245);
        local.put(R.layout.header_view_popular_gateway, 246);
        local.put(R.layout.header_view_prime, 247);
        local.put(R.layout.home_carousals_banner_layout, 248);
        local.put(R.layout.home_header_large, 249);
        local.put(R.layout.home_header_small, 250);
        local.put(R.layout.home_layout_promotional_offers, 251);
        local.put(R.layout.home_plan_b_layout, 252);
        local.put(R.layout.home_tabs, 253);
        local.put(R.layout.home_upcomming_booking_layout, 254);
        local.put(R.layout.include_contact_login, 255);
        local.put(R.layout.include_loading, 256);
        local.put(R.layout.indigo_alerts, 257);
        local.put(R.layout.indigo_benfits, 258);
        // The item_ layouts hold every index from 259 up to 500, the last entry in the table.
        local.put(R.layout.item_adapter_reservation_center, 259);
        local.put(R.layout.item_add_on, 260);
        local.put(R.layout.item_add_on_divider, 261);
        local.put(R.layout.item_add_on_total_price, 262);
        // Digits sort before letters, so item_add_passenger_1 (263) precedes
        // item_add_passenger_checkbox (264).
        local.put(R.layout.item_add_passenger_1, 263);
        local.put(R.layout.item_add_passenger_checkbox, 264);
        local.put(R.layout.item_add_passenger_children, 265);
        local.put(R.layout.item_add_passenger_contact, 266);
        local.put(R.layout.item_add_passenger_contact_base, 267);
        local.put(R.layout.item_add_passenger_default, 268);
        local.put(R.layout.item_add_passenger_footer, 269);
        local.put(R.layout.item_add_passenger_glance, 270);
        local.put(R.layout.item_add_passenger_gst, 271);
        local.put(R.layout.item_add_passenger_header, 272);
        local.put(R.layout.item_add_passenger_header_contact, 273);
        local.put(R.layout.item_add_passenger_infant, 274);
        local.put(R.layout.item_add_passenger_ltc_tnc, 275);
        local.put(R.layout.item_add_passenger_name, 276);
        local.put(R.layout.item_add_passenger_people, 277);
        local.put(R.layout.item_add_passenger_select_favourite, 278);
        local.put(R.layout.item_add_passenger_select_favourite_list, 279);
        local.put(R.layout.item_add_passenger_wheelchair, 280);
        local.put(R.layout.item_add_passport_visa1, 281);
        local.put(R.layout.item_add_passport_visa_header, 282);
        local.put(R.layout.item_add_passport_visa_name, 283);
        local.put(R.layout.item_add_psgr, 284);
        local.put(R.layout.item_add_psgr_header, 285);
        local.put(R.layout.item_advertise_banner_layout, 286);
        local.put(R.layout.item_airomatic_meal_listing, 287);
        local.put(R.layout.item_ask_question, 288);
        local.put(R.layout.item_at_glance_header_with_layover, 289);
        local.put(R.layout.item_at_glance_sticky_header, 290);
        local.put(R.layout.item_at_glance_tax, 291);
        local.put(R.layout.item_avail_benefit_step, 292);
        local.put(R.layout.item_baggage, 293);
        local.put(R.layout.item_baggage_allowance, 294);
        local.put(R.layout.item_baggage_indigo_benfits_adapter, 295);
        local.put(R.layout.item_bar_terms_and_condition, 296);
        local.put(R.layout.item_book_flight_from_to, 297);
        local.put(R.layout.item_book_flight_nepal, 298);
        local.put(R.layout.item_booking_detail_notification, 299);
        local.put(R.layout.item_booking_flight_status_notification, 300);
        local.put(R.layout.item_booking_notification_journey_detail, 301);
        local.put(R.layout.item_booking_terminal_detail_notification, 302);
        local.put(R.layout.item_bottom_sheet_home_tab, 303);
        local.put(R.layout.item_brb_slider, 304);
        local.put(R.layout.item_cancel_flight_journey_detail, 305);
        local.put(R.layout.item_card_detail, 306);
        local.put(R.layout.item_card_detail_name_header, 307);
        local.put(R.layout.item_card_detail_view_pager, 308);
        local.put(R.layout.item_card_title, 309);
        local.put(R.layout.item_card_view_recyclerview, 310);
        local.put(R.layout.item_change_flight_journey_detail, 311);
        local.put(R.layout.item_check_in_list, 312);
        local.put(R.layout.item_check_in_list_with_note, 313);
        local.put(R.layout.item_check_in_passenger, 314);
        local.put(R.layout.item_check_in_upcoming_booking, 315);
        local.put(R.layout.item_checkin_journey_segment_custom_tab, 316);
        local.put(R.layout.item_city, 317);
        local.put(R.layout.item_contact_us_faq, 318);
        local.put(R.layout.item_credit_card_details, 319);
        local.put(R.layout.item_crousal_adapter, 320);
        local.put(R.layout.item_dangerous_items_list, 321);
        local.put(R.layout.item_dangerous_list, 322);
        local.put(R.layout.item_debit_card_details, 323);
        local.put(R.layout.item_declaration_layout, 324);
        local.put(R.layout.item_digi_yatra_passenger_list, 325);
        local.put(R.layout.item_experience_card_header, 326);
        local.put(R.layout.item_experience_card_item, 327);
        local.put(R.layout.item_fair_summary_add_on, 328);
        local.put(R.layout.item_fair_summary_child_price, 329);
        local.put(R.layout.item_fair_summary_child_segment_seat, 330);
        local.put(R.layout.item_fair_summary_header_add_on, 331);
        local.put(R.layout.item_fair_summary_header_journey, 332);
        local.put(R.layout.item_fair_summary_header_value, 333);
        local.put(R.layout.item_faq, 334);
        local.put(R.layout.item_faq_data, 335);
        local.put(R.layout.item_faqs, 336);
        local.put(R.layout.item_fare_summary_default, 337);
        local.put(R.layout.item_favorite_passenger_child, 338);
        local.put(R.layout.item_favorite_passenger_header, 339);
        local.put(R.layout.item_featured_partners, 340);
        local.put(R.layout.item_feedback, 341);
        local.put(R.layout.item_feedback_child, 342);
        local.put(R.layout.item_flex_dialog_description, 343);
        local.put(R.layout.item_flexi_fare, 344);
        local.put(R.layout.item_flexi_fares, 345);
        local.put(R.layout.item_flight_status_date, 346);
        local.put(R.layout.item_flight_status_details, 347);
        // The expanded and expended header layouts are distinct resources with separate indexes,
        // 348 and 349. Merging them would leave one of the two R.layout IDs unregistered.
        local.put(R.layout.item_flight_status_result_expanded_header, 348);
        local.put(R.layout.item_flight_status_result_expended_header, 349);
        local.put(R.layout.item_flight_status_result_header, 350);
        local.put(R.layout.item_flight_status_result_header_v2, 351);
        local.put(R.layout.item_flight_status_result_layover_expand_header_v2, 352);
        local.put(R.layout.item_flight_status_result_layover_expend_header, 353);
        local.put(R.layout.item_flight_status_result_layover_header, 354);
        local.put(R.layout.item_flight_status_result_layover_header_v2, 355);
        // item_flight_status_result_layover_header_v2 (355) precedes
        // item_flight_status_results_cancelled_child (356) because "result_" sorts before
        // "results".
        local.put(R.layout.item_flight_status_results_cancelled_child, 356);
        local.put(R.layout.item_flight_status_results_child, 357);
        local.put(R.layout.item_flight_status_results_child_new, 358);
        local.put(R.layout.item_flight_status_results_child_new_v2, 359);
        local.put(R.layout.item_fnpl, 360);
        local.put(R.layout.item_free_cancellation_benefits, 361);
        local.put(R.layout.item_free_cancellation_child, 362);
        local.put(R.layout.item_free_cancellation_header, 363);
        local.put(R.layout.item_free_cancellation_passenger, 364);
        local.put(R.layout.item_frequently_asked_ques, 365);
        local.put(R.layout.item_get_packing_full_adapter, 366);
        local.put(R.layout.item_get_packing_half_adapter, 367);
        local.put(R.layout.item_glance_adapter, 368);
        local.put(R.layout.item_glance_header, 369);
        local.put(R.layout.item_glance_passenger, 370);
        local.put(R.layout.item_grid_fares, 371);
        local.put(R.layout.item_grid_popular_destinations, 372);
        local.put(R.layout.item_grid_popular_gateways, 373);
        local.put(R.layout.item_gst_detail, 374);
        local.put(R.layout.item_gud_nite_kit_listing, 375);
        local.put(R.layout.item_gud_nite_size_chart, 376);
        local.put(R.layout.item_gud_nite_tnc, 377);
        local.put(R.layout.item_header_flexi_fare, 378);
        local.put(R.layout.item_health_terms, 379);
        local.put(R.layout.item_hold_pay_later, 380);
        local.put(R.layout.item_home_check_in_tab, 381);
        local.put(R.layout.item_home_promotional_banner, 382);
        local.put(R.layout.item_home_tab, 383);
        local.put(R.layout.item_indigo_benfits_adapter, 384);
        local.put(R.layout.item_indigo_cash, 385);
        local.put(R.layout.item_indigo_emergency, 386);
        local.put(R.layout.item_indigo_promise, 387);
        local.put(R.layout.item_itinerary_additional_services, 388);
        local.put(R.layout.item_journey_info_adapter, 389);
        local.put(R.layout.item_layout_addon_child, 390);
        local.put(R.layout.item_layout_addon_header, 391);
        local.put(R.layout.item_lost_baggage_header, 392);
        local.put(R.layout.item_meal_category_header, 393);
        local.put(R.layout.item_meal_filter, 394);
        local.put(R.layout.item_meal_filter_header, 395);
        local.put(R.layout.item_meal_listing, 396);
        local.put(R.layout.item_net_banking, 397);
        local.put(R.layout.item_notification, 398);
        local.put(R.layout.item_notification_status_list, 399);
        local.put(R.layout.item_pager_upsell_addons_home, 400);
        local.put(R.layout.item_passenger_contact_details, 401);
        local.put(R.layout.item_passport_eligibility, 402);
        local.put(R.layout.item_payment_help_footer, 403);
        local.put(R.layout.item_payment_upi, 404);
        local.put(R.layout.item_per_piece_excess_baggage, 405);
        local.put(R.layout.item_post_payment_gst, 406);
        local.put(R.layout.item_post_payment_passenger_detail, 407);
        local.put(R.layout.item_post_payment_price_summary, 408);
        local.put(R.layout.item_promo_codes_offers, 409);
        local.put(R.layout.item_promotion, 410);
        local.put(R.layout.item_radio_cancel_booking_flight, 411);
        local.put(R.layout.item_rcv_meal_t_n_c, 412);
        local.put(R.layout.item_rcv_ok_to_board, 413);
        local.put(R.layout.item_rcv_seat_type, 414);
        local.put(R.layout.item_rcv_select_currency, 415);
        local.put(R.layout.item_rcv_sheet_modify_additional, 416);
        local.put(R.layout.item_recent_searches, 417);
        local.put(R.layout.item_recycler_boarding_pass_list, 418);
        local.put(R.layout.item_recycler_change_language, 419);
        local.put(R.layout.item_recycler_current_booking, 420);
        local.put(R.layout.item_recycler_flight_details, 421);
        local.put(R.layout.item_recycler_flight_details_header, 422);
        local.put(R.layout.item_recycler_more_info, 423);
        local.put(R.layout.item_recycler_my_booking_new_design, 424);
        local.put(R.layout.item_recycler_my_booking_options, 425);
        local.put(R.layout.item_recycler_net_banking, 426);
        local.put(R.layout.item_recycler_other_banks, 427);
        local.put(R.layout.item_recycler_promo_offers, 428);
        local.put(R.layout.item_recycler_saved_cards, 429);
        local.put(R.layout.item_recycler_wheelchair_assistance, 430);
        local.put(R.layout.item_retro_claim, 431);
        local.put(R.layout.item_retro_claim_search_result, 432);
        local.put(R.layout.item_retro_claim_transaction, 433);
        local.put(R.layout.item_review_cancel_journey, 434);
        local.put(R.layout.item_reward_redemption_transaction, 435);
        local.put(R.layout.item_reward_transaction, 436);
        local.put(R.layout.item_rewards, 437);
        local.put(R.layout.item_rewards_benefit, 438);
        local.put(R.layout.item_rewards_tnc, 439);
        local.put(R.layout.item_rv_extra_seat_faq, 440);
        local.put(R.layout.item_rv_extra_seat_info, 441);
        local.put(R.layout.item_rv_itinerary_plan_b, 442);
        local.put(R.layout.item_search_airport, 443);
        local.put(R.layout.item_search_airport_header, 444);
        local.put(R.layout.item_search_filter_departure_from, 445);
        local.put(R.layout.item_search_flight_result, 446);
        local.put(R.layout.item_search_flight_result_footer, 447);
        local.put(R.layout.item_search_nearby_airport_header, 448);
        local.put(R.layout.item_seat_plane_bottom, 449);
        local.put(R.layout.item_seat_plane_business, 450);
        local.put(R.layout.item_seat_plane_top, 451);
        // The item_seat_selection_ layouts form the unbroken run 452 to 474. Within it, the
        // numeric suffixes sort as text, so alphabet_4, _6, _9 precede alphabet_business, and
        // seat_2 through seat_9 precede seat_business.
        local.put(R.layout.item_seat_selection_add_seat, 452);
        local.put(R.layout.item_seat_selection_alphabet_4, 453);
        local.put(R.layout.item_seat_selection_alphabet_6, 454);
        local.put(R.layout.item_seat_selection_alphabet_9, 455);
        local.put(R.layout.item_seat_selection_alphabet_business, 456);
        local.put(R.layout.item_seat_selection_crossing, 457);
        local.put(R.layout.item_seat_selection_doors, 458);
        local.put(R.layout.item_seat_selection_emergency, 459);
        local.put(R.layout.item_seat_selection_exit, 460);
        local.put(R.layout.item_seat_selection_exit_wide_body, 461);
        local.put(R.layout.item_seat_selection_footer_flight_selection, 462);
        local.put(R.layout.item_seat_selection_passenger, 463);
        local.put(R.layout.item_seat_selection_passenger_seat, 464);
        local.put(R.layout.item_seat_selection_seat, 465);
        local.put(R.layout.item_seat_selection_seat_2, 466);
        local.put(R.layout.item_seat_selection_seat_4, 467);
        local.put(R.layout.item_seat_selection_seat_6, 468);
        local.put(R.layout.item_seat_selection_seat_9, 469);
        local.put(R.layout.item_seat_selection_seat_business, 470);
        local.put(R.layout.item_seat_selection_seat_small, 471);
        local.put(R.layout.item_seat_selection_segment, 472);
        local.put(R.layout.item_seat_selection_space, 473);
        local.put(R.layout.item_seat_selection_toilet, 474);
        local.put(R.layout.item_seat_type, 475);
        local.put(R.layout.item_segment_carrier_info, 476);
        local.put(R.layout.item_select_card_header, 477);
        local.put(R.layout.item_select_category_subcategory, 478);
        local.put(R.layout.item_select_gst, 479);
        local.put(R.layout.item_select_meal_filter, 480);
        local.put(R.layout.item_select_passenger_adults, 481);
        local.put(R.layout.item_select_passenger_children, 482);
        local.put(R.layout.item_select_passenger_infants, 483);
        local.put(R.layout.item_select_passenger_senior_citizen, 484);
        local.put(R.layout.item_selected_add_on, 485);
        local.put(R.layout.item_senior_citizen_fare_message, 486);
        local.put(R.layout.item_share_details, 487);
        local.put(R.layout.item_shopping_categories, 488);
        local.put(R.layout.item_six_e_prime, 489);
        local.put(R.layout.item_six_e_top_ups_adapter, 490);
        local.put(R.layout.item_six_e_top_ups_post_payment, 491);
        local.put(R.layout.item_six_extra_adapter, 492);
        local.put(R.layout.item_sixe_combo, 493);
        local.put(R.layout.item_source_destination_flight_status, 494);
        local.put(R.layout.item_special_fare, 495);
        local.put(R.layout.item_special_fare_error_msg, 496);
        local.put(R.layout.item_spends_category_legend, 497);
        local.put(R.layout.item_split_pnr_list_detail, 498);
        local.put(R.layout.item_split_pnr_list_pax_detail, 499);
        // item_split_pnr_pax_detail (500) closes the table, which makes 500 the highest index put
        // here.
        local.put(R.layout.item_split_pnr_pax_detail, 500);
    }

  /**
   * Internal ids must stay contiguous and in step with the 50-id blocks in getDataBinder. For
   * example, 501 to 550 give (id - 1) / 50 = 10, and 551 gives 11. Renumbering an entry without
   * moving its binding to the matching helper sends it to the wrong block.
   */
  private static void putLayoutIds501To657() {
    // This local name shadows the field but refers to the same array.
    SparseIntArray layoutIds = DataBinderMapperImpl.layoutIds;
    layoutIds.put(R.layout.item_sport_music_equipment_listing, 501);
    layoutIds.put(R.layout.item_sport_music_equipment_size_chart, 502);
    layoutIds.put(R.layout.item_sub_faqs, 503);
    layoutIds.put(R.layout.item_top_up_6e_listing_adapter, 504);
    layoutIds.put(R.layout.item_top_up_6e_listing_not_available, 505);
    layoutIds.put(R.layout.item_top_up_6e_listing_not_available_text, 506);
    layoutIds.put(R.layout.item_top_up_passenger_listing, 507);
    layoutIds.put(R.layout.item_top_up_passenger_selection, 508);
    layoutIds.put(R.layout.item_topups_journey_segment_custom_tab, 509);
    layoutIds.put(R.layout.item_travel_asistant_passenger, 510);
    layoutIds.put(R.layout.item_travel_assistance_benefits, 511);
    layoutIds.put(R.layout.item_travel_assistance_header, 512);
    layoutIds.put(R.layout.item_travel_detail, 513);
    layoutIds.put(R.layout.item_unchecked_passenger_item, 514);
    layoutIds.put(R.layout.item_upcoming_booking_adapter, 515);
    layoutIds.put(R.layout.item_user_profile, 516);
    layoutIds.put(R.layout.item_user_profile_upcoming_booking, 517);
    layoutIds.put(R.layout.item_wallet, 518);
    layoutIds.put(R.layout.item_wallet_offer_adapter, 519);
    layoutIds.put(R.layout.item_web_check_in_passenger, 520);
    layoutIds.put(R.layout.item_welcome_benefit_info_list, 521);
    layoutIds.put(R.layout.layout_6e_prime_upgrade, 522);
    layoutIds.put(R.layout.layout_at_a_glance_header_small, 523);
    layoutIds.put(R.layout.layout_baggage_info_new, 524);
    layoutIds.put(R.layout.layout_boarding_pass_user_details, 525);
    layoutIds.put(R.layout.layout_brb_itinerary, 526);
    layoutIds.put(R.layout.layout_cancel_booking_flight_otp_validation, 527);
    layoutIds.put(R.layout.layout_change_flight_msg, 528);
    layoutIds.put(R.layout.layout_check_in_bag_common, 529);
    layoutIds.put(R.layout.layout_checkin_instruction, 530);
    layoutIds.put(R.layout.layout_collapsing_toolbar_default_title, 531);
    layoutIds.put(R.layout.layout_collapsing_toolbar_edit_profile, 532);
    layoutIds.put(R.layout.layout_collapsing_toolbar_scrollable, 533);
    layoutIds.put(R.layout.layout_credit_shell, 534);
    layoutIds.put(R.layout.layout_delete_account_profile, 535);
    layoutIds.put(R.layout.layout_dottie_chat_item, 536);
    layoutIds.put(R.layout.layout_expandable_passenger_details_group_header, 537);
    layoutIds.put(R.layout.layout_expandable_passenger_details_gst_header, 538);
    layoutIds.put(R.layout.layout_expandable_passenger_gst_child, 539);
    layoutIds.put(R.layout.layout_fast_forward, 540);
    layoutIds.put(R.layout.layout_flex_pay_details, 541);
    layoutIds.put(R.layout.layout_flex_pay_tool_tip, 542);
    layoutIds.put(R.layout.layout_flexi_pay, 543);
    layoutIds.put(R.layout.layout_footer_convenience_fee, 544);
    layoutIds.put(R.layout.layout_fpnl_pay_checkbox, 545);
    layoutIds.put(R.layout.layout_hdfc_redirection, 546);
    layoutIds.put(R.layout.layout_header_srp, 547);
    layoutIds.put(R.layout.layout_in_app_messaging, 548);
    layoutIds.put(R.layout.layout_indigo_promise, 549);
    layoutIds.put(R.layout.layout_indigo_quick_board, 550);
    layoutIds.put(R.layout.layout_info_window, 551);
    layoutIds.put(R.layout.layout_item_fare_cat_desc, 552);
    layoutIds.put(R.layout.layout_item_fnpl_info, 553);
    layoutIds.put(R.layout.layout_item_inner_line_permit, 554);
    layoutIds.put(R.layout.layout_item_payment_welcome_benefit, 555);
    layoutIds.put(R.layout.layout_item_terminal_change, 556);
    layoutIds.put(R.layout.layout_item_undo_check_in, 557);
    layoutIds.put(R.layout.layout_itinerary_plan_b, 558);
    layoutIds.put(R.layout.layout_itinerary_plan_b_updated, 559);
    layoutIds.put(R.layout.layout_login_with_fb, 560);
    layoutIds.put(R.layout.layout_medical_valid_reg_certificate_desc, 561);
    layoutIds.put(R.layout.layout_medical_warrior_salute, 562);
    layoutIds.put(R.layout.layout_my_booking_promotional_offers, 563);
    layoutIds.put(R.layout.layout_nationality, 564);
    layoutIds.put(R.layout.layout_nationality_add_passenger, 565);
    layoutIds.put(R.layout.layout_no_data, 566);
    layoutIds.put(R.layout.layout_ok_to_board_desc_list, 567);
    layoutIds.put(R.layout.layout_partner_booking_options, 568);
    layoutIds.put(R.layout.layout_partner_print_flight, 569);
    layoutIds.put(R.layout.layout_pay_checkbox, 570);
    layoutIds.put(R.layout.layout_payment_large_header, 571);
    layoutIds.put(R.layout.layout_payment_small_header, 572);
    layoutIds.put(R.layout.layout_payment_welcome_benefits, 573);
    layoutIds.put(R.layout.layout_post_payment_email_itinerary, 574);
    layoutIds.put(R.layout.layout_price_senior_ct, 575);
    layoutIds.put(R.layout.layout_profile_header, 576);
    layoutIds.put(R.layout.layout_promotional_offers, 577);
    layoutIds.put(R.layout.layout_redeem_points, 578);
    layoutIds.put(R.layout.layout_retro_claim_search_results, 579);
    layoutIds.put(R.layout.layout_srp_bottom_view_new, 580);
    layoutIds.put(R.layout.layout_srp_fare_info_header_new, 581);
    layoutIds.put(R.layout.layout_srp_no_data_new, 582);
    layoutIds.put(R.layout.layout_srp_offers, 583);
    layoutIds.put(R.layout.layout_srp_time_filter_new, 584);
    layoutIds.put(R.layout.layout_sub_item_welcome_benefit, 585);
    layoutIds.put(R.layout.layout_toolbar_bottomsheet, 586);
    layoutIds.put(R.layout.layout_vax_fare_terms, 587);
    layoutIds.put(R.layout.layout_vtl_non_vtl, 588);
    layoutIds.put(R.layout.nav_divider_item, 589);
    layoutIds.put(R.layout.nav_expend_menu_item, 590);
    layoutIds.put(R.layout.nav_expend_special_assistance_menu_item, 591);
    layoutIds.put(R.layout.nav_footer_menu_item, 592);
    layoutIds.put(R.layout.nav_header_home, 593);
    layoutIds.put(R.layout.nav_item_menu, 594);
    layoutIds.put(R.layout.nav_services_menu_item, 595);
    layoutIds.put(R.layout.nav_special_assistance_header_menu, 596);
    layoutIds.put(R.layout.offer_carousel, 597);
    layoutIds.put(R.layout.passengers_custom_tab, 598);
    layoutIds.put(R.layout.passengers_details_book_flight, 599);
    layoutIds.put(R.layout.payment_total_amount_footer, 600);
    layoutIds.put(R.layout.popular_destination_grid, 601);
    layoutIds.put(R.layout.popular_gateways_grid, 602);
    layoutIds.put(R.layout.post_payment_aizwal_message_link, 603);
    layoutIds.put(R.layout.post_payment_booking_options, 604);
    layoutIds.put(R.layout.post_payment_bottom_sheet_modify_additional, 605);
    layoutIds.put(R.layout.post_payment_contact_details, 606);
    layoutIds.put(R.layout.post_payment_flex_pay_date_time, 607);
    layoutIds.put(R.layout.post_payment_hold_date_time, 608);
    layoutIds.put(R.layout.post_payment_item_6e_prime_detail, 609);
    layoutIds.put(R.layout.post_payment_item_flight_details, 610);
    layoutIds.put(R.layout.post_payment_item_more_info, 611);
    layoutIds.put(R.layout.post_payment_item_multi_city, 612);
    layoutIds.put(R.layout.post_payment_item_multi_city_trip_info, 613);
    layoutIds.put(R.layout.post_payment_item_passenger_details, 614);
    layoutIds.put(R.layout.post_payment_item_round_trip, 615);
    layoutIds.put(R.layout.post_payment_item_ticket_confirm_header, 616);
    layoutIds.put(R.layout.post_payment_passenger_summary, 617);
    layoutIds.put(R.layout.post_payment_six_e_top_ups, 618);
    layoutIds.put(R.layout.post_payment_undo_check_in, 619);
    layoutIds.put(R.layout.prime_6e_header_large, 620);
    layoutIds.put(R.layout.prime_6e_header_small, 621);
    layoutIds.put(R.layout.prime_label_layout, 622);
    layoutIds.put(R.layout.recent_search_item, 623);
    layoutIds.put(R.layout.recent_searches, 624);
    layoutIds.put(R.layout.reward_confirmation_fragment, 625);
    layoutIds.put(R.layout.reward_indicator_line, 626);
    layoutIds.put(R.layout.reward_other_details_fragment, 627);
    layoutIds.put(R.layout.reward_personal_details_fragment, 628);
    layoutIds.put(R.layout.reward_registration_layout, 629);
    layoutIds.put(R.layout.rewards_large_header, 630);
    layoutIds.put(R.layout.search_flight_result_toolbar, 631);
    layoutIds.put(R.layout.seven_day_calendar_item, 632);
    layoutIds.put(R.layout.shimmer_add_passenger, 633);
    layoutIds.put(R.layout.shimmer_at_glance, 634);
    layoutIds.put(R.layout.shimmer_flight_status_result, 635);
    layoutIds.put(R.layout.shimmer_search_result_effect, 636);
    layoutIds.put(R.layout.shimmer_search_result_footer, 637);
    layoutIds.put(R.layout.shimmer_seat_selection, 638);
    layoutIds.put(R.layout.shimmer_topup_item, 639);
    layoutIds.put(R.layout.six_bar_fragment, 640);
    layoutIds.put(R.layout.six_e_custom_tab_item_liquer, 641);
    layoutIds.put(R.layout.six_e_top_ups, 642);
    layoutIds.put(R.layout.six_e_xtra, 643);
    layoutIds.put(R.layout.srp_promocode_dialog, 644);
    layoutIds.put(R.layout.toolbar_flight_status, 645);
    layoutIds.put(R.layout.tooltip_extra_seat_passenger, 646);
    layoutIds.put(R.layout.top_up_6e_header_large, 647);
    layoutIds.put(R.layout.top_up_6e_header_small, 648);
    layoutIds.put(R.layout.topup_selected_journey_list_item, 649);
    layoutIds.put(R.layout.travel_assistance_benefits_item, 650);
    layoutIds.put(R.layout.travel_assistance_header_small, 651);
    layoutIds.put(R.layout.travel_assistance_tnc_item, 652);
    layoutIds.put(R.layout.user_profile_footer, 653);
    layoutIds.put(R.layout.user_profile_header_large, 654);
    layoutIds.put(R.layout.user_profile_header_small, 655);
    layoutIds.put(R.layout.wallet_offer, 656);
    layoutIds.put(R.layout.whatsapp_opt_in_layout, 657);
    layoutIds.put(R.layout.payment_options_footer, 658);
    layoutIds.put(R.layout.payment_options_header, 659);
    layoutIds.put(R.layout.activity_scratch_card, 671);
    layoutIds.put(R.layout.activity_scratch_card_info, 672);
    layoutIds.put(R.layout.activity_scratch_card_list, 673);
    layoutIds.put(R.layout.item_redeem_voucher_v2, 690);
    layoutIds.put(R.layout.item_cash_credit_v2, 691);
    layoutIds.put(R.layout.voucher_amount_layout, 692);
    layoutIds.put(R.layout.add_voucher_layout, 693);
    layoutIds.put(R.layout.payment_summary_v2, 694);
    layoutIds.put(R.layout.payment_bottom_v2, 695);
    layoutIds.put(R.layout.activity_payment_v2, 696);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not registered here yields 0, skips the block below and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch and handed to every helper. A registered layout whose root
      // has no tag fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return createLayoutBinding4(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return buildLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return createLayoutBinding5(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return createLayoutBinding6(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return createViewBinding(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return createBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return createItemBinding(bindingComponent, view, localizedLayoutId, tag);
        // Worked number: internal id 657 gives (657 - 1) / 50 = 13, which selects the 651 to 700
        // helper, createSecondaryLayoutBinding.
        case 10:
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        case 11:
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 12:
          return createPrimaryLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        case 13:
          return createSecondaryLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        // Reached only for internal ids above 700. With at most 657 registered ids, and only
        // positive ones getting here, no current id lands in this case.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. After that check this method returns null for every
    // layout id, so no layout here is bound through several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both map to 0, the same "not found" value that layoutIds.get yields
    // for unknown ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByLayoutName.get(tag);
    // The null check comes first because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** No layout here binds a variable, so there are no BR names to give. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holding the map in a nested class means it is built only when the JVM first initializes
   * LayoutIdLookup, on the first getLayoutId call with a non-null tag. Java class initialization
   * runs once and is thread-safe, so no extra locking is needed.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap rounds 657 up to a table of 1024. With the default load factor of 0.75 it resizes
     * only past 768 entries, so all 657 names fit without rehashing.
     */
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(657);

    static {
      // Both helpers fill the same map, split only to keep each method small. A name added by both
      // ends up with the value written last, from populateLayoutIds.
      populateLayoutKeys();
      populateLayoutIds();
    }

    /**
     * Fills the static map with one entry per layout. Each key is "layout/" plus the resource name
     * plus "_0", and each value is the matching R.layout int, autoboxed to Integer. For example,
     * "layout/activity_faq_0" maps to R.layout.activity_faq. Calling the method more than once
     * leaves the map unchanged, because put with an existing key replaces the value with the same
     * id. HashMap is not synchronized, so filling it must finish before any other thread reads the
     * map.
     */
    private static void populateLayoutKeys() {
      // This local variable shadows the static field of the same name but points to the same map,
      // so every put below writes into LayoutIdLookup.idsByLayoutName. If it were assigned a new
      // HashMap instead, the entries would be lost when the method returns.
      HashMap<String, Integer> idsByLayoutName = LayoutIdLookup.idsByLayoutName;
      // Entries are listed in alphabetical order of resource name. HashMap does not keep insertion
      // order, so the order has no effect on lookups. Each key appears only once; a repeated key
      // would silently replace the earlier value.
      idsByLayoutName.put("layout/activity_add_passenger_0", R.layout.activity_add_passenger);
      idsByLayoutName.put("layout/activity_airomatic_items_0", R.layout.activity_airomatic_items);
      idsByLayoutName.put("layout/activity_base_with_frame_0", R.layout.activity_base_with_frame);
      idsByLayoutName.put("layout/activity_boarding_pass_0", R.layout.activity_boarding_pass);
      idsByLayoutName.put("layout/activity_booking_details_0", R.layout.activity_booking_details);
      idsByLayoutName.put("layout/activity_cancel_flight_0", R.layout.activity_cancel_flight);
      idsByLayoutName.put("layout/activity_change_flight_0", R.layout.activity_change_flight);
      idsByLayoutName.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      idsByLayoutName.put("layout/activity_faq_0", R.layout.activity_faq);
      idsByLayoutName.put("layout/activity_flight_status_result_0", R.layout.activity_flight_status_result);
      idsByLayoutName.put("layout/activity_home_0", R.layout.activity_home);
      idsByLayoutName.put("layout/activity_landing_0", R.layout.activity_landing);
      idsByLayoutName.put("layout/activity_login_0", R.layout.activity_login);
      idsByLayoutName.put("layout/activity_notification_0", R.layout.activity_notification);
      idsByLayoutName.put("layout/activity_passport_eligibility_0", R.layout.activity_passport_eligibility);
      idsByLayoutName.put("layout/activity_passport_info_0", R.layout.activity_passport_info);
      idsByLayoutName.put("layout/activity_passport_visa_details_0", R.layout.activity_passport_visa_details);
      idsByLayoutName.put("layout/activity_payment_0", R.layout.activity_payment);
      idsByLayoutName.put("layout/activity_review_booking_0", R.layout.activity_review_booking);
      idsByLayoutName.put("layout/activity_search_flight_result_0", R.layout.activity_search_flight_result);
      idsByLayoutName.put("layout/activity_seat_selection_0", R.layout.activity_seat_selection);
      idsByLayoutName.put("layout/activity_splash_0", R.layout.activity_splash);
      idsByLayoutName.put("layout/activity_top_ups_0", R.layout.activity_top_ups);
      idsByLayoutName.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      idsByLayoutName.put("layout/activity_user_registration_0", R.layout.activity_user_registration);
      idsByLayoutName.put("layout/activity_wheelchair_assistance_0", R.layout.activity_wheelchair_assistance);
      idsByLayoutName.put("layout/add_favourite_psg_header_large_0", R.layout.add_favourite_psg_header_large);
      idsByLayoutName.put("layout/add_favourite_psg_header_small_0", R.layout.add_favourite_psg_header_small);
      idsByLayoutName.put("layout/add_on_header_large_0", R.layout.add_on_header_large);
      idsByLayoutName.put("layout/add_on_header_large_lbg_0", R.layout.add_on_header_large_lbg);
      idsByLayoutName.put("layout/add_passenger_header_large_0", R.layout.add_passenger_header_large);
      idsByLayoutName.put("layout/add_passenger_header_small_0", R.layout.add_passenger_header_small);
      idsByLayoutName.put("layout/add_retro_header_large_0", R.layout.add_retro_header_large);
      idsByLayoutName.put("layout/add_retro_header_small_0", R.layout.add_retro_header_small);
      idsByLayoutName.put("layout/add_rewards_header_large_0", R.layout.add_rewards_header_large);
      idsByLayoutName.put("layout/add_rewards_header_small_0", R.layout.add_rewards_header_small);
      idsByLayoutName.put("layout/add_visa_details_layout_0", R.layout.add_visa_details_layout);
      idsByLayoutName.put("layout/additional_banner_layout_0", R.layout.additional_banner_layout);
      idsByLayoutName.put("layout/addons_extra_baggage_fragment_0", R.layout.addons_extra_baggage_fragment);
      idsByLayoutName.put("layout/advertise_banner_layout_0", R.layout.advertise_banner_layout);
      idsByLayoutName.put("layout/alert_back_press_0", R.layout.alert_back_press);
      idsByLayoutName.put("layout/alert_extra_seat_not_available_0", R.layout.alert_extra_seat_not_available);
      idsByLayoutName.put("layout/alert_not_able_to_check_in_0", R.layout.alert_not_able_to_check_in);
      idsByLayoutName.put("layout/alert_passenger_not_checked_in_0", R.layout.alert_passenger_not_checked_in);
      idsByLayoutName.put("layout/alert_rate_us_0", R.layout.alert_rate_us);
      idsByLayoutName.put("layout/alert_vpa_back_press_0", R.layout.alert_vpa_back_press);
      idsByLayoutName.put("layout/alert_web_auto_check_in_successful_0", R.layout.alert_web_auto_check_in_successful);
      idsByLayoutName.put("layout/alert_web_check_in_0", R.layout.alert_web_check_in);
      idsByLayoutName.put("layout/alert_web_check_in_initiated_0", R.layout.alert_web_check_in_initiated);
      idsByLayoutName.put("layout/alert_white_dialog_msg_0", R.layout.alert_white_dialog_msg);
      idsByLayoutName.put("layout/app_bar_home_0", R.layout.app_bar_home);
      idsByLayoutName.put("layout/at_a_glance_header_large_0", R.layout.at_a_glance_header_large);
      idsByLayoutName.put("layout/bag_declaration_pax_item_0", R.layout.bag_declaration_pax_item);
      idsByLayoutName.put("layout/baggage_t_c_0", R.layout.baggage_t_c);
      idsByLayoutName.put("layout/baggage_t_n_c_item_0", R.layout.baggage_t_n_c_item);
      idsByLayoutName.put("layout/blank_view_0", R.layout.blank_view);
      idsByLayoutName.put("layout/book_flight_fragment_0", R.layout.book_flight_fragment);
      idsByLayoutName.put("layout/book_flight_one_round_multiway_0", R.layout.book_flight_one_round_multiway);
      idsByLayoutName.put("layout/book_flight_recycler_0", R.layout.book_flight_recycler);
      idsByLayoutName.put("layout/book_flight_special_fare_recycler_0", R.layout.book_flight_special_fare_recycler);
      idsByLayoutName.put("layout/bottom_sheet_auto_checkin_info_0", R.layout.bottom_sheet_auto_checkin_info);
      idsByLayoutName.put("layout/bottom_sheet_cancel_booking_0", R.layout.bottom_sheet_cancel_booking);
      idsByLayoutName.put("layout/bottom_sheet_cancel_booking_info_0", R.layout.bottom_sheet_cancel_booking_info);
      idsByLayoutName.put("layout/bottom_sheet_change_language_0", R.layout.bottom_sheet_change_language);
      idsByLayoutName.put("layout/bottom_sheet_fragment_find_booking_0", R.layout.bottom_sheet_fragment_find_booking);
      idsByLayoutName.put("layout/bottom_sheet_fragment_get_itinerary_0", R.layout.bottom_sheet_fragment_get_itinerary);
      idsByLayoutName.put("layout/bottom_sheet_fragment_my_booking_options_0", R.layout.bottom_sheet_fragment_my_booking_options);
      idsByLayoutName.put("layout/bottom_sheet_info_vax_0", R.layout.bottom_sheet_info_vax);
      idsByLayoutName.put("layout/bottom_sheet_meal_for_multiple_passenger_0", R.layout.bottom_sheet_meal_for_multiple_passenger);
      idsByLayoutName.put("layout/bottom_sheet_meal_item_detail_0", R.layout.bottom_sheet_meal_item_detail);
      idsByLayoutName.put("layout/bottom_sheet_send_email_0", R.layout.bottom_sheet_send_email);
      idsByLayoutName.put("layout/bottom_sheet_update_contact_details_0", R.layout.bottom_sheet_update_contact_details);
      idsByLayoutName.put("layout/bottom_view_seat_selection_0", R.layout.bottom_view_seat_selection);
      idsByLayoutName.put("layout/card_details_large_header_0", R.layout.card_details_large_header);
      idsByLayoutName.put("layout/contact_us_item_ask_question_0", R.layout.contact_us_item_ask_question);
      idsByLayoutName.put("layout/contact_us_item_corporate_office_0", R.layout.contact_us_item_corporate_office);
      idsByLayoutName.put("layout/contact_us_item_faq_0", R.layout.contact_us_item_faq);
      idsByLayoutName.put("layout/contact_us_item_international_reservation_0", R.layout.contact_us_item_international_reservation);
      idsByLayoutName.put("layout/contact_us_item_registered_office_0", R.layout.contact_us_item_registered_office);
      idsByLayoutName.put("layout/content_home_0", R.layout.content_home);
      idsByLayoutName.put("layout/custom_meal_tab_0", R.layout.custom_meal_tab);
      idsByLayoutName.put("layout/custom_tab_pnr_0", R.layout.custom_tab_pnr);
      idsByLayoutName.put("layout/delete_account_fragment_0", R.layout.delete_account_fragment);
      idsByLayoutName.put("layout/dialog_add_flexi_0", R.layout.dialog_add_flexi);
      idsByLayoutName.put("layout/dialog_baggage_allowance_0", R.layout.dialog_baggage_allowance);
      idsByLayoutName.put("layout/dialog_category_subcategory_selection_0", R.layout.dialog_category_subcategory_selection);
      idsByLayoutName.put("layout/dialog_check_in_bag_boarding_0", R.layout.dialog_check_in_bag_boarding);
      idsByLayoutName.put("layout/dialog_continue_without_promo_0", R.layout.dialog_continue_without_promo);
      idsByLayoutName.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      idsByLayoutName.put("layout/dialog_extra_seat_info_0", R.layout.dialog_extra_seat_info);
      idsByLayoutName.put("layout/dialog_fair_price_summary_0", R.layout.dialog_fair_price_summary);
      idsByLayoutName.put("layout/dialog_flight_status_date_0", R.layout.dialog_flight_status_date);
      idsByLayoutName.put("layout/dialog_flight_status_filter_0", R.layout.dialog_flight_status_filter);
      idsByLayoutName.put("layout/dialog_fragment_cancel_flight_0", R.layout.dialog_fragment_cancel_flight);
      idsByLayoutName.put("layout/dialog_fragment_fare_category_desc_0", R.layout.dialog_fragment_fare_category_desc);
      idsByLayoutName.put("layout/dialog_fragment_payment_break_up_0", R.layout.dialog_fragment_payment_break_up);
      idsByLayoutName.put("layout/dialog_fragment_search_airport_0", R.layout.dialog_fragment_search_airport);
      idsByLayoutName.put("layout/dialog_fragment_search_filter_0", R.layout.dialog_fragment_search_filter);
      idsByLayoutName.put("layout/dialog_fragment_select_city_0", R.layout.dialog_fragment_select_city);
      idsByLayoutName.put("layout/dialog_fragment_select_country_0", R.layout.dialog_fragment_select_country);
      idsByLayoutName.put("layout/dialog_fragment_select_currency_0", R.layout.dialog_fragment_select_currency);
      idsByLayoutName.put("layout/dialog_fragment_select_designation_0", R.layout.dialog_fragment_select_designation);
      idsByLayoutName.put("layout/dialog_fragment_select_nationality_0", R.layout.dialog_fragment_select_nationality);
      idsByLayoutName.put("layout/dialog_fragment_select_occupation_0", R.layout.dialog_fragment_select_occupation);
      idsByLayoutName.put("layout/dialog_fragment_select_preferred_address_0", R.layout.dialog_fragment_select_preferred_address);
      idsByLayoutName.put("layout/dialog_fragment_select_residency_0", R.layout.dialog_fragment_select_residency);
      idsByLayoutName.put("layout/dialog_fragment_select_state_0", R.layout.dialog_fragment_select_state);
      idsByLayoutName.put("layout/dialog_free_cancellation_detail_0", R.layout.dialog_free_cancellation_detail);
      idsByLayoutName.put("layout/dialog_free_cancellation_detail_show_all_0", R.layout.dialog_free_cancellation_detail_show_all);
      idsByLayoutName.put("layout/dialog_free_cancellation_pop_up_data_0", R.layout.dialog_free_cancellation_pop_up_data);
      idsByLayoutName.put("layout/dialog_grey_app_messaging_0", R.layout.dialog_grey_app_messaging);
      idsByLayoutName.put("layout/dialog_header_0", R.layout.dialog_header);
      idsByLayoutName.put("layout/dialog_hold_pnr_0", R.layout.dialog_hold_pnr);
      idsByLayoutName.put("layout/dialog_home_tabs_fragment_0", R.layout.dialog_home_tabs_fragment);
      idsByLayoutName.put("layout/dialog_how_it_works_0", R.layout.dialog_how_it_works);
      idsByLayoutName.put("layout/dialog_lost_baggage_detail_show_all_0", R.layout.dialog_lost_baggage_detail_show_all);
      idsByLayoutName.put("layout/dialog_meal_t_c_0", R.layout.dialog_meal_t_c);
      idsByLayoutName.put("layout/dialog_negative_checkin_0", R.layout.dialog_negative_checkin);
      idsByLayoutName.put("layout/dialog_passenger_seat_0", R.layout.dialog_passenger_seat);
      idsByLayoutName.put("layout/dialog_payment_waiting_vpa_0", R.layout.dialog_payment_waiting_vpa);
      idsByLayoutName.put("layout/dialog_post_payment_select_passenger_0", R.layout.dialog_post_payment_select_passenger);
      idsByLayoutName.put("layout/dialog_promo_code_offers_0", R.layout.dialog_promo_code_offers);
      idsByLayoutName.put("layout/dialog_quick_board_view_all_benefits_0", R.layout.dialog_quick_board_view_all_benefits);
      // Keys are matched by exact string equality, so the key must keep the same spelling as the
      // resource name it maps to, as it stands here. If the layout file is renamed, this string
      // has to change with it.
      idsByLayoutName.put("layout/dialog_relationsip_picker_0", R.layout.dialog_relationsip_picker);
      idsByLayoutName.put("layout/dialog_seat_selection_emergency_0", R.layout.dialog_seat_selection_emergency);
      idsByLayoutName.put("layout/dialog_seat_type_0", R.layout.dialog_seat_type);
      idsByLayoutName.put("layout/dialog_select_gst_0", R.layout.dialog_select_gst);
      idsByLayoutName.put("layout/dialog_select_other_bank_0", R.layout.dialog_select_other_bank);
      idsByLayoutName.put("layout/dialog_select_passenger_0", R.layout.dialog_select_passenger);
      idsByLayoutName.put("layout/dialog_select_question_0", R.layout.dialog_select_question);
      idsByLayoutName.put("layout/dialog_sport_music_equipment_0", R.layout.dialog_sport_music_equipment);
      idsByLayoutName.put("layout/dialog_travel_assistance_detail_0", R.layout.dialog_travel_assistance_detail);
      idsByLayoutName.put("layout/dialog_travel_assistance_detail_show_all_0", R.layout.dialog_travel_assistance_detail_show_all);
      idsByLayoutName.put("layout/dialog_travel_pop_up_data_0", R.layout.dialog_travel_pop_up_data);
      idsByLayoutName.put("layout/dialog_unable_to_check_in_0", R.layout.dialog_unable_to_check_in);
      idsByLayoutName.put("layout/dialog_upsell_addons_home_0", R.layout.dialog_upsell_addons_home);
      idsByLayoutName.put("layout/dynamic_from_to_0", R.layout.dynamic_from_to);
      idsByLayoutName.put("layout/emergency_detail_checkin_tnc_0", R.layout.emergency_detail_checkin_tnc);
      idsByLayoutName.put("layout/expandable_payment_flex_header_layout_0", R.layout.expandable_payment_flex_header_layout);
      idsByLayoutName.put("layout/expandable_payment_parent_header_layout_0", R.layout.expandable_payment_parent_header_layout);
      idsByLayoutName.put("layout/fares_grid_0", R.layout.fares_grid);
      // The name ends in "item1" with no underscore before the digit, so the key is
      // "layout/flight_search_multicity_item1_0". Lookups compare the whole string, so the
      // underscore pattern must match the resource name exactly.
      idsByLayoutName.put("layout/flight_search_multicity_item1_0", R.layout.flight_search_multicity_item1);
      idsByLayoutName.put("layout/flight_status_filter_0", R.layout.flight_status_filter);
      idsByLayoutName.put("layout/fragment_add_edit_gst_information_0", R.layout.fragment_add_edit_gst_information);
      idsByLayoutName.put("layout/fragment_add_new_passenger_0", R.layout.fragment_add_new_passenger);
      idsByLayoutName.put("layout/fragment_add_on_0", R.layout.fragment_add_on);
      idsByLayoutName.put("layout/fragment_addon_meal_filter_0", R.layout.fragment_addon_meal_filter);
      idsByLayoutName.put("layout/fragment_airomatic_meal_list_0", R.layout.fragment_airomatic_meal_list);
      idsByLayoutName.put("layout/fragment_at_glance_dialog_0", R.layout.fragment_at_glance_dialog);
      idsByLayoutName.put("layout/fragment_baggage_declaration_0", R.layout.fragment_baggage_declaration);
      idsByLayoutName.put("layout/fragment_boarding_pass_0", R.layout.fragment_boarding_pass);
      idsByLayoutName.put("layout/fragment_boarding_pass_list_0", R.layout.fragment_boarding_pass_list);
      idsByLayoutName.put("layout/fragment_booking_notification_0", R.layout.fragment_booking_notification);
      idsByLayoutName.put("layout/fragment_cancel_booking_0", R.layout.fragment_cancel_booking);
      idsByLayoutName.put("layout/fragment_cancel_flight_0", R.layout.fragment_cancel_flight);
      idsByLayoutName.put("layout/fragment_card_detail_0", R.layout.fragment_card_detail);
      idsByLayoutName.put("layout/fragment_change_flight_0", R.layout.fragment_change_flight);
      idsByLayoutName.put("layout/fragment_check_in_0", R.layout.fragment_check_in);
      idsByLayoutName.put("layout/fragment_check_in_home_0", R.layout.fragment_check_in_home);
      idsByLayoutName.put("layout/fragment_check_in_listing_0", R.layout.fragment_check_in_listing);
      idsByLayoutName.put("layout/fragment_city_bottom_sheet_0", R.layout.fragment_city_bottom_sheet);
      idsByLayoutName.put("layout/fragment_completed_cancelled_bookings_0", R.layout.fragment_completed_cancelled_bookings);
      idsByLayoutName.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      idsByLayoutName.put("layout/fragment_current_bookings_0", R.layout.fragment_current_bookings);
      idsByLayoutName.put("layout/fragment_dangerous_goods_0", R.layout.fragment_dangerous_goods);
      idsByLayoutName.put("layout/fragment_declare_bag_0", R.layout.fragment_declare_bag);
      idsByLayoutName.put("layout/fragment_edit_booking_0", R.layout.fragment_edit_booking);
      idsByLayoutName.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      idsByLayoutName.put("layout/fragment_faq_0", R.layout.fragment_faq);
      idsByLayoutName.put("layout/fragment_fare_category_desc_0", R.layout.fragment_fare_category_desc);
      idsByLayoutName.put("layout/fragment_fare_summary_dialog_0", R.layout.fragment_fare_summary_dialog);
      idsByLayoutName.put("layout/fragment_favorite_passenger_list_0", R.layout.fragment_favorite_passenger_list);
      idsByLayoutName.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      idsByLayoutName.put("layout/fragment_flight_status_0", R.layout.fragment_flight_status);
      idsByLayoutName.put("layout/fragment_flight_status_result_0", R.layout.fragment_flight_status_result);
      idsByLayoutName.put("layout/fragment_flight_status_result_v2_0", R.layout.fragment_flight_status_result_v2);
      idsByLayoutName.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      idsByLayoutName.put("layout/fragment_free_cancellation_0", R.layout.fragment_free_cancellation);
      idsByLayoutName.put("layout/fragment_free_cancellation_list_with_journey_0", R.layout.fragment_free_cancellation_list_with_journey);
      idsByLayoutName.put("layout/fragment_gst_detail_list_0", R.layout.fragment_gst_detail_list);
      idsByLayoutName.put("layout/fragment_gud_nite_kit_0", R.layout.fragment_gud_nite_kit);
      idsByLayoutName.put("layout/fragment_home_0", R.layout.fragment_home);
      idsByLayoutName.put("layout/fragment_indigo_cash_0", R.layout.fragment_indigo_cash);
      idsByLayoutName.put("layout/fragment_indigo_promise_0", R.layout.fragment_indigo_promise);
      idsByLayoutName.put("layout/fragment_indigo_retro_0", R.layout.fragment_indigo_retro);
      idsByLayoutName.put("layout/fragment_indigo_rewards_0", R.layout.fragment_indigo_rewards);
      idsByLayoutName.put("layout/fragment_landing_0", R.layout.fragment_landing);
      idsByLayoutName.put("layout/fragment_live_flight_status_map_0", R.layout.fragment_live_flight_status_map);
      idsByLayoutName.put("layout/fragment_login_0", R.layout.fragment_login);
      idsByLayoutName.put("layout/fragment_login_with_otp_0", R.layout.fragment_login_with_otp);
      idsByLayoutName.put("layout/fragment_login_with_password_0", R.layout.fragment_login_with_password);
      idsByLayoutName.put("layout/fragment_lost_baggage_0", R.layout.fragment_lost_baggage);
      idsByLayoutName.put("layout/fragment_meal_for_passenger_0", R.layout.fragment_meal_for_passenger);
      idsByLayoutName.put("layout/fragment_meal_list_0", R.layout.fragment_meal_list);
      idsByLayoutName.put("layout/fragment_meal_passenger_listing_0", R.layout.fragment_meal_passenger_listing);
      idsByLayoutName.put("layout/fragment_meals_0", R.layout.fragment_meals);
      idsByLayoutName.put("layout/fragment_my_bookings_main_0", R.layout.fragment_my_bookings_main);
      idsByLayoutName.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      idsByLayoutName.put("layout/fragment_offer_notification_0", R.layout.fragment_offer_notification);
      idsByLayoutName.put("layout/fragment_other_booking_0", R.layout.fragment_other_booking);
      idsByLayoutName.put("layout/fragment_otp_0", R.layout.fragment_otp);
      idsByLayoutName.put("layout/fragment_passenger_details_view_pager_item_new_0", R.layout.fragment_passenger_details_view_pager_item_new);
      idsByLayoutName.put("layout/fragment_passport_eligibility_0", R.layout.fragment_passport_eligibility);
      idsByLayoutName.put("layout/fragment_password_changed_0", R.layout.fragment_password_changed);
      idsByLayoutName.put("layout/fragment_payment_options_0", R.layout.fragment_payment_options);
      idsByLayoutName.put("layout/fragment_post_payment_0", R.layout.fragment_post_payment);
      idsByLayoutName.put("layout/fragment_review_flight_0", R.layout.fragment_review_flight);
      idsByLayoutName.put("layout/fragment_reward_detail_0", R.layout.fragment_reward_detail);
      idsByLayoutName.put("layout/fragment_reward_login_0", R.layout.fragment_reward_login);
      idsByLayoutName.put("layout/fragment_reward_otp_0", R.layout.fragment_reward_otp);
      idsByLayoutName.put("layout/fragment_rewards_benefit_0", R.layout.fragment_rewards_benefit);
      idsByLayoutName.put("layout/fragment_rewards_home_0", R.layout.fragment_rewards_home);
      idsByLayoutName.put("layout/fragment_rewards_profile_0", R.layout.fragment_rewards_profile);
      idsByLayoutName.put("layout/fragment_search_flight_result_0", R.layout.fragment_search_flight_result);
      idsByLayoutName.put("layout/fragment_searchform_bottom_sheet_0", R.layout.fragment_searchform_bottom_sheet);
      idsByLayoutName.put("layout/fragment_select_card_0", R.layout.fragment_select_card);
      idsByLayoutName.put("layout/fragment_send_otp_via_email_0", R.layout.fragment_send_otp_via_email);
      idsByLayoutName.put("layout/fragment_six_e_combo_0", R.layout.fragment_six_e_combo);
      idsByLayoutName.put("layout/fragment_six_e_flex_0", R.layout.fragment_six_e_flex);
      idsByLayoutName.put("layout/fragment_six_eprime_0", R.layout.fragment_six_eprime);
      idsByLayoutName.put("layout/fragment_special_fares_desc_0", R.layout.fragment_special_fares_desc);
      idsByLayoutName.put("layout/fragment_splitpnr_0", R.layout.fragment_splitpnr);
      idsByLayoutName.put("layout/fragment_splitpnr_tabview_0", R.layout.fragment_splitpnr_tabview);
      idsByLayoutName.put("layout/fragment_tnc_privacy_policy_0", R.layout.fragment_tnc_privacy_policy);
      idsByLayoutName.put("layout/fragment_top_up_6e_listing_0", R.layout.fragment_top_up_6e_listing);
      idsByLayoutName.put("layout/fragment_top_ups_passenger_listing_0", R.layout.fragment_top_ups_passenger_listing);
      idsByLayoutName.put("layout/fragment_top_ups_passenger_listing_with_journey_0", R.layout.fragment_top_ups_passenger_listing_with_journey);
      idsByLayoutName.put("layout/fragment_travel_assistance_0", R.layout.fragment_travel_assistance);
      idsByLayoutName.put("layout/fragment_upcoming_booking_0", R.layout.fragment_upcoming_booking);
      idsByLayoutName.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      idsByLayoutName.put("layout/fragment_user_promotion_0", R.layout.fragment_user_promotion);
      idsByLayoutName.put("layout/fragment_user_update_document_0", R.layout.fragment_user_update_document);
      idsByLayoutName.put("layout/fragment_vtl_non_vtl_bottom_sheet_0", R.layout.fragment_vtl_non_vtl_bottom_sheet);
      idsByLayoutName.put("layout/fragment_vtl_non_vtl_desc_0", R.layout.fragment_vtl_non_vtl_desc);
      idsByLayoutName.put("layout/free_cancellation_benefits_item_0", R.layout.free_cancellation_benefits_item);
      idsByLayoutName.put("layout/free_cancellation_tnc_item_0", R.layout.free_cancellation_tnc_item);
      idsByLayoutName.put("layout/get_packing_0", R.layout.get_packing);
      idsByLayoutName.put("layout/grid_prime_0", R.layout.grid_prime);
      idsByLayoutName.put("layout/gud_nite_custom_tab_item_0", R.layout.gud_nite_custom_tab_item);
      idsByLayoutName.put("layout/gud_nite_pager_item_0", R.layout.gud_nite_pager_item);
      idsByLayoutName.put("layout/hdfc_bank_redirection_activity_0", R.layout.hdfc_bank_redirection_activity);
      idsByLayoutName.put("layout/header_view_cancel_flight_0", R.layout.header_view_cancel_flight);
      idsByLayoutName.put("layout/header_view_change_flight_0", R.layout.header_view_change_flight);
      idsByLayoutName.put("layout/header_view_how_it_works_0", R.layout.header_view_how_it_works);
      idsByLayoutName.put("layout/header_view_meal_t_n_c_0", R.layout.header_view_meal_t_n_c);
      idsByLayoutName.put("layout/header_view_popular_gateway_0", R.layout.header_view_popular_gateway);
      idsByLayoutName.put("layout/header_view_prime_0", R.layout.header_view_prime);
      idsByLayoutName.put("layout/home_carousals_banner_layout_0", R.layout.home_carousals_banner_layout);
      idsByLayoutName.put("layout/home_header_large_0", R.layout.home_header_large);
      idsByLayoutName.put("layout/home_header_small_0", R.layout.home_header_small);
      idsByLayoutName.put("layout/home_layout_promotional_offers_0", R.layout.home_layout_promotional_offers);
      idsByLayoutName.put("layout/home_plan_b_layout_0", R.layout.home_plan_b_layout);
      idsByLayoutName.put("layout/home_tabs_0", R.layout.home_tabs);
      idsByLayoutName.put("layout/home_upcomming_booking_layout_0", R.layout.home_upcomming_booking_layout);
      idsByLayoutName.put("layout/include_contact_login_0", R.layout.include_contact_login);
      idsByLayoutName.put("layout/include_loading_0", R.layout.include_loading);
      idsByLayoutName.put("layout/indigo_alerts_0", R.layout.indigo_alerts);
      idsByLayoutName.put("layout/indigo_benfits_0", R.layout.indigo_benfits);
      idsByLayoutName.put("layout/item_adapter_reservation_center_0", R.layout.item_adapter_reservation_center);
      idsByLayoutName.put("layout/item_add_on_0", R.layout.item_add_on);
      idsByLayoutName.put("layout/item_add_on_divider_0", R.layout.item_add_on_divider);
      idsByLayoutName.put("layout/item_add_on_total_price_0", R.layout.item_add_on_total_price);
      // The resource name already ends in "_1", and the "_0" suffix is added after it. The key is
      // "layout/item_add_passenger_1_0" for the resource item_add_passenger_1, not a second
      // variant of item_add_passenger.
      idsByLayoutName.put("layout/item_add_passenger_1_0", R.layout.item_add_passenger_1);
      idsByLayoutName.put("layout/item_add_passenger_checkbox_0", R.layout.item_add_passenger_checkbox);
      idsByLayoutName.put("layout/item_add_passenger_children_0", R.layout.item_add_passenger_children);
      idsByLayoutName.put("layout/item_add_passenger_contact_0", R.layout.item_add_passenger_contact);
      idsByLayoutName.put("layout/item_add_passenger_contact_base_0", R.layout.item_add_passenger_contact_base);
      idsByLayoutName.put("layout/item_add_passenger_default_0", R.layout.item_add_passenger_default);
      idsByLayoutName.put("layout/item_add_passenger_footer_0", R.layout.item_add_passenger_footer);
      idsByLayoutName.put("layout/item_add_passenger_glance_0", R.layout.item_add_passenger_glance);
      idsByLayoutName.put("layout/item_add_passenger_gst_0", R.layout.item_add_passenger_gst);
      idsByLayoutName.put("layout/item_add_passenger_header_0", R.layout.item_add_passenger_header);
      idsByLayoutName.put("layout/item_add_passenger_header_contact_0", R.layout.item_add_passenger_header_contact);
      idsByLayoutName.put("layout/item_add_passenger_infant_0", R.layout.item_add_passenger_infant);
      idsByLayoutName.put("layout/item_add_passenger_ltc_tnc_0", R.layout.item_add_passenger_ltc_tnc);
      idsByLayoutName.put("layout/item_add_passenger_name_0", R.layout.item_add_passenger_name);
      idsByLayoutName.put("layout/item_add_passenger_people_0", R.layout.item_add_passenger_people);
      idsByLayoutName.put("layout/item_add_passenger_select_favourite_0", R.layout.item_add_passenger_select_favourite);
      idsByLayoutName.put("layout/item_add_passenger_select_favourite_list_0", R.layout.item_add_passenger_select_favourite_list);
      idsByLayoutName.put("layout/item_add_passenger_wheelchair_0", R.layout.item_add_passenger_wheelchair);
      idsByLayoutName.put("layout/item_add_passport_visa1_0", R.layout.item_add_passport_visa1);
      idsByLayoutName.put("layout/item_add_passport_visa_header_0", R.layout.item_add_passport_visa_header);
      idsByLayoutName.put("layout/item_add_passport_visa_name_0", R.layout.item_add_passport_visa_name);
      idsByLayoutName.put("layout/item_add_psgr_0", R.layout.item_add_psgr);
      idsByLayoutName.put("layout/item_add_psgr_header_0", R.layout.item_add_psgr_header);
      idsByLayoutName.put("layout/item_advertise_banner_layout_0", R.layout.item_advertise_banner_layout);
      idsByLayoutName.put("layout/item_airomatic_meal_listing_0", R.layout.item_airomatic_meal_listing);
      idsByLayoutName.put("layout/item_ask_question_0", R.layout.item_ask_question);
      idsByLayoutName.put("layout/item_at_glance_header_with_layover_0", R.layout.item_at_glance_header_with_layover);
      idsByLayoutName.put("layout/item_at_glance_sticky_header_0", R.layout.item_at_glance_sticky_header);
      idsByLayoutName.put("layout/item_at_glance_tax_0", R.layout.item_at_glance_tax);
      idsByLayoutName.put("layout/item_avail_benefit_step_0", R.layout.item_avail_benefit_step);
      idsByLayoutName.put("layout/item_baggage_0", R.layout.item_baggage);
      idsByLayoutName.put("layout/item_baggage_allowance_0", R.layout.item_baggage_allowance);
      idsByLayoutName.put("layout/item_baggage_indigo_benfits_adapter_0", R.layout.item_baggage_indigo_benfits_adapter);
      idsByLayoutName.put("layout/item_bar_terms_and_condition_0", R.layout.item_bar_terms_and_condition);
      idsByLayoutName.put("layout/item_book_flight_from_to_0", R.layout.item_book_flight_from_to);
      idsByLayoutName.put("layout/item_book_flight_nepal_0", R.layout.item_book_flight_nepal);
      idsByLayoutName.put("layout/item_booking_detail_notification_0", R.layout.item_booking_detail_notification);
      idsByLayoutName.put("layout/item_booking_flight_status_notification_0", R.layout.item_booking_flight_status_notification);
      idsByLayoutName.put("layout/item_booking_notification_journey_detail_0", R.layout.item_booking_notification_journey_detail);
      idsByLayoutName.put("layout/item_booking_terminal_detail_notification_0", R.layout.item_booking_terminal_detail_notification);
      idsByLayoutName.put("layout/item_bottom_sheet_home_tab_0", R.layout.item_bottom_sheet_home_tab);
      idsByLayoutName.put("layout/item_brb_slider_0", R.layout.item_brb_slider);
      idsByLayoutName.put("layout/item_cancel_flight_journey_detail_0", R.layout.item_cancel_flight_journey_detail);
      idsByLayoutName.put("layout/item_card_detail_0", R.layout.item_card_detail);
      idsByLayoutName.put("layout/item_card_detail_name_header_0", R.layout.item_card_detail_name_header);
      idsByLayoutName.put("layout/item_card_detail_view_pager_0", R.layout.item_card_detail_view_pager);
      idsByLayoutName.put("layout/item_card_title_0", R.layout.item_card_title);
      idsByLayoutName.put("layout/item_card_view_recyclerview_0", R.layout.item_card_view_recyclerview);
      idsByLayoutName.put("layout/item_change_flight_journey_detail_0", R.layout.item_change_flight_journey_detail);
      idsByLayoutName.put("layout/item_check_in_list_0", R.layout.item_check_in_list);
      idsByLayoutName.put("layout/item_check_in_list_with_note_0", R.layout.item_check_in_list_with_note);
      idsByLayoutName.put("layout/item_check_in_passenger_0", R.layout.item_check_in_passenger);
      idsByLayoutName.put("layout/item_check_in_upcoming_booking_0", R.layout.item_check_in_upcoming_booking);
      idsByLayoutName.put("layout/item_checkin_journey_segment_custom_tab_0", R.layout.item_checkin_journey_segment_custom_tab);
      idsByLayoutName.put("layout/item_city_0", R.layout.item_city);
      idsByLayoutName.put("layout/item_contact_us_faq_0", R.layout.item_contact_us_faq);
      idsByLayoutName.put("layout/item_credit_card_details_0", R.layout.item_credit_card_details);
      idsByLayoutName.put("layout/item_crousal_adapter_0", R.layout.item_crousal_adapter);
      idsByLayoutName.put("layout/item_dangerous_items_list_0", R.layout.item_dangerous_items_list);
      idsByLayoutName.put("layout/item_dangerous_list_0", R.layout.item_dangerous_list);
      idsByLayoutName.put("layout/item_debit_card_details_0", R.layout.item_debit_card_details);
      idsByLayoutName.put("layout/item_declaration_layout_0", R.layout.item_declaration_layout);
      idsByLayoutName.put("layout/item_digi_yatra_passenger_list_0", R.layout.item_digi_yatra_passenger_list);
      idsByLayoutName.put("layout/item_experience_card_header_0", R.layout.item_experience_card_header);
      idsByLayoutName.put("layout/item_experience_card_item_0", R.layout.item_experience_card_item);
      idsByLayoutName.put("layout/item_fair_summary_add_on_0", R.layout.item_fair_summary_add_on);
      idsByLayoutName.put("layout/item_fair_summary_child_price_0", R.layout.item_fair_summary_child_price);
      idsByLayoutName.put("layout/item_fair_summary_child_segment_seat_0", R.layout.item_fair_summary_child_segment_seat);
      idsByLayoutName.put("layout/item_fair_summary_header_add_on_0", R.layout.item_fair_summary_header_add_on);
      idsByLayoutName.put("layout/item_fair_summary_header_journey_0", R.layout.item_fair_summary_header_journey);
      idsByLayoutName.put("layout/item_fair_summary_header_value_0", R.layout.item_fair_summary_header_value);
      idsByLayoutName.put("layout/item_faq_0", R.layout.item_faq);
      idsByLayoutName.put("layout/item_faq_data_0", R.layout.item_faq_data);
      // item_faq, item_faq_data and item_faqs are three distinct keys. A lookup for one never
      // falls back to a similar name, so each layout used for binding needs its own entry.
      idsByLayoutName.put("layout/item_faqs_0", R.layout.item_faqs);
      idsByLayoutName.put("layout/item_fare_summary_default_0", R.layout.item_fare_summary_default);
      idsByLayoutName.put("layout/item_favorite_passenger_child_0", R.layout.item_favorite_passenger_child);
      idsByLayoutName.put("layout/item_favorite_passenger_header_0", R.layout.item_favorite_passenger_header);
      idsByLayoutName.put("layout/item_featured_partners_0", R.layout.item_featured_partners);
      idsByLayoutName.put("layout/item_feedback_0", R.layout.item_feedback);
      idsByLayoutName.put("layout/item_feedback_child_0", R.layout.item_feedback_child);
      idsByLayoutName.put("layout/item_flex_dialog_description_0", R.layout.item_flex_dialog_description);
      idsByLayoutName.put("layout/item_flexi_fare_0", R.layout.item_flexi_fare);
      idsByLayoutName.put("layout/item_flexi_fares_0", R.layout.item_flexi_fares);
      idsByLayoutName.put("layout/item_flight_status_date_0", R.layout.item_flight_status_date);
      idsByLayoutName.put("layout/item_flight_status_details_0", R.layout.item_flight_status_details);
      // This key and the one on the next line differ only in "expanded" versus "expended". They
      // are separate keys that map to separate resources, so changing the spelling in either key
      // or resource name would break only that one lookup.
      idsByLayoutName.put("layout/item_flight_status_result_expanded_header_0", R.layout.item_flight_status_result_expanded_header);
      idsByLayoutName.put("layout/item_flight_status_result_expended_header_0", R.layout.item_flight_status_result_expended_header);
      idsByLayoutName.put("layout/item_flight_status_result_header_0", R.layout.item_flight_status_result_header);
      idsByLayoutName.put("layout/item_flight_status_result_header_v2_0", R.layout.item_flight_status_result_header_v2);
      idsByLayoutName.put("layout/item_flight_status_result_layover_expand_header_v2_0", R.layout.item_flight_status_result_layover_expand_header_v2);
      // "expend" and "expand" forms also coexist among the layover headers, along with separate
      // "_v2" names. Each one is its own key and resource, and none of them is a fallback for
      // another.
      idsByLayoutName.put("layout/item_flight_status_result_layover_expend_header_0", R.layout.item_flight_status_result_layover_expend_header);
      idsByLayoutName.put("layout/item_flight_status_result_layover_header_0", R.layout.item_flight_status_result_layover_header);
      idsByLayoutName.put("layout/item_flight_status_result_layover_header_v2_0", R.layout.item_flight_status_result_layover_header_v2);
      idsByLayoutName.put("layout/item_flight_status_results_cancelled_child_0", R.layout.item_flight_status_results_cancelled_child);
      idsByLayoutName.put("layout/item_flight_status_results_child_0", R.layout.item_flight_status_results_child);
      idsByLayoutName.put("layout/item_flight_status_results_child_new_0", R.layout.item_flight_status_results_child_new);
      idsByLayoutName.put("layout/item_flight_status_results_child_new_v2_0", R.layout.item_flight_status_results_child_new_v2);
      idsByLayoutName.put("layout/item_fnpl_0", R.layout.item_fnpl);
      idsByLayoutName.put("layout/item_free_cancellation_benefits_0", R.layout.item_free_cancellation_benefits);
      idsByLayoutName.put("layout/item_free_cancellation_child_0", R.layout.item_free_cancellation_child);
      idsByLayoutName.put("layout/item_free_cancellation_header_0", R.layout.item_free_cancellation_header);
      idsByLayoutName.put("layout/item_free_cancellation_passenger_0", R.layout.item_free_cancellation_passenger);
      idsByLayoutName.put("layout/item_frequently_asked_ques_0", R.layout.item_frequently_asked_ques);
      idsByLayoutName.put("layout/item_get_packing_full_adapter_0", R.layout.item_get_packing_full_adapter);
      idsByLayoutName.put("layout/item_get_packing_half_adapter_0", R.layout.item_get_packing_half_adapter);
      idsByLayoutName.put("layout/item_glance_adapter_0", R.layout.item_glance_adapter);
      idsByLayoutName.put("layout/item_glance_header_0", R.layout.item_glance_header);
      idsByLayoutName.put("layout/item_glance_passenger_0", R.layout.item_glance_passenger);
      idsByLayoutName.put("layout/item_grid_fares_0", R.layout.item_grid_fares);
      idsByLayoutName.put("layout/item_grid_popular_destinations_0", R.layout.item_grid_popular_destinations);
      idsByLayoutName.put("layout/item_grid_popular_gateways_0", R.layout.item_grid_popular_gateways);
      idsByLayoutName.put("layout/item_gst_detail_0", R.layout.item_gst_detail);
      idsByLayoutName.put("layout/item_gud_nite_kit_listing_0", R.layout.item_gud_nite_kit_listing);
      idsByLayoutName.put("layout/item_gud_nite_size_chart_0", R.layout.item_gud_nite_size_chart);
      idsByLayoutName.put("layout/item_gud_nite_tnc_0", R.layout.item_gud_nite_tnc);
      idsByLayoutName.put("layout/item_header_flexi_fare_0", R.layout.item_header_flexi_fare);
      idsByLayoutName.put("layout/item_health_terms_0", R.layout.item_health_terms);
      idsByLayoutName.put("layout/item_hold_pay_later_0", R.layout.item_hold_pay_later);
      idsByLayoutName.put("layout/item_home_check_in_tab_0", R.layout.item_home_check_in_tab);
      idsByLayoutName.put("layout/item_home_promotional_banner_0", R.layout.item_home_promotional_banner);
      idsByLayoutName.put("layout/item_home_tab_0", R.layout.item_home_tab);
      idsByLayoutName.put("layout/item_indigo_benfits_adapter_0", R.layout.item_indigo_benfits_adapter);
      idsByLayoutName.put("layout/item_indigo_cash_0", R.layout.item_indigo_cash);
      idsByLayoutName.put("layout/item_indigo_emergency_0", R.layout.item_indigo_emergency);
      idsByLayoutName.put("layout/item_indigo_promise_0", R.layout.item_indigo_promise);
      idsByLayoutName.put("layout/item_itinerary_additional_services_0", R.layout.item_itinerary_additional_services);
      idsByLayoutName.put("layout/item_journey_info_adapter_0", R.layout.item_journey_info_adapter);
      idsByLayoutName.put("layout/item_layout_addon_child_0", R.layout.item_layout_addon_child);
      idsByLayoutName.put("layout/item_layout_addon_header_0", R.layout.item_layout_addon_header);
      idsByLayoutName.put("layout/item_lost_baggage_header_0", R.layout.item_lost_baggage_header);
      idsByLayoutName.put("layout/item_meal_category_header_0", R.layout.item_meal_category_header);
      idsByLayoutName.put("layout/item_meal_filter_0", R.layout.item_meal_filter);
      idsByLayoutName.put("layout/item_meal_filter_header_0", R.layout.item_meal_filter_header);
      idsByLayoutName.put("layout/item_meal_listing_0", R.layout.item_meal_listing);
      idsByLayoutName.put("layout/item_net_banking_0", R.layout.item_net_banking);
      idsByLayoutName.put("layout/item_notification_0", R.layout.item_notification);
      idsByLayoutName.put("layout/item_notification_status_list_0", R.layout.item_notification_status_list);
      idsByLayoutName.put("layout/item_pager_upsell_addons_home_0", R.layout.item_pager_upsell_addons_home);
      idsByLayoutName.put("layout/item_passenger_contact_details_0", R.layout.item_passenger_contact_details);
      idsByLayoutName.put("layout/item_passport_eligibility_0", R.layout.item_passport_eligibility);
      idsByLayoutName.put("layout/item_payment_help_footer_0", R.layout.item_payment_help_footer);
      idsByLayoutName.put("layout/item_payment_upi_0", R.layout.item_payment_upi);
      idsByLayoutName.put("layout/item_per_piece_excess_baggage_0", R.layout.item_per_piece_excess_baggage);
      idsByLayoutName.put("layout/item_post_payment_gst_0", R.layout.item_post_payment_gst);
      idsByLayoutName.put("layout/item_post_payment_passenger_detail_0", R.layout.item_post_payment_passenger_detail);
      idsByLayoutName.put("layout/item_post_payment_price_summary_0", R.layout.item_post_payment_price_summary);
      idsByLayoutName.put("layout/item_promo_codes_offers_0", R.layout.item_promo_codes_offers);
      idsByLayoutName.put("layout/item_promotion_0", R.layout.item_promotion);
      idsByLayoutName.put("layout/item_radio_cancel_booking_flight_0", R.layout.item_radio_cancel_booking_flight);
      idsByLayoutName.put("layout/item_rcv_meal_t_n_c_0", R.layout.item_rcv_meal_t_n_c);
      idsByLayoutName.put("layout/item_rcv_ok_to_board_0", R.layout.item_rcv_ok_to_board);
      idsByLayoutName.put("layout/item_rcv_seat_type_0", R.layout.item_rcv_seat_type);
      idsByLayoutName.put("layout/item_rcv_select_currency_0", R.layout.item_rcv_select_currency);
      idsByLayoutName.put("layout/item_rcv_sheet_modify_additional_0", R.layout.item_rcv_sheet_modify_additional);
      idsByLayoutName.put("layout/item_recent_searches_0", R.layout.item_recent_searches);
      idsByLayoutName.put("layout/item_recycler_boarding_pass_list_0", R.layout.item_recycler_boarding_pass_list);
      idsByLayoutName.put("layout/item_recycler_change_language_0", R.layout.item_recycler_change_language);
      idsByLayoutName.put("layout/item_recycler_current_booking_0", R.layout.item_recycler_current_booking);
      idsByLayoutName.put("layout/item_recycler_flight_details_0", R.layout.item_recycler_flight_details);
      idsByLayoutName.put("layout/item_recycler_flight_details_header_0", R.layout.item_recycler_flight_details_header);
      idsByLayoutName.put("layout/item_recycler_more_info_0", R.layout.item_recycler_more_info);
      idsByLayoutName.put("layout/item_recycler_my_booking_new_design_0", R.layout.item_recycler_my_booking_new_design);
      idsByLayoutName.put("layout/item_recycler_my_booking_options_0", R.layout.item_recycler_my_booking_options);
      idsByLayoutName.put("layout/item_recycler_net_banking_0", R.layout.item_recycler_net_banking);
      idsByLayoutName.put("layout/item_recycler_other_banks_0", R.layout.item_recycler_other_banks);
      idsByLayoutName.put("layout/item_recycler_promo_offers_0", R.layout.item_recycler_promo_offers);
      idsByLayoutName.put("layout/item_recycler_saved_cards_0", R.layout.item_recycler_saved_cards);
      idsByLayoutName.put("layout/item_recycler_wheelchair_assistance_0", R.layout.item_recycler_wheelchair_assistance);
      idsByLayoutName.put("layout/item_retro_claim_0", R.layout.item_retro_claim);
      idsByLayoutName.put("layout/item_retro_claim_search_result_0", R.layout.item_retro_claim_search_result);
      idsByLayoutName.put("layout/item_retro_claim_transaction_0", R.layout.item_retro_claim_transaction);
      idsByLayoutName.put("layout/item_review_cancel_journey_0", R.layout.item_review_cancel_journey);
      idsByLayoutName.put("layout/item_reward_redemption_transaction_0", R.layout.item_reward_redemption_transaction);
      idsByLayoutName.put("layout/item_reward_transaction_0", R.layout.item_reward_transaction);
      idsByLayoutName.put("layout/item_rewards_0", R.layout.item_rewards);
      idsByLayoutName.put("layout/item_rewards_benefit_0", R.layout.item_rewards_benefit);
      idsByLayoutName.put("layout/item_rewards_tnc_0", R.layout.item_rewards_tnc);
      idsByLayoutName.put("layout/item_rv_extra_seat_faq_0", R.layout.item_rv_extra_seat_faq);
      idsByLayoutName.put("layout/item_rv_extra_seat_info_0", R.layout.item_rv_extra_seat_info);
      idsByLayoutName.put("layout/item_rv_itinerary_plan_b_0", R.layout.item_rv_itinerary_plan_b);
      idsByLayoutName.put("layout/item_search_airport_0", R.layout.item_search_airport);
      idsByLayoutName.put("layout/item_search_airport_header_0", R.layout.item_search_airport_header);
      idsByLayoutName.put("layout/item_search_filter_departure_from_0", R.layout.item_search_filter_departure_from);
      idsByLayoutName.put("layout/item_search_flight_result_0", R.layout.item_search_flight_result);
      idsByLayoutName.put("layout/item_search_flight_result_footer_0", R.layout.item_search_flight_result_footer);
      idsByLayoutName.put("layout/item_search_nearby_airport_header_0", R.layout.item_search_nearby_airport_header);
      idsByLayoutName.put("layout/item_seat_plane_bottom_0", R.layout.item_seat_plane_bottom);
      idsByLayoutName.put("layout/item_seat_plane_business_0", R.layout.item_seat_plane_business);
      idsByLayoutName.put("layout/item_seat_plane_top_0", R.layout.item_seat_plane_top);
      idsByLayoutName.put("layout/item_seat_selection_add_seat_0", R.layout.item_seat_selection_add_seat);
      // The same rule applies to the seat-count names: "layout/item_seat_selection_alphabet_4_0"
      // maps to the resource item_seat_selection_alphabet_4. The "_4" is part of the resource
      // name, and only the final "_0" is the suffix.
      idsByLayoutName.put("layout/item_seat_selection_alphabet_4_0", R.layout.item_seat_selection_alphabet_4);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_6_0", R.layout.item_seat_selection_alphabet_6);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_9_0", R.layout.item_seat_selection_alphabet_9);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_business_0", R.layout.item_seat_selection_alphabet_business);
      idsByLayoutName.put("layout/item_seat_selection_crossing_0", R.layout.item_seat_selection_crossing);
      idsByLayoutName.put("layout/item_seat_selection_doors_0", R.layout.item_seat_selection_doors);
      idsByLayoutName.put("layout/item_seat_selection_emergency_0", R.layout.item_seat_selection_emergency);
      idsByLayoutName.put("layout/item_seat_selection_exit_0", R.layout.item_seat_selection_exit);
      idsByLayoutName.put("layout/item_seat_selection_exit_wide_body_0", R.layout.item_seat_selection_exit_wide_body);
      idsByLayoutName.put("layout/item_seat_selection_footer_flight_selection_0", R.layout.item_seat_selection_footer_flight_selection);
      idsByLayoutName.put("layout/item_seat_selection_passenger_0", R.layout.item_seat_selection_passenger);
      idsByLayoutName.put("layout/item_seat_selection_passenger_seat_0", R.layout.item_seat_selection_passenger_seat);
      // The key "layout/item_seat_selection_seat_0" belongs to the resource
      // item_seat_selection_seat, and the next line's key "layout/item_seat_selection_seat_2_0"
      // belongs to item_seat_selection_seat_2. To get the resource name from a key, drop the
      // "layout/" prefix and only the last "_0". Removing every trailing digit group would merge
      // these two entries.
      idsByLayoutName.put("layout/item_seat_selection_seat_0", R.layout.item_seat_selection_seat);
      idsByLayoutName.put("layout/item_seat_selection_seat_2_0", R.layout.item_seat_selection_seat_2);
      idsByLayoutName.put("layout/item_seat_selection_seat_4_0", R.layout.item_seat_selection_seat_4);
      idsByLayoutName.put("layout/item_seat_selection_seat_6_0", R.layout.item_seat_selection_seat_6);
      idsByLayoutName.put("layout/item_seat_selection_seat_9_0", R.layout.item_seat_selection_seat_9);
      idsByLayoutName.put("layout/item_seat_selection_seat_business_0", R.layout.item_seat_selection_seat_business);
      idsByLayoutName.put("layout/item_seat_selection_seat_small_0", R.layout.item_seat_selection_seat_small);
      idsByLayoutName.put("layout/item_seat_selection_segment_0", R.layout.item_seat_selection_segment);
      idsByLayoutName.put("layout/item_seat_selection_space_0", R.layout.item_seat_selection_space);
      idsByLayoutName.put("layout/item_seat_selection_toilet_0", R.layout.item_seat_selection_toilet);
      idsByLayoutName.put("layout/item_seat_type_0", R.layout.item_seat_type);
      idsByLayoutName.put("layout/item_segment_carrier_info_0", R.layout.item_segment_carrier_info);
      idsByLayoutName.put("layout/item_select_card_header_0", R.layout.item_select_card_header);
      idsByLayoutName.put("layout/item_select_category_subcategory_0", R.layout.item_select_category_subcategory);
      idsByLayoutName.put("layout/item_select_gst_0", R.layout.item_select_gst);
      idsByLayoutName.put("layout/item_select_meal_filter_0", R.layout.item_select_meal_filter);
      idsByLayoutName.put("layout/item_select_passenger_adults_0", R.layout.item_select_passenger_adults);
      idsByLayoutName.put("layout/item_select_passenger_children_0", R.layout.item_select_passenger_children);
      idsByLayoutName.put("layout/item_select_passenger_infants_0", R.layout.item_select_passenger_infants);
      idsByLayoutName.put("layout/item_select_passenger_senior_citizen_0", R.layout.item_select_passenger_senior_citizen);
      idsByLayoutName.put("layout/item_selected_add_on_0", R.layout.item_selected_add_on);
      idsByLayoutName.put("layout/item_senior_citizen_fare_message_0", R.layout.item_senior_citizen_fare_message);
      idsByLayoutName.put("layout/item_share_details_0", R.layout.item_share_details);
      idsByLayoutName.put("layout/item_shopping_categories_0", R.layout.item_shopping_categories);
      idsByLayoutName.put("layout/item_six_e_prime_0", R.layout.item_six_e_prime);
      idsByLayoutName.put("layout/item_six_e_top_ups_adapter_0", R.layout.item_six_e_top_ups_adapter);
      idsByLayoutName.put("layout/item_six_e_top_ups_post_payment_0", R.layout.item_six_e_top_ups_post_payment);
      idsByLayoutName.put("layout/item_six_extra_adapter_0", R.layout.item_six_extra_adapter);
      idsByLayoutName.put("layout/item_sixe_combo_0", R.layout.item_sixe_combo);
      idsByLayoutName.put("layout/item_source_destination_flight_status_0", R.layout.item_source_destination_flight_status);
      idsByLayoutName.put("layout/item_special_fare_0", R.layout.item_special_fare);
      idsByLayoutName.put("layout/item_special_fare_error_msg_0", R.layout.item_special_fare_error_msg);
      idsByLayoutName.put("layout/item_spends_category_legend_0", R.layout.item_spends_category_legend);
      idsByLayoutName.put("layout/item_split_pnr_list_detail_0", R.layout.item_split_pnr_list_detail);
      idsByLayoutName.put("layout/item_split_pnr_list_pax_detail_0", R.layout.item_split_pnr_list_pax_detail);
      // This is the last entry, bringing the total to 500. A name that is not in the map makes
      // HashMap.get return null, and unboxing that result straight into an int would throw a
      // NullPointerException.
      idsByLayoutName.put("layout/item_split_pnr_pax_detail_0", R.layout.item_split_pnr_pax_detail);
    }

        /**
         * Every put replaces any earlier value for its key, so running this more than once leaves
         * the same contents. HashMap is unsynchronized, so the filling must finish before any
         * other thread reads idsByLayoutName. A concurrent put and get can see the map mid-resize.
         */
        private static void populateLayoutIds() {
            // Each key is built from the resource name as "layout/" + name + "_0", and the value
            // is the R.layout constant for that same name. For example, item_sub_faqs gives the
            // key "layout/item_sub_faqs_0" mapped to R.layout.item_sub_faqs. The two halves of
            // every line must name the same layout. Otherwise a lookup by tag yields another
            // layout's id with no error.
            idsByLayoutName.put("layout/item_sport_music_equipment_listing_0", R.layout.item_sport_music_equipment_listing);
            idsByLayoutName.put("layout/item_sport_music_equipment_size_chart_0", R.layout.item_sport_music_equipment_size_chart);
            idsByLayoutName.put("layout/item_sub_faqs_0", R.layout.item_sub_faqs);
            // Digits inside a name are kept verbatim in the key. item_top_up_6e_listing_adapter
            // becomes "layout/item_top_up_6e_listing_adapter_0", and no character is dropped or
            // normalised.
            idsByLayoutName.put("layout/item_top_up_6e_listing_adapter_0", R.layout.item_top_up_6e_listing_adapter);
            idsByLayoutName.put("layout/item_top_up_6e_listing_not_available_0", R.layout.item_top_up_6e_listing_not_available);
            idsByLayoutName.put("layout/item_top_up_6e_listing_not_available_text_0", R.layout.item_top_up_6e_listing_not_available_text);
            idsByLayoutName.put("layout/item_top_up_passenger_listing_0", R.layout.item_top_up_passenger_listing);
            idsByLayoutName.put("layout/item_top_up_passenger_selection_0", R.layout.item_top_up_passenger_selection);
            idsByLayoutName.put("layout/item_topups_journey_segment_custom_tab_0", R.layout.item_topups_journey_segment_custom_tab);
            // The key repeats the resource name character for character. Renaming the layout file
            // changes the R.layout field but not this string, so both must change together.
            idsByLayoutName.put("layout/item_travel_asistant_passenger_0", R.layout.item_travel_asistant_passenger);
            idsByLayoutName.put("layout/item_travel_assistance_benefits_0", R.layout.item_travel_assistance_benefits);
            idsByLayoutName.put("layout/item_travel_assistance_header_0", R.layout.item_travel_assistance_header);
            idsByLayoutName.put("layout/item_travel_detail_0", R.layout.item_travel_detail);
            idsByLayoutName.put("layout/item_unchecked_passenger_item_0", R.layout.item_unchecked_passenger_item);
            idsByLayoutName.put("layout/item_upcoming_booking_adapter_0", R.layout.item_upcoming_booking_adapter);
            idsByLayoutName.put("layout/item_user_profile_0", R.layout.item_user_profile);
            idsByLayoutName.put("layout/item_user_profile_upcoming_booking_0", R.layout.item_user_profile_upcoming_booking);
            idsByLayoutName.put("layout/item_wallet_0", R.layout.item_wallet);
            idsByLayoutName.put("layout/item_wallet_offer_adapter_0", R.layout.item_wallet_offer_adapter);
            idsByLayoutName.put("layout/item_web_check_in_passenger_0", R.layout.item_web_check_in_passenger);
            idsByLayoutName.put("layout/item_welcome_benefit_info_list_0", R.layout.item_welcome_benefit_info_list);
            // Lines run alphabetically by layout name. HashMap ignores insertion order, so the
            // order only helps readers find an entry. A new line can go anywhere without changing
            // lookups.
            idsByLayoutName.put("layout/layout_6e_prime_upgrade_0", R.layout.layout_6e_prime_upgrade);
            idsByLayoutName.put("layout/layout_at_a_glance_header_small_0", R.layout.layout_at_a_glance_header_small);
            idsByLayoutName.put("layout/layout_baggage_info_new_0", R.layout.layout_baggage_info_new);
            idsByLayoutName.put("layout/layout_boarding_pass_user_details_0", R.layout.layout_boarding_pass_user_details);
            idsByLayoutName.put("layout/layout_brb_itinerary_0", R.layout.layout_brb_itinerary);
            idsByLayoutName.put("layout/layout_cancel_booking_flight_otp_validation_0", R.layout.layout_cancel_booking_flight_otp_validation);
            idsByLayoutName.put("layout/layout_change_flight_msg_0", R.layout.layout_change_flight_msg);
            idsByLayoutName.put("layout/layout_check_in_bag_common_0", R.layout.layout_check_in_bag_common);
            idsByLayoutName.put("layout/layout_checkin_instruction_0", R.layout.layout_checkin_instruction);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_default_title_0", R.layout.layout_collapsing_toolbar_default_title);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_edit_profile_0", R.layout.layout_collapsing_toolbar_edit_profile);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_scrollable_0", R.layout.layout_collapsing_toolbar_scrollable);
            idsByLayoutName.put("layout/layout_credit_shell_0", R.layout.layout_credit_shell);
            idsByLayoutName.put("layout/layout_delete_account_profile_0", R.layout.layout_delete_account_profile);
            idsByLayoutName.put("layout/layout_dottie_chat_item_0", R.layout.layout_dottie_chat_item);
            idsByLayoutName.put("layout/layout_expandable_passenger_details_group_header_0", R.layout.layout_expandable_passenger_details_group_header);
            idsByLayoutName.put("layout/layout_expandable_passenger_details_gst_header_0", R.layout.layout_expandable_passenger_details_gst_header);
            idsByLayoutName.put("layout/layout_expandable_passenger_gst_child_0", R.layout.layout_expandable_passenger_gst_child);
            idsByLayoutName.put("layout/layout_fast_forward_0", R.layout.layout_fast_forward);
            idsByLayoutName.put("layout/layout_flex_pay_details_0", R.layout.layout_flex_pay_details);
            idsByLayoutName.put("layout/layout_flex_pay_tool_tip_0", R.layout.layout_flex_pay_tool_tip);
            idsByLayoutName.put("layout/layout_flexi_pay_0", R.layout.layout_flexi_pay);
            idsByLayoutName.put("layout/layout_footer_convenience_fee_0", R.layout.layout_footer_convenience_fee);
            idsByLayoutName.put("layout/layout_fpnl_pay_checkbox_0", R.layout.layout_fpnl_pay_checkbox);
            idsByLayoutName.put("layout/layout_hdfc_redirection_0", R.layout.layout_hdfc_redirection);
            idsByLayoutName.put("layout/layout_header_srp_0", R.layout.layout_header_srp);
            idsByLayoutName.put("layout/layout_in_app_messaging_0", R.layout.layout_in_app_messaging);
            idsByLayoutName.put("layout/layout_indigo_promise_0", R.layout.layout_indigo_promise);
            idsByLayoutName.put("layout/layout_indigo_quick_board_0", R.layout.layout_indigo_quick_board);
            idsByLayoutName.put("layout/layout_info_window_0", R.layout.layout_info_window);
            idsByLayoutName.put("layout/layout_item_fare_cat_desc_0", R.layout.layout_item_fare_cat_desc);
            idsByLayoutName.put("layout/layout_item_fnpl_info_0", R.layout.layout_item_fnpl_info);
            idsByLayoutName.put("layout/layout_item_inner_line_permit_0", R.layout.layout_item_inner_line_permit);
            idsByLayoutName.put("layout/layout_item_payment_welcome_benefit_0", R.layout.layout_item_payment_welcome_benefit);
            idsByLayoutName.put("layout/layout_item_terminal_change_0", R.layout.layout_item_terminal_change);
            idsByLayoutName.put("layout/layout_item_undo_check_in_0", R.layout.layout_item_undo_check_in);
            idsByLayoutName.put("layout/layout_itinerary_plan_b_0", R.layout.layout_itinerary_plan_b);
            // layout_itinerary_plan_b and layout_itinerary_plan_b_updated are separate keys.
            // Matching is on the full string, so one name being a prefix of another causes no
            // collision.
            idsByLayoutName.put("layout/layout_itinerary_plan_b_updated_0", R.layout.layout_itinerary_plan_b_updated);
            idsByLayoutName.put("layout/layout_login_with_fb_0", R.layout.layout_login_with_fb);
            idsByLayoutName.put("layout/layout_medical_valid_reg_certificate_desc_0", R.layout.layout_medical_valid_reg_certificate_desc);
            idsByLayoutName.put("layout/layout_medical_warrior_salute_0", R.layout.layout_medical_warrior_salute);
            idsByLayoutName.put("layout/layout_my_booking_promotional_offers_0", R.layout.layout_my_booking_promotional_offers);
            idsByLayoutName.put("layout/layout_nationality_0", R.layout.layout_nationality);
            idsByLayoutName.put("layout/layout_nationality_add_passenger_0", R.layout.layout_nationality_add_passenger);
            idsByLayoutName.put("layout/layout_no_data_0", R.layout.layout_no_data);
            idsByLayoutName.put("layout/layout_ok_to_board_desc_list_0", R.layout.layout_ok_to_board_desc_list);
            idsByLayoutName.put("layout/layout_partner_booking_options_0", R.layout.layout_partner_booking_options);
            idsByLayoutName.put("layout/layout_partner_print_flight_0", R.layout.layout_partner_print_flight);
            idsByLayoutName.put("layout/layout_pay_checkbox_0", R.layout.layout_pay_checkbox);
            idsByLayoutName.put("layout/layout_payment_large_header_0", R.layout.layout_payment_large_header);
            idsByLayoutName.put("layout/layout_payment_small_header_0", R.layout.layout_payment_small_header);
            idsByLayoutName.put("layout/layout_payment_welcome_benefits_0", R.layout.layout_payment_welcome_benefits);
            idsByLayoutName.put("layout/layout_post_payment_email_itinerary_0", R.layout.layout_post_payment_email_itinerary);
            idsByLayoutName.put("layout/layout_price_senior_ct_0", R.layout.layout_price_senior_ct);
            idsByLayoutName.put("layout/layout_profile_header_0", R.layout.layout_profile_header);
            idsByLayoutName.put("layout/layout_promotional_offers_0", R.layout.layout_promotional_offers);
            idsByLayoutName.put("layout/layout_redeem_points_0", R.layout.layout_redeem_points);
            idsByLayoutName.put("layout/layout_retro_claim_search_results_0", R.layout.layout_retro_claim_search_results);
            idsByLayoutName.put("layout/layout_srp_bottom_view_new_0", R.layout.layout_srp_bottom_view_new);
            idsByLayoutName.put("layout/layout_srp_fare_info_header_new_0", R.layout.layout_srp_fare_info_header_new);
            idsByLayoutName.put("layout/layout_srp_no_data_new_0", R.layout.layout_srp_no_data_new);
            idsByLayoutName.put("layout/layout_srp_offers_0", R.layout.layout_srp_offers);
            idsByLayoutName.put("layout/layout_srp_time_filter_new_0", R.layout.layout_srp_time_filter_new);
            idsByLayoutName.put("layout/layout_sub_item_welcome_benefit_0", R.layout.layout_sub_item_welcome_benefit);
            idsByLayoutName.put("layout/layout_toolbar_bottomsheet_0", R.layout.layout_toolbar_bottomsheet);
            idsByLayoutName.put("layout/layout_vax_fare_terms_0", R.layout.layout_vax_fare_terms);
            idsByLayoutName.put("layout/layout_vtl_non_vtl_0", R.layout.layout_vtl_non_vtl);
            // Names without the item_ or layout_ prefix follow the same pattern. For example,
            // nav_divider_item gives "layout/nav_divider_item_0".
            idsByLayoutName.put("layout/nav_divider_item_0", R.layout.nav_divider_item);
            idsByLayoutName.put("layout/nav_expend_menu_item_0", R.layout.nav_expend_menu_item);
            idsByLayoutName.put("layout/nav_expend_special_assistance_menu_item_0", R.layout.nav_expend_special_assistance_menu_item);
            idsByLayoutName.put("layout/nav_footer_menu_item_0", R.layout.nav_footer_menu_item);
            idsByLayoutName.put("layout/nav_header_home_0", R.layout.nav_header_home);
            idsByLayoutName.put("layout/nav_item_menu_0", R.layout.nav_item_menu);
            idsByLayoutName.put("layout/nav_services_menu_item_0", R.layout.nav_services_menu_item);
            idsByLayoutName.put("layout/nav_special_assistance_header_menu_0", R.layout.nav_special_assistance_header_menu);
            idsByLayoutName.put("layout/offer_carousel_0", R.layout.offer_carousel);
            idsByLayoutName.put("layout/passengers_custom_tab_0", R.layout.passengers_custom_tab);
            idsByLayoutName.put("layout/passengers_details_book_flight_0", R.layout.passengers_details_book_flight);
            idsByLayoutName.put("layout/payment_total_amount_footer_0", R.layout.payment_total_amount_footer);
            idsByLayoutName.put("layout/popular_destination_grid_0", R.layout.popular_destination_grid);
            idsByLayoutName.put("layout/popular_gateways_grid_0", R.layout.popular_gateways_grid);
            idsByLayoutName.put("layout/post_payment_aizwal_message_link_0", R.layout.post_payment_aizwal_message_link);
            idsByLayoutName.put("layout/post_payment_booking_options_0", R.layout.post_payment_booking_options);
            idsByLayoutName.put("layout/post_payment_bottom_sheet_modify_additional_0", R.layout.post_payment_bottom_sheet_modify_additional);
            idsByLayoutName.put("layout/post_payment_contact_details_0", R.layout.post_payment_contact_details);
            idsByLayoutName.put("layout/post_payment_flex_pay_date_time_0", R.layout.post_payment_flex_pay_date_time);
            idsByLayoutName.put("layout/post_payment_hold_date_time_0", R.layout.post_payment_hold_date_time);
            idsByLayoutName.put("layout/post_payment_item_6e_prime_detail_0", R.layout.post_payment_item_6e_prime_detail);
            idsByLayoutName.put("layout/post_payment_item_flight_details_0", R.layout.post_payment_item_flight_details);
            idsByLayoutName.put("layout/post_payment_item_more_info_0", R.layout.post_payment_item_more_info);
            idsByLayoutName.put("layout/post_payment_item_multi_city_0", R.layout.post_payment_item_multi_city);
            idsByLayoutName.put("layout/post_payment_item_multi_city_trip_info_0", R.layout.post_payment_item_multi_city_trip_info);
            idsByLayoutName.put("layout/post_payment_item_passenger_details_0", R.layout.post_payment_item_passenger_details);
            idsByLayoutName.put("layout/post_payment_item_round_trip_0", R.layout.post_payment_item_round_trip);
            idsByLayoutName.put("layout/post_payment_item_ticket_confirm_header_0", R.layout.post_payment_item_ticket_confirm_header);
            idsByLayoutName.put("layout/post_payment_passenger_summary_0", R.layout.post_payment_passenger_summary);
            idsByLayoutName.put("layout/post_payment_six_e_top_ups_0", R.layout.post_payment_six_e_top_ups);
            idsByLayoutName.put("layout/post_payment_undo_check_in_0", R.layout.post_payment_undo_check_in);
            idsByLayoutName.put("layout/prime_6e_header_large_0", R.layout.prime_6e_header_large);
            idsByLayoutName.put("layout/prime_6e_header_small_0", R.layout.prime_6e_header_small);
            idsByLayoutName.put("layout/prime_label_layout_0", R.layout.prime_label_layout);
            idsByLayoutName.put("layout/recent_search_item_0", R.layout.recent_search_item);
            idsByLayoutName.put("layout/recent_searches_0", R.layout.recent_searches);
            idsByLayoutName.put("layout/reward_confirmation_fragment_0", R.layout.reward_confirmation_fragment);
            idsByLayoutName.put("layout/reward_indicator_line_0", R.layout.reward_indicator_line);
            idsByLayoutName.put("layout/reward_other_details_fragment_0", R.layout.reward_other_details_fragment);
            idsByLayoutName.put("layout/reward_personal_details_fragment_0", R.layout.reward_personal_details_fragment);
            idsByLayoutName.put("layout/reward_registration_layout_0", R.layout.reward_registration_layout);
            idsByLayoutName.put("layout/rewards_large_header_0", R.layout.rewards_large_header);
            idsByLayoutName.put("layout/search_flight_result_toolbar_0", R.layout.search_flight_result_toolbar);
            idsByLayoutName.put("layout/seven_day_calendar_item_0", R.layout.seven_day_calendar_item);
            idsByLayoutName.put("layout/shimmer_add_passenger_0", R.layout.shimmer_add_passenger);
            idsByLayoutName.put("layout/shimmer_at_glance_0", R.layout.shimmer_at_glance);
            idsByLayoutName.put("layout/shimmer_flight_status_result_0", R.layout.shimmer_flight_status_result);
            idsByLayoutName.put("layout/shimmer_search_result_effect_0", R.layout.shimmer_search_result_effect);
            idsByLayoutName.put("layout/shimmer_search_result_footer_0", R.layout.shimmer_search_result_footer);
            idsByLayoutName.put("layout/shimmer_seat_selection_0", R.layout.shimmer_seat_selection);
            idsByLayoutName.put("layout/shimmer_topup_item_0", R.layout.shimmer_topup_item);
            // The R.layout int constant is boxed to Integer on put. Equal ids compare equal
            // through Integer.equals, not through reference identity.
            idsByLayoutName.put("layout/six_bar_fragment_0", R.layout.six_bar_fragment);
            idsByLayoutName.put("layout/six_e_custom_tab_item_liquer_0", R.layout.six_e_custom_tab_item_liquer);
            idsByLayoutName.put("layout/six_e_top_ups_0", R.layout.six_e_top_ups);
            idsByLayoutName.put("layout/six_e_xtra_0", R.layout.six_e_xtra);
            idsByLayoutName.put("layout/srp_promocode_dialog_0", R.layout.srp_promocode_dialog);
            idsByLayoutName.put("layout/toolbar_flight_status_0", R.layout.toolbar_flight_status);
            idsByLayoutName.put("layout/tooltip_extra_seat_passenger_0", R.layout.tooltip_extra_seat_passenger);
            idsByLayoutName.put("layout/top_up_6e_header_large_0", R.layout.top_up_6e_header_large);
            idsByLayoutName.put("layout/top_up_6e_header_small_0", R.layout.top_up_6e_header_small);
            idsByLayoutName.put("layout/topup_selected_journey_list_item_0", R.layout.topup_selected_journey_list_item);
            idsByLayoutName.put("layout/travel_assistance_benefits_item_0", R.layout.travel_assistance_benefits_item);
            idsByLayoutName.put("layout/travel_assistance_header_small_0", R.layout.travel_assistance_header_small);
            idsByLayoutName.put("layout/travel_assistance_tnc_item_0", R.layout.travel_assistance_tnc_item);
            idsByLayoutName.put("layout/user_profile_footer_0", R.layout.user_profile_footer);
            idsByLayoutName.put("layout/user_profile_header_large_0", R.layout.user_profile_header_large);
            idsByLayoutName.put("layout/user_profile_header_small_0", R.layout.user_profile_header_small);
            idsByLayoutName.put("layout/wallet_offer_0", R.layout.wallet_offer);
            // Last entry. Anything added after it follows the same "layout/<name>_0" to
            // R.layout.<name> form.
            idsByLayoutName.put("layout/whatsapp_opt_in_layout_0", R.layout.whatsapp_opt_in_layout);
            idsByLayoutName.put("layout/payment_options_footer_0", R.layout.payment_options_footer);
            idsByLayoutName.put("layout/payment_options_header_0", R.layout.payment_options_header);
            idsByLayoutName.put("layout/activity_scratch_card_0", R.layout.activity_scratch_card);
            idsByLayoutName.put("layout/activity_scratch_card_info_0", R.layout.activity_scratch_card_info);
            idsByLayoutName.put("layout/activity_scratch_card_list_0", R.layout.activity_scratch_card_list);
            idsByLayoutName.put("layout/item_redeem_voucher_v2_0", R.layout.item_redeem_voucher_v2);
            idsByLayoutName.put("layout/item_cash_credit_v2_0", R.layout.item_cash_credit_v2);
            idsByLayoutName.put("layout/voucher_amount_layout_0", R.layout.voucher_amount_layout);
            idsByLayoutName.put("layout/add_voucher_layout_0", R.layout.add_voucher_layout);
            idsByLayoutName.put("layout/payment_summary_v2_0", R.layout.payment_summary_v2);
            idsByLayoutName.put("layout/payment_bottom_v2_0", R.layout.payment_bottom_v2);
            idsByLayoutName.put("layout/activity_payment_v2_0", R.layout.activity_payment_v2);
        }
  }
}
