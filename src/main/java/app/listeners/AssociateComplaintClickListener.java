package app.listeners;

import android.view.View;

import app.util.AppHelper;
import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;

import com.valnozo.totality.AssociateComplaintActivity;

public class AssociateComplaintClickListener implements View.OnClickListener {

    public final AssociateComplaintActivity activity;

    public AssociateComplaintClickListener(AssociateComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.sampleCase) {
            AppHelper.getComplaintAssociateRef(activity).b(new ValueEventListener() {
                @Override
                public void p(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.b()) {
                        if (dataSnapshot.d() < 31L) {
                            AssociateComplaintActivity.addRow(activity, dataSnapshot.d());
                        } else {
                            AppHelper.showLongToast(activity, "Can't add more then 30 Row !");
                        }
                    } else {
                        AssociateComplaintActivity.addRow(activity, 0L);
                    }
                }

                @Override
                public void n(DatabaseError databaseError) {

                }
            });
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}
