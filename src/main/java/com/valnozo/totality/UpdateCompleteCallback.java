package com.valnozo.totality;

import b.k.a.b.k.d_2;
import b.k.a.b.k.i_2;

public class UpdateCompleteCallback implements d_2<Void> {
    public final SubmitEditorListener listener;
    public UpdateCompleteCallback(SubmitEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(i_2<Void> task) {
       EETActivity.hideKeyboard(listener.activity,listener.editText);
    }
}
