// Stand-in for skyhope's ShowMoreTextView: shortens its text to the given characters or lines and adds the coloured
// "show more" label; a tap toggles to the full text with the "show less" label, and back.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shortens its text to a character or line count plus "..." and a coloured show-more label; a
 * click anywhere on the view swaps to the full text with the show-less label.
 */
public class ShowMoreTextView extends TextView {
    private String showMore, showLess;
    int moreColor = Color.BLUE, lessColor = Color.BLUE, end = -1;
    CharSequence full;
    boolean open;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowingChar(int chars) {
        full = getText();
        end = chars < full.length() ? chars : -1;
        show();
    }

    public void setShowingLine(int lines) {
        full = getText();
        post(() -> {
            Layout layout = getLayout();
            end = layout != null && layout.getLineCount() > lines ? layout.getLineEnd(lines - 1) : -1;
            show();
        });
    }

    public void addShowMoreText(String text) {
        showMore = text;
    }

    public void addShowLessText(String text) {
        showLess = text;
    }

    public void setShowMoreColor(int color) {
        moreColor = color;
    }

    public void setShowLessTextColor(int color) {
        lessColor = color;
    }

    void show() {
        if (end < 0) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                open ? full : full.subSequence(0, end).toString().stripTrailing() + "...");
        int start = text.length();
        text.append(" ").append(open ? showLess : showMore);
        text.setSpan(new ForegroundColorSpan(open ? lessColor : moreColor), start, text.length(), 0);
        setText(text);
    }

    @Override
    public boolean performClick() {
        open = !open;
        show();
        return super.performClick();
    }
}
