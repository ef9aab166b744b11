/*
 * Screen for taking front and side photos and producing measurement results. Tapping a photo slot
 * launches MainActivityInfo with a posture extra and a request code. When it returns,
 * onActivityResult loads the matching image file from the public Pictures folder into that slot.
 * The next button calls showResults, which reads measurements from Processor and turns each data
 * row into a JSON string.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrazo.sdk.Processor;
import com.cynerix.noruler.R;
import com.cynerix.noruler.ui.camera.MainActivityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddListActivity extends AppCompatActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_cm)
    ImageView ivCm;
    @BindView(R.id.iv_kg)
    ImageView ivKg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_zhenglian)
    ImageView ivZhenglian;
    @BindView(R.id.bt_jiaocheng)
    Button btJiaocheng;
    @BindView(R.id.tv_title_ce)
    TextView tvTitleCe;
    @BindView(R.id.iv_cemian)
    ImageView ivCemian;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    /**
     * Rebuilt on every showResults call, so it only holds the latest results.
     */
    private List<String> jsonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        ButterKnife.bind(this);
        // The title bar is hidden by default in this layout and shown only for this screen.
        layoutTitle.setVisibility(View.VISIBLE);
    }




    @OnClick({R.id.iv_zhenglian, R.id.iv_cemian, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zhenglian:
                Intent intent_front = new Intent(this, MainActivityInfo.class);
                // The "posture" extra tells MainActivityInfo which photo to take; 101 and 102 tie
                // the result back to the front or side slot.
                intent_front.putExtra("posture", "front").putExtra("from", "量体");
                startActivityForResult(intent_front, 101);
                break;
            case R.id.iv_cemian:
                Intent intent_side = new Intent(this, MainActivityInfo.class);
                intent_side.putExtra("posture", "side").putExtra("from", "量体");
                startActivityForResult(intent_side, 102);
                break;
            case R.id.bt_next:
                // The returned JSON text is not used here; it is only logged inside showResults.
                showResults();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a slot is filled whenever the expected file exists, including
        // one left by an earlier run.
        if (requestCode == 101) {//正脸照片
            String SDpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/noruler/yuantu_fist.jpg";
            File mfile = new File(SDpath);
            if (mfile.exists()) {
                // decodeFile returns null for an unreadable file, which clears the slot's image.
                Bitmap bm = BitmapFactory.decodeFile(SDpath);
                ivZhenglian.setImageBitmap(bm);
            }
        } else if (requestCode == 102) {//侧脸照片
            String SDpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/noruler/yuan_two.jpg";
            File mfile = new File(SDpath);
            if (mfile.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(SDpath);
                ivCemian.setImageBitmap(bm);
            }
        }
    }

    String showResults() {
        jsonList=new ArrayList<>();

        // 180 is passed to Processor.results and is also written into each row as "height".
        Map<String, Object> result = Processor.results(180);

        List<int[]> list = (List<int[]>) result.get("data");
        // These casts unbox Integer values; a missing key throws NullPointerException and a
        // non-Integer value throws ClassCastException.
        int shoulder = (int) result.get("shoulder");
        int chest = (int) result.get("chest");
        int crotch = (int) result.get("crotch");
        // Every row gets the same shoulder, crotch, chest and height, plus its own first four
        // array values. For example, row [5,3,1,2] adds altitude 5, Facewidth 3, Leftwidth 1 and
        // rightwidth 2. A row shorter than four entries throws.
        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject json_add=new JSONObject();
                json_add.put("shoulder",shoulder);
                json_add.put("crotch",crotch);
                json_add.put("chest",chest);
                json_add.put("height",180);

                json_add.put("altitude",list.get(i)[0]);
                json_add.put("Facewidth",list.get(i)[1]);
                json_add.put("Leftwidth",list.get(i)[2]);
                json_add.put("rightwidth",list.get(i)[3]);
                jsonList.add(json_add.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        StringBuilder sb = new StringBuilder();
        sb.append(shoulder).append("mm").append("\n");
        sb.append(chest).append("mm").append("\n");
        sb.append(crotch).append("mm").append("\n");
        for (int[] i : list) {
            for (int value:i){
                sb.append(value).append("mm,\t");
            }
            sb.append("\n");
        }


        Log.d("值", jsonList.toString());
        // The result is the list's toString, e.g. "[{...}, {...}]", with one JSON object per data
        // row.
        return jsonList.toString();
    }
}
