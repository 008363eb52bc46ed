package com.duowan.gamebox.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with one compound drawable that can be swapped at run time (e.g. the expand and
 * collapse arrows of the game description).
 */
public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the drawable resId on one side of the text: 0 left, 1 top, 2 right, 3 bottom.
     */
    public void setDrawablePosition(int position, int resId) {
        Drawable[] drawables = new Drawable[4];
        drawables[position] = getResources().getDrawable(resId);
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
