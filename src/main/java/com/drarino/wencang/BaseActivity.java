/*
 * Common base for the app's activities. Before super.onCreate, onCreate reads translucentStatus,
 * statusBarColor and themeType from the current theme, may swap in a theme from ThemeHelper,
 * colors the status bar and builds activityComponent. It is also a BackPressRegistry: it keeps
 * handlers on a stack and asks the most recently added one first when BACK is released.
 * onActivityResult forwards request codes 30001 to 30003 to imagePicker and, when picker.c.a is
 * true, inserts a crop step through request 30003. attachBaseContext wraps the context with
 * Calligraphy, whose defaults WencangApplication sets.
 */
package com.drarino.wencang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.camera.CropImage;
import com.drarino.picker.R;
import com.drarino.wencang.di.ActivityInjector;
import com.drarino.wencang.di.ActivityModule;
import com.drarino.wencang.theme.ThemeHelper;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements BackPressRegistry {

    /**
     * True on API 21 and above; it guards the window calls that need Lollipop.
     */
    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Handlers are pushed as they register, and onKeyUp consults only the top one, so the latest
     * attached handler has first say.
     */
    private final BackPressStack backPressStack = new BackPressStack();

    /**
     * Read from the theme in onCreate and acted on in onPostCreate; it stays false when the
     * attribute is absent.
     */
    private boolean translucentStatus;

    /**
     * Holds a pick in progress. onActivityResult ignores all results while it is null, and
     * ImagePickerCallback sets it back to null when the pick ends.
     */
    public com.c.a.a.a_2 imagePicker;

    @Override
    public final void addBackPressHandler(BackPressHandler handler) {
        // Duplicates are allowed, so registering the same handler twice stacks it twice.
        backPressStack.stack.push(handler);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity context is wrapped by CalligraphyContextWrapper before anything else uses it.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public final void removeBackPressHandler(BackPressHandler handler) {
        // Stack.remove drops the first (lowest) matching entry and does nothing if the handler is
        // absent, so a double registration needs two removals.
        backPressStack.stack.remove(handler);
    }

    /**
     * Built in onCreate before super.onCreate, so it is null until then.
     */
    public ActivityInjector activityComponent;

    /**
     * Returns true only when both checks pass, after adding FLAG_TRANSLUCENT_STATUS to the window;
     * otherwise it leaves the window unchanged and returns false.
     */
    public boolean applyTranslucentStatus() {
        boolean result = false;

        if (isLollipopOrLater() && translucentStatus) {
            result = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (imagePicker == null) {
            return;
        }

        com.c.a.a.a_2 picker = imagePicker;
        // Only the picker's own requests (30001..30003), and only while a pick is pending.
        boolean pickerRequest = requestCode >= 30001 && requestCode <= 30003;
        if (!pickerRequest || !picker.d) {
            return;
        }

        // Any non-OK result ends the pick here: RESULT_CANCELED reports code 0, and every other
        // result code reports 4.
        if (resultCode != Activity.RESULT_OK) {
            picker.a(resultCode != Activity.RESULT_CANCELED ? 4 : 0);
            return;
        }

        // Codes 30001 and 30002 share one path. If picker.a(data, picker.c.b.a()) returns false,
        // code 2 is reported and nothing further happens.
        switch (requestCode) {
        case 30001:
        case 30002:
            if (!picker.a(data, picker.c.b.a())) {
                picker.a(2);
                return;
            }
            // When picker.c.a is set, delivery is postponed. A crop request from the source Uri to
            // the output Uri, with aspect picker.c.d by picker.c.e, is started, and its result
            // comes back as 30003.
            if (picker.c.a) {
                // Crop the picked image before delivering it.
                Activity host = picker.a;
                Uri source = picker.c.b.a();
                Uri output = picker.c.c.a();
                int aspectX = picker.c.d;
                int aspectY = picker.c.e;
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(source, "image/*");
                com.c.a.a.d_2.a(cropIntent, output);
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("scaleUpIfNeeded", true);
                cropIntent.putExtra("aspectX", aspectX);
                cropIntent.putExtra("aspectY", aspectY);
                cropIntent.putExtra("outputX", aspectX);
                cropIntent.putExtra("outputY", aspectY);
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                cropIntent.putExtra("return-data", false);
                // An empty query means no installed activity resolves the CROP action, which sends
                // control to the fallback below.
                if (host.getPackageManager().queryIntentActivities(cropIntent, 0).isEmpty()) {
                    cropIntent = null;
                }
                if (cropIntent == null) {
                    // No system cropper available; use the bundled CropImage.
                    com.android.camera.l cropOptions = new com.android.camera.l(aspectX, aspectY, output);
                    // Setting the source here lets the setData call below attach it as the
                    // Intent's data.
                    cropOptions.g = source;
                    cropIntent = new Intent(host, CropImage.class);
                    cropIntent.putExtra("aspectX", cropOptions.k);
                    cropIntent.putExtra("aspectY", cropOptions.l);
                    cropIntent.putExtra("outputX", cropOptions.m);
                    cropIntent.putExtra("outputY", cropOptions.n);
                    cropIntent.putExtra("output", cropOptions.o);
                    cropIntent.putExtra("scale", cropOptions.a);
                    cropIntent.putExtra("scaleUpIfNeeded", cropOptions.b);
                    cropIntent.putExtra("noFaceDetection", !cropOptions.c);
                    cropIntent.putExtra("circleCrop", cropOptions.d);
                    cropIntent.putExtra("outputFormat", cropOptions.e);
                    cropIntent.putExtra("outputQuality", cropOptions.f);
                    cropIntent.putExtra("outlineColor", cropOptions.i);
                    cropIntent.putExtra("outlineCircleColor", cropOptions.j);
                    // Optional extra, put only when present.
                    if (cropOptions.h != null) {
                        cropIntent.putExtra("data", cropOptions.h);
                    }
                    if (cropOptions.g != null) {
                        cropIntent.setData(cropOptions.g);
                    }
                }
                // Request 30003 brings the cropped result back into this method; when this call
                // returns false, code 3 is reported.
                if (!com.c.a.a.d_2.a(host, cropIntent, 30003)) {
                    picker.a(3);
                }
                return;
            }
            break;
        // Result of the crop step; the data is checked against the output Uri picker.c.c.a()
        // instead of the source.
        case 30003:
            if (!picker.a(data, picker.c.c.a())) {
                picker.a(2);
                return;
            }
            break;
        default:
            return;
        }

        // Final delivery, reached from 30001 or 30002 without cropping, or from 30003. The Uri
        // comes from the output side when picker.c.a is set and from the source side otherwise. A
        // null Uri reports code 2, and d is cleared either way so the guard above rejects later
        // results.
        if (picker.d) {
            Uri image;
            if (picker.c.a) {
                picker.c.b.b();
                image = picker.c.c.a(picker.a);
            } else {
                image = picker.c.b.a(picker.a);
            }
            if (image != null) {
                picker.c.f.a(image);
            } else {
                picker.c.f.a(2);
            }
            picker.d = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Attributes come from the theme declared for the activity, before any setTheme call
        // below.
        TypedArray attrsTheme = obtainStyledAttributes(R.styleable.Theme);
        translucentStatus = attrsTheme.getBoolean(R.styleable.Theme_translucentStatus, false);
        int statusColor = attrsTheme.getColor(R.styleable.Theme_statusBarColor, 0);
        int themeType = attrsTheme.getInteger(R.styleable.Theme_themeType, 0);
        attrsTheme.recycle();

        int themeRes = 0;
        // themeType 2 picks ThemeHelper's regular theme and 3 its dialog theme; 0, 1 or any other
        // value leaves themeRes at 0.
        switch (themeType) {
        case 2:
            themeRes = ThemeHelper.getThemeRes(this);
            break;
        case 3:
            themeRes = ThemeHelper.getDialogThemeRes(this);
            break;
        default:
            // DO NOTHING
        }
        // setTheme runs before super.onCreate so the chosen theme is in place before any view is
        // inflated; a themeRes equal to R.style.AppTheme is skipped.
        if (themeType != 1 && themeRes != 0 &&  themeRes != R.style.AppTheme) {
            setTheme(themeRes);
        }

        // A color of 0 is treated as missing, since 0 is the default passed above, so a fully
        // transparent status bar cannot be requested this way.
        if (isLollipopOrLater() && statusColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
        }

        // The activity-level injector is derived from the application component, which
        // WencangApplication.onCreate must already have built.
        activityComponent = WencangApplication.getAppComponent(this).activityComponent(new ActivityModule(this));

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On BACK only the top handler is asked: returning true swallows the key, otherwise
        // super.onKeyUp handles it as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            BackPressHandler handler = backPressStack.peekTop();
            if (handler != null && handler.consumesBackPress()) {
                return true;
            }
        } else if (KeyEvent.KEYCODE_MENU == keyCode) {
            backPressStack.peekTop();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.c.a.b.b_2.a().a("actOnPause", null, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and onStart and applies the translucentStatus value read in
        // onCreate.
        applyTranslucentStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.c.a.b.b_2.a().a("actOnResume", null, this);
    }
}
