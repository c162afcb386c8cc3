package loginfragment;

/** A fragment of the login screen that is told of the back key before its page is popped. */
public interface BackHandledFragment {
    void onBackPressed();
}
