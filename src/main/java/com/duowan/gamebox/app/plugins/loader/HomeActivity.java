package com.duowan.gamebox.app.plugins.loader;

import android.os.Bundle;
import android.widget.EditText;

import com.duowan.gamebox.app.R;

import unnamed.HomeButtonClickListener;

/**
 * The plugin loader's start page: load a site by the address of its site.txt, or start the current page.
 */
public class HomeActivity extends MyActivity {

    public EditText urlEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_home);
        urlEdit = (EditText) findViewById(R.id.url_edit);
        HomeButtonClickListener listener = new HomeButtonClickListener(this);
        findViewById(R.id.loadsite_btn).setOnClickListener(listener);
        findViewById(R.id.startsite_btn).setOnClickListener(listener);
        findViewById(R.id.helloworld_btn).setOnClickListener(listener);
        findViewById(R.id.bitmapfun_btn).setOnClickListener(listener);
    }
}
