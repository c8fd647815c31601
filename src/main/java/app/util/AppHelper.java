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

import b.k.c.o.e_2;
import b.k.c.o.h_2;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Permission;
import com.valnozo.totality.modal.Subscription;
import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper {

    public static h_2 database = h_2.b();
    public static b.k.c.b0.b_2 storage;

    // resolves the storage instance for the default app's bucket
    static {
        b.k.c.d_2 app = b.k.c.d_2.c();
        e.x.z.g(true, "You must call FirebaseApp.initialize() first.");
        e.x.z.g(true, "Null is not a valid value for the FirebaseApp.");
        app.a();
        String bucket = app.c_3.f;
        b.k.c.b0.b_2 instance;
        if (bucket == null) {
            instance = b.k.c.b0.b_2.a(app, null);
        } else {
            try {
                app.a();
                instance = b.k.c.b0.b_2.a(app, b.k.a.c.c0.d_2.r(app, "gs://" + app.c_3.f));
            } catch (UnsupportedEncodingException ex) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, ex);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        storage = instance;
    }

    public static b.k.c.a0.g_2 configInstance = b.k.c.a0.g_2.b();

    public static FirebaseAuth auth = FirebaseAuth.getInstance();

    public static e_2 stepsRef = database.c().o("steps");
    public static e_2 usersRef = database.c().o("users");
    public static e_2 patientsRef = database.c().o("patients");
    public static e_2 filtersRef = database.c().o("filters");
    public static e_2 ciRef = database.c().o("ci");
    public static e_2 msRef = database.c().o("ms");
    public static e_2 glossaryRef = database.c().o("glossary");
    public static e_2 howToUseRef = database.c().o("how-to-use");
    public static e_2 aimsObjectivesRef = database.c().o("aims-objectives");
    public static e_2 prefaceRef = database.c().o("preface");
    public static e_2 kentRepRef = database.c().o("kentRep");
    public static e_2 kentRepMainRef = database.c().o("kentRepMain");
    public static e_2 prescriptionRef = database.c().o("prescription");
    public static e_2 permissionsRef = database.c().o("permissions");
    public static e_2 sampleRef = database.c().o("sample");
    public static e_2 downloadRef = database.c().o("download");
    public static e_2 plansRef = database.c().o("plans");
    public static e_2 subscriptionsRef = database.c().o("subscriptions");
    public static e_2 transactionsRef = database.c().o("transactions");
    public static e_2 patientAsAPersonRef1 = database.c().o("patient-as-a-person/1");

    // references created without being kept
    static {
        database.c().o("patient-as-a-person/2");
        database.c().o("planning-and-programming");
        database.c().o("general-management");
        database.c().o("therapeutic-problem");
        database.c().o("progress-record");
        database.c().o("progress-notes");
    }

    public static String accessDeniedMessage = "Access Denied!";

    public static String planIdKey = "planId";
    public static String planNameKey = "planName";
    public static String trailAvailableKey = "trailAvailable";
    public static String lastTransactionDateKey = "lastTransactionDate";
    public static String renewDateKey = "renewDate";
    public static String activeKey = "active";

    public static String paymentUrlKey = "payment_url";
    public static String freeTrailDayKey = "free_trail_day";

    public static e_2 eetRef = database.c().o("eet");

    public static boolean getPermission(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("permission", Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public static void savePermission(Context context, Permission permission) {
        SharedPreferences pref = context.getSharedPreferences("permission", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("showEvaluation", permission.isShowEvaluation());
        editor.apply();
    }

    public static boolean isSubscriptionActive(Context context) {
        SharedPreferences pref = context.getSharedPreferences("sub", Context.MODE_PRIVATE);
        return pref.getBoolean(activeKey, false);
    }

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

    public static b.k.c.l.n_2 getAuthUserInfo() {
        return FirebaseAuth.getInstance().f;
    }

    public static String[] sectionLetters = new String[]{
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "o", "p", "q", "r", "s", "t"
    };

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

    public static void addLabel(Activity activity, ScaleLinearLayout container, String label, String color) {
        float scale = activity.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextSize((int) activity.getResources().getDimension(R.dimen._6ssp));
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setBackgroundColor(Color.parseColor(color));
        ScaleLinearLayout.b_2 params = new ScaleLinearLayout.b_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (activity.getResources().getDimension(R.dimen._1sdp) * scale);
        params.setMargins(margin, margin, margin, margin);
        int padding = (int) (activity.getResources().getDimension(R.dimen._2sdp) * scale);
        tv.setPadding(padding, padding, padding, padding);
        tv.setLayoutParams(params);
        container.addView(tv);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void showGlossaryFragment(e.l.a.j_2 fragmentManager, String query) {
        GlossaryFragment dialog = new GlossaryFragment();
        dialog.query = query;
        dialog.B0(fragmentManager, "glossaryFragment");
    }

    public static void showGlossaryFragmentWithPair(e.l.a.j_2 fragmentManager, String path1, String path2) {
        GlossaryFragment dialog = new GlossaryFragment();
        dialog.type = path1;
        dialog.defaultTitle = path2;
        dialog.B0(fragmentManager, "glossaryFragment");
    }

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

    public static String formatTimeAgo(long time) {

        long now = System.currentTimeMillis();
        long diff = now - time;

        // thresholds: one week, four weeks, 52 weeks
        if (diff < 604800000L) {
            return diff > 1000L ? DateUtils.getRelativeTimeSpanString(time, now, 60000L, DateUtils.FORMAT_ABBREV_RELATIVE).toString() : "just now";
        } else if (diff <= 2419200000L) {
            int weeks = (int) (diff / 604800000L);
            return weeks > 1 ? weeks + " weeks ago" : weeks + " week ago";
        } else if (diff < 31449600000L) {
            int months = (int) (diff / 2419200000L);
            return months > 1 ? months + " months ago" : months + " month ago";
        } else {
            int years = (int) (diff / 31449600000L);
            return years > 1 ? years + " years ago" : years + " year ago";
        }
    }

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

    public static Patient getCurrentPatient(Context c) {

        SharedPreferences preferences = c.getSharedPreferences("currentPatient", Context.MODE_PRIVATE);

        Patient patient = new Patient();
        patient.setPatientKey(preferences.getString("p_id", ""));
        patient.setName(preferences.getString("p_name", ""));
        patient.setSampleCase(preferences.getBoolean("is_sample", false));
        patient.setSummary(preferences.getString("summary", ""));
        patient.setRecord(preferences.getString("record", ""));

        Log.w("getCurrentPatient", "p_key - " + patient.getPatientKey() + ", name - " + patient.getName());

        return patient;
    }

    public static String getCurrentPatientKey(Context c) {
        return getCurrentPatient(c).getPatientKey();
    }


    public static void syncCurrentPatient(Context c) {
        patientsRef.o(getCurrentPatientKey(c)).o("data").b(new b.k.c.o.s() {
            @Override
            public void p(b.k.c.o.b_2 snapshot) {

                Patient patient = b.k.c.o.w.a1.p.a.b(snapshot.a_5.c.getValue(), Patient.class);

                if (patient != null) {
                    SharedPreferences preferences = c.getSharedPreferences("currentPatient", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("p_name", patient.getName());
                    editor.putString("summary", patient.getSummary());
                    editor.putString("record", patient.getRecord());
                    editor.apply();
                }
            }

            @Override
            public void n(b.k.c.o.c error) {

            }
        });
    }

    public static String formatDateLong(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date = new Date(millis);
        return dateFormat.format(date);
    }

    public static e_2 getMentalStateRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("mentalState");
        ref.g(true);
        return ref;
    }

    public static e_2 getKentRepRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("kentRep");
        ref.g(true);
        return ref;
    }

    public static e_2 getGeneralManagementRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("general-management");
        ref.g(true);
        return ref;
    }

    public static e_2 getTherapeuticProblemRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("therapeutic-problem");
        ref.g(true);
        return ref;
    }

    public static e_2 getPlanningAndProgrammingRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("planning-and-programming");
        ref.g(true);
        return ref;
    }

    public static e_2 getProgressRecordRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("progress-record");
        ref.g(true);
        return ref;
    }

    public static e_2 getProgressNotesRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("progress-notes");
        ref.g(true);
        return ref;
    }

    public static e_2 getEetRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("eet");
        ref.g(true);
        return ref;
    }

    public static e_2 getAppliedFilterRef(Context c) {
        e_2 ref = patientsRef.o(getCurrentPatientKey(c)).o("appliedFilter");
        ref.g(true);
        return ref;
    }

    public static e_2 getComplaintAssociateRef(Context c) {
        return patientsRef.o(getCurrentPatientKey(c)).o("complaint/associate");
    }

    public static e_2 getComplaintChiefRef(Context c) {
        return patientsRef.o(getCurrentPatientKey(c)).o("complaint/chief");
    }

    public static e_2 getCasesRef(Context c) {
        return patientsRef.o(getCurrentPatientKey(c)).o("cases");
    }

    public static e_2 getLstRef(Context c) {
        return patientsRef.o(getCurrentPatientKey(c)).o("lst");
    }

    public static e_2 getPapRef(Context c) {
        return patientsRef.o(getCurrentPatientKey(c)).o("pap");
    }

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

    public static String[] lifeSpaceInvestigationPaths = new String[]{
            "life-space-investigation/1",
            "life-space-investigation/2",
            "life-space-investigation/4"
    };

    public static String[] lifeSpaceInvestigationListPaths = new String[]{
            "life-space-investigation/3/list/1",
            "life-space-investigation/3/list/2",
            "life-space-investigation/3/list/3"
    };
}
