package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.util.AppHelper;

import b.k.a.b.k.OnCompleteListener;
import b.k.a.b.k.Task;
import b.k.c.o.DatabaseError;
import b.k.c.o.DatabaseReference;

import com.valnozo.totality.SFFTActivity;

import e.b.k.AlertDialog;

public class SfftRemoveClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SfftRemoveClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseConnectivityActivity host = activity;
        if (!host.sampleCase) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host);
            AlertController.b_2 params = builder.a;
            params.h = "Are you sure, you want to remove this SFFT Diagnosis ?";
            params.f = "Remove SFFT Diagnosis !";
            params.o = false;
            SFFTActivity act = activity;
            if (act.selectedCase != null) {
                if (act.selectedCase.isAnalysed()) {
                    params.i = "Remove sfft + data";
                    params.j = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int id) {
                            DatabaseReference ref = AppHelper.getCasesRef(activity).child(activity.selectedCase.getCaseKey());
                            DatabaseReference.CompletionListener completionListener = new DatabaseReference.CompletionListener() {
                                @Override
                                public void onComplete(DatabaseError error, DatabaseReference reference) {
                                    AppHelper.showShortToast(activity, "SFFT Removed !");
                                    dialog.dismiss();
                                    SFFTActivity.reload(activity);
                                }
                            };
                            // remove the whole case entry
                            ref.u(null, b.k.a.c.c0.d_2.v(ref.b_5, null), completionListener);
                        }
                    };
                }
                params.k = "Remove only sfft from diagnosis";
                params.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        SFFTActivity act = activity;
                        act.selectedCase.setSfft(false);
                        act.selectedCase.setTime("");
                        act.selectedCase.setForm("");
                        act.selectedCase.setFunction("");
                        act.selectedCase.setStructure("");

                        Task<Void> voidTask = AppHelper.getCasesRef(activity).child(activity.selectedCase.getCaseKey()).t(activity.selectedCase);
                        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                AppHelper.showShortToast(activity, "sfft removed from diagnosis!");
                                dialog.dismiss();
                                SFFTActivity.reload(activity);
                            }

                        };
                        voidTask.addOnCompleteListener(completeListener);
                    }
                };
                params.m = "No";
                params.n = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                };
                final AlertDialog alert = builder.a();
                alert.show();
            } else {
                AppHelper.showShortToast(act, "Please select valid SFFT diagnosis !");
            }
        } else {
            host.showToast(AppHelper.accessDenied);
        }
    }
}
