package in.solsavia.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.DialogFragmentSelectCurrencyBindingImpl;
import databinding.DialogFragmentSelectDesignationBindingImpl;
import databinding.DialogFragmentSelectNationalityBindingImpl;
import databinding.DialogFragmentSelectOccupationBindingImpl;
import databinding.DialogFragmentSelectPreferredAddressBindingImpl;
import databinding.DialogFragmentSelectResidencyBindingImpl;
import databinding.DialogFragmentSelectStateBindingImpl;
import databinding.DialogFreeCancellationDetailBindingImpl;
import databinding.DialogFreeCancellationDetailShowAllBindingImpl;
import databinding.DialogFreeCancellationPopUpDataBindingImpl;
import databinding.DialogGreyAppMessagingBindingImpl;
import databinding.DialogHeaderBindingImpl;
import databinding.DialogHoldPnrBindingImpl;
import databinding.DialogHomeTabsFragmentBindingImpl;
import databinding.DialogHowItWorksBindingImpl;
import databinding.DialogLostBaggageDetailShowAllBindingImpl;
import databinding.DialogMealTCBindingImpl;
import databinding.DialogNegativeCheckinBindingImpl;
import databinding.DialogPassengerSeatBindingImpl;
import databinding.DialogPaymentWaitingVpaBindingImpl;
import databinding.DialogPostPaymentSelectPassengerBindingImpl;
import databinding.DialogPromoCodeOffersBindingImpl;
import databinding.DialogQuickBoardViewAllBenefitsBindingImpl;
import databinding.DialogRelationsipPickerBindingImpl;
import databinding.DialogSeatSelectionEmergencyBindingImpl;
import databinding.DialogSeatTypeBindingImpl;
import databinding.DialogSelectGstBindingImpl;
import databinding.DialogSelectOtherBankBindingImpl;
import databinding.DialogSelectPassengerBindingImpl;
import databinding.DialogSelectQuestionBindingImpl;
import databinding.DialogSportMusicEquipmentBindingImpl;
import databinding.DialogTravelAssistanceDetailBindingImpl;
import databinding.DialogTravelAssistanceDetailShowAllBindingImpl;
import databinding.DialogTravelPopUpDataBindingImpl;
import databinding.DialogUnableToCheckInBindingImpl;
import databinding.DialogUpsellAddonsHomeBindingImpl;
import databinding.DynamicFromToBindingImpl;
import databinding.EmergencyDetailCheckinTncBindingImpl;
import databinding.ExpandablePaymentFlexHeaderLayoutBindingImpl;
import databinding.ExpandablePaymentParentHeaderLayoutBindingImpl;
import databinding.FaresGridBindingImpl;
import databinding.FlightSearchMulticityItem1BindingImpl;
import databinding.FlightStatusFilterBindingImpl;
import databinding.FragmentAddEditGstInformationBindingImpl;
import databinding.FragmentAddNewPassengerBindingImpl;
import databinding.FragmentAddOnBindingImpl;
import databinding.FragmentAddonMealFilterBindingImpl;
import databinding.FragmentAiromaticMealListBindingImpl;
import databinding.FragmentAtGlanceDialogBindingImpl;
import databinding.FragmentBaggageDeclarationBindingImpl;

