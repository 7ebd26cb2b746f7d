/*
 * Shows one of several agreement or policy documents, or a picture, chosen by the start-mode
 * string in the launching intent's extras. initView stores that string in startModeKey, sets the
 * title, and then either shows a bundled drawable in the subsampling view or calls
 * getRegisterAgreement with a server path. For most modes the fetched JSON's "content" field is
 * HTML that is loaded into the WebView. For the about mode the result is cached in
 * Constants.resultMap by path and passed to loadIntroductImage, which loads "content" as an image
 * URL through Glide. setBitmapToImg then cuts that bitmap into strips 3000 pixels tall and redraws
 * them onto one bitmap in showImageView.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.alrelio.common.base.ComTitleActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.constant.Constants;
import com.alrelio.app.middlegolds.data.BaseResult;
import com.alrelio.app.middlegolds.glideTransform.GlideRoundTransform;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.MyHttpManger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MutilProtocolActivity extends ComTitleActivity {
    /**
     * Intent extra key whose value must equal one of the mode constants below; initView compares
     * it against each of them.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_USER_AGREEMENT = "START_MODE_VALUE_USER_AGREEMENT";
    public static final String START_MODE_VALUE_ABOUT_OUR = "START_MODE_VALUE_ABOUT_OUR";
    public static final String START_MODE_VALUE_SALES_PROCESS = "START_MODE_VALUE_SALES_PROCESS";
    public static final String START_MODE_USER_PRIVE = "START_MODE_USER_PRIVE";
    public static final String START_MODE_USER_TRANSPORT_POLICY = "START_MODE_USER_TRANSPORT_POLICY";
    public static final String START_MODE_USER_LOCK_PRICE = "START_MODE_USER_LOCK_PRICE";
    public static final String START_MODE_USER_STORAGE = "START_MODE_USER_STORAGE";
    public static final String FACE_AUTHENTICATION = "FACE_AUTHENTICATION";

    public static final String START_MODE_TouBaoXuZhi="START_MODE_TouBaoXuZhi";
    public static final String START_MODE_TouBaoTiaoKuang="START_MODE_TouBaoTiaoKuang";
    public static final String START_MODE_TouBaoYinSi="START_MODE_TouBaoYinSi";

    public static final String GATHERED_USER_INFO = "GATHERED_USER_INFO";
    public static final String APP_PERMISSION = "APP_PERMISSION";
    public static final String SDK_LIST = "SDK_LIST";
    /**
     * Set in initView and read again in getRegisterAgreement and its network callback to decide
     * between the cached image path and the HTML path.
     */
    private String startModeKey;

    @BindView(R.id.iv_agreement_big)
    SubsamplingScaleImageView showBigImageView;

    @BindView(R.id.agree_webview)
    WebView webView;

    @Override
    public void beforeContentViewSet() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.mutil_protocol_activity;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * When there are no extras, nothing is loaded and the title is left unchanged. Any mode that
     * matches no branch, including a missing key (read as ""), throws IllegalArgumentException
     * during setup.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // A WebViewClient that keeps the default behaviour makes links open inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);

        if (extras != null) {
            startModeKey = extras.getString(START_MODE_KEY, "");
            // compareTo returning 0 means the two strings are equal, so each branch is an exact
            // match on the mode value.
            if (startModeKey.compareTo(START_MODE_VALUE_USER_AGREEMENT) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/REGISTER");
                mTitleBar.setTitle("示例交易平台用户协议");
                // Only this mode lets the caller replace the default title, and only with a
                // non-blank "title" extra.
                if(StringUtils.isNotBlank(extras.getString("title", ""))){
                    mTitleBar.setTitle(extras.getString("title", ""));
                }

            } else if (startModeKey.compareTo(START_MODE_USER_PRIVE) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/PRIVACY_POLICY");
                mTitleBar.setTitle("示例用户隐私政策");
            } else if (startModeKey.compareTo(START_MODE_USER_TRANSPORT_POLICY) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/TRANSPORT_POLICY");
                mTitleBar.setTitle("示例运输与保险协议");
            } else if (startModeKey.compareTo(START_MODE_USER_LOCK_PRICE) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/LOCK_PRICE");
                mTitleBar.setTitle("示例定价协议");
            } else if (startModeKey.compareTo(START_MODE_USER_STORAGE) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/STORAGE");
                mTitleBar.setTitle("示例存料协议");
            } else if (startModeKey.compareTo(GATHERED_USER_INFO) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/GATHERED_USER_INFO");
                mTitleBar.setTitle("已收集个人信息清单");
            }else if (startModeKey.compareTo(APP_PERMISSION) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/APP_PERMISSION");
                mTitleBar.setTitle("应用权限列表");
            }else if (startModeKey.compareTo(SDK_LIST) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/SDK_LIST");
                mTitleBar.setTitle("接入第三方SDK目录");
            }else if (startModeKey.compareTo(START_MODE_VALUE_ABOUT_OUR) == 0) {
                mTitleBar.setTitle(getResources().getString(R.string.about_our));
                getRegisterAgreement("content?title=introduceImageUrl");
            } else if (startModeKey.compareTo(START_MODE_VALUE_SALES_PROCESS) == 0) {
                mTitleBar.setTitle(getResources().getString(R.string.sales_process));
                // The only mode that makes no request: a bundled drawable is shown in the
                // subsampling view, which decodes it in tiles.
                showBigImageView.setImage(ImageSource.resource(R.drawable.sales_process));
            } else if (startModeKey.compareTo(START_MODE_TouBaoXuZhi) == 0) {
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/TRANSPORT");
                mTitleBar.setTitle("示例国内货物运保险条例（珠宝首饰）");
            }else if (startModeKey.compareTo(START_MODE_TouBaoTiaoKuang) == 0) {
                mTitleBar.setTitle("航空运输货物保险条款");
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/EXTRA_AIR_INSURANCE");
            }else if (startModeKey.compareTo(START_MODE_TouBaoYinSi) == 0) {
                mTitleBar.setTitle("邮包保险条款");
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/EXTRA_EXPRESS_INSURANCE");
            } else if (startModeKey.compareTo(FACE_AUTHENTICATION) == 0) {
                mTitleBar.setTitle("人脸验证服务协议");
                webView.setVisibility(View.VISIBLE);
                getRegisterAgreement("sys/user/agreement/FACE_AUTHENTICATION");
            }  else {
                throw new IllegalArgumentException("AgreementActivity start mode error!");
            }
        }
    }

    /**
     * Fetches the document named by path. Cached results are used only in the about mode; each
     * other fetch goes to the network and shows a waiting dialog until the callback runs.
     */
    public void getRegisterAgreement(final String path) {
        if (startModeKey.compareTo(START_MODE_VALUE_ABOUT_OUR) == 0) {
            BaseResult result = Constants.resultMap.get(path);
            // A cache hit skips both the dialog and the request.
            if (result != null) {
                loadIntroductImage(result.jsonObject);
                return;
            }
        }
        showWaittingDialog("加载中...");
        MyHttpManger.getAgreementWithType(path, new BaseHttpManger.OnHttpObjectListener() {
            @Override
            public <T> void onResult(int code, String msg, T obj) {
                // The dialog is hidden first, so it is dismissed on failure as well as on success.
                hideWaittingDialog();
                // A null msg counts as success; any other value ends the callback with nothing
                // displayed.
                if (msg == null) {
                    JSONObject object = (JSONObject) obj;
                    if (startModeKey.compareTo(START_MODE_VALUE_ABOUT_OUR) == 0) {
                        BaseResult result = new BaseResult(null, code, object);
                        // Stored under the same path key that is checked above, so later openings
                        // of the about screen reuse this result.
                        Constants.resultMap.put(path, result);
                        loadIntroductImage(object);
                    } else {
                        if (object != null) {
                            String content = object.optString("content");
                            // The viewport tag is prepended so the HTML is laid out at device
                            // width with zoom locked at 1.0; the base URL is null.
                            webView.loadDataWithBaseURL(null, "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>" + content, "text/html", "utf-8", null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown only by the about mode, through setBitmapToImg.
     */
    @BindView(R.id.iv_agreement)
    ImageView showImageView;

    /**
     * Returns without changing any view if assertValidRequest(this) fails, the object is null, or
     * its "content" URL is blank.
     */
    private void loadIntroductImage(JSONObject object) {
        if (!assertValidRequest(this)) {
            return;
        }

        if (object == null) {
            return;
        }
        String url = object.optString("content");
        if (StringUtils.isBlank(url)) {
            return;
        }

        // Both other views are hidden so only showImageView can appear.
        showBigImageView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().placeholder(R.mipmap.pho_com_nor)
                .error(R.mipmap.pho_com_nor)
                .priority(Priority.NORMAL)
                .transform(new GlideRoundTransform(0));

        // Loads as a raw Bitmap into a SimpleTarget rather than into a view, so the bitmap can be
        // re-tiled before display.
        Glide.with(this).asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        setBitmapToImg(resource);
                    }
                });

    }

    /**
     * Reused for every strip's decode rectangle; each strip resets it with set().
     */
    private final Rect mRect = new Rect();

    /**
     * Re-encodes the bitmap as PNG bytes so that BitmapRegionDecoder can read it, then decodes it
     * back strip by strip. Any IOException from building the decoder is only printed, and
     * showImageView stays empty.
     */
    private void setBitmapToImg(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(isBm, true);

            int width = decoder.getWidth();
            int height = decoder.getHeight();

            BitmapFactory.Options options = new BitmapFactory.Options();

            // 以高度3000为一页，多出的高度记为页(区分只有一页)
            int pagerCount = height / 3000;
            // Example: height 7500 gives pagerCount 2 and realHeight 1500, so the strips are
            // 0–3000, 3000–6000 and 6000–7500. Height 6000 gives two full strips and no extra one.
            int realHeight = height % 3000;

            List<Bitmap> bitmapCache = new ArrayList<>();
            // For a bitmap shorter than 3000 the original bitmap is kept as the only strip, and no
            // region is decoded.
            if (pagerCount == 0) {
                //不足3000一页
                bitmapCache.add(bitmap);
            } else {
                for (int i = 0; i < pagerCount; i++) {
                    int top = i * 3000;
                    int bottom = (i + 1) * 3000;
                    mRect.set(0, top, width, bottom);
                    Bitmap itemBm = decoder.decodeRegion(mRect, options);
                    bitmapCache.add(itemBm);
                }
                if (realHeight > 0) {
                    //另外一页
                    int top = pagerCount * 3000;
                    mRect.set(0, top, width, height);
                    Bitmap itemBm = decoder.decodeRegion(mRect, options);
                    bitmapCache.add(itemBm);
                }
            }
            // The strips are decoded, so the decoder's native memory is freed now.
            decoder.recycle();

            // The strips are stacked top-down. iHeight adds each strip's actual height, so for the
            // 7500 example they are drawn at offsets 0, 3000 and 6000, filling width × height
            // exactly.
            Bitmap bigBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Paint paint = new Paint();
            int iHeight = 0;
            for (int i = 0; i < bitmapCache.size(); i++) {
                Bitmap bmp = bitmapCache.get(i);
                bigCanvas.drawBitmap(bmp, 0, iHeight, paint);
                iHeight += bmp.getHeight();
            }


            Bitmap finalBitmap=Bitmap.createBitmap(bigBitmap);
            showImageView.setImageBitmap(finalBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
