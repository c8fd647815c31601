package app.patient;

import android.text.TextUtils;
import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.modal.Glossary;

public class GlossaryDataListener implements b.k.c.o.s {
    public final GlossaryFragment fragment;

    public GlossaryDataListener(GlossaryFragment glossaryFragment) {
        this.fragment = glossaryFragment;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            Glossary glossary = b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), Glossary.class);
            if (glossary != null) {
                glossary.setDataSnapshot(dataSnapshot);
                AppHelper.setHtmlText(this.fragment.tv_title, glossary.getTitle());
                if (!TextUtils.isEmpty(glossary.getContent())) {
                    AppHelper.setHtmlText(this.fragment.tv_content, glossary.getContent());
                } else {
                    this.fragment.tv_content.setVisibility(View.GONE);
                }

                GlossaryFragment glossaryFragment = this.fragment;
                glossaryFragment.addSublistItems(glossary, glossaryFragment.ll_sublist);
            }
        }
    }

    @Override
    public void n(final b.k.c.o.c databaseError) {
    }
}