/**
 * Maps numeric layout ids to their generated binding classes. Each id handled here has exactly one
 * accepted root-view tag and one binding class. A matching tag yields a new binding. Any other tag
 * for a known id throws. An id outside this block yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
                    return new DialogFragmentSelectCurrencyBindingImpl(bindingComponent, view);
                }
                // Throwing here stops a binding from being built over a view whose tag names some
                // other layout. The message gives the bare layout name, without the "layout/"
                // prefix or the "_0" suffix. String concatenation prints a null tag as "null".
                throw new IllegalArgumentException("The tag for dialog_fragment_select_currency is invalid. Received: " + tag);
            case 102:
                if ("layout/dialog_fragment_select_designation_0".equals(tag)) {
                    return new DialogFragmentSelectDesignationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_designation is invalid. Received: " + tag);
            case 103:
                if ("layout/dialog_fragment_select_nationality_0".equals(tag)) {
                    return new DialogFragmentSelectNationalityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_nationality is invalid. Received: " + tag);
            case 104:
                if ("layout/dialog_fragment_select_occupation_0".equals(tag)) {
                    return new DialogFragmentSelectOccupationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_occupation is invalid. Received: " + tag);
            case 105:
                if ("layout/dialog_fragment_select_preferred_address_0".equals(tag)) {
                    return new DialogFragmentSelectPreferredAddressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_preferred_address is invalid. Received: " + tag);
            case 106:
                if ("layout/dialog_fragment_select_residency_0".equals(tag)) {
                    return new DialogFragmentSelectResidencyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_residency is invalid. Received: " + tag);
            case 107:
                if ("layout/dialog_fragment_select_state_0".equals(tag)) {
                    return new DialogFragmentSelectStateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_state is invalid. Received: " + tag);
            case 108:
                if ("layout/dialog_free_cancellation_detail_0".equals(tag)) {
                    return new DialogFreeCancellationDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_detail is invalid. Received: " + tag);
            case 109:
                if ("layout/dialog_free_cancellation_detail_show_all_0".equals(tag)) {
                    return new DialogFreeCancellationDetailShowAllBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_detail_show_all is invalid. Received: " + tag);
            case 110:
                if ("layout/dialog_free_cancellation_pop_up_data_0".equals(tag)) {
                    return new DialogFreeCancellationPopUpDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_cancellation_pop_up_data is invalid. Received: " + tag);
            case 111:
                if ("layout/dialog_grey_app_messaging_0".equals(tag)) {
                    return new DialogGreyAppMessagingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_grey_app_messaging is invalid. Received: " + tag);
            case 112:
                if ("layout/dialog_header_0".equals(tag)) {
                    return new DialogHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_header is invalid. Received: " + tag);
            // The spelling "relationsip" appears in the tag, the message, the import and the class
            // name alike. Changing it in only one place breaks either compilation or the tag
            // match.
            case 113:
                if ("layout/dialog_hold_pnr_0".equals(tag)) {
                    return new DialogHoldPnrBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_hold_pnr is invalid. Received: " + tag);
            case 114:
                if ("layout/dialog_home_tabs_fragment_0".equals(tag)) {
                    return new DialogHomeTabsFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_home_tabs_fragment is invalid. Received: " + tag);
            case 115:
                if ("layout/dialog_how_it_works_0".equals(tag)) {
                    return new DialogHowItWorksBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_how_it_works is invalid. Received: " + tag);
            case 116:
                if ("layout/dialog_lost_baggage_detail_show_all_0".equals(tag)) {
                    return new DialogLostBaggageDetailShowAllBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lost_baggage_detail_show_all is invalid. Received: " + tag);
            case 117:
                if ("layout/dialog_meal_t_c_0".equals(tag)) {
                    return new DialogMealTCBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_meal_t_c is invalid. Received: " + tag);
            case 118:
                // Last id in this block. A layout added here needs a new case with its own id, a
                // tag literal, a message and an import for its binding class.
                if ("layout/dialog_negative_checkin_0".equals(tag)) {
                    return new DialogNegativeCheckinBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_negative_checkin is invalid. Received: " + tag);
            case 119:
                if ("layout/dialog_passenger_seat_0".equals(tag)) {
                    return new DialogPassengerSeatBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_passenger_seat is invalid. Received: " + tag);
            case 120:
                if ("layout/dialog_payment_waiting_vpa_0".equals(tag)) {
                    return new DialogPaymentWaitingVpaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_payment_waiting_vpa is invalid. Received: " + tag);
            case 121:
                if ("layout/dialog_post_payment_select_passenger_0".equals(tag)) {
                    return new DialogPostPaymentSelectPassengerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_post_payment_select_passenger is invalid. Received: " + tag);
            case 122:
                if ("layout/dialog_promo_code_offers_0".equals(tag)) {
                    return new DialogPromoCodeOffersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_code_offers is invalid. Received: " + tag);
            case 123:
                if ("layout/dialog_quick_board_view_all_benefits_0".equals(tag)) {
                    return new DialogQuickBoardViewAllBenefitsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_quick_board_view_all_benefits is invalid. Received: " + tag);
            case 124:
                if ("layout/dialog_relationsip_picker_0".equals(tag)) {
                    return new DialogRelationsipPickerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_relationsip_picker is invalid. Received: " + tag);
            case 125:
                if ("layout/dialog_seat_selection_emergency_0".equals(tag)) {
                    return new DialogSeatSelectionEmergencyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_seat_selection_emergency is invalid. Received: " + tag);
            case 126:
                if ("layout/dialog_seat_type_0".equals(tag)) {
                    return new DialogSeatTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_seat_type is invalid. Received: " + tag);
            case 127:
                if ("layout/dialog_select_gst_0".equals(tag)) {
                    return new DialogSelectGstBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_gst is invalid. Received: " + tag);
            case 128:
                if ("layout/dialog_select_other_bank_0".equals(tag)) {
                    return new DialogSelectOtherBankBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_other_bank is invalid. Received: " + tag);
            case 129:
                if ("layout/dialog_select_passenger_0".equals(tag)) {
                    return new DialogSelectPassengerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_passenger is invalid. Received: " + tag);
            case 130:
                if ("layout/dialog_select_question_0".equals(tag)) {
                    return new DialogSelectQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_question is invalid. Received: " + tag);
            case 131:
                if ("layout/dialog_sport_music_equipment_0".equals(tag)) {
                    return new DialogSportMusicEquipmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sport_music_equipment is invalid. Received: " + tag);
            case 132:
                if ("layout/dialog_travel_assistance_detail_0".equals(tag)) {
                    return new DialogTravelAssistanceDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_assistance_detail is invalid. Received: " + tag);
            case 133:
                if ("layout/dialog_travel_assistance_detail_show_all_0".equals(tag)) {
                    return new DialogTravelAssistanceDetailShowAllBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_assistance_detail_show_all is invalid. Received: " + tag);
            case 134:
                if ("layout/dialog_travel_pop_up_data_0".equals(tag)) {
                    return new DialogTravelPopUpDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_travel_pop_up_data is invalid. Received: " + tag);
            case 135:
                if ("layout/dialog_unable_to_check_in_0".equals(tag)) {
                    return new DialogUnableToCheckInBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_unable_to_check_in is invalid. Received: " + tag);
            case 136:
                if ("layout/dialog_upsell_addons_home_0".equals(tag)) {
                    return new DialogUpsellAddonsHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_upsell_addons_home is invalid. Received: " + tag);
            case 137:
                if ("layout/dynamic_from_to_0".equals(tag)) {
                    return new DynamicFromToBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_from_to is invalid. Received: " + tag);
            case 138:
                if ("layout/emergency_detail_checkin_tnc_0".equals(tag)) {
                    return new EmergencyDetailCheckinTncBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for emergency_detail_checkin_tnc is invalid. Received: " + tag);
            case 139:
                if ("layout/expandable_payment_flex_header_layout_0".equals(tag)) {
                    return new ExpandablePaymentFlexHeaderLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expandable_payment_flex_header_layout is invalid. Received: " + tag);
            case 140:
                if ("layout/expandable_payment_parent_header_layout_0".equals(tag)) {
                    return new ExpandablePaymentParentHeaderLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expandable_payment_parent_header_layout is invalid. Received: " + tag);
            case 141:
                if ("layout/fares_grid_0".equals(tag)) {
                    return new FaresGridBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fares_grid is invalid. Received: " + tag);
            case 142:
                if ("layout/flight_search_multicity_item1_0".equals(tag)) {
                    return new FlightSearchMulticityItem1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flight_search_multicity_item1 is invalid. Received: " + tag);
            case 143:
                if ("layout/flight_status_filter_0".equals(tag)) {
                    return new FlightStatusFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for flight_status_filter is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_add_edit_gst_information_0".equals(tag)) {
                    return new FragmentAddEditGstInformationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_gst_information is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_add_new_passenger_0".equals(tag)) {
                    return new FragmentAddNewPassengerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_new_passenger is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_add_on_0".equals(tag)) {
                    return new FragmentAddOnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_on is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_addon_meal_filter_0".equals(tag)) {
                    return new FragmentAddonMealFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_addon_meal_filter is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_airomatic_meal_list_0".equals(tag)) {
                    return new FragmentAiromaticMealListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_airomatic_meal_list is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_at_glance_dialog_0".equals(tag)) {
                    return new FragmentAtGlanceDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_at_glance_dialog is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_baggage_declaration_0".equals(tag)) {
                    return new FragmentBaggageDeclarationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baggage_declaration is invalid. Received: " + tag);
            // Null means the id is not in this block, which differs from the throws above: those
            // mean the id was known but the view's tag did not match. Callers must handle a null
            // result.
            default:
                return null;
        }
    }

}
