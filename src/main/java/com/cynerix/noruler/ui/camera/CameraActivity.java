package com.cynerix.noruler.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Takes the front (extra orientation 1) or side (2) photo through the device's camera and keeps
 * it, with the tilt that the device reports while it is taken (0 without a sensor), for the
 * measuring screen; answers RESULT_OK with extra step 1 or 2.
 */
public class CameraActivity extends Activity implements SensorEventListener {
    private static final int REQUEST_CAMERA = 1;
    public static Bitmap frontBitmap, sideBitmap;
    public static float frontAngle, sideAngle;
    private SensorManager sensorManager;
    private float angle;
    private int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getIntent().getIntExtra("orientation", 1);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The device's tilt forwards or backwards from upright, in degrees.
        angle = (float) Math.toDegrees(Math.atan2(event.values[2], event.values[1]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null || data.getExtras().get("data") == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (orientation == 2) {
            sideBitmap = bitmap;
            sideAngle = angle;
        } else {
            frontBitmap = bitmap;
            frontAngle = angle;
        }
        setResult(RESULT_OK, new Intent().putExtra("step", orientation == 2 ? 2 : 1));
        finish();
    }

    @Override
    protected void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
