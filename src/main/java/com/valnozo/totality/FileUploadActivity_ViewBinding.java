/*
 * Finds the five views FileUploadActivity uses and assigns them to its fields. A missing or
 * wrongly typed view throws ButterKnife's required-view exception, and unbind clears nothing.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.github.barteksc.pdfviewer.PDFView;

public class FileUploadActivity_ViewBinding implements Unbinder {
    public FileUploadActivity_ViewBinding(FileUploadActivity target, View source) {
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.tvfilename = Utils.findRequiredViewAsType(source, R.id.tvfilename, "field 'tvfilename'", TextView.class);
        // The field tvpageno is bound from the id R.id.tvpages; the two names differ.
        target.tvpageno = Utils.findRequiredViewAsType(source, R.id.tvpages, "field 'tvpageno'", TextView.class);
        target.ll_pdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'll_pdf'", ScaleLinearLayout.class);
        target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", ScaleLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
