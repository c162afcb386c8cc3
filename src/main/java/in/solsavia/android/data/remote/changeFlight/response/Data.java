package in.solsavia.android.data.remote.changeFlight.response;

/** The data of a resell answer; callers read only whether messages came with it. */
public class Data {
}
