package util;

import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.local.user.model.updateProfile.response.PhoneNumber;

/** A profile's phone numbers, stored as "<dial code>*<number>". */
public final class ContactDetailsUtils {

    private ContactDetailsUtils() {
    }

    /** The dial code ("91") of the person's first phone number; "" when it has none. */
    public static String getPhoneCode(Person person) {
        String number = person == null || person.getPhoneNumbers() == null || person.getPhoneNumbers().isEmpty()
                ? null : person.getPhoneNumbers().get(0).getNumber();
        return number != null && number.contains("*") ? number.substring(0, number.indexOf('*')).trim() : "";
    }

    /** The number without its dial code; "" for none. */
    public static String getNumber(PhoneNumber phoneNumber) {
        return phoneNumber == null ? "" : StringUtils.orEmpty(phoneNumber.getNumberWithoutDialCode());
    }
}
