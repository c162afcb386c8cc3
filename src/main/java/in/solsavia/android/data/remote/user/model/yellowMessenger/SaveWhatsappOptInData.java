/*
 * Models an opt-in save payload that holds only a private success flag.
 */
package in.solsavia.android.data.remote.user.model.yellowMessenger;

public class SaveWhatsappOptInData {
    private boolean success;
}
