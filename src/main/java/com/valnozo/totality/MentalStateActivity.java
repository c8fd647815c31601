/*
 * Loads mental-state rules and life-space records from Firebase, sorts the current patient's cases
 * into hashtag groups, and lets the user edit coloured stickers and save the sticker area as a
 * JPEG. Once storage permission is held, either at once in onCreate or later in
 * onRequestPermissionsResult, loadData reads the MS rules and creates a CIController with this
 * activity as its view. When the controller reports cases through onCasesLoaded, the life-space
 * tree is read to collect cause keys and the behaviour and functioning titles into shared lists.
 * onLSDataLoaded then classifies each case with matchesItem and fills the HashtagViews.
 */
package com.valnozo.totality;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.BaseConnectivityActivity;
import app.listeners.InputDialogClickListener;
import app.listeners.LifeSpaceListener;
import app.listeners.LineStickerListener;
import app.listeners.LockToggleListener;
import app.listeners.MentalStateListener;
import app.listeners.MentalStateStickerClickListener;
import app.listeners.MentalStateUndoClickListener;
import app.listeners.SaveOnEnterListener;
import app.listeners.StickerEventLogger;
import app.listeners.StickerLoadClickListener;
import app.sticker.core.DeleteIconEvent;
import app.sticker.core.StickerIcon;
import app.sticker.TextSticker;
import app.sticker.core.ScaleIconEvent;
import app.util.AppHelper;
import app.util.CIController;
import app.util.CrashHandler;
import app.util.StringList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.valnozo.totality.modal.MS;
import com.valnozo.totality.modal.MentalState;
import com.valnozo.totality.utils.ColorPaletteView;
import com.valnozo.totality.views.stickerView.StickerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greenfrvr.hashtagview.HashtagView;

import androidx.utils.ViewBitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as the CIController view and as the colour palette's listener. Of the controller
 * callbacks, only onCasesLoaded does any work here.
 */
public class MentalStateActivity extends BaseConnectivityActivity implements CIController.CIView,ColorPaletteView.OnColorChangeListener {



    @BindView(R.id.sticker_view)
    public StickerView sticker_view;

    @BindView(R.id.et_activity)
    public EditText et_activity;
    @BindView(R.id.et_inactivity)
    public EditText et_inactivity;
    @BindView(R.id.et_dissatisfaction)
    public EditText et_dissatisfaction;

    @BindView(R.id.btn_add)
    public Button btn_add;
    @BindView(R.id.btn_add_text)
    public Button btn_add_text;
    @BindView(R.id.btn_lock)
    public Button btn_lock;
    @BindView(R.id.btn_remove)
    public Button btn_remove;
    @BindView(R.id.btn_removeall)
    public Button btn_removeall;
    @BindView(R.id.btn_reset)
    public Button btn_reset;


    @BindView(R.id.fab)
    public FloatingActionButton fab;

    @BindView(R.id.ht_behaviour)
    public HashtagView ht_behaviour;
    @BindView(R.id.ht_emotional)
    public HashtagView ht_emotional;
    @BindView(R.id.ht_functioning)
    public HashtagView ht_functioning;
    @BindView(R.id.ht_intellectual)
    public HashtagView ht_intellectual;
    @BindView(R.id.ht_reactions)
    public HashtagView ht_reactions;


    @BindView(R.id.iv_color_palette)
    public ImageView iv_color_palette;

    @BindView(R.id.ll_family)
    public ScaleLinearLayout ll_family;
    @BindView(R.id.ll_society)
    public ScaleLinearLayout ll_society;
    @BindView(R.id.ll_work)
    public ScaleLinearLayout ll_work;
    @BindView(R.id.ll_sticker_control)
    public ScaleLinearLayout ll_sticker_control;
    @BindView(R.id.color_palette)
    public ColorPaletteView color_palette;

