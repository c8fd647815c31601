package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valnozo.totality.EETActivity;
import com.valnozo.totality.R;

public class AddTextDialogClickListener implements View.OnClickListener {

    public final EETActivity activity;

    public AddTextDialogClickListener(EETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(activity).inflate(R.layout.input_dialog, null);
        e.b.k.j_2.a builder = new e.b.k.j_2.a(activity);
        // custom input layout, dialog cannot be cancelled from outside
        builder.a.v = view;
        builder.a.u = 0;
        builder.a.w = false;
        builder.a.o = false;
        e.b.k.j_2 mAlertDialog = builder.a();
        mAlertDialog.show();

        EditText et_text = view.findViewById(R.id.et_text);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new DismissDialogClickListener(activity, mAlertDialog));
        Button btn_add_text = view.findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(new EetStickerTextListener(activity, et_text, mAlertDialog));
    }
}
