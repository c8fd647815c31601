/*
 * Robolectric tests of the subscription flow across PatientActivity, PlanActivity, PaymentActivity
 * and TransactionActivity: expiry and trial prompts, the trial and plan sheets, the payment page,
 * payment history and the forced-update dialog. Every test begins signed in with no subscription
 * and no patients. Remote config is answered from a map that a test fills before it starts an
 * activity. A test writes data through TestSupport, starts an activity, clicks and idles the main
 * looper, then checks dialogs, toasts, started intents or stored values.
 */
package com.valnozo.totality;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valnozo.totality.fragment.FreeTrailFragment;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.util.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscription jobs: plan state and prompts, free trial, premium plans, payment, payment history, forced update. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    /**
     * Uid of the user signed in by setup; the subscription record and transactions are keyed by
     * it.
     */
    private String uid;
    /**
     * Values served by the overridden remote config getters; cleared before each test so a key put
     * by one test cannot reach the next.
     */
    private final Map<String, Object> config = new HashMap<>();

    @Before
    public void signedInWithoutAPlan() {
        // Signing out first means the uid returned below comes from this test's own sign-in.
        FirebaseAuth.getInstance().signOut();
        uid = TestSupport.signIn("+16505550102");
        // Removing both nodes gives every test no plan and no patients unless it writes them
        // itself.
        TestSupport.set("subscriptions", null);
        TestSupport.set("patients", null);
        config.clear();
        // The app reads remote config through this field, so these overrides decide every config
        // value it sees; an absent key gives "", 0 or false.
        AppHelper.configInstance = new FirebaseRemoteConfig() {
            @Override
            public String getString(String key) {
                return config.containsKey(key) ? (String) config.get(key) : "";
            }

            @Override
            public long getLong(String key) {
                // A stored number must be a Long (7L, not 7), or this cast throws
                // ClassCastException.
                return config.containsKey(key) ? (Long) config.get(key) : 0;
            }

            @Override
            public boolean getBoolean(String key) {
                // Comparing against Boolean.TRUE makes a missing or non-Boolean value read as
                // false.
                return Boolean.TRUE.equals(config.get(key));
            }
        };
    }

    /**
     * Start date, plan id p2 and plan name Gold are fixed; only the renew date, trial availability
     * and active flag vary between tests.
     */
    private void planState(String renewDate, boolean trailAvailable, boolean active) {
        TestSupport.set("subscriptions/" + uid, new Subscription("2024-1-1", renewDate, "p2", "Gold", trailAvailable, active));
    }

    private static AlertDialog prompt(String title) {
        // The latest dialog shown during this test; the cast fails if it is not an androidx
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is read from appcompat's alertTitle view, which only the androidx AlertDialog
        // has.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private static FreeTrailFragment shownSheet(PatientActivity activity, String tag) {
        // Idling first runs the fragment transaction posted by the click; without it the lookup
        // returns null.
        TestSupport.idle();
        return (FreeTrailFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The trial and plan sheets in these tests are filled with the same name and email, so only
     * planId differs: "trial" for the free trial, the plan id for a paid plan.
     */
    private static void assertPaymentStarted(Intent payment, String planId) {
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("Ann", payment.getStringExtra("name"));
        assertEquals("ann@example.com", payment.getStringExtra("email"));
        assertEquals(planId, payment.getStringExtra("planId"));
    }

    @Test
    public void anActivePlanShowsItsNameAndDaysLeft() {
        // The renew date is nine days ahead, formatted without zero padding like the fixed dates
        // such as "2024-1-1", and the screen must show "9 Days Left".
        Calendar renew = Calendar.getInstance();
        renew.add(Calendar.DAY_OF_MONTH, 9);
        planState(new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(renew.getTime()), false, true);
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        assertEquals("Gold", activity.tv_active_plan.getText().toString());
        assertEquals("9 Days Left", activity.tv_day_left.getText().toString());
        // An active plan raises no prompt at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppHelper.isAvailable(activity));
    }

    @Test
    public void anExpiredPlanPromptsToSubscribeAndKeepsPatientsClosed() {
        // A past renew date with the plan inactive and no trial offered.
        planState("2024-3-1", false, false);
        // The patient belongs to this uid, so it appears as row 0 of the list.
        TestSupport.set("patients/pMine/data", new Patient("Asha", 40, "OPD-7", "Migraine", "9876543210", true));
        TestSupport.set("patients/pMine/uid", uid);
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        AlertDialog subscribe = prompt("Subscribe Now!");
        assertEquals("Your subscribe plan is expired on 2024-3-1, Subscribe our Premium Plan to continue.",
                ((TextView) subscribe.findViewById(android.R.id.message)).getText().toString());
        subscribe.dismiss();

        // Both the row tap and the fab must be blocked: nothing started, no sheet tagged
        // "PatientActivity", only the subscribe prompt again.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.fab.performClick();
        TestSupport.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PatientActivity"));
        // The prompt's positive button is the way to PlanActivity.
        prompt("Subscribe Now!").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(PlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFreeTrialLeadsToPaymentInTrialMode() {
        // Must be a Long for the getLong override; the sheet title then reads "Free For 7 Days".
        config.put("free_trail_day", 7L);
        // No subscription record exists here, and the trial prompt appears.
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        prompt("FREE TRIAL available").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FreeTrailFragment trial = shownSheet(activity, "free trial");
        assertEquals("Free For 7 Days", trial.tv_title.getText().toString());
        trial.et_name.setText("Ann");
        trial.et_email.setText("ann@example.com");
        trial.btn_free_trail.performClick();
        TestSupport.idle();
        // Choosing the trial starts payment in mode "trial" and closes the sheet.
        assertPaymentStarted(shadowOf(activity).getNextStartedActivity(), "trial");
        assertFalse(trial.isAdded());
        // Nothing is written under subscriptions until payment, and the app stays unavailable.
        assertFalse(TestSupport.get("subscriptions/" + uid).exists());
        assertFalse(AppHelper.isAvailable(activity));
    }

    @Test
    public void aFreeTrialWithoutNameOrEmailIsRefused() {
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        prompt("FREE TRIAL available").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FreeTrailFragment trial = shownSheet(activity, "free trial");
        // Only the email is set, so the name check fails first; then the name is set and the email
        // cleared to hit the email check.
        trial.et_email.setText("ann@example.com");
        trial.btn_free_trail.performClick();
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        trial.et_name.setText("Ann");
        trial.et_email.setText("");
        trial.btn_free_trail.performClick();
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity or closes the sheet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(trial.isAdded());
    }

    @Test
    public void premiumPlansAreListedAndOneLeadsToPaymentInItsMode() throws Exception {
        planState("2024-3-1", false, false);
        // Two plans; the expected rows show them in key order, p1 before p2.
        TestSupport.set("plans/p1/name", "Silver");
        TestSupport.set("plans/p1/duration", 30);
        TestSupport.set("plans/p1/price", 499);
        TestSupport.set("plans/p2/name", "Gold");
        TestSupport.set("plans/p2/duration", 365);
        TestSupport.set("plans/p2/price", 3999);
        PatientActivity patients = TestSupport.start(PatientActivity.class);
        patients.ll_premium_plans.performClick();
        PlanActivity plans = (PlanActivity) TestSupport.next(patients);
        assertEquals("Premium Plans", ((TextView) plans.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(2, plans.rv_plan.getAdapter().getItemCount());
        // Each row shows "name - duration Days" and the price after the rupee sign.
        String[][] shown = {{"Silver - 30 Days", "\u20B9499"}, {"Gold - 365 Days", "\u20B93999"}};
        for (int i = 0; i < 2; i++) {
            View row = plans.rv_plan.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.tv_plan_name)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.tv_plan_price)).getText().toString());
        }

        // Taps the second row, Gold, plan p2.
        plans.rv_plan.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.idle();
        // PlanActivity adds its sheet under the tag "free trail", not the "free trial" used by
        // PatientActivity.
        FreeTrailFragment subscribe = (FreeTrailFragment) plans.getSupportFragmentManager().findFragmentByTag("free trail");
        // mode holds the plan id, and the title joins the row's two texts with a newline.
        assertEquals("p2", subscribe.mode);
        assertEquals("Gold - 365 Days\n\u20B93999", subscribe.tv_title.getText().toString());
        assertEquals("Subscribe", subscribe.btn_free_trail.getText().toString());
        subscribe.et_name.setText("Ann");
        subscribe.et_email.setText("ann@example.com");
        subscribe.btn_free_trail.performClick();
        TestSupport.idle();
        assertPaymentStarted(shadowOf(plans).getNextStartedActivity(), "p2");
        // Starting payment leaves the stored plan inactive.
        assertEquals(false, TestSupport.get("subscriptions/" + uid + "/active").getValue());
        assertFalse(AppHelper.isAvailable(plans));
    }

    @Test
    public void paymentPostsTheBuyerAndPlanToThePaymentPage() {
        // The form's action comes from this config key.
        config.put("payment_url", "https://pay.example.com/checkout");
        PaymentActivity payment = TestSupport.start(PaymentActivity.class, new Intent()
                .putExtra("name", "Ann O'Neil").putExtra("email", "ann@example.com").putExtra("planId", "p2"));
        // The page is the HTML handed to the WebView with loadData.
        String page = shadowOf(payment.webView).getLastLoadData().data;
        assertTrue(page.contains("<form action='https://pay.example.com/checkout' method='post'"));
        // The uid is taken from the signed-in user, not from the intent extras.
        assertTrue(page.contains("name='uid' value='" + uid + "'"));
        // The apostrophe is escaped as &#39; so it cannot close the single-quoted attribute.
        assertTrue(page.contains("name='name' value='Ann O&#39;Neil'"));
        assertTrue(page.contains("name='email' value='ann@example.com'"));
        assertTrue(page.contains("name='planId' value='p2'"));
        assertTrue(payment.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void paymentHistoryListsOnlyMyTransactions() throws Exception {
        // A far-off renew date keeps the plan active so no expiry prompt appears.
        planState("2999-1-1", false, true);
        Map<String, Object> mine = new HashMap<>();
        mine.put("uid", uid);
        mine.put("planName", "Gold");
        mine.put("paymentMode", "UPI");
        mine.put("amount", 3999);
        mine.put("startDate", "2024-01-01");
        mine.put("endDate", "2024-12-31");
        mine.put("timestamp", 1704067200000L);
        TestSupport.set("transactions/t1", mine);
        // A transaction of another user, which must be left out, giving one row.
        TestSupport.set("transactions/t2/uid", "someoneElse");
        PatientActivity patients = TestSupport.start(PatientActivity.class);
        patients.ll_payment_history.performClick();
        TransactionActivity history = (TransactionActivity) TestSupport.next(patients);
        RecyclerView list = history.rv_transaction;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Plan: Gold", ((TextView) row.findViewById(R.id.tv_plan_name)).getText().toString());
        assertEquals("Mode: UPI", ((TextView) row.findViewById(R.id.tv_payment_mode)).getText().toString());
        assertEquals("Amount: \u20B93999", ((TextView) row.findViewById(R.id.tv_tran_amount)).getText().toString());
        // The order id shown is the transaction's key.
        assertEquals("Order ID - t1", ((TextView) row.findViewById(R.id.tv_tran_id)).getText().toString());
        // Stored dates such as "2024-01-01" are shown as "01 Jan, 2024".
        assertEquals("Period: 01 Jan, 2024 To 31 Dec, 2024", ((TextView) row.findViewById(R.id.tv_plan_period)).getText().toString());
    }

    @Test
    public void anOutdatedVersionIsAskedToUpdateFromTheStore() {
        planState("2999-1-1", false, true);
        config.put("force_update_required", true);
        // A required version of 99.0 makes the installed app outdated.
        config.put("force_update_current_version", "99.0");
        config.put("force_update_store_url", "https://play.example.com/totality");
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        AlertDialog update = prompt("New version available");
        // Back must not close the dialog; it stays showing.
        update.onBackPressed();
        assertTrue(update.isShowing());
        // The positive button opens the configured store URL with ACTION_VIEW.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.example.com/totality", store.getDataString());
    }

    @Test
    public void aNewerOrEqualInstalledVersionIsNotAskedToUpdate() {
        planState("2999-1-1", false, true);
        config.put("force_update_required", true);
        // A lower required version gives no prompt and the activity keeps running.
        config.put("force_update_current_version", "0.9");
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        // The same config map serves the second start, now requiring 1.0, which must also give no
        // prompt.
        config.put("force_update_current_version", "1.0");
        TestSupport.start(PatientActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
