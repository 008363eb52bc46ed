/*
 * Receives a fetched picture code and decodes its image bytes into a bitmap shown in the refresh
 * listener's captcha view. It stores the picture's internal id in the shared token so the next
 * confirm submits it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;

class PicCodeResultListener implements OnResultListener {
    final CaptchaRefreshListener holder;

    PicCodeResultListener(CaptchaRefreshListener caprchaRefreshListener){
        this.holder = caprchaRefreshListener;
    }



    @Override
    public void onResult(IUdbResult res){
        // Null and other result types are dropped, leaving the old image and id in place.
        if(res==null || !(res instanceof GetPicCodeAck)){
            return;
        }
        GetPicCodeAck getPicAck =(GetPicCodeAck)res;
        Bitmap bmp=BitmapFactory.decodeByteArray(getPicAck.imgByte, 0, getPicAck.imgByte.length);
        holder.captchaView.setImageBitmap(bmp);
        holder.captchaView.setBackgroundColor(0xffffff);
        holder.token.loginPicCode.picId = getPicAck.strInternalId;
    }



    @Override
    public void onFail(String err) {

    }

}
