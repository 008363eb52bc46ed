/*
 * Handles sign-in results for the bean broadcast screen. Message 0 saves the returned bean
 * balance, records today's sign-in when the code is "1", and refreshes the screen with setData.
 * Message 1 shows the balance in coinsView, then either a success dialog or an error text, and
 * clears the activity's flag. Message 4 computes the message count to show from the server total
 * and a stored count.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

import java.util.Map;

public class SignInHandler extends Handler{
    final BroadcastBeanActivity activity;

    public SignInHandler(BroadcastBeanActivity activity){
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
	super.handleMessage(msg);
	switch (msg.what) {
	case 0:  //   获取K豆设置签到事件
	    SignatureEntityRespone signatureEntityRespone=(SignatureEntityRespone)msg.obj;
	    if(signatureEntityRespone!=null){
		// The balance is stored for any code; only code "1" also records the sign-in day.
		PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), signatureEntityRespone.getBean());
		if(signatureEntityRespone.getCode().equals("1")){
		    PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
		}else if(signatureEntityRespone.getCode().equals("0")){
		    
		}
	    }
	    // setData runs even when the response object is null.
	    activity.setData();
	    break;
	case 1:
	    SignatureEntityRespone signatureEntityRespone1=(SignatureEntityRespone)msg.obj;
	    if(signatureEntityRespone1!=null){
	        activity.coinsView.setText(signatureEntityRespone1.getBean()+"");
            if(signatureEntityRespone1.getCode().equals("1")){
            	PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
            	PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), signatureEntityRespone1.getBean());
                // Code "1" saves both the day and the balance before the dialog shows the streak
                // days, earned beans, total, first-check and gift values.
                activity.showSinatrueDialog(signatureEntityRespone1.getDays()+"", signatureEntityRespone1.getGet_bean(), signatureEntityRespone1.getBean()+"", signatureEntityRespone1.getFirst_check(), signatureEntityRespone1.getGift_bean());
            }else if(signatureEntityRespone1.getCode().equals("-2")){
            	// Code "-2" is the already-signed-today case, as the shown text says. It still
            	// saves the day and balance, then shows the streak days and total beans.
            	PrefUtils.setSignnatureDay(BroadcastBeanActivity.getContext(activity));
            	PrefUtils.setKdou(BroadcastBeanActivity.getContext(activity), signatureEntityRespone1.getBean());
        		activity.showErrorMsg("今天已签到过了，已经连续签到了"+signatureEntityRespone1.getDays()+"天，总K豆为"+signatureEntityRespone1.getBean());
            }else{
                // Any other code shows the server's reason, or a generic retry message when the
                // reason is null.
                if(signatureEntityRespone1.getReason()!=null){
                    activity.showErrorMsg(signatureEntityRespone1.getReason());
                }else{
                    activity.showErrorMsg("签到出错，请稍后重试");
                }
                
            }
            // The flag is reset only for a non-null response; a null response leaves it unchanged.
            activity.flag=false;
	    }
	    break;
	case 4:
	    @SuppressWarnings("unchecked")
	    Map<Object,Object> map=(Map<Object, Object>) msg.obj;
	    // Only a success value whose text is "true" updates the count.
	    if(map.get("success").toString().equals("true")){
            String countstr=map.get("count").toString();
            // The count arrives as text with a decimal part, e.g. "12.0" becomes "12". Text
            // without a dot makes lastIndexOf return -1 and substring throw.
            countstr=countstr.substring(0,countstr.lastIndexOf("."));
	        int newMsgCount=PrefUtils.getNewMsgCount(BroadcastBeanActivity.getContext(activity));
            activity.allMsgCount=Integer.valueOf(countstr);
	        // Example: a total of 12 and a stored count of 5 pass "7" to setNewMsg.
	        int againMsgCount=activity.allMsgCount-newMsgCount;
	        activity.setNewMsg(againMsgCount+"");
	    }
	    break;
	default: 
	    break;
	}
    }
    
}
