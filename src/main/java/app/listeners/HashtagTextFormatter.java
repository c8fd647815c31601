package app.listeners;

import android.text.SpannableString;

import com.valnozo.totality.DiseaseActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagTextFormatter implements HashtagView.d_2 {

    public HashtagTextFormatter(DiseaseActivity activity) {

    }

    @Override
    public CharSequence a(Object item) {
        return new SpannableString((String) item);
    }

    @Override
    public CharSequence b(Object item) {
        return new SpannableString((String) item);
    }
}
