/*
 * Collects static helpers: Firebase singletons and database references built when the class loads,
 * SharedPreferences readers and writers for permissions, the subscription and the selected
 * patient, and small UI and date formatting routines. Every patient-scoped reference getter starts
 * from the key that getCurrentPatient reads back, so the patient last stored in the
 * "currentPatient" preferences decides the path it builds. syncCurrentPatient refreshes part of
 * that stored patient from the database. Anything that reads the patient before its single read
 * returns sees the older values.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import androidx.fragment.app.FragmentManager;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Permission;
import com.valnozo.totality.modal.Subscription;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper {

    /**
     * These are created once, when the class is first used. Every reference below is built from
     * this instance, so they all point at the same database.
     */
    public static FirebaseDatabase database = FirebaseDatabase.getInstance();
    public static FirebaseStorage storage = FirebaseStorage.getInstance();

    public static FirebaseRemoteConfig configInstance = FirebaseRemoteConfig.getInstance();

    public static FirebaseAuth auth = FirebaseAuth.getInstance();

    /**
     * These top-level paths never change after class load. The per-patient getters further down
     * differ: they rebuild their path from the stored patient key on each call.
     */
    public static DatabaseReference stepsRef = database.getReference().child("steps");
    public static DatabaseReference usersRef = database.getReference().child("users");
    public static DatabaseReference patientsRef = database.getReference().child("patients");
    public static DatabaseReference filtersRef = database.getReference().child("filters");
    public static DatabaseReference ciRef = database.getReference().child("ci");
    public static DatabaseReference msRef = database.getReference().child("ms");
    public static DatabaseReference glossaryRef = database.getReference().child("glossary");
    public static DatabaseReference howToUseRef = database.getReference().child("how-to-use");
    public static DatabaseReference aimsObjectivesRef = database.getReference().child("aims-objectives");
    public static DatabaseReference prefaceRef = database.getReference().child("preface");
    public static DatabaseReference kentRepRef = database.getReference().child("kentRep");
    public static DatabaseReference kentRepMainRef = database.getReference().child("kentRepMain");
    public static DatabaseReference prescriptionRef = database.getReference().child("prescription");
    public static DatabaseReference permissionsRef = database.getReference().child("permissions");
    public static DatabaseReference sampleRef = database.getReference().child("sample");
    public static DatabaseReference downloadRef = database.getReference().child("download");
    public static DatabaseReference plansRef = database.getReference().child("plans");
    public static DatabaseReference subscriptionsRef = database.getReference().child("subscriptions");
    public static DatabaseReference transactionsRef = database.getReference().child("transactions");
    /**
     * The path contains a slash, so child() resolves it as the nested node "1" under
     * "patient-as-a-person".
     */
    public static DatabaseReference patientAsAPersonRef1 = database.getReference().child("patient-as-a-person/1");

    // references created without being kept
    static {
        database.getReference().child("patient-as-a-person/2");
        database.getReference().child("planning-and-programming");
        database.getReference().child("general-management");
        database.getReference().child("therapeutic-problem");
        database.getReference().child("progress-record");
        database.getReference().child("progress-notes");
    }

    public static String accessDeniedMessage = "Access Denied!";

    /**
     * These are the SharedPreferences keys for the "sub" file. saveSubscription writes them and
     * getSubscription reads them under the same names, so renaming one key alone would leave the
     * value it stored unreadable.
     */
    public static String planIdKey = "planId";
    public static String planNameKey = "planName";
    public static String trailAvailableKey = "trailAvailable";
    public static String lastTransactionDateKey = "lastTransactionDate";
    public static String renewDateKey = "renewDate";
    public static String activeKey = "active";

    public static String paymentUrlKey = "payment_url";
    public static String freeTrailDayKey = "free_trail_day";

    public static DatabaseReference eetRef = database.getReference().child("eet");

    /**
     * Reads a flag from the "permission" preferences file. A key that was never written returns
     * false.
     */
    public static boolean getPermission(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("permission", Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    /**
     * Writes only the showEvaluation flag, so getPermission returns false for any other key.
     * apply() writes to disk in the background, but the in-memory preferences hold the new value
     * at once.
     */
    public static void savePermission(Context context, Permission permission) {
        SharedPreferences pref = context.getSharedPreferences("permission", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("showEvaluation", permission.isShowEvaluation());
        editor.apply();
    }

    /**
     * Reads just the active flag written by saveSubscription; before any save it returns false.
     */
    public static boolean isAvailable(Context context) {
        SharedPreferences pref = context.getSharedPreferences("sub", Context.MODE_PRIVATE);
        return pref.getBoolean(activeKey, false);
    }

    /**
     * Rebuilds a Subscription from the "sub" file, using empty strings and false for anything
     * never saved. Callers therefore get an object, not null, even before the first save.
     */
    public static Subscription getSubscription(Context context) {
        SharedPreferences pref = context.getSharedPreferences("sub", Context.MODE_PRIVATE);
        return new Subscription(
                pref.getString(lastTransactionDateKey, ""),
                pref.getString(renewDateKey, ""),
                pref.getString(planIdKey, ""),
                pref.getString(planNameKey, ""),
                pref.getBoolean(trailAvailableKey, false),
                pref.getBoolean(activeKey, false)
        );
    }

    /**
     * Overwrites all six subscription keys together, so a later getSubscription returns exactly
     * this subscription's values.
     */
    public static void saveSubscription(Context context, Subscription subscription) {
        SharedPreferences pref = context.getSharedPreferences("sub", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(lastTransactionDateKey, subscription.getLastTransactionDate());
        editor.putString(renewDateKey, subscription.getRenewDate());
        editor.putString(planIdKey, subscription.getPlanId());
        editor.putString(planNameKey, subscription.getPlanName());
        editor.putBoolean(trailAvailableKey, subscription.isTrailAvailable());
        editor.putBoolean(activeKey, subscription.isActive());
        editor.apply();
    }

    /**
     * Returns null when no user is signed in, as FirebaseAuth.getCurrentUser does.
     */
    public static FirebaseUser getAuthUserInfo() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * There are twenty letters, so the letter styles of formatSectionLabel accept an index only
     * from 1 to 20.
     */
    public static String[] sectionLetters = new String[]{
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t"
    };

    /**
     * Html.fromHtml with a flags argument exists only from API 24 (N); older devices fall back to
     * the single-argument form.
     */
    public static void setHtmlText(TextView view, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            view.setText(Html.fromHtml(text));
        }
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a label with white text on a background parsed from color, with margins and padding
     * taken from dimension resources, and appends it to container. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, such as one that has neither a
     * leading '#' nor a known color name.
     */
    public static void addLabel(Activity activity, ScaleLinearLayout container, String label, String color) {
        float scale = activity.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextSize((int) activity.getResources().getDimension(R.dimen._6ssp));
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setBackgroundColor(Color.parseColor(color));
        ScaleLinearLayout.LayoutParams params = new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (activity.getResources().getDimension(R.dimen._1sdp));
        params.setMargins(margin, margin, margin, margin);
        int padding = (int) (activity.getResources().getDimension(R.dimen._2sdp));
        tv.setPadding(padding, padding, padding, padding);
        tv.setLayoutParams(params);
        container.addView(tv);
    }

    /**
     * Uses the system display density and truncates toward zero: at density 1.5, 5 dp gives 7.5,
     * returned as 7 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Both glossary helpers show the dialog under the same tag. This one sets only glossaryKey,
     * while showGlossaryFragmentWithPair sets type and defaultTitle instead.
     */
    public static void showGlossaryFragment(FragmentManager fragmentManager, String glossaryKey) {
        GlossaryFragment dialog = new GlossaryFragment();
        dialog.glossaryKey = glossaryKey;
        dialog.show(fragmentManager, "glossaryFragment");
    }

    public static void showGlossaryFragmentWithPair(FragmentManager fragmentManager, String type, String title) {
        GlossaryFragment dialog = new GlossaryFragment();
        dialog.type = type;
        dialog.defaultTitle = title;
        dialog.show(fragmentManager, "glossaryFragment");
    }

    /**
     * Parses a year-month-day string and reformats it as day, short month name and year, using the
     * device's default locale. Input that fails to parse has its stack trace printed and returns
     * null, so callers must handle null.
     */
    public static String formatIsoDateToDisplay(String dateStr) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM, yyyy");
        String finalDate = null;
        try {
            Date date = format1.parse(dateStr);
            finalDate = format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Picks a unit from how old time is compared with now. A time in the future or less than a
     * second old gives a negative or tiny diff and returns "just now". Under a week, Android's
     * relative span string is used at minute resolution. For example, ten days gives weeks = 1, so
     * "1 week ago"; sixty days passes the four-week bound and gives months = 60 / 28 = 2, so "2
     * months ago".
     */
    public static String formatTimeAgo(long time) {

        long now = System.currentTimeMillis();
        long diff = now - time;

        // thresholds: one week, four weeks, 52 weeks
        if (diff < DateUtils.WEEK_IN_MILLIS) {
            return diff > DateUtils.SECOND_IN_MILLIS ? DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString() : "just now";
        } else if (diff <= 2419200000L) {
            int weeks = (int) (diff / DateUtils.WEEK_IN_MILLIS);
            return weeks > 1 ? weeks + " weeks ago" : weeks + " week ago";
        } else if (diff < DateUtils.YEAR_IN_MILLIS) {
            int months = (int) (diff / 2419200000L);
            return months > 1 ? months + " months ago" : months + " month ago";
        } else {
            // Any diff of 52 weeks or more lands here; for example, 400 days gives years = 1, so
            // "1 year ago".
            int years = (int) (diff / DateUtils.YEAR_IN_MILLIS);
            return years > 1 ? years + " years ago" : years + " year ago";
        }
    }

    /**
     * type chooses the style. "a" and "A" map index through sectionLetters, so index 3 gives "c)"
     * or "C)"; "1" gives "3."; any other type is returned unchanged. The letter styles take a
     * 1-based index, so 0 or anything above 20 throws ArrayIndexOutOfBoundsException, and a null
     * type throws NullPointerException from the switch.
     */
    public static String formatSectionLabel(String type, int index) {
        switch (type) {
            case "a":
                return sectionLetters[index - 1] + ")";
            case "A":
                return sectionLetters[index - 1].toUpperCase() + ")";
            case "1":
                return index + ".";
        }
        return type;
    }

    /**
     * Rebuilds the selected patient from the "currentPatient" preferences. Unset fields come back
     * as empty strings or false, so with nothing stored the key is empty. A new Patient is built
     * on each call, so changes made to it are not written back.
     */
    public static Patient getCurrentPatient(Context c) {

        SharedPreferences preferences = c.getSharedPreferences("currentPatient", Context.MODE_PRIVATE);

        Patient patient = new Patient();
        patient.setPatientKey(preferences.getString("p_id", ""));
        patient.setName(preferences.getString("p_name", ""));
        patient.setSampleCase(preferences.getBoolean("is_sample", false));
        patient.setSummary(preferences.getString("summary", ""));
        patient.setRecord(preferences.getString("record", ""));

        // This logs at warning level on every call, including once for each per-patient reference
        // getter call.
        Log.w("getCurrentPatient", "p_key - " + patient.getPatientKey() + ", name - " + patient.getName());

        return patient;
    }

    /**
     * Each call reads the preferences again through getCurrentPatient.
     */
    public static String getCurrentPatientKey(Context c) {
        return getCurrentPatient(c).getPatientKey();
    }


    /**
     * Reads the patient's data node once and copies name, summary and record into the stored
     * current patient; p_id and is_sample are left as they were. The write happens later, inside
     * the callback.
     */
    public static void syncCurrentPatient(Context c) {
        patientsRef.child(getCurrentPatientKey(c)).child("data").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                Patient patient = snapshot.getValue(Patient.class);

                // An absent node maps to a null patient, and the stored values are then left
                // unchanged.
                if (patient != null) {
                    SharedPreferences preferences = c.getSharedPreferences("currentPatient", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("p_name", patient.getName());
                    editor.putString("summary", patient.getSummary());
                    editor.putString("record", patient.getRecord());
                    editor.apply();
                }
            }

            // A cancelled read leaves the stored patient untouched.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Formats epoch milliseconds as short month, day and year, in the device's default time zone
     * and locale.
     */
    public static String formatDateLong(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date = new Date(millis);
        return dateFormat.format(date);
    }

    /**
     * keepSynced(true) makes the Firebase client keep this node's local copy up to date even while
     * no listener is attached. The path uses the patient key at call time, so a reference obtained
     * before the stored patient changes keeps pointing at the old patient.
     */
    public static DatabaseReference getMentalStateRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("mentalState");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getKentRepRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("kentRep");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getGeneralManagementRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("general-management");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getTherapeuticProblemRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("therapeutic-problem");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getPlanningAndProgrammingRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("planning-and-programming");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getProgressRecordRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("progress-record");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getProgressNotesRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("progress-notes");
        ref.keepSynced(true);
        return ref;
    }

    public static DatabaseReference getEetRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("eet");
        ref.keepSynced(true);
        return ref;
    }

    /**
     * Works like the other synced getters: current patient key, a fixed child name, and keepSynced
     * on the returned reference.
     */
    public static DatabaseReference getAppliedFilterRef(Context c) {
        DatabaseReference ref = patientsRef.child(getCurrentPatientKey(c)).child("appliedFilter");
        ref.keepSynced(true);
        return ref;
    }

    /**
     * The complaint, cases, lst and pap getters return their references without calling
     * keepSynced.
     */
    public static DatabaseReference getComplaintAssociateRef(Context c) {
        // The slash makes this the nested node associate under complaint, below the patient.
        return patientsRef.child(getCurrentPatientKey(c)).child("complaint/associate");
    }

    public static DatabaseReference getComplaintChiefRef(Context c) {
        return patientsRef.child(getCurrentPatientKey(c)).child("complaint/chief");
    }

    public static DatabaseReference getCasesRef(Context c) {
        return patientsRef.child(getCurrentPatientKey(c)).child("cases");
    }

    public static DatabaseReference getLstRef(Context c) {
        return patientsRef.child(getCurrentPatientKey(c)).child("lst");
    }

    public static DatabaseReference getPapRef(Context c) {
        return patientsRef.child(getCurrentPatientKey(c)).child("pap");
    }

    /**
     * Null counts as not alive, and an Activity counts as alive only while it is neither destroyed
     * nor finishing. Any other Context, such as an application context, always returns true.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * These are slash-separated child paths that child() treats as nested nodes; the first
     * resolves to node "1" under "life-space-investigation".
     */
    public static String[] lifeSpaceInvestigationPaths = new String[]{
            "life-space-investigation/1",
            "life-space-investigation/2",
            "life-space-investigation/4"
    };

    /**
     * All three paths lie under life-space-investigation/3/list, while the array above skips node
     * 3.
     */
    public static String[] lifeSpaceInvestigationListPaths = new String[]{
            "life-space-investigation/3/list/1",
            "life-space-investigation/3/list/2",
            "life-space-investigation/3/list/3"
    };
}
