/*
 * Loads a large banner ad into the activity's big_banner_container, with a requested 600 by 260
 * image and a 30-second refresh, and lets the game show, hide or reload it. init takes the
 * activity from its context argument, hides the container, and prepares the config callback and
 * listener. It then loads at once or after the SDK config arrives. A show failure triggers a
 * reload, a click is reported through trackEvent, and a close only logs.
 */
package com.torrivo;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import org.cocos2dx.javascript.AppActivity;

/**
 * Same flow as TTGameBannerAd, but it uses big_banner_container and has no in-flight guard. Every
 * load destroys the previous GMBannerAd, then creates a new one and overwrites the static reference.
 */
public class TTGameBigBannerAd {
	public final static String TAG = "mmhykkoxj";
	private static GMBannerAd mTTBannerViewAd;
	public static AppActivity activity;

	private static FrameLayout mBannerContainer;
	private static GMSettingConfigCallback mSettingConfigCallback;
	private static GMBannerAdListener ttAdBannerListener;

	public static void init(Context context) {
		// The context is cast, so init throws ClassCastException unless it is given an
		// AppActivity.
		activity = (AppActivity) context;
		// 广告容器
		mBannerContainer =
				activity.findViewById(AppActivity.getId("big_banner_container", "id"));

		mBannerContainer.setVisibility(View.GONE);

		mSettingConfigCallback = new GMSettingConfigCallback() {
			@Override
			public void configLoad() {
				Log.d(TAG,"load ad 在config 回调中加载广告");
				loadBannerAd();
			}
		};
		//创建TT广告
		ttAdBannerListener = new GMBannerAdListener() {
			@Override
			public void onAdOpened() {
				Log.d(TAG,"TTGameBannerAd banner onAdOpened");
			}

			@Override
			public void onAdLeftApplication() {
				Log.d(TAG,"TTGameBannerAd banner onAdLeftApplication");
			}

			@Override
			public void onAdClosed() {
				Log.d(TAG,"TTGameBannerAd banner onAdClosed");
			}

			@Override
			public void onAdClicked() {
				Log.d(TAG,"TTGameBannerAd banner onAdClicked");
				// Clicks are reported through AppActivity.mActivity rather than the activity field
				// set in init.
				AppActivity.mActivity.trackEvent("","");
			}

			@Override
			public void onAdShow() {
				Log.d(TAG,"TTGameBannerAd banner onAdShow");
			}

			@Override
			public void onAdShowFail(AdError adError) {
				Log.d(TAG,"TTGameBannerAd onAdShowFail");
				// Each show failure starts a new request straight away, replacing the failed ad.
				loadBannerAd();
			}
		};
		loadAdWithCallback();
	}

	private static void loadAdWithCallback() {
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.d(TAG,"load ad 当前config配置存在，直接加载广告");
			loadBannerAd();
		} else {
			Log.d(TAG,"load ad 当前config配置不存在，正在请求config配置....");
			//设置请求config监听，等config加载后，再去加载其他广告
			GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
		}
	}

	/**
	 * 加载Banner广告
	 */
	public static void loadBannerAd() {
		if (mTTBannerViewAd != null) {
			mTTBannerViewAd.destroy();
		}
		mTTBannerViewAd = new GMBannerAd(activity, "");
		// The one shared listener is attached to every new ad, so its callbacks fire for whichever
		// ad is current.
		mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
		// 创建广告请求参数AdSlot,具体参数含义参考文档
		GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
				.setBannerSize(6)
				.setImageAdSize(600,260)
				.setRefreshTime(30) //刷新时间（秒）
				.setAllowShowCloseBtn(true) //关闭按钮是否可见
				.build();

		//加载广告
		mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
			@Override
			public void onAdLoaded() {
				Log.d(TAG,"banner onAdLoaded:");
				// The previous view is removed before the new one is added bottom-centre; the
				// container stays hidden unless showBanner has run.
				mBannerContainer.removeAllViews();
				//获取banner广告view
				if (mTTBannerViewAd != null) {
					View adView = mTTBannerViewAd.getBannerView();
					if (adView != null) {
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
						mBannerContainer.addView(adView,layoutParams);
					}
				}
			}

			@Override
			public void onAdFailedToLoad(final AdError adError) {
				// A failed load empties the container and does not retry.
				mBannerContainer.removeAllViews();
				Log.d(TAG,"banner onAdFailedToLoad:" + adError.toString());
			}
		});
	}


	/**
	 * 释放banner
	 */
	public static void onDestroyExpress() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Unregistering the config callback keeps a late config load from starting a
				// banner after release.
				GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

				if(mTTBannerViewAd != null){
					mTTBannerViewAd.destroy();
				}
			}
		});

	}

	/**
	 * Same release as onDestroyExpress, run on the calling thread instead of the UI thread.
	 */
	public static void onDestroy() {
		GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

		if(mTTBannerViewAd != null){
			mTTBannerViewAd.destroy();
		}
	}

	/**
	 * 显示banner
	 */
	public static void showBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 隐藏banner
	 */
	public static void hideBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerContainer.setVisibility(View.GONE);
				// Hiding starts a fresh load at once; if a request is still pending, its ad is
				// destroyed and replaced.
				loadBannerAd();
			}
		});
	}

	/**
	 * 广告轮播
	 */
	public static void switchBanner() {
		// Runs loadBannerAd on the caller's thread, unlike hideBanner, which posts to the UI
		// thread.
		loadBannerAd();
	}
}
