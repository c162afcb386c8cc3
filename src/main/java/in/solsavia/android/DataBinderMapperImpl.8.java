package in.solsavia.android;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import binding.FragmentRewardLoginBinding;
import binding.FragmentSplitpnrBinding;
import binding.FreeCancellationBenefitsItemBinding;
import binding.HomeCarousalsBannerLayoutBinding;
import binding.FragmentRewardOtpBinding;
import binding.FragmentSplitpnrTabviewBinding;
import binding.FreeCancellationTncItemBinding;
import binding.HomeHeaderLargeBinding;
import binding.FragmentRewardsBenefitBinding;
import binding.FragmentTncPrivacyPolicyBinding;
import binding.GetPackingBinding;
import binding.HomeHeaderSmallBinding;
import binding.FragmentRewardsHomeBinding;
import binding.FragmentTopUp6eListingBinding;
import binding.GridPrimeBinding;
import binding.FragmentRewardsProfileBinding;
import binding.FragmentTopUpsPassengerListingBinding;
import binding.GudNiteCustomTabItemBinding;
import binding.FragmentOtpBinding;
import binding.FragmentSearchFlightResultBinding;
import binding.FragmentTopUpsPassengerListingWithJourneyBinding;
import binding.GudNitePagerItemBinding;
import binding.FragmentPassengerDetailsViewPagerItemNewBinding;
import binding.FragmentSearchformBottomSheetBinding;
import binding.FragmentTravelAssistanceBinding;
import binding.HdfcBankRedirectionActivityBinding;
import binding.FragmentPassportEligibilityBinding;
import binding.FragmentSelectCardBinding;
import binding.FragmentUpcomingBookingBinding;
import binding.HeaderViewCancelFlightBinding;
import binding.FragmentPasswordChangedBinding;
import binding.FragmentSendOtpViaEmailBinding;
import binding.FragmentUserProfileBinding;
import binding.HeaderViewChangeFlightBinding;
import binding.FragmentPaymentOptionsBinding;
import binding.FragmentSixEComboBinding;
import binding.FragmentUserPromotionBinding;
import binding.HeaderViewHowItWorksBinding;
import binding.FragmentPostPaymentBinding;
import binding.FragmentSixEFlexBinding;
import binding.FragmentUserUpdateDocumentBinding;
import binding.HeaderViewMealTncBinding;
import binding.FragmentReviewFlightBinding;
import binding.FragmentSixEPrimeBinding;
import binding.FragmentVtlNonVtlBottomSheetBinding;
import binding.HeaderViewPopularGatewayBinding;
import binding.FragmentRewardDetailBinding;
import binding.FragmentSpecialFaresDescBinding;
import binding.FragmentVtlNonVtlDescBinding;
import binding.HeaderViewPrimeBinding;

/**
 * Maps a layout id and its root view to the matching binding class under the DataBinderMapper
 * contract. buildLayoutBinding handles 50 consecutive ids, one case per layout. Every constructor
 * receives the same component and view that were passed in, with nothing added or replaced.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
