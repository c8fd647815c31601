/*
 * Shows the image at the url extra under the name extra as toolbar title. Glide loads it
 * asynchronously into an ImageTarget built from this activity rather than straight into
 * mImageView.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.ImageTarget;
import app.util.CrashHandler;

import com.bumptech.glide.Glide;

public class ImageActivity extends BaseConnectivityActivity {

    public ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_image);
        setupToolbar(getIntent().getStringExtra("name"), true);
        mImageView = findViewById(R.id.iv_image);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(new ImageTarget(this));
    }
}
