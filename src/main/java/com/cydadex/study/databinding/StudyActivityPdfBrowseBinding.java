/*
 * Holds the views of the PDF-browse screen as final fields: an image body with its ImageView, a
 * PDF body with its PDFView, and a page text. The subclass sets all of them through the
 * constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * View references for R.layout.study_activity_pdf_browse; the layout has no bound variables.
 */
public abstract class StudyActivityPdfBrowseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;
  @NonNull
  public final FrameLayout layoutImageBody;
  @NonNull
  public final FrameLayout layoutPDFBody;
  @NonNull
  public final PDFView mPDFView;
  @NonNull
  public final TextView textPager;

  /**
   * The subclass passes the views in this parameter order, each cast from its own slot.
   */
  protected StudyActivityPdfBrowseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imagePic,
      FrameLayout layoutImageBody,
      FrameLayout layoutPDFBody,
      PDFView mPDFView,
      TextView textPager) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
    this.layoutImageBody = layoutImageBody;
    this.layoutPDFBody = layoutPDFBody;
    this.mPDFView = mPDFView;
    this.textPager = textPager;
  }
}
