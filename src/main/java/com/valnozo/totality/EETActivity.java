/*
 * Runs the EET chart screen for the current patient: it loads an EET definition and the patient's
 * LST records from the database, asks CIController for the patient's cases, and shows the results
 * as labels and hashtag lists. fetchLstData fills lstLists, allLinkedKeys and the row labels, then
 * creates caseRepository and starts loading. The CIView callbacks lead to applyCases, which sorts
 * cases into EM and EP groups, matches them against the six EET items, merges linked case keys
 * into eet and writes eet back. The event buttons open EETFragment to pick cases, a sticker layer
 * can be drawn over the chart, and the floating button saves a JPEG snapshot to external storage.
 * The shared fields are filled by asynchronous callbacks, so applyCases and populateHashtags
 * depend on eet and caseRepository having been set by fetchLstData first.
 */
package com.valnozo.totality;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.utils.ViewBitmapUtils;

import app.listeners.AddDrawableStickerClickListener;
import app.listeners.AddTextDialogClickListener;
import app.listeners.BaseConnectivityActivity;
import app.listeners.EetFetchListener;
import app.listeners.EetSecondaryStickerClickListener;
import app.listeners.EetStickerOnClickListener;
import app.listeners.HashtagSyncListener;
import app.listeners.LoadStickerClickListener;
import app.listeners.LockToggleClickListener;
import app.listeners.StickerLogListener;
import app.sticker.core.DeleteIconEvent;
import app.sticker.core.ScaleIconEvent;
import app.sticker.core.StickerIcon;
import app.sticker.TextSticker;
import app.util.AppHelper;
import app.util.CIController;
import app.util.CrashHandler;
import app.util.StringList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.fragment.EETFragment;
import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.EET;
import com.valnozo.totality.modal.EETData;
import com.valnozo.totality.modal.LST;
import com.valnozo.totality.utils.ColorPaletteView;
import com.valnozo.totality.views.stickerView.StickerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.greenfrvr.hashtagview.HashtagView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity that also serves as the colour palette listener, the CIController view and the
 * EETFragment key listener, so palette choices, case loading results and fragment picks all come
 * back to this one instance.
 */
