package listeners;

/** A form whose field errors can be cleared. */
public interface FormActionListener {
    void clearError();
}
