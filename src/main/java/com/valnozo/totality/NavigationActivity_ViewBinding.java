/*
 * Fills NavigationActivity's view fields from the inflated layout. ButterKnife.bind(this)
 * delegates this work to the class named after the target with a _ViewBinding suffix. The
 * constructor receives the activity and the root view to search, and every lookup goes through
 * Utils.findRequiredViewAsType. That call throws when an id is absent or the view is not of the
 * requested class, and its message quotes the given field description. A field added to
 * NavigationActivity with @BindView needs a matching line here, since setupListeners and onClick
 * use the fields without null checks.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NavigationActivity_ViewBinding implements Unbinder {

    /**
     * Runs every lookup at once, so a layout missing any listed id makes binding fail during
     * onCreate rather than on a later tap.
     */
    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        // Each assignment is independent, so their order does not matter. The quoted third
        // argument only feeds the exception message, and the class argument fixes the view type
        // the field receives.
        target.cv_add_data = Utils.findRequiredViewAsType(source, R.id.cv_add_data, "field 'cv_add_data'", CardView.class);
        target.cv_ci = Utils.findRequiredViewAsType(source, R.id.cv_ci, "field 'cv_ci'", CardView.class);
        target.cv_eet = Utils.findRequiredViewAsType(source, R.id.cv_eet, "field 'cv_eet'", CardView.class);
        target.cv_evaluation = Utils.findRequiredViewAsType(source, R.id.cv_evaluation, "field 'cv_evaluation'", CardView.class);
        target.cv_lst = Utils.findRequiredViewAsType(source, R.id.cv_lst, "field 'cv_lst'", CardView.class);
        target.cv_ms = Utils.findRequiredViewAsType(source, R.id.cv_ms, "field 'cv_ms'", CardView.class);
        target.cv_rep = Utils.findRequiredViewAsType(source, R.id.cv_rep, "field 'cv_rep'", CardView.class);
        target.cv_sfft = Utils.findRequiredViewAsType(source, R.id.cv_sfft, "field 'cv_sfft'", CardView.class);
        target.cv_chat_room = Utils.findRequiredViewAsType(source, R.id.cv_chat_room, "field 'cv_chat_room'", CardView.class);
        target.cv_glossary = Utils.findRequiredViewAsType(source, R.id.cv_glossary, "field 'cv_glossary'", CardView.class);
        target.cv_how_it_work = Utils.findRequiredViewAsType(source, R.id.cv_how_it_work, "field 'cv_how_it_work'", CardView.class);
        target.cv_summary = Utils.findRequiredViewAsType(source, R.id.cv_summary, "field 'cv_summary'", CardView.class);
        target.cv_record = Utils.findRequiredViewAsType(source, R.id.cv_record, "field 'cv_record'", CardView.class);
        target.cv_download = Utils.findRequiredViewAsType(source, R.id.cv_download, "field 'cv_download'", CardView.class);
        target.cv_chief_complaint = Utils.findRequiredViewAsType(source, R.id.cv_chief_complaint, "field 'cv_chief_complaint'", CardView.class);
        target.cv_associate_complaint = Utils.findRequiredViewAsType(source, R.id.cv_associate_complaint, "field 'cv_associate_complaint'", CardView.class);
        target.cv_pap = Utils.findRequiredViewAsType(source, R.id.cv_pap, "field 'cv_pap'", CardView.class);
        target.cv_palnning_and_programming = Utils.findRequiredViewAsType(source, R.id.cv_palnning_and_programming, "field 'cv_palnning_and_programming'", CardView.class);
        target.cv_general_management = Utils.findRequiredViewAsType(source, R.id.cv_general_management, "field 'cv_general_management'", CardView.class);
        target.cv_therapeutic_problem = Utils.findRequiredViewAsType(source, R.id.cv_therapeutic_problem, "field 'cv_therapeutic_problem'", CardView.class);
        target.cv_progress_record = Utils.findRequiredViewAsType(source, R.id.cv_progress_record, "field 'cv_progress_record'", CardView.class);
        target.cv_progress_notes = Utils.findRequiredViewAsType(source, R.id.cv_progress_notes, "field 'cv_progress_notes'", CardView.class);

        // Kept in a local variable only. Because the lookup is required, activity_navigation must
        // still contain ll_sublist as a ScaleLinearLayout, or binding throws.
        ScaleLinearLayout ll_sublist = Utils.findRequiredViewAsType(source, R.id.ll_sublist, "field 'll_sublist'", ScaleLinearLayout.class);
		// Each collapsible menu is bound as a triple of section, arrow and header card, the same
		// numbered pairing that onClick relies on when toggling.
		target.m1_expandable_layout = Utils.findRequiredViewAsType(source, R.id.m1_expandable_layout, "field 'm1_expandable_layout'", ExpandableLayout.class);
        target.m1_arrow = Utils.findRequiredViewAsType(source, R.id.m1_arrow, "field 'm1_arrow'", ImageView.class);
        target.menu_1 = Utils.findRequiredViewAsType(source, R.id.menu_1, "field 'menu_1'", CardView.class);

        target.m2_expandable_layout = Utils.findRequiredViewAsType(source, R.id.m2_expandable_layout, "field 'm2_expandable_layout'", ExpandableLayout.class);
        target.m2_arrow = Utils.findRequiredViewAsType(source, R.id.m2_arrow, "field 'm2_arrow'", ImageView.class);
		target.menu_2 = Utils.findRequiredViewAsType(source, R.id.menu_2, "field 'menu_2'", CardView.class);

        target.m3_expandable_layout = Utils.findRequiredViewAsType(source, R.id.m3_expandable_layout, "field 'm3_expandable_layout'", ExpandableLayout.class);
        target.m3_arrow = Utils.findRequiredViewAsType(source, R.id.m3_arrow, "field 'm3_arrow'", ImageView.class);
        target.menu_3 = Utils.findRequiredViewAsType(source, R.id.menu_3, "field 'menu_3'", CardView.class);

        target.m4_expandable_layout = Utils.findRequiredViewAsType(source, R.id.m4_expandable_layout, "field 'm4_expandable_layout'", ExpandableLayout.class);
        target.m4_arrow = Utils.findRequiredViewAsType(source, R.id.m4_arrow, "field 'm4_arrow'", ImageView.class);
		target.menu_4 = Utils.findRequiredViewAsType(source, R.id.menu_4, "field 'menu_4'", CardView.class);

    }

    /**
     * Releases nothing. The activity's fields keep their view references after this call.
     */
    @Override
    public void unbind() {
    }
}
