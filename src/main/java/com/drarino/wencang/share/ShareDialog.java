/*
 * Offers one link in several ways: WeChat chat or timeline as a web page with an optional
 * thumbnail, the Weibo app, a browser chooser, the clipboard, or any app through a share chooser.
 * Each handler acts and then closes the dialog. The one exception is Weibo: when that app is
 * missing, it shows a toast and leaves the dialog open. ButterKnife wires the views in onCreate.
 */
package com.drarino.wencang.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.util.IoUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareDialog extends BaseDialog {
    private final String description;
    private final String imagePath;
    private final String articleTitle;
    private final String url;

    public ShareDialog(Context context, String url, String title, String description, String imagePath) {
        super(context);
        this.url = url;
        this.articleTitle = title;
        this.description = description;
        this.imagePath = imagePath;
    }

    /**
     * Builds a web page message with the url, title, optional description and optional thumbnail,
     * then hands it to the WeChat API; without the WeChat app it only shows a toast.
     */
    private void shareToWeixin(boolean toTimeline) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID", false);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getContext(), R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = this.url;
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            message.title = this.articleTitle;
            if (!TextUtils.isEmpty(this.description)) {
                message.description = this.description;
            }
            // imagePath is used as a key into the image loader's disk cache. Nothing is downloaded
            // here, so an image that is not cached yet gives no thumbnail.
            if (!TextUtils.isEmpty(this.imagePath)) {
                // Cached image file for the given address, if any
                File file = ImageLoader.getInstance().getDiskCache().get(this.imagePath);
                if (file != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Lower the JPEG quality until the thumbnail fits into 32 KB
                        for (int quality = 100; quality >= 0; quality -= 20) {
                            stream.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                            if (stream.size() <= 32768) {
                                break;
                            }
                        }
                        byte[] thumbData = stream.toByteArray();
                        IoUtils.closeQuietly(stream);
                        message.thumbData = thumbData;
                    }
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = message;
            req.scene = toTimeline ? 1 : 0;
            wxApi.sendReq(req);
        }
    }

    /**
     * Asks PackageManager for the package; a missing one throws NameNotFoundException, which is
     * read as false.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            return getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Puts the url on the clipboard as plain text labelled "text", then closes the dialog.
     */
    @OnClick({R.id.copy_link})
    void onCopyLink() {
        ((ClipboardManager) getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", this.url));
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.share_dialog_content);
        setTitle(R.string.share_to);
        // Binding comes after setContentLayout, because the binder looks up the share views, which
        // must already be in the dialog.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.more})
    void onMore() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", this.url);
        intent.setType("text/plain");
        // A chooser is shown every time, even when only one app can take the text.
        getContext().startActivity(Intent.createChooser(intent, getContext().getResources().getText(R.string.share_to)));
        dismiss();
    }

    @OnClick({R.id.open_with_browser})
    void onOpenWithBrowser() {
        // Also wrapped in a chooser, so the user picks the browser each time.
        getContext().startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(this.url)), getContext().getResources().getText(R.string.open_use_browser)));
        dismiss();
    }

    @OnClick({R.id.share_to_weibo})
    void onShareToWeibo() {
        if (isPackageInstalled("com.sina.weibo")) {
            Intent intent = new Intent("android.intent.action.SEND");
            if (TextUtils.isEmpty(null)) {
                // The intent targets the Weibo package, so the system picks that app's activity
                // that takes text/plain sends.
                intent.setPackage("com.sina.weibo");
            } else {
                intent.setClassName("com.sina.weibo", null);
            }
            intent.putExtra("android.intent.extra.TEXT", this.url);
            intent.setType("text/plain");
            getContext().startActivity(intent);
            dismiss();
            return;
        }
        // Reached only when Weibo is not installed; the dialog stays open.
        Toast.makeText(getContext(), R.string.app_not_installed, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.share_to_weixin})
    void onShareToWeixin() {
        // The dialog closes even when shareToWeixin only showed the not-installed toast.
        shareToWeixin(false);
        dismiss();
    }

    @OnClick({R.id.share_to_weixin_timeline})
    void onShareToWeixinTimeline() {
        shareToWeixin(true);
        dismiss();
    }
}
