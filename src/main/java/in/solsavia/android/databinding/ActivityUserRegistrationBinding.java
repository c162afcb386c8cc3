/*
 * Looks up a form's edit texts, their TextInputLayout wrappers, a submit button and a close image,
 * all under a NestedScrollView root. setViewModel connects each edit text to the matching Form
 * setter through watch, so every text change passes the field's full current text to the view
 * model. The date field additionally passes its clicks to onDobClick. The submit button, close
 * image and input layouts get no listeners here; callers wire or read them directly.
 */
package in.solsavia.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import in.solsavia.android.R;
import in.solsavia.android.ui.widgets.CustomEditText;
import java.util.function.Consumer;

public class ActivityUserRegistrationBinding extends PlainLayoutBinding {
    /** Where the form's values go. */
    public interface Form {
        void setFirstName(String value);

        void setLastName(String value);

        void setEmail(String value);

        void setDob(String value);

        void onDobClick(View field);
    }

    public final CustomEditText editRegEmail;
    public final EditText editRegFirstname, editRegLastname, editRegDob;
    public final TextInputLayout inputLayoutEmail, inputLayoutFirstname, inputLayoutLastname, inputLayoutDob;
    public final NestedScrollView scrollView;
    public final Button buttonRegSubmit;
    public final ImageView imageRegClose;

    public ActivityUserRegistrationBinding(DataBindingComponent component, View root) {
        super(component, root);
        // CustomEditText is passed to watch as an EditText, so it must be an EditText subclass for
        // this class to compile.
        editRegEmail = root.findViewById(R.id.edit_reg_email);
        editRegFirstname = root.findViewById(R.id.edit_reg_firstname);
        editRegLastname = root.findViewById(R.id.edit_reg_lastname);
        editRegDob = root.findViewById(R.id.edit_reg_dob);
        inputLayoutEmail = root.findViewById(R.id.input_layout_email);
        inputLayoutFirstname = root.findViewById(R.id.input_layout_firstname);
        inputLayoutLastname = root.findViewById(R.id.input_layout_lastname);
        inputLayoutDob = root.findViewById(R.id.input_layout_dob);
        // The cast requires the layout's root view to be a NestedScrollView; any other root type
        // throws ClassCastException.
        scrollView = (NestedScrollView) root;
        buttonRegSubmit = root.findViewById(R.id.button_reg_submit);
        imageRegClose = root.findViewById(R.id.image_reg_close);
    }

    /** The form's fields feed the view model; the date field opens its date picker. */
    public void setViewModel(Form viewModel) {
        // addTextChangedListener adds a watcher rather than replacing one, so calling setViewModel
        // twice leaves both the old and the new watchers feeding their view models.
        watch(editRegFirstname, viewModel::setFirstName);
        watch(editRegLastname, viewModel::setLastName);
        watch(editRegEmail, viewModel::setEmail);
        // Text written into this field in code, for example by a date picker, also fires the
        // watcher, because setText notifies TextWatchers; setDob therefore receives both typed and
        // picked dates.
        watch(editRegDob, viewModel::setDob);
        // The click handler receives the date field view itself.
        editRegDob.setOnClickListener(viewModel::onDobClick);
    }

    /**
     * Adapts a Consumer to a TextWatcher that reports only after each change; the before and
     * during callbacks are left empty.
     */
    private static void watch(EditText field, Consumer<String> to) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text, not just the change: typing Ann calls the consumer
                // with A, then An, then Ann, and clearing the field sends an empty string.
                to.accept(s.toString());
            }
        });
    }
}
