/*
 * A horizontal row made of a label and a value text view, inflated from view_key_value into
 * itself. The label and the value's hint come from the KeyValueView XML attributes, and the value
 * starts empty.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneren.freeinvoicemaker.R;

public class KeyValueView extends LinearLayout {
  @BindView TextView mLabel;
  @BindView TextView mValue;

  /**
   * Stored for later use; init uses it only to set the value's hint.
   */
  String valueHint;
  Context context;

  public KeyValueView(Context context, AttributeSet attr) {
    super(context, attr);
    init(context, attr);
  }

  /**
   * The attributes are read and recycled before inflation. ButterKnife.bind must follow the
   * inflate call, because mLabel and mValue exist only after it. The value starts as null text so
   * the hint shows until setValueText supplies a value.
   */
  private void init(Context context, AttributeSet attrs) {
    this.context = context;

    setOrientation(LinearLayout.HORIZONTAL);
    int padding = context.getResources().getDimensionPixelSize(R.dimen.small_padding);
    setPadding(padding, padding, padding, padding);
    setGravity(Gravity.CENTER_VERTICAL);


    // Index 0 is the label text, index 1 the hint for the value.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView, 0, 0);
    String label = ta.getString(R.styleable.KeyValueView_label);
    valueHint = ta.getString(R.styleable.KeyValueView_valueHint);
    ta.recycle();

    LayoutInflater.from(context).inflate(R.layout.view_key_value, this, true);
    ButterKnife.bind(this);

    mLabel.setText(label);
    mValue.setHint(valueHint);
    setValueText(null);
  }

  public void setValueText(String text) {
    mValue.setText(text);
  }
}
