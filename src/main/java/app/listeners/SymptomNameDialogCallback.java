package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;

import com.valnozo.totality.AddSymptomsActivity;

public class SymptomNameDialogCallback implements ValueEventListener {

    public final AddSymptomsActivity activity;
    public final String message;

    public SymptomNameDialogCallback(AddSymptomsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void p(DataSnapshot dataSnapshot) {
        if (dataSnapshot.b()) {
            String data = (String) dataSnapshot.a("name").f();

            Log.w("devlog", "data - " + data);
            e.b.k.j_2.a alert = new e.b.k.j_2.a(activity);
            alert.a.h = data;
            alert.a.f = message;
            alert.a.o = true;
            final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            alert.a.i = "Back";
            alert.a.j = onClickListener;

            alert.a().show();
        } else {
            Log.w("devlog", "data - not exists");
        }
    }

    @Override
    public void n(DatabaseError databaseError) {

    }
}
