/*
 * Shows the measuring screen: two photo slots, a tutorial button and a next button. Tapping a
 * photo slot starts MainActivityInfo with a posture extra and a request code. onActivityResult
 * then loads a saved image from the public Pictures folder into the matching slot. The next button
 * builds JSON records from Processor.results. Butter Knife binds views in onCreateView and unbinds
 * them in onDestroyView, so the view fields are only valid between those two calls.
 */
package com.cynerix.noruler.UITwoPhase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garrazo.sdk.Processor;
import com.cynerix.noruler.R;
import com.cynerix.noruler.service.CourseActivity;
import com.cynerix.noruler.ui.camera.MainActivityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {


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
    /**
     * Set in onCreateView and consumed in onDestroyView; the two calls must stay paired.
     */
    Unbinder unbinder;

    /**
     * Replaced with a new list on every showResults call, so earlier results do not accumulate.
     */
    private List<String> jsonList;
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_sex, R.id.iv_zhenglian, R.id.bt_jiaocheng, R.id.iv_cemian, R.id.bt_next})
    public void onViewClicked(View view) {
        // iv_sex is listed in @OnClick but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_zhenglian:
                Intent intent_front=new Intent(getActivity(), MainActivityInfo.class);
                intent_front.putExtra("posture","front").putExtra("from", "量体");
                // Request code 101 marks the front photo and 102 the side photo; onActivityResult
                // relies on these values to choose the target ImageView.
                startActivityForResult(intent_front,101);
                break;
            case R.id.bt_jiaocheng:
                Intent intent=new Intent(getActivity(),CourseActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cemian:
                Intent intent_side=new Intent(getActivity(), MainActivityInfo.class);
                intent_side.putExtra("posture","side").putExtra("from", "量体");
                startActivityForResult(intent_side,102);
                break;
            case R.id.bt_next:
                showResults();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the image loads whenever the file exists, even after a
        // cancelled capture. Both request codes read the same file name and differ only in which
        // view shows it.
        if (requestCode==101){
            String filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+ "/noruler/shibie_two.jpg";
            File mfile = new File(filePath);
            if (mfile.exists()) {
                //将图片显示到ImageView中
               Bitmap bm =BitmapFactory.decodeFile(filePath);
               ivZhenglian.setImageBitmap(bm);
            }
        }else if (requestCode==102){
            String filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+ "/noruler/shibie_two.jpg";
            File mfile = new File(filePath);
            if (mfile.exists()) {
                //将图片显示到ImageView中
                Bitmap bm =BitmapFactory.decodeFile(filePath);
                ivCemian.setImageBitmap(bm);
            }
        }
    }
    /**
     * Reads the map from Processor.results(180) and writes the same 180 into each record as
     * "height". Each JSON record repeats the three body values alongside the first four ints of
     * one "data" row.
     */
    String showResults() {
        jsonList=new ArrayList<String>();
        Map<String, Object> results = Processor.results(180);
        // The casts unbox directly, so a missing shoulder, chest or crotch key throws
        // NullPointerException, and a non-Integer value throws ClassCastException.
        List<int[]> conners = (List<int[]>) results.get("data");
        int shoulder = (int) results.get("shoulder");
        int chest = (int) results.get("chest");
        int crotch = (int) results.get("crotch");
        // Every row needs at least four ints or indexing throws. For example, shoulder 400 with
        // row [1700,150,60,62] gives altitude 1700, Facewidth 150, Leftwidth 60 and rightwidth 62.
        for (int k=0;k<conners.size();k++){
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("shoulder",shoulder);
                jsonObject.put("crotch",crotch);
                jsonObject.put("chest",chest);
                jsonObject.put("height",180);
                jsonObject.put("altitude",conners.get(k)[0]);
                jsonObject.put("Facewidth",conners.get(k)[1]);
                jsonObject.put("Leftwidth",conners.get(k)[2]);
                jsonObject.put("rightwidth",conners.get(k)[3]);
                jsonList.add(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The text built here lists each value followed by "mm" but is never logged or returned.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(shoulder).append("mm" + "\n");
        stringBuilder.append(chest).append("mm" + "\n");
        stringBuilder.append(crotch).append("mm" + "\n");
        for (int[] v : conners) {
            for (int v1 : v) {
                stringBuilder.append(v1 + "mm,\t");
            }
            stringBuilder.append("\n");
        }
        Log.d("值",jsonList.toString());
        // Returns the list's toString, such as "[{...}, {...}]"; onViewClicked ignores the
        // returned value.
        return jsonList.toString();
    }
}
