package in.solsavia.android.data.remote;

/** Base of the bodies the app sends or reads whole, and the answer type of calls whose body nobody reads. */
public class BaseRequestResponseModel {
}
