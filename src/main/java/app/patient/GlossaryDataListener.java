/*
 * Fills the glossary screen from one snapshot. It maps the snapshot to a Glossary, shows its title
 * and content as HTML, then asks the fragment to add the nested items into its ll_sublist
 * container. A missing node or a failed mapping leaves every view as it was.
 */
package app.patient;

import android.text.TextUtils;
import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.modal.Glossary;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GlossaryDataListener implements ValueEventListener {
    public final GlossaryFragment fragment;

    public GlossaryDataListener(GlossaryFragment glossaryFragment) {
        this.fragment = glossaryFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Glossary glossary = dataSnapshot.getValue(Glossary.class);
            if (glossary != null) {
                // The snapshot is stored on the model before the model is handed to
                // addSublistItems below.
                glossary.setDataSnapshot(dataSnapshot);
                AppHelper.setHtmlText(this.fragment.tv_title, glossary.getTitle());
                // Empty content hides the content view instead of leaving a blank HTML area.
                if (!TextUtils.isEmpty(glossary.getContent())) {
                    AppHelper.setHtmlText(this.fragment.tv_content, glossary.getContent());
                } else {
                    this.fragment.tv_content.setVisibility(View.GONE);
                }

                GlossaryFragment glossaryFragment = this.fragment;
                // Sublist rows are added only after the title and content are set.
                glossaryFragment.addSublistItems(glossary, glossaryFragment.ll_sublist);
            }
        }
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}
