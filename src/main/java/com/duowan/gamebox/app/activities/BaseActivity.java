/*
 * Base activity that creates an IAnalyseAgent in onCreate and passes each onPause and onResume to
 * it, so subclasses must call super in all three.
 */
package com.duowan.gamebox.app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.interf.IAnalyseAgent;

public class BaseActivity extends ActionBarActivity {
    public IAnalyseAgent pas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pas = YYAnalyseProxy.getPasInstance(0, this);
    }

    protected void onPause() {

        super.onPause();
        pas.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        pas.onResume(this);
    }

}
