package in.solsavia.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.LayoutInfoWindowBinding;
import databinding.LayoutItemFareCatDescBinding;
import databinding.LayoutItemFnplInfoBinding;
import databinding.LayoutItemInnerLinePermitBinding;
import databinding.LayoutItemPaymentWelcomeBenefitBinding;
import databinding.LayoutItemTerminalChangeBinding;
import databinding.LayoutItemUndoCheckInBinding;
import databinding.LayoutItineraryPlanBBinding;
import databinding.LayoutItineraryPlanBUpdatedBinding;
import databinding.LayoutLoginWithFbBinding;
import databinding.LayoutMedicalValidRegCertificateDescBinding;
import databinding.LayoutMedicalWarriorSaluteBinding;
import databinding.LayoutMyBookingPromotionalOffersBinding;
import databinding.LayoutNationalityBinding;
import databinding.LayoutNationalityAddPassengerBinding;
import databinding.LayoutNoDataBinding;
import databinding.LayoutOkToBoardDescListBinding;
import databinding.LayoutPartnerBookingOptionsBinding;
import databinding.LayoutPartnerPrintFlightBinding;
import databinding.LayoutPayCheckboxBinding;
import databinding.LayoutPaymentLargeHeaderBinding;
import databinding.LayoutPaymentSmallHeaderBinding;
import databinding.LayoutPaymentWelcomeBenefitsBinding;
import databinding.LayoutPostPaymentEmailItineraryBinding;
import databinding.LayoutPriceSeniorCtBinding;
import databinding.LayoutProfileHeaderBinding;
import databinding.LayoutPromotionalOffersBinding;
import databinding.LayoutRedeemPointsBinding;
import databinding.LayoutRetroClaimSearchResultsBinding;
import databinding.LayoutSrpBottomViewNewBinding;
import databinding.LayoutSrpFareInfoHeaderNewBinding;
import databinding.LayoutSrpNoDataNewBinding;
import databinding.LayoutSrpOffersBinding;
import databinding.LayoutSrpTimeFilterNewBinding;
import databinding.LayoutSubItemWelcomeBenefitBinding;
import databinding.LayoutToolbarBottomsheetBinding;
import databinding.LayoutVaxFareTermsBinding;
import databinding.LayoutVtlNonVtlBinding;
import databinding.NavDividerItemBinding;
import databinding.NavExpendMenuItemBinding;
import databinding.NavExpendSpecialAssistanceMenuItemBinding;
import databinding.NavFooterMenuItemBinding;
import databinding.NavHeaderHomeBinding;
import databinding.NavItemMenuBinding;
import databinding.NavServicesMenuItemBinding;
import databinding.NavSpecialAssistanceHeaderMenuBinding;
import databinding.OfferCarouselBinding;
import databinding.PassengersCustomTabBinding;
import databinding.PassengersDetailsBookFlightBinding;
import databinding.PaymentTotalAmountFooterBinding;

/**
 * Maps a layout id, together with the tag on that layout's root view, to the binding class built
 * for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
}
