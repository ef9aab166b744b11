/*
 * Screen that asks for a height and, on confirm, saves it and moves on to the front-posture
 * screen. onCreate inflates the layout and binds the annotated fields. onViewClicked handles the
 * cancel and confirm buttons, and the back key simply closes the screen.
 */
package com.cynerix.noruler.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.camera.MainActivityInfo;
import com.cynerix.noruler.ui.unity.UnityActivity;

public class HeightActivity extends Activity {
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_Sure)
    Button btSure;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzheng)
    EditText etYanzheng;
    @BindView(R.id.layout_shengao)
    LinearLayout layoutShengao;
    @BindView(R.id.cb_bukai_icon)
    CheckBox cbBukaiIcon;
    @BindView(R.id.cb_mingxi_icon)
    CheckBox cbMingxiIcon;
    @BindView(R.id.layout_contet)
    RelativeLayout layoutContet;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height);
        // Must follow setContentView, because binding looks the ids up in the content that was
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_Sure,R.id.iv_bar})
    public void onViewClicked(View view) {
        // ivBar is also routed here but has no case, so clicks on it do nothing.
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;

            case R.id.bt_Sure:
                // Only non-empty etPhone text proceeds; any text, even a single space, passes, and
                // empty text shows a short toast instead.
                if (etPhone.getText().toString().length()>0){
                    SharedPreferences  preferences=getSharedPreferences("Noruler",MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putString("height",etPhone.getText().toString());
                    // commit writes synchronously, so the stored height is saved before the next
                    // screen starts.
                    editor.commit();
                    Intent intent=new Intent(this, MainActivityInfo.class).putExtra("posture", "front").putExtra("from", "量体");
                    startActivity(intent);
                    // UnityActivity.unityactity is a static reference that may be null; when it is
                    // set, that screen is closed too, so backing out of the next screen does not
                    // land on it.
                    if (UnityActivity.unityactity!=null){
                        UnityActivity.unityactity.finish();
                    }
                    finish();
                }else {
                    Toast.makeText(this,"请输入您的身高",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * 重写该方法，以处理点击返回按钮时的逻辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key sends repeats with a count above zero. Only the first press closes the
        // screen, and the repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