    /**
     * Rule set read in loadData; onLSDataLoaded dereferences it, which holds because the
     * controller that reports cases is only created once this is non-null.
     */
    public MS mentalStateData;
    /**
     * Both colours are "#RRGGBB" strings set in onCreate and replaced in onColorChanged by
     * whatever string the palette sends.
     */
    public String stickerColor;
    public String textColor;
    public String logTag = "MentalStateActivity";
    public CIController presenter;
    /**
     * Makes presenter.loadRowsAndColumns run only for the first successful MS read in this
     * activity instance, even if loadData runs twice.
     */
    public boolean loaded;
    public ProgressDialog progressDialog;
    /**
     * Indexed by colorIndex - 1 in addLifeSpace, so valid indices there are 1 to 6.
     */
    public Integer[] rowColors = {R.color.row1, R.color.row2, R.color.row3,R.color.row4, R.color.row5, R.color.row6};
    /**
     * Cleared and refilled from "charExp" entries on each onCasesLoaded, then shown directly as
     * tags in onLSDataLoaded.
     */
    public ArrayList<String> behaviourList = new ArrayList<>();
    public ArrayList<String> functioningList = new ArrayList<>();
    public MentalState currentMentalState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashHandler from here on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_mental_state);
        // Must follow setContentView and come before any @BindView field below is touched, or
        // those fields are still null.
        ButterKnife.bind(this);

        // Not cancelable, so it blocks the screen until a read callback dismisses it, including on
        // read errors.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setMessage("Analysing Data...");

        if(Build.VERSION.SDK_INT < 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setupToolbar("Mental State (" + AppHelper.getCurrentPatient(this).getName() + ")",true);

        // Request code 2 matches case 2 in onRequestPermissionsResult, which calls loadData when
        // granted, so data loads either here or there.
        boolean isAllGranted = false;

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                isAllGranted = true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        } else {
            // Below API 23 permissions are granted at install, so loading starts at once.
            isAllGranted = true;
        }

        if(isAllGranted)
            loadData();

        // Swaps the palette and the sticker controls so that exactly one of the two is visible.
        iv_color_palette.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(color_palette.getVisibility() == View.VISIBLE)
                {
                    color_palette.setVisibility(View.GONE);
                    ll_sticker_control.setVisibility(View.VISIBLE);
                }
                else
                {
                    color_palette.setVisibility(View.VISIBLE);
                    ll_sticker_control.setVisibility(View.GONE);
                }

            }
        });

        color_palette.setOnColorChangeListener(this);

        // getColor returns ARGB; "%X" gives eight hex digits and substring(2) drops the alpha
        // pair, e.g. 0xFF3F51B5 becomes "FF3F51B5" and then "#3F51B5".
        stickerColor = "#" + String.format("%X", getResources().getColor(R.color.colorAccent)).substring(2);
        textColor = "#" + String.format("%X", getResources().getColor(R.color.textPrimary)).substring(2);

        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_close),
                0);
        deleteIcon.iconSize = 60.0F;
        deleteIcon.iconEvent = new DeleteIconEvent();
        deleteIcon.iconEvent = new DeleteIconEvent();

        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_scale),
                3);
        zoomIcon.iconSize = 70.0F;
        zoomIcon.iconEvent = new ScaleIconEvent();

        // The icons are handed over in the order delete, then zoom; the size and event set above
        // decide how each is drawn and what it does.
        sticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        // Starts unlocked so stickers can be edited; fab and the lock button change this later.
        sticker_view.locked = false;
        sticker_view.invalidate();
        sticker_view.constrained = true;
        sticker_view.postInvalidate();
        sticker_view.stickerListener = new StickerEventLogger(this);

        Log.d(logTag, "loadSticker");

        // Each listener receives the activity and works on its public fields and views.
        btn_reset.setOnClickListener(new StickerLoadClickListener(this));
        btn_add_text.setOnClickListener(new InputDialogClickListener(this));
        btn_remove.setOnClickListener(new MentalStateStickerClickListener(this));
        btn_removeall.setOnClickListener(new MentalStateUndoClickListener(this));
        btn_lock.setOnClickListener(new LockToggleListener(this));
        btn_add.setOnClickListener(new LineStickerListener(this));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locking before the capture freezes editing for the snapshot and keeps the lock
                // button's label consistent with the view state.
                sticker_view.locked = true;
                sticker_view.invalidate();
                btn_lock.setText("Unlock");

                // Passes half the first child's height and its full width, e.g. a 1200 by 800
                // child gives 400 and 1200.
                Bitmap bitmap = ViewBitmapUtils.getBitmapFromView(sticker_view, (sticker_view.getChildAt(0).getHeight()/2),
                        sticker_view.getChildAt(0).getWidth());

                // With a null bitmap nothing is written and no message is shown.
                if(bitmap != null) {

                    MentalStateActivity activity = MentalStateActivity.this;

                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + "/Totality/");
                    DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
                    // The name uses epoch milliseconds, "MS_<millis>.jpg", so each save gets a
                    // fresh file in the same folder.
                    String path = myDir + "/" + "MS_" + System.currentTimeMillis() + ".jpg";

                    File file = new File(path);
                    try {
                        // The Totality folder is created on the first save.
                        if (!myDir.exists()) {
                            myDir.mkdirs();
                        }

                        FileOutputStream out = new FileOutputStream(file);
                        // Quality 100 is the top JPEG setting, so the compression loss is as small
                        // as the format allows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        AppHelper.showLongToast(activity, "Result saved in Totality folder.");
                    } catch (IOException e) {
                        AppHelper.showShortToast(activity, "Result not save. Something wrong");
                    }
                }
            }
        });

    }

    @Override
    public void onCasesLoaded(List<Case> cases) {
        final List<Case> caseList = cases;

        final StringList caseKeys = new StringList();
        // Cleared before the asynchronous read, so repeated loads replace the lists instead of
        // adding to them.
        behaviourList.clear();
        functioningList.clear();

        AppHelper.getLstRef(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot snap : dataSnapshot.getChildren()) {

                    if (snap.child("causeAggAme").exists()) {
                        for (DataSnapshot lst : snap.child("causeAggAme").getChildren()) {
                            LST.LstData data = lst.getValue(LST.LstData.class);
                            if(data != null)
                                caseKeys.add(data.getCaseKey());
                        }
                    }
                    else if (snap.child("charExp").exists()) {
                        for (DataSnapshot lst : snap.child("charExp").getChildren()) {
                            LST.LstData data = lst.getValue(LST.LstData.class);
                            // Entries without a record key cannot be sorted by prefix and are
                            // skipped.
                            if(data == null || data.getRecordKey() == null)
                                continue;
                            // A check mark marks titles that carry a case key. For example, a
                            // record key starting "/life-space-investigation/4/list/2" with title
                            // "Anger" and a case key gives "✓ Anger"; with an empty key it gives
                            // "Anger".
                            if(data.getRecordKey().startsWith("/life-space-investigation/4/list/2"))
                                behaviourList.add(((TextUtils.isEmpty(data.getCaseKey())) ? "" : "\u2713 ") + data.getTitle() );
                            else if(data.getRecordKey().startsWith("/life-space-investigation/4/list/3"))
                                functioningList.add(((TextUtils.isEmpty(data.getCaseKey())) ? "" : "\u2713 ") + data.getTitle() );
                        }
                    }
                }

                // Reached only on success; on cancellation the dialog is dismissed and the error
                // is shown instead, and no tags are filled.
                MentalStateActivity.this.onLSDataLoaded(caseKeys, caseList);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
                showToast(databaseError.toException().getMessage());

            }
        });

    }

    /**
     * Dismisses the dialog, then groups the cases. A case whose key is in causeAggdata, or that
     * matches the reactions rule, goes only to reactions because of the continue statements. Any
     * other case is tested against the emotional, behaviour and intellectual rules independently,
     * so it can land in several groups.
     */
    private void onLSDataLoaded(StringList causeAggdata, List<Case> cases) {

        progressDialog.dismiss();

        ArrayList<Case> emotionalArray = new ArrayList<>();
        ArrayList<Case> intellectualArray = new ArrayList<>();
        ArrayList<Case> behaviourArray = new ArrayList<>();
        ArrayList<Case> reactionArray = new ArrayList<>();
        ArrayList<Case> functioningArray = new ArrayList<>();

        for (Case x : cases) {

            if (causeAggdata.contains(x.getCaseKey())) {
                reactionArray.add(x);
                Log.w("MS", "reactions found - " + x.getCaseKey());
                continue;
            }
            else if (matchesItem(x, mentalStateData.getReactions())) {
                reactionArray.add(x);
                continue;
            }


            // Separate ifs rather than else-if, so one case may be added to more than one of these
            // groups.
            if (matchesItem(x, mentalStateData.getEmotional())) {
                emotionalArray.add(x);
            }
            if (matchesItem(x, mentalStateData.getBehaviour())) {
                behaviourArray.add(x);
            }
            if (matchesItem(x, mentalStateData.getIntellectual())) {
                intellectualArray.add(x);
            }

        }

        // Each tag's text is the case name.
        populateHashtags(emotionalArray, ht_emotional);
        populateHashtags(intellectualArray, ht_intellectual);
        populateHashtags(reactionArray, ht_reactions);

        // A second single read of the same life-space node, handled by LifeSpaceListener with this
        // activity.
        AppHelper.getLstRef(this).addListenerForSingleValueEvent(new LifeSpaceListener(this));

        // These two groups show the titles collected in onCasesLoaded, not matched cases.
        setHashtagData(ht_behaviour, behaviourList);
        setHashtagData(ht_functioning, functioningList);

    }

    /**
     * Maps the cases to their names in order; an empty case list clears the view's tags.
     */
    public final void populateHashtags(List<Case> li, HashtagView hashtagView) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < li.size(); i++) {
            list.add(li.get(i).getName());
        }
        // The transformer shows each string unchanged, selected or not.
        hashtagView.setTransformer(new SpannableProvider(this));
        hashtagView.setData(list);
    }

    public final void setHashtagData(HashtagView hashtagView, ArrayList<String> data) {
        hashtagView.setTransformer(new SpannableProvider(this));
        hashtagView.setData(data);
    }

    /**
     * Returns false if the exclude string is non-empty and any exclude token appears in the case's
     * step data. Each non-empty include entry is split on ':' and counts once if any non-empty
     * alternative appears. The result is true only when every non-empty include entry counted and
     * there was at least one. Example: include ["a:b", "c", ""] with "b" and "c" present gives 2
     * == 3 - 1, so true; without "c" it gives 1 != 2, so false.
     */
    public final boolean matchesItem(Case x, MS.MSItem msItem) {
        if (!TextUtils.isEmpty(msItem.getExclude())) {
            boolean found = false;
            for (String s : msItem.getExcludeData()) {
                if (x.getStepListData().contains(s)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                return false;
            }
        }

        int matchCount = 0;
        for (int i = 0; i < msItem.getIncludeData().size(); i++) {
            String s = msItem.getIncludeData().get(i);
            if (!TextUtils.isEmpty(s)) {
                // alternatives separated by ':' count as one match if any of them is present
                String[] details = s.split(":");
                if (details.length > 0) {
                    boolean found = false;
                    for (int j = 0; j < details.length; j++) {
                        String s1 = details[j];
                        if (!TextUtils.isEmpty(s1) && x.getStepListData().contains(s1)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        continue;
                    }
                }
                else
                {
                    if(x.getStepListData().indexOf(s) < 0)
                        continue;
                }
                matchCount++;

            }
        }
        // matchCount counts only non-empty entries, so blank entries are subtracted from the size;
        // an item whose include entries are all blank never matches.
        return matchCount > 0 && matchCount == msItem.getIncludeData().size() - Collections.frequency(msItem.getIncludeData(), "");
    }

    public final void loadData() {
        // Shown before the asynchronous read starts; the callbacks below dismiss it on the first
        // load, when no data is found, and on error.
        progressDialog.show();
        AppHelper.msRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                mentalStateData = dataSnapshot.getValue(MS.class);
                if (mentalStateData != null) {
                    // The activity is passed both as the context and as the CIView that receives
                    // the controller's callbacks, including onCasesLoaded.
                    presenter = new CIController(MentalStateActivity.this, com.valnozo.totality.MentalStateActivity.this);
                    // Reads the current patient's mental-state record once and passes it to
                    // MentalStateListener.
                    AppHelper.getMentalStateRef(com.valnozo.totality.MentalStateActivity.this).addListenerForSingleValueEvent(new MentalStateListener(com.valnozo.totality.MentalStateActivity.this));
                    if (!loaded) {
                        loaded = true;
                        presenter.loadRowsAndColumns();
                        progressDialog.dismiss();
                    }

                }
                else
                {
                    // A missing MS node leaves presenter null, so no cases are loaded and the tags
                    // stay empty.
                    progressDialog.dismiss();
                    showToast("No mental state data found !");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
                showToast(databaseError.toException().getMessage());

            }
        });

        // These run right after the read is started, not inside its callback, so the listeners are
        // set even if the read fails. For sample cases the text fields get none; otherwise each
        // field saves under its own key when the user presses enter.
        if(!sampleCase)
            et_activity.setOnEditorActionListener(new SaveOnEnterListener(this,"activity", et_activity));

        if(!sampleCase)
            et_inactivity.setOnEditorActionListener(new SaveOnEnterListener(this,"inactivity", et_inactivity));

        if(!sampleCase)
            et_dissatisfaction.setOnEditorActionListener(new SaveOnEnterListener(this,"dissatisfaction", et_dissatisfaction));

    }






    /**
     * Required by CIView but unused on this screen; rows, columns and cells are ignored.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onCellsLoaded(List<List<CICell>> cellData, int[][] cellMargin) {

    }

    @Override
    public void onUpdated() {

    }

    @Override
    public void onRowsLoading() {

    }

    @Override
    public void onRowsLoaded(List<CIRow> rowList) {

    }

    @Override
    public void onColumnsLoading() {

    }

    @Override
    public void onColumnsLoaded(List<CIColumn> columns) {

    }


    /**
     * Adds a coloured label to the family, society or work column. An empty label is ignored, and
     * an unknown header adds nothing. colorIndex is 1-based, so 3 picks rowColors[2], which is
     * R.color.row3.
     */
    public static void addLifeSpace(MentalStateActivity activity, String sectionHeader, String labelText, int colorIndex) {

        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        String color = activity.getResources().getString(activity.rowColors[colorIndex - 1]);
        switch (sectionHeader) {
            case "family":
                AppHelper.addLabel(activity, activity.ll_family, labelText, color);
                return;
            case "society":
                AppHelper.addLabel(activity, activity.ll_society, labelText,color);
                return;
            case "work":
                AppHelper.addLabel(activity, activity.ll_work, labelText,color);
        }
    }

    /**
     * Hides the soft keyboard using the given field's window token, so the field must be attached
     * to a window.
     */
    public static void hideKeyboard(MentalStateActivity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Leaves the current text in place when the new text is null or empty.
     */
    public final void setTextIfNotEmpty(String text, EditText editText) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }



    /**
     * Whether or not a sticker is selected, the palette is closed, the sticker controls come back
     * and the palette's selection is set to "NULL". With a selection, a text sticker gets the
     * colour on its text paint; any other sticker gets an SRC_IN filter, which paints the
     * drawable's shape in the new colour and keeps its alpha.
     */
    @Override
    public void onColorChanged(String colorStr) {
        // change sticker color
        color_palette.setVisibility(View.GONE);
        ll_sticker_control.setVisibility(View.VISIBLE);
        color_palette.setSelectedColor("NULL");

        if(sticker_view.getCurrentSticker() == null)
            return;

        if(sticker_view.getCurrentSticker() instanceof TextSticker)
        {
            textColor = colorStr;
            TextSticker textSticker = (TextSticker) sticker_view.getCurrentSticker();
            // Color.parseColor throws IllegalArgumentException for strings other than "#RRGGBB",
            // "#AARRGGBB" or a named colour, so the palette must send one of these.
            textSticker.textPaint.setColor(Color.parseColor(colorStr));
            sticker_view.invalidate();
        }
        else
        {
            stickerColor = colorStr;
            sticker_view.getCurrentSticker().getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_IN));

            // Flips locked, redraws, flips it back and redraws again, so the lock state ends where
            // it began.
            sticker_view.locked = !sticker_view.locked;
            sticker_view.invalidate();
            sticker_view.locked = !sticker_view.locked;
            sticker_view.invalidate();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.glossary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.help) {
            // Opens glossary entry "g25" and consumes the click; other items go to the superclass.
            AppHelper.showGlossaryFragment(getSupportFragmentManager(), "g25");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Codes 2 and 3 are each treated as a single-permission request whose first result decides.
     * Code 2 is the storage request from onCreate. A denial or an empty result leaves the screen
     * without data and shows no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = false;
        switch (requestCode) {
            case 2:
                isAllGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = true;
                }
        }

        if(isAllGranted)
            loadData();
    }

}
