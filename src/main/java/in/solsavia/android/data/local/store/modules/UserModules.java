/*
 * Collects the Realm model classes for user-level data: basic booking summaries, favourite
 * passengers, GST data, and the notification detail types with their add-on, baggage, meal,
 * segment, designator and status parts.
 */
package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.myBookings.model.response.basicDetails.BasicDetail;
import in.solsavia.android.data.local.notification.model.Addons;
import in.solsavia.android.data.local.notification.model.Baggage;
import in.solsavia.android.data.local.notification.model.CustomNotification;
import in.solsavia.android.data.local.notification.model.Designator;
import in.solsavia.android.data.local.notification.model.Meal;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.notification.model.Segment;
import in.solsavia.android.data.local.notification.model.Status;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTData;

import io.realm.annotations.RealmModule;

/**
 * Segment here is the notification model's Segment, chosen by the import above, not the
 * booking-detail Segment listed in MyBookingModules. NameBookingDetails comes from the
 * booking-detail package and is listed in MyBookingModules as well. FavoritePassenger and GSTData
 * come from a remote package, since module membership depends only on the class being a Realm
 * model, not on where it lives.
 */
@RealmModule(
        library = true,
        classes = {
                BasicDetail.class,
                FavoritePassenger.class,
                GSTData.class,
                NotificationDetail.class,
                Addons.class,
                Baggage.class,
                CustomNotification.class,
                Designator.class,
                Segment.class,
                Status.class,
                Meal.class,
                NameBookingDetails.class
        }
)
public class UserModules {

}
