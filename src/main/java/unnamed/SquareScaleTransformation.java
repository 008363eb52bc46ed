/*
 * Picasso transformation that scales each image toward 400 pixels wide and 600 tall, unless the
 * image is already wider than 400.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.duowan.gamebox.app.fragments.GameDetailFragment;
import com.squareup.picasso.Transformation;

public class SquareScaleTransformation implements Transformation {
   final GameDetailFragment fragment;

   public SquareScaleTransformation(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public Bitmap transform(Bitmap source) {
      try {
         int w = source.getWidth();
         int h = source.getHeight();
         // Integer division truncates before rounding: a 300 by 450 image gives 40000/300 = 133
         // and 60000/450 = 133, so both scales are 1.33. A width over 400, such as 800, gives 0.5,
         // which is then replaced by 1.1 wide and 1.0 tall.
         String sw = Math.round(40000 / w) / 100.0 + "";
         String sh = Math.round(60000 / h) / 100.0 + "";
         float scaleWidth = Float.parseFloat(sw);
         float scaleHeight = Float.parseFloat(sh);
         if (scaleWidth < 1.0F) {
            scaleWidth = 1.1F;
            scaleHeight = 1.0F;
         }

         Matrix matrix = new Matrix();
         matrix.postScale(scaleWidth, scaleHeight);
         Bitmap resizeBmp = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
         // Picasso needs the source recycled when a different bitmap is returned. createBitmap can
         // return the source itself, which must stay alive.
         if (resizeBmp != source) {
            source.recycle();
         }

         return resizeBmp;
      } catch (Exception e) {
         e.printStackTrace();
         // On any error, such as a zero width dividing by zero, the untouched source is returned.
         return source;
      }
   }

   public String key() {
      return "square";
   }
}
