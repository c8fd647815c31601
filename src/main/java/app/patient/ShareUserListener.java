package app.patient;

import android.content.Context;
import android.util.Log;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.fragment.SharePatientFragment;
import com.valnozo.totality.modal.ShareWith;

import java.util.Iterator;

public class ShareUserListener implements b.k.c.o.s {
    public final SharePatientFragment fragment;

    public ShareUserListener(SharePatientFragment sharePatientFragment) {
        this.fragment = sharePatientFragment;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.d() > 0) {
            Log.w("share", "getChildrenCount > 0");
            Iterator it = dataSnapshot.c().iterator();
            if (it.hasNext()) {
                b.k.c.o.e_2 ref = AppHelper.patientsRef.o(this.fragment.patient.getPatientKey()).o("shareWith").o(((b.k.c.o.b_2) it.next()).e());
                ref.u(new ShareWith(this.fragment.tv_person_name.getText().toString(), true, true, false), b.k.a.c.c0.d_2.v(ref.b_5, null), null).c(new b.k.a.b.k.d_2<Void>() {
                    @Override
                    public void a(b.k.a.b.k.i_2<Void> task) {
                        StringBuilder builder;
                        Context context;
                        String suffix = " is not share with ";
                        if (task.r()) {
                            context = ShareUserListener.this.fragment.context;
                            builder = Strings.newBuilderFrom("Patient ");
                            builder.append(ShareUserListener.this.fragment.patient.getName());
                            suffix = " is share with ";
                        } else {
                            context = ShareUserListener.this.fragment.context;
                            builder = Strings.newBuilderFrom("Patient ");
                            builder.append(ShareUserListener.this.fragment.patient.getName());
                        }
                        AppHelper.showShortToast(context, builder.append(suffix).append(ShareUserListener.this.fragment.cc_picker.getFullNumberWithPlus()).append(".").toString());
                        ShareUserListener.this.fragment.C0();
                    }
                });
            }
            return;
        }
        Log.w("share", "no user found");
        AppHelper.showShortToast(this.fragment.context, Strings.newBuilderFrom("No user found registered with ").append(this.fragment.cc_picker.getFullNumberWithPlus()).append(".").toString());
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }
}
