package app.listeners;

import android.text.SpannableString;

import com.valnozo.totality.LSTActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagTextProvider implements HashtagView.d_2 {

    public HashtagTextProvider(LSTActivity lstActivity) {
    }

    @Override
    public CharSequence a(Object data) {
        return new SpannableString((String) data);
    }

    @Override
    public CharSequence b(Object data) {
        return new SpannableString((String) data);
    }

}
