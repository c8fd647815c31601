/*
 * Checks the phone number in the country-code picker. An invalid number gets a toast and a shake
 * on the phone row. A valid number, with a patient set, starts a one-time query of users whose
 * phoneNumber equals the full number with a plus. ShareUserListener then handles the match and the
 * write.
 */
package app.patient;

import android.util.Log;
import android.view.View;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.fragment.SharePatientFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SharePatientSendListener implements View.OnClickListener {
    public final SharePatientFragment fragment;

    public SharePatientSendListener(SharePatientFragment sharePatientFragment) {
        this.fragment = sharePatientFragment;
    }

    @Override
    public void onClick(View view) {
        SharePatientFragment fragment = this.fragment;
        // These log lines record the picker's number formats and validity, with no effect on the
        // flow.
        Log.w("share", Strings.newBuilderFrom("getFullNumber - ").append(fragment.cc_picker.getFullNumber()).append(", getFormattedFullNumber - ").append(fragment.cc_picker.getFormattedFullNumber()).append(", getFullNumberWithPlus - ").append(fragment.cc_picker.getFullNumberWithPlus()).toString());
        Log.w("ccp", "number + plus - " + fragment.cc_picker.getFullNumberWithPlus());
        boolean isValid = true;
        Log.w("ccp", "valid -" + fragment.cc_picker.isValidFullNumber());
        Log.w("ccp", "number - " + fragment.cc_picker.getFullNumber());
        if (!fragment.cc_picker.isValidFullNumber()) {
            AppHelper.showShortToast(fragment.context, "Enter valid Phone Number !");
            // The phone row shakes for 700 ms to point at the bad field.
            YoYo.with(Techniques.Shake).duration(700).playOn(fragment.ll_phone);
            isValid = false;
        }
        // A missing patient stops here with no message. The query matches the plus-prefixed form
        // exactly, so stored numbers must use that same form.
        if (isValid && fragment.patient != null) {
            AppHelper.usersRef.orderByChild("phoneNumber").equalTo(fragment.cc_picker.getFullNumberWithPlus()).addListenerForSingleValueEvent(new ShareUserListener(fragment));
        }
    }
}
