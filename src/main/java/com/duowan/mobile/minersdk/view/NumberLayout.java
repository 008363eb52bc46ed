/*
 * Shows one bold gold number with a black shadow, centred in a horizontal row, and rewrites it as
 * "+N" on each reViewByNumber call.
 */
package com.duowan.mobile.minersdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 显示获得数量的“+N”，用于挖到宝石、领取奖励后的弹出提示。
 */
public class NumberLayout extends LinearLayout {
    /**
     * Any type value other than this one selects the smaller size.
     */
    public static final int NUMBER_TYPE_BIG = 1;

    private TextView numberText;

    public NumberLayout(Context context) {
        super(context);
        init(context);
    }

    public NumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        numberText = new TextView(context);
        numberText.setTextColor(Color.rgb(0xFF, 0xD7, 0x00));
        // The shadow has a 2 px blur radius and is offset 1 px right and 1 px down.
        numberText.setShadowLayer(2, 1, 1, Color.BLACK);
        numberText.setTypeface(Typeface.DEFAULT_BOLD);
        addView(numberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 按数量与字号类型刷新显示，例如 5 显示为“+5”。
     */
    public void reViewByNumber(int number, int type) {
        // Type 1 gives 36sp and any other type 20sp. SP units scale with the user's font setting.
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == NUMBER_TYPE_BIG ? 36 : 20);
        // Zero is shown as "+0".
        numberText.setText("+" + number);
    }
}
