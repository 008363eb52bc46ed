/*
 * Picasso transformation that redraws a bitmap with rounded corners: a clamped shader paints the
 * source into a rounded rectangle on a new ARGB bitmap of the same size. The source is recycled
 * once drawn. The default constructor gives radius and inset 0, which yields a square-cornered
 * copy.
 */
package com.duowan.gamebox.app.circularimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundTransform implements Transformation {

    private final int radius;
    private final int inset;

    public RoundTransform() {  
        this.radius = 0;  
        this.inset = 0;  
    }

    public RoundTransform(int radius, int inset) {
            this.radius = radius;
            this.inset = inset;
    }

    @Override
    public Bitmap transform(Bitmap source) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));  

            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);  
            Canvas canvas = new Canvas(output);  

            // The inset shrinks each side, e.g. a 100x100 source with inset 5 fills 5..95, leaving
            // a 5-pixel transparent border.
            RectF rectF = new RectF(inset, inset, source.getWidth() - inset, source.getHeight() - inset);  
            canvas.drawRoundRect(rectF, radius, radius, paint);  

            // Picasso expects the source to be recycled when a different bitmap is returned;
            // output is always new, so this always runs.
            if (source != output) {  
                source.recycle();  
            }  

            return output;  
    }

    @Override
    public String key() {
            // The key includes radius and inset, so Picasso's cache keeps instances with
            // different values apart.
            return "round(radius=" + radius + ",inset=" + inset + ")";
    }

}
