// Stand-in for the bundled cropper com.android.camera.CropImage (old AOSP Gallery): crops the image
// in the intent's data to the aspect of aspectX:aspectY around its centre, scales it to
// outputX x outputY and writes it to the "output" Uri in outputFormat; answers RESULT_OK with that Uri.
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The centre is cropped at once with no screen for the user to move the frame, unlike the
        // Gallery cropper; extras such as return-data, scale and circleCrop are ignored.
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("output");
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int aspectX = intent.getIntExtra("aspectX", source.getWidth());
            int aspectY = intent.getIntExtra("aspectY", source.getHeight());
            int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
            int height = width * aspectY / aspectX;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, intent.getIntExtra("outputX", width), intent.getIntExtra("outputY", height), true);
            String format = intent.getStringExtra("outputFormat");
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                scaled.compress(Bitmap.CompressFormat.valueOf(format != null ? format : "PNG"), intent.getIntExtra("outputQuality", 100), out);
            }
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
