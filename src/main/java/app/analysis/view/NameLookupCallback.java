package app.analysis.view;

import android.graphics.Typeface;

import app.text.Strings;

import b.k.c.o.b_2;
import b.k.c.o.c;
import b.k.c.o.e_2;
import b.k.c.o.s;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.modal.PAPEntry;

public class NameLookupCallback implements s {
    public final PAPEntry entry;
    public final CaseAnalysisViewHolder holder;

    public NameLookupCallback(CaseAnalysisViewHolder holder, PAPEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void n(c databaseError) {

    }

    @Override
    public void p(b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            String userName = a.b(dataSnapshot.a("name").a_5.c.getValue(), String.class);
            String[] item = userName.split("/");
            if (item.length > 1) {
                userName = Strings.appendTwoStrings(new StringBuilder(), item[0], "/...");
            }
            holder.nameText.setText(userName);

            e_2 ref = dataSnapshot.b_5.q().q().o("name");
            ref.b(new s() {
                @Override
                public void p(b_2 dataSnapshot) {
                    if (dataSnapshot.b()) {
                        String userName = a.b(dataSnapshot.a_5.c.getValue(), String.class);
                        String[] item = userName.split("/");
                        if (item.length > 1) {
                            userName = Strings.appendTwoStrings(new StringBuilder(), item[0], "/...");
                        }
                        holder.nameText.setText(Strings.newBuilderPair(userName, "/").append(holder.nameText.getText().toString()).toString());

                        switch (entry.getRating()) {
                            case 1:
                                holder.nameText.setTypeface(null, Typeface.NORMAL);
                                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
                                break;
                            case 2:
                                holder.nameText.setTypeface(null, Typeface.ITALIC);
                                holder.nameText.setText(holder.nameText.getText().toString().toLowerCase());
                                break;
                            case 3:
                                holder.nameText.setTypeface(null, Typeface.NORMAL);
                                holder.nameText.setText(holder.nameText.getText().toString().toUpperCase());
                        }
                    }
                }

                @Override
                public void n(c databaseError) {

                }
            });
        }
    }
}
