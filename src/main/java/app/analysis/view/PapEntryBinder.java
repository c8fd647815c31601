package app.analysis.view;

import android.graphics.Typeface;

import com.valnozo.totality.modal.PAPEntry;

public class PapEntryBinder implements b.k.c.o.s {
    public final AnalysisViewHolder host;
    public final PAPEntry entry;
    public PapEntryBinder(AnalysisViewHolder host, PAPEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public void p(b.k.c.o.b_2 snapshot) {
        if (snapshot.b()) {
            String s = b.k.c.o.w.a1.p.a.b(snapshot.a("name").a_5.c.getValue(), String.class);
            String topic;
            String[] tokens = s.split("/");
            if (tokens.length > 1)
                topic = tokens[0] + "/...";
            else
                topic = s;

            host.nameText.setText(topic);
            b.k.c.o.s listener = new b.k.c.o.s() {
                @Override
                public void p(b.k.c.o.b_2 snapshot) {
                    if (snapshot.b()) {
                        String sub = b.k.c.o.w.a1.p.a.b(snapshot.a_5.c.getValue(), String.class);
                        String topic;
                        String[] tokens = sub.split("/");
                        if (tokens.length > 1)
                            topic = tokens[0] + "/...";
                        else
                            topic = sub;
                        topic = topic + "/";
                        host.nameText.setText(topic + host.nameText.getText().toString());
                    }

                    if (entry.getRating()==1) {
                        host.nameText.setTypeface(null, Typeface.NORMAL);
                        String text = host.nameText.getText().toString();
                        text = text.toLowerCase();
                        host.nameText.setText(text);
                    } else if (entry.getRating()==2) {
                        host.nameText.setTypeface(null, Typeface.ITALIC);
                        String text = host.nameText.getText().toString();
                        text = text.toLowerCase();
                        host.nameText.setText(text);
                    } else if (entry.getRating()==3) {
                        host.nameText.setTypeface(null, Typeface.NORMAL);
                        String text = host.nameText.getText().toString();
                        text = text.toUpperCase();
                        host.nameText.setText(text);
                    }
                }

                @Override
                public void n(b.k.c.o.c databaseError) {
                }
            };

            snapshot
                    .b_5
                    .q()
                    .q()
                    .o("name")
                    .b(listener);

        }


    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }
}
