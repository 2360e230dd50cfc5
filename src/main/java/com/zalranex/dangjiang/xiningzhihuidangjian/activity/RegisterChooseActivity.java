/*
 * Lets the user choose how to register before any form is shown. The party button opens
 * RegisterActivity and the noparty button opens NopartyRegisterActivity.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;

public class RegisterChooseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_logo;
    private Button btn_party, btn_noparty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseregister);
        setBarTitle("注册");
        setLeftClick();
        initview();
    }

    private void initview() {
        iv_logo = (ImageView) findViewById(R.id.iv_relogo);
        btn_party = (Button) findViewById(R.id.btn_party);
        btn_noparty = (Button) findViewById(R.id.btn_noparty);
        btn_party.setOnClickListener(this);
        btn_noparty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_party:
                startActivity(new Intent(this, RegisterActivity.class));
                // Finishing after starting the form means Back from the form skips this chooser.
                finish();
                break;
            case R.id.btn_noparty:
                startActivity(new Intent(this, NopartyRegisterActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
