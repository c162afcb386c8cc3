package resource;

/** Outcome of a server call as handed to the screens. */
public enum ResponseStatus {
    SUCCESS,
    ERROR
}
