/*
 * Groups the Realm model classes for the signed-in session. These are the session response with
 * its token, the person record, stored payments, travel documents, programs, preferences, aliases,
 * cards and related account types. The name, email, phone, address and details types are reused
 * from the profile-update response package. Supplying an instance of this empty class as a module
 * to a Realm configuration is what adds these classes to that Realm's schema.
 */
package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.session.model.Alias;
import in.solsavia.android.data.local.session.model.Card;
import in.solsavia.android.data.local.session.model.CiProfile;
import in.solsavia.android.data.local.session.model.Collection;
import in.solsavia.android.data.local.session.model.Comment;
import in.solsavia.android.data.local.session.model.PersonAccount;
import in.solsavia.android.data.local.session.model.Preference;
import in.solsavia.android.data.local.session.model.Program;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.local.session.model.StoredPayment;
import in.solsavia.android.data.local.session.model.Token;
import in.solsavia.android.data.local.session.model.TravelDocument;
import in.solsavia.android.data.local.session.model.TravelDocumentName;
import in.solsavia.android.data.local.user.model.updateProfile.response.Address;
import in.solsavia.android.data.local.user.model.updateProfile.response.Details;
import in.solsavia.android.data.local.user.model.updateProfile.response.EmailAddress;
import in.solsavia.android.data.local.user.model.updateProfile.response.Name;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.local.user.model.updateProfile.response.PhoneNumber;

import io.realm.annotations.RealmModule;

/**
 * As with the other modules, library = true makes this list the module's entire contribution, and
 * each entry must be a Realm model class. The session model's Exception type is written with its
 * full package name because a bare Exception in this file would resolve to java.lang.Exception,
 * which every Java file sees without an import; that class is not a Realm model and would be
 * rejected. Any change to the list changes the stored schema.
 */
@RealmModule(
        library = true,
        classes = {
                SessionResponseData.class,
                Token.class,
                Person.class,
                Name.class,
                EmailAddress.class,
                PhoneNumber.class,
                Details.class,
                Address.class,
                StoredPayment.class,
                TravelDocument.class,
                TravelDocumentName.class,
                Program.class,
                Comment.class,
                Preference.class,
                Alias.class,
                in.solsavia.android.data.local.session.model.Exception.class,
                PersonAccount.class,
                Collection.class,
                Token.class,
                CiProfile.class,
                Card.class,
        }
)
public class SessionModules {


}
