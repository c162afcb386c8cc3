// Stand-in for the in.dortarix payment SDK's response handler, handed with each event to the merchant callback.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
