/*
 * Shows one page of a guide pager with an image and a title taken from the fragment's arguments,
 * and reports page start and end to an analytics agent.
 */
package com.duowan.gamebox.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.umeng.analytics.MobclickAgent;

public class ViewPagerFragment extends Fragment{
	private final String pageName="ViewPagerFragment";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView=inflater.inflate(R.layout.fragment_vpguid, container,false);
		TextView textView=(TextView)contentView.findViewById(R.id.guidTitle);
		ImageView imageView=(ImageView)contentView.findViewById(R.id.guidImage);
		Bundle bundle=getArguments();
		// Without arguments the image and text from the layout stay as they are.
		if(bundle!=null){
			int imageId=bundle.getInt("upImageId");
			// getInt returns 0 when the "upImageId" key is missing, so 0 keeps the layout's image.
			if(imageId!=0){
				imageView.setImageResource(imageId);
			}
			textView.setText(bundle.getString("text"));
		}
		return contentView;
	}
	
	@Override
	public void onPause() {
		// Exceptions from super.onPause or the analytics call are swallowed, as in onResume.
		try{
			super.onPause();
			MobclickAgent.onPageEnd(pageName); 
		}catch(Exception e){
		}
	}

 
	@Override
	public void onResume() {
		try {
			super.onResume();
			MobclickAgent.onPageStart(pageName);
		} catch (Exception e) {
		}
	}
	
	
}
