// Stand-in for Material's TextInputLayout: a vertical LinearLayout whose setHint puts the hint on its EditText child,
// and which keeps that hint as a label above the field once the field holds text.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps a small label above its EditText that repeats the field's hint.
 */
public class TextInputLayout extends LinearLayout {
    private final TextView label;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(12);
        label.setVisibility(GONE);
        addView(label);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            ((EditText) child).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    showLabel((EditText) child);
                }
            });
        }
    }

    public void setHint(CharSequence hint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setHint(hint);
                showLabel((EditText) getChildAt(i));
            }
        }
    }

    private void showLabel(EditText field) {
        label.setText(field.getHint());
        // Shows the label only while the field holds text; Material also raises it when the field
        // gains focus.
        label.setVisibility(field.length() > 0 ? VISIBLE : GONE);
    }
}
