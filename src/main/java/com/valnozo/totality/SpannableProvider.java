package com.valnozo.totality;

import android.text.SpannableString;

import com.greenfrvr.hashtagview.HashtagView;

public class SpannableProvider implements HashtagView.d_2 {

    public SpannableProvider(MentalStateActivity activity) {
    }

    @Override
    public CharSequence a(Object o) {
        String data = (String) o;
        return new SpannableString(data);
    }

    @Override
    public CharSequence b(Object o) {
        String data = (String) o;
        return new SpannableString(data);

    }
}
