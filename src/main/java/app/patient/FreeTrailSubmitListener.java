/*
 * Checks the free-trial form and, when it passes, starts PaymentActivity with the entered name,
 * the email and the fragment's mode as "planId". It then dismisses the dialog. A failed check
 * shows one toast and leaves the dialog open.
 */
package app.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.PaymentActivity;
import com.valnozo.totality.fragment.FreeTrailFragment;

public class FreeTrailSubmitListener implements View.OnClickListener {
    public final FreeTrailFragment fragment;

    public FreeTrailSubmitListener(FreeTrailFragment freeTrailFragment) {
        this.fragment = freeTrailFragment;
    }

    @Override
    public void onClick(View view) {
        Context context;
        String message;
        FreeTrailFragment fragment = this.fragment;
        boolean isValid = false;
        // The name is checked before the email, so when both are empty only the name toast
        // appears. A field counts as valid when it has any text, with no check of its format.
        if (TextUtils.isEmpty(fragment.et_name.getText())) {
            context = fragment.context;
            message = "Please enter valid name";
            AppHelper.showShortToast(context, message);
        } else if (!TextUtils.isEmpty(fragment.et_email.getText())) {
            isValid = true;
        } else {
            context = fragment.context;
            message = "Please enter valid email address";
            AppHelper.showShortToast(context, message);
        }
        if (isValid) {
            // Extra keys "name", "email" and "planId" are what PaymentActivity receives.
            Intent intent = new Intent(this.fragment.context, PaymentActivity.class);
            intent.putExtra("name", this.fragment.et_name.getText().toString());
            intent.putExtra("email", this.fragment.et_email.getText().toString());
            intent.putExtra("planId", this.fragment.mode);
            this.fragment.context.startActivity(intent);
            // The dialog is dismissed only after the activity has been started, and only on the
            // valid path.
            this.fragment.dismiss();
        }
    }
}