public class EETActivity extends BaseConnectivityActivity implements ColorPaletteView.OnColorChangeListener,
        CIController.CIView, EETFragment.OnKeySelectedListener {

    /**
     * Tag used by the sticker-related log line in onCreate; most other logging uses fixed tags.
     */
    public String logTag = EETActivity.class.getSimpleName();

    /**
     * Footer with the patient name and date; the floating button makes it visible only while the
     * snapshot is taken and hides it again afterwards.
     */
    @BindView(R.id.ll_data) public ScaleLinearLayout ll_data;
    /**
     * The life-space label rows come in pairs: addLifeSpaceText puts LST rows 1 to 3 into the "_1"
     * layout and rows 4 and up into the "_2" layout of family, society or work.
     */
    @BindView(R.id.ll_family_1) public ScaleLinearLayout ll_family_1;
    @BindView(R.id.ll_family_2) public ScaleLinearLayout ll_family_2;
    @BindView(R.id.ll_society_1) public ScaleLinearLayout ll_society_1;
    @BindView(R.id.ll_society_2) public ScaleLinearLayout ll_society_2;
    @BindView(R.id.ll_work_1) public ScaleLinearLayout ll_work_1;
    @BindView(R.id.ll_work_2) public ScaleLinearLayout ll_work_2;
    /**
     * Holds one coloured label for each distinct interpretation title, rebuilt on every
     * fetchLstData run.
     */
    @BindView(R.id.ll_interpretation) public ScaleLinearLayout ll_interpretation;

    @BindView(R.id.tv_patient_name) public TextView tv_patient_name;
    @BindView(R.id.tv_date) public TextView tv_date;
    /**
     * Event titles for LST rows 1 to 6; fetchLstData sets each from the first "event" child of the
     * matching LST record.
     */
    @BindView(R.id.tv_event1) public TextView tv_event1;
    @BindView(R.id.tv_event2) public TextView tv_event2;
    @BindView(R.id.tv_event3) public TextView tv_event3;
    @BindView(R.id.tv_event4) public TextView tv_event4;
    @BindView(R.id.tv_event5) public TextView tv_event5;
    @BindView(R.id.tv_event6) public TextView tv_event6;
    /**
     * Results written by onCellsLoaded: tv_fm shows the top FM column, tv_dm the top DM column,
     * and only one of tv_dm1 or tv_dm2 is made visible with the runner-up pair's winner.
     */
    @BindView(R.id.tv_fm) public TextView tv_fm;
    @BindView(R.id.tv_dm) public TextView tv_dm;
    @BindView(R.id.tv_dm1) public TextView tv_dm1;
    @BindView(R.id.tv_dm2) public TextView tv_dm2;

    /**
     * The six event fields are disabled in onCreate; each of these inputs is still given a
     * save-on-done listener under keys e1 to e6, remark1, remark2 and comment.
     */
    @BindView(R.id.et_1) public EditText et_1;
    @BindView(R.id.et_2) public EditText et_2;
    @BindView(R.id.et_3) public EditText et_3;
    @BindView(R.id.et_4) public EditText et_4;
    @BindView(R.id.et_5) public EditText et_5;
    @BindView(R.id.et_6) public EditText et_6;
    @BindView(R.id.et_remark1) public EditText et_remark1;
    @BindView(R.id.et_remark2) public EditText et_remark2;
    @BindView(R.id.et_comment) public EditText et_comment;

    /**
     * ht_e1 to ht_e6 show the cases stored under em1 to em6 and ht_e7 to ht_e12 those under ep1 to
     * ep6; onKeySelected and applyCases both rely on this mapping.
     */
    @BindView(R.id.ht_e1) public HashtagView ht_e1;
    @BindView(R.id.ht_e2) public HashtagView ht_e2;
    @BindView(R.id.ht_e3) public HashtagView ht_e3;
    @BindView(R.id.ht_e4) public HashtagView ht_e4;
    @BindView(R.id.ht_e5) public HashtagView ht_e5;
    @BindView(R.id.ht_e6) public HashtagView ht_e6;
    @BindView(R.id.ht_e7) public HashtagView ht_e7;
    @BindView(R.id.ht_e8) public HashtagView ht_e8;
    @BindView(R.id.ht_e9) public HashtagView ht_e9;
    @BindView(R.id.ht_e10) public HashtagView ht_e10;
    @BindView(R.id.ht_e11) public HashtagView ht_e11;
    @BindView(R.id.ht_e12) public HashtagView ht_e12;


    /**
     * btn_e1 to btn_e6 edit em1 to em6 and btn_e7 to btn_e12 edit ep1 to ep6; they are hidden
     * during the snapshot so they do not appear in the saved image.
     */
    @BindView(R.id.btn_e1) public Button btn_e1;
    @BindView(R.id.btn_e2) public Button btn_e2;
    @BindView(R.id.btn_e3) public Button btn_e3;
    @BindView(R.id.btn_e4) public Button btn_e4;
    @BindView(R.id.btn_e5) public Button btn_e5;
    @BindView(R.id.btn_e6) public Button btn_e6;
    @BindView(R.id.btn_e7) public Button btn_e7;
    @BindView(R.id.btn_e8) public Button btn_e8;
    @BindView(R.id.btn_e9) public Button btn_e9;
    @BindView(R.id.btn_e10) public Button btn_e10;
    @BindView(R.id.btn_e11) public Button btn_e11;
    @BindView(R.id.btn_e12) public Button btn_e12;

    /**
     * Show the names of cases that match EET items 1 to 6 of eetData, filled by applyCases.
     */
    @BindView(R.id.ht_d1) public HashtagView ht_d1;
    @BindView(R.id.ht_d2) public HashtagView ht_d2;
    @BindView(R.id.ht_d3) public HashtagView ht_d3;
    @BindView(R.id.ht_d4) public HashtagView ht_d4;
    @BindView(R.id.ht_d5) public HashtagView ht_d5;
    @BindView(R.id.ht_d6) public HashtagView ht_d6;


    /**
     * Saves the sticker area as a JPEG in the "Totality" folder of external storage.
     */
    @BindView(R.id.fab) public FloatingActionButton fab;

    // Sticker View
    @BindView(R.id.sticker_view) public StickerView sticker_view;
    /**
     * Sticker controls; each button gets its own listener class in onCreate, and the row is
     * swapped with the colour palette when the palette icon is tapped.
     */
    @BindView(R.id.btn_add) public Button btn_add;
    @BindView(R.id.btn_add_text) public Button btn_add_text;
    @BindView(R.id.btn_remove) public Button btn_remove;
    @BindView(R.id.btn_removeall) public Button btn_removeall;
    @BindView(R.id.btn_lock) public Button btn_lock;
    @BindView(R.id.btn_reset) public Button btn_reset;

    /**
     * The palette and ll_sticker_control are shown one at a time: opening one hides the other, and
     * choosing a colour closes the palette again.
     */
    @BindView(R.id.color_palette) public ColorPaletteView color_palette;
    @BindView(R.id.iv_color_palette) public ImageView iv_color_palette;
    @BindView(R.id.ll_sticker_control) public ScaleLinearLayout ll_sticker_control;

    /**
     * Last colours applied, as "#RRGGBB" strings; they start from the accent and primary text
     * colours and are updated by onColorChanged.
     */
    public String stickerColor = "";
    public String textStickerColor = "";

    /**
     * The record written back to the database by applyCases; fetchLstData creates an empty one if
     * none was set, and buildLinkedData reads isExist on it.
     */
    public EET eet = null;
    /**
     * Non-cancelable "Analysing Data..." dialog shown by fetchEetData and dismissed by
     * onCasesLoaded, onReset or a cancelled EET definition read.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Created in fetchLstData; populateHashtags looks up case names through it, so it must be set
     * before any hashtag list is filled.
     */
    public CIController caseRepository = null;
    /**
     * EET item definitions read by fetchEetData; when it is null, applyCases skips the D1 to D6
     * matching and those lists end up empty.
     */
    public EETData eetData = null;

    /**
     * Cases whose step data has root-c3 with g3-c1 (EM) or with g3-c2 (EP); a case with all three
     * keys is in both lists.
     */
    public ArrayList<Case> emCases = new ArrayList<>();
    public ArrayList<Case> epCases = new ArrayList<>();
    /**
     * One StringList of linked case keys per LST record, in database order, so index 0 belongs to
     * row 1; an entry is added even when a record has no keys, which keeps indexes aligned with
     * rows.
     */
    public ArrayList<StringList> lstLists = new ArrayList<>();
    /**
     * Union of all lstLists entries, rebuilt after each LST read; a key may occur more than once
     * if several rows link it.
     */
    public StringList allLinkedKeys = new StringList();

    /**
     * Distinct, non-empty interpretation titles in the order first seen.
     */
    public StringList interpretationList = new StringList();

    /**
     * Six row colour resources; addLifeSpaceText indexes them by row minus one and the
     * interpretation labels by their list position.
     */
    public Integer[] rowColors = {R.color.row1, R.color.row2, R.color.row3, R.color.row4, R.color.row5,
            R.color.row6};


    /**
     * Sets up the screen, the snapshot and palette handlers and the sticker layer, and starts the
     * data load at once when storage permission is already held.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before the layout is set so that failures during setup also go to
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_eet);

        // Binding has to happen right after setContentView, because every later step uses the
        // bound views.
        ButterKnife.bind(EETActivity.this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setMessage("Analysing Data...");


        // Landscape is forced only below Android 8.0; on newer versions the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        String title = "EET " + "(" + AppHelper.getCurrentPatient(EETActivity.this).getName() + ")";
        setupToolbar(title, true);

        tv_patient_name.setText(AppHelper.getCurrentPatient(EETActivity.this).getName());

        // Stays true below Android 6.0, where storage permission is granted at install time, so
        // loading starts immediately there.
        boolean permissionGranted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Check Permission
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 is not checked later: onRequestPermissionsResult starts loading
                // for any request whose first result is granted.
                ActivityCompat.requestPermissions(EETActivity.this, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                permissionGranted = false;
            }
        }

        // When permission was requested, loading waits for onRequestPermissionsResult instead of
        // starting here.
        if (permissionGranted) {
            fetchEetData();
        }


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fill Date
                ll_data.setVisibility(View.VISIBLE);
                // "hh" is the 12-hour field with no AM/PM marker, so 14:05 shows as 02:05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                tv_date.setText(simpleDateFormat.format(calendar.getTime()));

                // Hide the event buttons while capturing
                setEventButtonsVisibility(View.INVISIBLE);

                // Passes half of the first child's height and its full width, so only part of the
                // sticker view's content is captured.
                Bitmap bitmap = ViewBitmapUtils.getBitmapFromView(sticker_view,
                        sticker_view.getChildAt(0).getHeight() / 2, sticker_view.getChildAt(0).getWidth());

                if (bitmap != null) {

                    // Files go into a "Totality" folder at the root of external storage, created
                    // on first use by mkdirs below.
                    String folder = Environment.getExternalStorageDirectory().toString() + "/Totality/";
                    android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
                    // The millisecond timestamp keeps names apart, for example
                    // EET_1700000000000.jpg, so earlier snapshots are not overwritten.
                    File mediaFile = new File(folder + "EET_" + System.currentTimeMillis() + ".jpg");

                    OutputStream fOut = null;
                    try {

                        File rootFile = new File(folder);
                        if (!rootFile.exists()) {
                            rootFile.mkdirs();
                        }

                        fOut = new FileOutputStream(mediaFile);
                        // Quality 100 is the highest JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                        fOut.close();

                        AppHelper.showLongToast(EETActivity.this, "Result saved in Totality folder.");
                    } catch (IOException e) {
                        // On a write failure the stream is closed quietly and only a toast is
                        // shown; the file may be left partly written.
                        AppHelper.showShortToast(EETActivity.this, "Result not save. Something wrong");
                        if (fOut != null) {
                            try { fOut.close(); } catch (IOException ignored) { }
                        }
                    } finally {

                        // Runs whether or not the write succeeded, so the event buttons come back
                        // and the date footer is hidden again after every capture attempt.
                        setEventButtonsVisibility(View.VISIBLE);
                        ll_data.setVisibility(View.INVISIBLE);

                    }

                }

            }
        });

        iv_color_palette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the palette and the sticker buttons, so exactly one of the two
                // is visible after each tap.
                if (color_palette.getVisibility() == View.VISIBLE) {
                    color_palette.setVisibility(View.GONE);
                    ll_sticker_control.setVisibility(View.VISIBLE);
                } else {
                    color_palette.setVisibility(View.VISIBLE);
                    ll_sticker_control.setVisibility(View.GONE);
                }
            }
        });

        color_palette.setOnColorChangeListener(this);

        // "%X" prints the colour as eight hex digits with alpha first and substring(2) drops the
        // alpha pair; for example 0xFF3F51B5 becomes "FF3F51B5", then "#3F51B5".
        stickerColor = "#" + String.format("%X", getResources().getColor(R.color.colorAccent)).substring(2);
        textStickerColor = "#" + String.format("%X", getResources().getColor(R.color.textPrimary)).substring(2);

        // The six event fields are read-only here; they keep their save listeners but take no
        // typed input while disabled.
        et_1.setEnabled(false);
        et_2.setEnabled(false);
        et_3.setEnabled(false);
        et_4.setEnabled(false);
        et_5.setEnabled(false);
        et_6.setEnabled(false);

        Drawable deleteDrawable = ContextCompat.getDrawable(EETActivity.this,
                R.drawable.ic_close);
        // Delete handle drawn at size 60; its event removes the touched sticker.
        StickerIcon deleteIcon = new StickerIcon(deleteDrawable,
                0);
        deleteIcon.iconSize = 60.0F;
        deleteIcon.iconEvent = new DeleteIconEvent();

        deleteIcon.iconEvent = new DeleteIconEvent();

        Drawable scaleDrawable = ContextCompat.getDrawable(EETActivity.this,
                R.drawable.ic_scale);
        // Scale handle drawn at size 70, slightly larger than the delete handle.
        StickerIcon scaleIcon = new StickerIcon(scaleDrawable,
                3);
        scaleIcon.iconSize = 70.0F;
        scaleIcon.iconEvent = new ScaleIconEvent();

        // Both handles are installed together; the sticker view starts unlocked and constrained,
        // and sticker events are logged through StickerLogListener.
        sticker_view.setIcons(Arrays.asList(deleteIcon, scaleIcon));
        sticker_view.locked = false;
        sticker_view.invalidate();
        sticker_view.constrained = true;
        sticker_view.postInvalidate();
        sticker_view.stickerListener = new StickerLogListener(EETActivity.this);

        Log.d(logTag, "loadSticker");

        // The reset button reloads stickers, and each other control gets its own listener object
        // that keeps a reference to this activity.
        btn_reset.setOnClickListener(new LoadStickerClickListener(this));
        btn_add_text.setOnClickListener(new AddTextDialogClickListener(this));
        btn_remove.setOnClickListener(new EetStickerOnClickListener(this));
        btn_removeall.setOnClickListener(new EetSecondaryStickerClickListener(this));
        btn_lock.setOnClickListener(new LockToggleClickListener(this));
        btn_add.setOnClickListener(new AddDrawableStickerClickListener(this));


        // ****** Sticker View End *****
    }

    /**
     * Hides the soft keyboard opened for the given field; the field's window token tells the input
     * method which window to close it for.
     */
    public static void hideKeyboard(EETActivity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Opens EETFragment for one event slot; buttons 1 to 6 edit EM keys and 7 to 12 edit EP keys,
     * and both halves use positions 0 to 5.
     */
    @OnClick({R.id.btn_e1, R.id.btn_e2, R.id.btn_e3, R.id.btn_e4, R.id.btn_e5, R.id.btn_e6,
            R.id.btn_e7, R.id.btn_e8, R.id.btn_e9, R.id.btn_e10, R.id.btn_e11, R.id.btn_e12})
    public void onEditData(View view) {

        // In a sample case nothing can be edited, so only a denial toast is shown.
        if (sampleCase) {
            showToast(AppHelper.accessDeniedMessage);
            return;
        }

        boolean isEM = false;
        int position = 0;
        String key = "";

        // Maps the button to its database key and row index; for example btn_e9 gives key "ep3",
        // position 2 and the EP case list.
        switch (view.getId()) {

            case R.id.btn_e1:
                isEM = true;
                key = "em1";
                position = 0;
                break;

            case R.id.btn_e2:
                isEM = true;
                key = "em2";
                position = 1;
                break;

            case R.id.btn_e3:
                isEM = true;
                key = "em3";
                position = 2;
                break;


            case R.id.btn_e4:
                isEM = true;
                key = "em4";
                position = 3;
                break;


            case R.id.btn_e5:
                isEM = true;
                key = "em5";
                position = 4;
                break;

            case R.id.btn_e6:
                isEM = true;
                key = "em6";
                position = 5;
                break;


            case R.id.btn_e7:
                isEM = false;
                key = "ep1";
                position = 0;
                break;

            case R.id.btn_e8:
                isEM = false;
                key = "ep2";
                position = 1;
                break;

            case R.id.btn_e9:
                isEM = false;
                key = "ep3";
                position = 2;
                break;


            case R.id.btn_e10:
                isEM = false;
                key = "ep4";
                position = 3;
                break;


            case R.id.btn_e11:
                isEM = false;
                key = "ep5";
                position = 4;
                break;

            case R.id.btn_e12:
                isEM = false;
                key = "ep6";
                position = 5;
                break;


        }

        // If LST data has fewer rows than the position, an empty list is used, so the fragment
        // skips no keys.
        StringList lst = new StringList();

        if (lstLists.size() > position) {
            lst = lstLists.get(position);
        }

        FragmentManager fm = getSupportFragmentManager();
        Log.w("fetchLST", "position - " + position + "  lst - " + lst.join(","));
        EETFragment eetFragment = new EETFragment();
        EETFragment.OnKeySelectedListener listener = this::onKeySelected;
        // The fragment gets the activity's own list objects, not copies, for the cases, skipped
        // keys and excluded keys.
        eetFragment.cases = isEM ? emCases : epCases;
        eetFragment.lookupKey = key;
        // Keys linked to this row are passed as skipped, and keys linked to any row as excluded;
        // how the fragment uses them is decided in EETFragment.
        eetFragment.skippedKeys = lst;
        eetFragment.excludedKeys = allLinkedKeys;
        eetFragment.listener = listener;
        Log.w("EETFragment", "lst - " + lst);
        eetFragment.show(fm, "eet_fragment");

    }

    /**
     * Called back by EETFragment after a key is saved; re-reads that key's node once and lets
     * HashtagSyncListener refresh the matching list.
     */
    @Override
    public void onKeySelected(String lookupKey) {

        HashtagView hashtagView = null;

        // Inverse of the mapping in onEditData: em1 to em6 go to ht_e1 to ht_e6 and ep1 to ep6 go
        // to ht_e7 to ht_e12; an unknown key leaves the view null.
        switch (lookupKey) {

            case "em1":
                hashtagView = ht_e1;
                break;

            case "em2":
                hashtagView = ht_e2;
                break;

            case "em3":
                hashtagView = ht_e3;
                break;

            case "em4":
                hashtagView = ht_e4;
                break;

            case "em5":
                hashtagView = ht_e5;
                break;

            case "em6":
                hashtagView = ht_e6;
                break;

            case "ep1":
                hashtagView = ht_e7;
                break;

            case "ep2":
                hashtagView = ht_e8;
                break;

            case "ep3":
                hashtagView = ht_e9;
                break;

            case "ep4":
                hashtagView = ht_e10;
                break;

            case "ep5":
                hashtagView = ht_e11;
                break;

            case "ep6":
                hashtagView = ht_e12;
                break;

        }

        AppHelper.getEetRef(EETActivity.this).child(lookupKey).addListenerForSingleValueEvent(new HashtagSyncListener(
                EETActivity.this,
                lookupKey,
                hashtagView
        ));

    }

    /**
     * Reads every LST record once, fills the row labels, event titles, lstLists and allLinkedKeys,
     * then creates caseRepository and starts loading rows and columns, which leads to
     * onCasesLoaded.
     */
    public void fetchLstData() {

        // Clearing first lets a repeat call rebuild the lists without duplicates; the label
        // layouts themselves are not cleared here.
        lstLists.clear();
        interpretationList.clear();

        Log.w("fetchLST", "start ");

        AppHelper.getLstRef(EETActivity.this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    Log.w("fetchLST", "lstAll.exists() " + dataSnapshot.getChildrenCount());
                    // 1-based row number of the current LST record; it picks the event title view,
                    // the label colour and the first or second label layout.
                    int counter = 0;

                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        counter++;

                        StringList data = new StringList();

                        Log.w("fetchLST", "lstAll lst " + snapshot.getKey());

                        // Interpretation start

                        if (snapshot.child("interpretation").exists()) {

                            if (snapshot.child("interpretation").hasChildren()) {
                                Object found = snapshot.child("interpretation").getValue();

                                // Only the title of the interpretation node is used, and it is
                                // added once even if several records share it.
                                LST.LstLifeSpace lifeSpace = CustomClassMapper.convertToCustomClass(found,
                                        LST.LstLifeSpace.class);

                                if (lifeSpace != null) {
                                    if (!TextUtils.isEmpty(lifeSpace.getTitle())) {
                                        if (!interpretationList.contains(lifeSpace.getTitle())) {
                                            interpretationList.add(lifeSpace.getTitle());
                                        }
                                    }
                                }

                            }

                        }

                        // Interpretation end


                        // Life Space
                        if (snapshot.child("lifeSpace").exists()) {

                            // Each life-space part is read the same way; an empty title is passed
                            // on as "", which addLifeSpaceText ignores.
                            if (snapshot.child("lifeSpace").child("family").exists()) {

                                Object lifeSpaceFamily = snapshot.child("lifeSpace")
                                        .child("family").getValue();

                                LST.LstLifeSpace lifeSpace = CustomClassMapper.convertToCustomClass(lifeSpaceFamily,
                                        LST.LstLifeSpace.class);

                                if (lifeSpace != null) {

                                    lifeSpace.setLstLifeSpaceKey("family");

                                    if (!TextUtils.isEmpty(lifeSpace.getTitle())) {

                                        addLifeSpaceText(EETActivity.this, "family", lifeSpace.getTitle(), counter);

                                    } else {
                                        addLifeSpaceText(EETActivity.this, "family", "", counter);
                                    }

                                }

                            }

                            if (snapshot.child("lifeSpace").child("society").exists()) {

                                Object lifeSpaceSociety = snapshot.child("lifeSpace")
                                        .child("society").getValue();

                                LST.LstLifeSpace lifeSpace = CustomClassMapper.convertToCustomClass(lifeSpaceSociety,
                                        LST.LstLifeSpace.class);

                                if (lifeSpace != null) {
                                    lifeSpace.setLstLifeSpaceKey("society");
                                    if (!TextUtils.isEmpty(lifeSpace.getTitle())) {
                                        addLifeSpaceText(EETActivity.this, "society", lifeSpace.getTitle(), counter);
                                    } else {
                                        addLifeSpaceText(EETActivity.this, "society", "", counter);
                                    }

                                }

                            }

                            if (snapshot.child("lifeSpace").child("work").exists()) {

                                Object lifeSpaceWork = snapshot.child("lifeSpace")
                                        .child("work").getValue();

                                LST.LstLifeSpace lifeSpace = CustomClassMapper.convertToCustomClass(lifeSpaceWork,
                                        LST.LstLifeSpace.class);

                                if (lifeSpace != null) {
                                    lifeSpace.setLstLifeSpaceKey("work");
                                    if (!TextUtils.isEmpty(lifeSpace.getTitle())) {
                                        addLifeSpaceText(EETActivity.this, "work", lifeSpace.getTitle(), counter);
                                    } else {
                                        addLifeSpaceText(EETActivity.this, "work", "", counter);
                                    }

                                }

                            }

                        }

                        // Life Space

                        // Event: only the first child is used

                        if (snapshot.child("event").exists()) {

                            // Reads only the first child of "event": the unconditional break after
                            // it ends the loop, and rows beyond 6 set no title.
                            for (DataSnapshot childDataSnapshot : snapshot.child("event").getChildren()) {

                                Object eventData = childDataSnapshot.getValue();
                                LST.LstData lstData = CustomClassMapper.convertToCustomClass(eventData,
                                        LST.LstData.class);

                                if (lstData != null) {

                                    lstData.setLstDataKey(childDataSnapshot.getKey());

                                    switch (counter) {
                                        case 1:
                                            tv_event1.setText(lstData.getTitle());
                                            break;
                                        case 2:
                                            tv_event2.setText(lstData.getTitle());
                                            break;
                                        case 3:
                                            tv_event3.setText(lstData.getTitle());
                                            break;
                                        case 4:
                                            tv_event4.setText(lstData.getTitle());
                                            break;
                                        case 5:
                                            tv_event5.setText(lstData.getTitle());
                                            break;
                                        case 6:
                                            tv_event6.setText(lstData.getTitle());
                                            break;
                                    }

                                }

                                break;

                            }

                        }

                        // Event

                        // charExp

                        if (snapshot.child("charExp").exists()) {

                            // charExp, causeAggAme and attribute all add their case keys to the
                            // same row list; contains checks keep each key at most once per row.
                            for (DataSnapshot childDataSnapshot : snapshot.child("charExp").getChildren()) {

                                Object charExpData = childDataSnapshot.getValue();
                                LST.LstData lstData = CustomClassMapper.convertToCustomClass(charExpData,
                                        LST.LstData.class);

                                if (lstData != null) {

                                    lstData.setLstDataKey(childDataSnapshot.getKey());

                                    if (!data.contains(lstData.getCaseKey())) {
                                        data.add(lstData.getCaseKey());
                                    }

                                }

                            }

                        }

                        // charExp

                        // causeAggAme

                        if (snapshot.child("causeAggAme").exists()) {

                            for (DataSnapshot childDataSnapshot : snapshot.child("causeAggAme").getChildren()) {

                                Object causeAggAmeData = childDataSnapshot.getValue();
                                LST.LstData lstData = CustomClassMapper.convertToCustomClass(causeAggAmeData,
                                        LST.LstData.class);

                                if (lstData != null) {

                                    lstData.setLstDataKey(childDataSnapshot.getKey());

                                    if (!data.contains(lstData.getCaseKey())) {
                                        data.add(lstData.getCaseKey());
                                    }

                                }

                            }

                        }

                        // causeAggAme

                        // attribute
                        if (snapshot.child("attribute").exists()) {

                            for (DataSnapshot childDataSnapshot : snapshot.child("attribute").getChildren()) {

                                Object attributeData = childDataSnapshot.getValue();
                                LST.LstData lstData = CustomClassMapper.convertToCustomClass(attributeData,
                                        LST.LstData.class);

                                if (lstData != null) {

                                    lstData.setLstDataKey(childDataSnapshot.getKey());

                                    if (!data.contains(lstData.getCaseKey())) {
                                        data.add(lstData.getCaseKey());
                                    }

                                }

                            }

                        }

                        // attribute

                        Log.w("fetchLST", "data - " + data.join(","));

                        // Added even when empty, so lstLists index n always belongs to row n + 1.
                        lstLists.add(data);

                    } // for loop end

                } else {
                    Log.w("fetchLST", "lstAll not exists()");
                }

                // Makes sure applyCases has an EET to fill when none was loaded earlier; this runs
                // even when no LST data exists.
                if (eet == null) {
                    eet = new EET();
                }

                // Rebuilt from lstLists on each read, so keys from a previous read do not stay in
                // it.
                allLinkedKeys.clear();

                for (StringList stringList : lstLists) {

                    allLinkedKeys.addAll(stringList);

                }

                Log.w("setAllLstContainList", "data - " + allLinkedKeys.join(","));

                // Interpretation Start

                ll_interpretation.removeAllViews();

                // Interpretation labels take their colour from rowColors by list position, so the
                // first title uses the row 1 colour.
                for (int counter = 0; counter < interpretationList.size(); counter++) {

                    String color = getResources().getString(rowColors[counter]);
                    AppHelper.addLabel(EETActivity.this, ll_interpretation,
                            interpretationList.get(counter), color);

                }

                // Interpretation End


                caseRepository = new CIController(EETActivity.this, EETActivity.this);
                caseRepository.loadRowsAndColumns();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Shows the progress dialog, reads the EET item definitions into eetData and then reads this
     * patient's EET record through EetFetchListener; it also attaches the save-on-done listeners.
     */
    public final void fetchEetData() {

        progressDialog.show();

        // The definitions come from a shared reference, while getEetRef gives this patient's
        // record; the record is read only after the definitions have loaded.
        AppHelper.eetRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                eetData = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(),
                        EETData.class);

                // When the definitions cannot be mapped, no patient record is read and nothing
                // here dismisses the dialog.
                if (eetData != null) {

                    Log.w("eetData", "item 1 key - " + eetData.getEetItem1().getEetItemKey());
                    Log.w("eetData", "item 1 include - " + eetData.getEetItem1().getInclude());
                    Log.w("eetData", "item 1 exclude - " + eetData.getEetItem1().getExclude());
                    Log.w("eetData", "item 1 isSFFT - " + eetData.getEetItem1().isOnlySFFT());

                    AppHelper.getEetRef(EETActivity.this).addListenerForSingleValueEvent(new EetFetchListener(EETActivity.this,
                            false));

                }


            }

            // A failed definitions read closes the dialog and shows the database error message as
            // a toast.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
                showToast(databaseError.toException().getMessage());

            }
        });

        // Attached right away, whether or not the reads succeed; each call replaces any editor
        // listener the field already had.
        bindSaveOnDone("e1", et_1);
        bindSaveOnDone("e2", et_2);
        bindSaveOnDone("e3", et_3);
        bindSaveOnDone("e4", et_4);
        bindSaveOnDone("e5", et_5);
        bindSaveOnDone("e6", et_6);
        bindSaveOnDone("remark1", et_remark1);
        bindSaveOnDone("remark2", et_remark2);
        bindSaveOnDone("comment", et_comment);


    }

    /**
     * Saves the field under its key through SubmitEditorListener when the keyboard action is used.
     */
    public final void bindSaveOnDone(final String editTextKey, final EditText editText) {

        editText.setOnEditorActionListener(new SubmitEditorListener(
                EETActivity.this,
                editTextKey,
                editText
        ));

    }

    @Override
    public void onUpdated() {
        Log.w("eetProblem", "onCasesLoadingStart");
    }

    /**
     * Used by the snapshot to hide the twelve edit buttons and then show them again.
     */
    public void setEventButtonsVisibility(int visibility) {
        btn_e1.setVisibility(visibility);
        btn_e2.setVisibility(visibility);
        btn_e3.setVisibility(visibility);
        btn_e4.setVisibility(visibility);
        btn_e5.setVisibility(visibility);
        btn_e6.setVisibility(visibility);
        btn_e7.setVisibility(visibility);
        btn_e8.setVisibility(visibility);
        btn_e9.setVisibility(visibility);
        btn_e10.setVisibility(visibility);
        btn_e11.setVisibility(visibility);
        btn_e12.setVisibility(visibility);
    }

    @Override
    public void onColumnsLoaded(List<CIColumn> list) {

    }

    @Override
    public void onRowsLoading() {

    }

    @Override
    public void onRowsLoaded(List<CIRow> list) {

    }

    @Override
    public void onColumnsLoading() {

    }

    /**
     * Loading was reset, so the dialog is closed without changing any lists.
     */
    @Override
    public void onReset() {
        progressDialog.dismiss();
    }

    /**
     * The last step of loading: the dialog is closed and the cases go to applyCases, which needs
     * eet to be set already.
     */
    @Override
    public void onCasesLoaded(List<Case> cases) {
        Log.w("onCasesLoadingComplete", "start");
        Log.w("eetProblem", "onCasesLoadingComplete");
        progressDialog.dismiss();
        applyCases(cases);
    }

    /**
     * Row 0 of the counts is FM and row 1 is DM, with columns Psora, Sycotic, Tubercular and
     * Syphilis in that order; the top column of each row is shown.
     */
    @Override
    public void onCellsLoaded(List<List<CICell>> list, int[][] ints) {

        int fmPsora = ints[0][0];
        int fmSycotic = ints[0][1];
        int fmTubercular = ints[0][2];
        int fmSyphilis = ints[0][3];

        int dmPsora = ints[1][0];
        int dmSycotic = ints[1][1];
        int dmTubercular = ints[1][2];
        int dmSyphilis = ints[1][3];

        int fmHighest = Math.max(Math.max(fmPsora, fmSycotic), Math.max(fmTubercular,
                fmSyphilis));

        int dmHighest = Math.max(Math.max(dmPsora, dmSycotic), Math.max(dmTubercular,
                dmSyphilis));

        // FM
        if (fmHighest != 0) {

            // Ties go to the first column in that order; for example FM counts {3, 3, 1, 0} show
            // "FM - Psora".
            if (fmHighest == fmPsora) {
                tv_fm.setText("FM - Psora");
            } else if (fmHighest == fmSycotic) {
                tv_fm.setText("FM - Sycotic");
            } else if (fmHighest == fmTubercular) {
                tv_fm.setText("FM - Tubercular");
            } else {
                tv_fm.setText("FM - Syphilis");
            }

        } else {

            // All-zero counts (or counts whose maximum is zero) show "None", and the DM runner-up
            // views are left unchanged.
            tv_fm.setText("FM - None");
        }

        // DM

        if (dmHighest != 0) {

            if (dmHighest == dmPsora) {
                tv_dm.setText("DM - Psora");
            } else if (dmHighest == dmSycotic) {
                tv_dm.setText("DM - Sycotic");
            } else if (dmHighest == dmTubercular) {
                tv_dm.setText("DM - Tubercular");
            } else {
                tv_dm.setText("DM - Syphilis");
            }

            // Compares the Tubercular/Syphilis pair with the Psora/Sycotic pair; for example DM
            // {2, 5, 5, 1} gives 5 against 5, the tie goes to the second branch, and tv_dm2 shows
            // "DM - Sycotic" because Psora is 2.
            int secondComparePart1 = Math.max(dmTubercular, dmSyphilis);
            int secondComparePart2 = Math.max(dmPsora, dmSycotic);

            // Only a strictly larger Tubercular/Syphilis maximum picks tv_dm1; equal pair maximums
            // pick tv_dm2.
            if (secondComparePart1 > secondComparePart2) {

                if (secondComparePart1 == dmTubercular) {
                    tv_dm1.setText("DM - Tubercular");
                } else {
                    tv_dm1.setText("DM - Syphilis");
                }

                tv_dm1.setVisibility(View.VISIBLE);
                tv_dm2.setVisibility(View.GONE);

            } else {

                if (secondComparePart2 == dmPsora) {
                    tv_dm2.setText("DM - Psora");
                } else {
                    tv_dm2.setText("DM - Sycotic");
                }

                tv_dm2.setVisibility(View.VISIBLE);
                tv_dm1.setVisibility(View.GONE);

            }

        } else {

            tv_dm.setText("DM - None");
        }
    }

    /**
     * Rebuilds the EM and EP lists, matches cases to the six EET items, merges linked keys into
     * each em/ep string of eet, saves eet and then refreshes the text fields and hashtag lists
     * from it.
     */
    public final void applyCases(List<Case> cases) {

        // Cleared so that repeated loads do not add cases twice; buildLinkedData below reads these
        // lists.
        emCases.clear();
        epCases.clear();

        StringList eet1Data = new StringList();
        StringList eet2Data = new StringList();
        StringList eet3Data = new StringList();
        StringList eet4Data = new StringList();
        StringList eet5Data = new StringList();
        StringList eet6Data = new StringList();

        for (Case cseCase : cases) {

            Log.w("onCasesLoadingComplete", "case -(" + cseCase.getCaseKey() + ")  name - " +
                    cseCase.getName());

            if (cseCase.getStepListData().indexOf("root-c3") >= 0 &&
                    cseCase.getStepListData().indexOf("g3-c1") >= 0) {
                emCases.add(cseCase);
            }


            if (cseCase.getStepListData().indexOf("root-c3") >= 0 &&
                    cseCase.getStepListData().indexOf("g3-c2") >= 0) {
                epCases.add(cseCase);
            }

            // A case may match several items, and each match adds its key to that item's list.
            if (eetData != null) {

                if (matchesItem(cseCase, eetData.getEetItem1())) {
                    eet1Data.add(cseCase.getCaseKey());
                }

                if (matchesItem(cseCase, eetData.getEetItem2())) {
                    eet2Data.add(cseCase.getCaseKey());
                }

                if (matchesItem(cseCase, eetData.getEetItem3())) {
                    eet3Data.add(cseCase.getCaseKey());
                }

                if (matchesItem(cseCase, eetData.getEetItem4())) {
                    eet4Data.add(cseCase.getCaseKey());
                }

                if (matchesItem(cseCase, eetData.getEetItem5())) {
                    eet5Data.add(cseCase.getCaseKey());
                }

                if (matchesItem(cseCase, eetData.getEetItem6())) {
                    eet6Data.add(cseCase.getCaseKey());
                }

            }

        }

        Log.w("onCasesLoadingComplete", "EM Size = " + emCases.size() + " EP Size - " +
                epCases.size());

        // Needs caseRepository to turn keys into names; empty lists clear their views.
        populateHashtags("D1", eet1Data, ht_d1);
        populateHashtags("D2", eet2Data, ht_d2);
        populateHashtags("D3", eet3Data, ht_d3);
        populateHashtags("D4", eet4Data, ht_d4);
        populateHashtags("D5", eet5Data, ht_d5);
        populateHashtags("D6", eet6Data, ht_d6);

        // Each em/ep string is rebuilt from its current value, with row index 0 to 5 selecting the
        // matching lstLists entry; eet must not be null here.
        eet.setEm1(buildLinkedData(eet.getEm1(), true, 0));
        eet.setEm2(buildLinkedData(eet.getEm2(), true, 1));
        eet.setEm3(buildLinkedData(eet.getEm3(), true, 2));
        eet.setEm4(buildLinkedData(eet.getEm4(), true, 3));
        eet.setEm5(buildLinkedData(eet.getEm5(), true, 4));
        eet.setEm6(buildLinkedData(eet.getEm6(), true, 5));

        eet.setEp1(buildLinkedData(eet.getEp1(), false, 0));
        eet.setEp2(buildLinkedData(eet.getEp2(), false, 1));
        eet.setEp3(buildLinkedData(eet.getEp3(), false, 2));
        eet.setEp4(buildLinkedData(eet.getEp4(), false, 3));
        eet.setEp5(buildLinkedData(eet.getEp5(), false, 4));
        eet.setEp6(buildLinkedData(eet.getEp6(), false, 5));

        // The whole eet object is written, replacing the stored record; the completion listener
        // runs after success and after failure alike.
        AppHelper.getEetRef(EETActivity.this).setValue(eet).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                // Marks eet as existing, so later buildLinkedData runs no longer add unlinked
                // cases and skip keys already present.
                eet.setExist(true);

                // Stored text is put into the fields only when it is non-empty, so text already
                // typed is not cleared by an empty value.
                setTextIfNotEmpty(eet.getComment(), et_comment);
                setTextIfNotEmpty(eet.getRemark1(), et_remark1);
                setTextIfNotEmpty(eet.getRemark2(), et_remark2);

                populateHashtags("EM1", eet.getEmList1(), ht_e1);
                populateHashtags("EM2", eet.getEmList2(), ht_e2);
                populateHashtags("EM3", eet.getEmList3(), ht_e3);
                populateHashtags("EM4", eet.getEmList4(), ht_e4);
                populateHashtags("EM5", eet.getEmList5(), ht_e5);
                populateHashtags("EM6", eet.getEmList6(), ht_e6);
                populateHashtags("EP1", eet.getEpList1(), ht_e7);
                populateHashtags("EP2", eet.getEpList2(), ht_e8);
                populateHashtags("EP3", eet.getEpList3(), ht_e9);
                populateHashtags("EP4", eet.getEpList4(), ht_e10);
                populateHashtags("EP5", eet.getEpList5(), ht_e11);
                populateHashtags("EP6", eet.getEpList6(), ht_e12);

                Log.w("loadEET", "EM4 - " + eet.getEm4());

            }

        });


    }

    /**
     * A case matches an item when its SFFT flag equals the item's, it has none of the exclude
     * keys, and every include entry is found in its step data.
     */
    public final boolean matchesItem(Case cseCase, EETData.EETItem eetItem) {

        // The case's SFFT flag must match the EET item's.
        if (cseCase.isSfft() != eetItem.isOnlySFFT()) {
            return false;
        }

        // The exclude keys are checked only when the item's exclude text is non-empty.
        if (!TextUtils.isEmpty(eetItem.getExclude())) {

            // If the case contains any exclude key it does not match.

            boolean isExcludeFound = false;

            // The loop checks all exclude keys even after a hit; any single hit rejects the case.
            for (String excludeData : eetItem.getExcludeData()) {

                if (cseCase.getStepListData().contains(excludeData)) {
                    isExcludeFound = true;
                }

            }

            if (isExcludeFound) {
                return false;
            }

        }

        int itemContains = 0;

        // Each include entry counts once when any of its colon-separated keys is present; for
        // example entries ["a:b", "c"] against step data with "b" and "c" give 2 of 2 and a match.
        for (int counter = 0; counter < eetItem.getIncludeData().size(); counter++) {

            String sourceItemKey = eetItem.getIncludeData().get(counter);

            // An empty include entry is skipped without being counted, so it keeps the count below
            // the list size and the case cannot match.
            if (TextUtils.isEmpty(sourceItemKey)) {
                continue;
            }

            // split drops trailing empty strings, so an entry made only of colons gives an empty
            // array and goes to the else branch.
            String[] sourceKeyArrays = sourceItemKey.split(":");

            // Any one of the ':'-separated keys is enough
            if (sourceKeyArrays.length > 0) {

                boolean isFound = false;
                for (String sourceKey : sourceKeyArrays) {

                    if (TextUtils.isEmpty(sourceKey)) {
                        continue;
                    }

                    if (cseCase.getStepListData().contains(sourceKey)) {
                        isFound = true;
                        break;
                    }
                }

                if (isFound) {
                    itemContains++;
                }

            } else {

                if (cseCase.getStepListData().indexOf(sourceItemKey) >= 0) {
                    itemContains++;
                }
            }

        }

        // With no include entries the count 0 equals the size 0, so the case matches on the SFFT
        // flag and excludes alone.
        if (itemContains == eetItem.getIncludeData().size()) {
            return true;
        }

        return false;


    }

    /**
     * Applies a palette colour to the selected sticker: text stickers get a new text paint colour
     * and others get their drawable tinted, and the colour is kept for later stickers of that
     * kind.
     */
    @Override
    public void onColorChanged(String color) {

        // The palette closes on every pick, even when no sticker is selected.
        color_palette.setVisibility(View.GONE);
        ll_sticker_control.setVisibility(View.VISIBLE);

        // Clear the palette's selected color
        color_palette.setSelectedColor("NULL");

        // Without a selected sticker the colour is not stored and nothing else changes.
        if (sticker_view.getCurrentSticker() == null) {
            return;
        }

        if (sticker_view.getCurrentSticker() instanceof TextSticker) {

            textStickerColor = color;

            TextSticker textSticker = (TextSticker) sticker_view.getCurrentSticker();
            // parseColor throws IllegalArgumentException on a string it cannot read, such as one
            // not starting with "#".
            int defTextColorInt = Color.parseColor(color);
            textSticker.textPaint.setColor(defTextColorInt);
            sticker_view.invalidate();

        } else {

            stickerColor = color;

            // SRC_IN keeps the drawable's alpha and replaces its colour, so the sticker shape is
            // kept and filled in the new colour.
            sticker_view.getCurrentSticker().getDrawable().setColorFilter(new
                    PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
            // The lock flag is flipped and flipped back with a redraw each time, so the lock state
            // ends as it was.
            sticker_view.locked = !(sticker_view.locked);
            sticker_view.invalidate();
            sticker_view.locked = !(sticker_view.locked);
            sticker_view.invalidate();

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.glossary_menu, menu);
        return true;

    }

    /**
     * The help item opens glossary entry "g28"; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.help) {
            AppHelper.showGlossaryFragment(getSupportFragmentManager(), "g28");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Continues the load held back in onCreate; only the first result is checked, and the request
     * code is not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the request was interrupted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchEetData();
        }

    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both leave the field's current text
     * unchanged.
     */
    public final void setTextIfNotEmpty(String value, EditText editText) {
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    /**
     * Turns case keys into case names through caseRepository and shows them; keys with no case are
     * logged and skipped, and cases with empty names are left out.
     */
    public final void populateHashtags(String lookupKey, StringList data, final HashtagView hashtagView) {

        ArrayList<String> items = new ArrayList<>();

        Log.w("eetProblem", lookupKey + " size - " + data.size() + " data - " + data.join(","));

        if (data.size() != 0) {

            for (int counter = 0; counter < data.size(); counter++) {

                // Requires caseRepository, which fetchLstData creates before cases are loaded.
                Case cseCase = caseRepository.getCaseByKey(data.get(counter));

                if (cseCase != null) {


                    if (!TextUtils.isEmpty(cseCase.getName())) {
                        items.add(cseCase.getName());
                    }

                } else {
                    Log.w("eetProblem", "case not found - " + data.get(counter));
                }

            }

        }

        setHashtagData(hashtagView, items);

    }

    /**
     * The view is hidden while its data and transformer are replaced and shown again at the end,
     * even when the list is empty.
     */
    public final void setHashtagData(HashtagView hashtagView, ArrayList<String> items) {

        hashtagView.setVisibility(View.GONE);

        if (items.size() != 0) {

            // Both states return the plain text as a SpannableString, so selected and unselected
            // tags look the same.
            hashtagView.setTransformer(new HashtagView.DataStateTransform() {

                @Override
                public CharSequence prepare(Object item) {
                    String colorfulSubSequence = (String) item;
                    return new SpannableString(colorfulSubSequence);
                }

                @Override
                public CharSequence prepareSelected(Object item) {
                    String colorfulSubSequence = (String) item;
                    return new SpannableString(colorfulSubSequence);
                }

            });

            hashtagView.setData(items);

        } else {
            hashtagView.setData(items);
        }

        hashtagView.setVisibility(View.VISIBLE);

    }

    /**
     * Adds or removes case keys in a comma-joined key string for one EM or EP row and returns the
     * new string; the input is the current em/ep value from eet.
     */
    public String buildLinkedData(String dataString, boolean isEM, int position) {

        ArrayList<Case> tempCases;

        if (isEM) {
            tempCases = emCases;
        } else {
            tempCases = epCases;
        }

        StringList lstList = new StringList();

        // Uses the LST key list for this row index, or an empty list when the LST data has fewer
        // rows.
        if (lstLists.size() > position) {
            lstList = lstLists.get(position);
        }

        Log.w("setLinkedData", "------------------------------------------");
        Log.w("setLinkedData", "data - " + dataString + " isEM - " + isEM + " position - " + position);

        for (int counter = 0; counter < tempCases.size(); counter++) {

            Case cseCase = tempCases.get(counter);

            // Check case found in LST key or not, if case found inside LST and Eet exists
            // check for data match.
            if (lstList.contains(cseCase.getCaseKey())) {

                Log.w("setLinkedData", cseCase.getName() + " is found in lst");

                if (eet.isExist()) {

                    Log.w("setLinkedData", cseCase.getName() + " is exist");

                    // String matching
                    if (!dataString.contains("," + cseCase.getCaseKey())) {
                        dataString = dataString.concat("," + cseCase.getCaseKey());
                    }

                } else {
                    Log.w("setLinkedData", cseCase.getName() + " is not exist");
                    dataString = dataString.concat("," + cseCase.getCaseKey());
                }

            } else {

                // A case linked only to another row is removed here; for example "k1,k3" becomes
                // "k1" when k3 belongs to a different row.
                if (allLinkedKeys.contains(cseCase.getCaseKey())) {

                    Log.w("setLinkedData", cseCase.getName() + " is contain in other event");

                    if (dataString.contains(cseCase.getCaseKey())) {
                        dataString = dataString.replace("," + cseCase.getCaseKey(),
                                "");
                    }

                } else {

                    // Cases linked to no row are added only while eet does not yet exist, so they
                    // seed a new record but are never added to an existing one.
                    if (!eet.isExist()) {
                        dataString = dataString.concat("," + cseCase.getCaseKey());
                    }
                }

            }

        }

        return dataString;

    }

    /**
     * Adds one coloured life-space label for an LST row; row is 1-based, picks colour row minus
     * one, and rows 1 to 3 go to the first layout and 4 and up to the second.
     */
    public static void addLifeSpaceText(EETActivity activity, String lifeSpace, String data, int
            row) {

        // Empty titles add no label, which is how the "" passed for a missing title is dropped.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        String labelColor = activity.getResources().getString(activity.rowColors[row - 1]);

        ScaleLinearLayout parentLayout;

        switch (lifeSpace) {

            case "family":
                parentLayout = row < 4 ? activity.ll_family_1 : activity.ll_family_2;
                break;

            case "work":
                parentLayout = row < 4 ? activity.ll_work_1 : activity.ll_work_2;
                break;

            case "society":
                parentLayout = row < 4 ? activity.ll_society_1 : activity.ll_society_2;
                break;

            // A life-space name other than family, work or society adds no label.
            default:
                return;

        }

        AppHelper.addLabel(activity, parentLayout, data, labelColor);

    }

    /**
     * Static entry for listener classes that hold only the activity; it simply forwards to
     * populateHashtags with the same arguments.
     */
    public static void loadHashtags(EETActivity activity, String lookupKey, StringList data,
            HashtagView hashtagView) {
        activity.populateHashtags(lookupKey, data, hashtagView);
    }
}
