package app.patient;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.fragment.PAPFragment;

import app.analysis.view.DirAdapter;

public class PapRotateAnimator implements p.a.a.c.b_2 {
    public PapRotateAnimator(PAPFragment fragment) {

    }

    public void a(boolean expand, RecyclerView.d0 holder) {
        ImageView view = ((DirAdapter.DirViewHolder) holder).arrowView;
        view.animate()
                .rotationBy(expand ? 90 : -90)
                .start();
    }
}
