package com.dorralor.weighvision.ui.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat through the OpenSDK: a web page (title, text, link, icon) or a picture, to a
 * chat (share type 0) or to moments (share type 1). WeChat answers in wxapi.WXEntryActivity.
 */
public class WechatShareManager {

    /**
     * Same app id as wxapi.WXEntryActivity / WXPayEntryActivity.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * WeChat refuses thumbnails over 32 KB; this edge keeps the JPEG well below that.
     */
    private static final int THUMB_SIZE = 120;

    private static WechatShareManager instance;

    private final Context mContext;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
        mWXApi.registerApp(APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /**
     * Web page content: title, description, link and the resource id of its icon.
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return new ShareContentWebpage(title, content, url, pictureResource);
    }

    /**
     * Picture content from a drawable/mipmap resource id.
     */
    public ShareContent getShareContentPicture(int pictureResource) {
        return new ShareContentPicture(pictureResource);
    }

    /**
     * Sends the content to WeChat: shareType 0 to a chat, 1 to moments.
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        if (!mWXApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg;
        String transactionType;
        if (shareContent instanceof ShareContentWebpage) {
            ShareContentWebpage webpage = (ShareContentWebpage) shareContent;
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = webpage.getUrl();
            msg = new WXMediaMessage(webpageObject);
            msg.title = webpage.getTitle();
            msg.description = webpage.getContent();
            Bitmap thumb = decodeThumb(webpage.getPictureResource());
            if (thumb != null) {
                msg.setThumbImage(thumb);
            }
            transactionType = "webpage";
        } else if (shareContent instanceof ShareContentPicture) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                    ((ShareContentPicture) shareContent).getPictureResource());
            if (bitmap == null) {
                return;
            }
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
            transactionType = "img";
        } else {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionType + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    /**
     * Icon scaled down for the message thumbnail, or null when the resource is no bitmap.
     */
    private Bitmap decodeThumb(int resource) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resource);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }

    /**
     * Something that can be shared to WeChat.
     */
    public abstract static class ShareContent {
        private final int pictureResource;

        ShareContent(int pictureResource) {
            this.pictureResource = pictureResource;
        }

        public int getPictureResource() {
            return pictureResource;
        }
    }

    /**
     * A link card: title, description, link and icon.
     */
    public static class ShareContentWebpage extends ShareContent {
        private final String title;
        private final String content;
        private final String url;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            super(pictureResource);
            this.title = title;
            this.content = content;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A picture taken from a resource.
     */
    public static class ShareContentPicture extends ShareContent {
        public ShareContentPicture(int pictureResource) {
            super(pictureResource);
        }
    }
}
