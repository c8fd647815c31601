package app.analysis.view;

import android.content.DialogInterface;
import android.util.Log;

public class DataExistsListener implements b.k.c.o.s {
        public final PropertyViewHolder owner;
        public final String message;

        public DataExistsListener(PropertyViewHolder owner, String message) {
            this.owner = owner;
            this.message = message;
        }

        @Override
        public void p(b.k.c.o.b_2 dataSnapshot) {
            if (dataSnapshot.b()) {
                String path = (String) dataSnapshot.a("name").f();
                Log.w("devtag", "data - " + path);
                e.b.k.j_2.a builder = new e.b.k.j_2.a(owner.context);
                builder.a.h= path;
                builder.a.f= message;
                builder.a.o= true;
                builder.a.i = "Back";
                builder.a.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                };
                e.b.k.j_2 alertDialog = builder.a();
                alertDialog.show();
            } else {
                Log.w("devtag", "data - not exists");
            }
        }

        @Override
        public void n(b.k.c.o.c databaseError) {
        }
    }
