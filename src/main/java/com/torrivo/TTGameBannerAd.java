/*
 * Loads one bottom-centred banner ad into the activity's banner_container view and lets the game
 * show, hide or rotate it. init must run first: it takes the shared activity, hides the container,
 * and builds the config callback and ad listener. It then loads at once if the SDK config is
 * ready, or later when configLoad fires. isLoadBanner keeps loads from overlapping, and each new
 * load destroys the previous GMBannerAd before creating the next one.
 */
package com.torrivo;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JSBridge;

public class TTGameBannerAd {
	public final static String TAG = "可可偶像祭";
	/**
	 * The one live banner ad; each load destroys and replaces it, and onAdShow reads its network
	 * ids and eCPM for reporting.
	 */
	private static GMBannerAd mTTBannerViewAd;
	public static AppActivity activity;

	private static FrameLayout mBannerContainer;
	private static GMSettingConfigCallback mSettingConfigCallback;
	private static GMBannerAdListener ttAdBannerListener;
	/**
	 * True from the start of a request until load success, load failure, close or show failure
	 * clears it.
	 */
	public static boolean isLoadBanner = false;

	public static void init(Context context) {
		// The activity comes from AppActivity.mActivity, not from the context argument, so that
		// static must be set before init.
		activity = AppActivity.mActivity;
		// 广告容器
		mBannerContainer =
				activity.findViewById(AppActivity.getId("banner_container", "id"));

		// The container starts hidden; a successful load fills it, but only showBanner makes it
		// visible.
		mBannerContainer.setVisibility(View.GONE);

		mSettingConfigCallback = new GMSettingConfigCallback() {
			@Override
			public void configLoad() {
				Log.d(TAG,"load ad TTGameBannerAd 在config 回调中加载广告");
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
				isLoadBanner = false;
			}

			@Override
			public void onAdClicked() {
				Log.d(TAG,"TTGameBannerAd banner onAdClicked");
			}

			@Override
			public void onAdShow() {
				Log.d(TAG,"TTGameBannerAd banner onAdShow");
				// 7 为Banner广告类型
				JSBridge.stratSendAdPostData(7, mTTBannerViewAd.getAdNetworkPlatformId(),
						mTTBannerViewAd.getAdNetworkRitId(), Float.valueOf(mTTBannerViewAd.getPreEcpm()));
			}

			@Override
			public void onAdShowFail(AdError adError) {
				// The flag is cleared before reloading, otherwise loadBannerAd would return at
				// once.
				isLoadBanner = false;
				Log.d(TAG,"TTGameBannerAd onAdShowFail");
				loadBannerAd();
			}
		};
		loadAdWithCallback();
	}

	private static void loadAdWithCallback() {
		if (GMMediationAdSdk.configLoadSuccess()) {
			Log.e(TAG,"load ad TTGameBannerAd 当前config配置存在，直接加载广告");
			loadBannerAd();
		} else {
			Log.e(TAG,"load ad TTGameBannerAd 当前config配置不存在，正在请求config配置....");
			//设置请求config监听，等config加载后，再去加载其他广告
			GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
		}
	}

	/**
	 * 加载Banner广告
	 */
	public static void loadBannerAd() {
		// While a request is pending, calls from switchBanner or hideBanner are dropped rather
		// than queued.
		if(isLoadBanner) {
			return;
		}
		if(mTTBannerViewAd != null) {
			mTTBannerViewAd.destroy();
			mTTBannerViewAd = null;
		}
		// Set before loadAd so that any call made while the request runs hits the early return
		// above.
		isLoadBanner = true;
		mTTBannerViewAd = new GMBannerAd(activity, "947369823");
		mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
		// 创建广告请求参数AdSlot,具体参数含义参考文档
		GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
				.setBannerSize(4)
				.setAllowShowCloseBtn(true) //关闭按钮是否可见
				.build();

		//加载广告
		mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
			@Override
			public void onAdLoaded() {
				// Clearing the flag first lets the next load start; removeAllViews then drops the
				// previous ad view so the container holds only the new one.
				isLoadBanner = false;
				//移除之前的广告view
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
					Logger.e(TAG, "TTGameBannerAd" + " adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId()
							+ "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId()
							+ "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
				}
				Log.i(TAG,"TTGameBannerAd banner load success ");
				if(mTTBannerViewAd != null){
					Log.d(TAG,"TTGameBannerAd banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
				}
			}

			@Override
			public void onAdFailedToLoad(final AdError adError) {
				isLoadBanner = false;
				Log.e(TAG,"TTGameBannerAd load banner ad error : " + adError.code + ", " + adError.message);
				// On failure the container is emptied, so a visible container shows nothing until
				// a later load succeeds.
				mBannerContainer.removeAllViews();
				if(mTTBannerViewAd != null) {
					Log.d(TAG,"TTGameBannerAd banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
				}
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
				// Unregistering first stops a late config callback from starting a new load after
				// the ad is destroyed.
				GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

				if(mTTBannerViewAd != null){
					mTTBannerViewAd.destroy();
					mTTBannerViewAd = null;
				}
			}
		});

	}

	/**
	 * Same release as onDestroyExpress, but run directly on the calling thread.
	 */
	public static void onDestroy() {
		GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

		if(mTTBannerViewAd != null){
			mTTBannerViewAd.destroy();
			mTTBannerViewAd = null;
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
				// Hiding also starts a new load so that the next showBanner shows a fresh ad,
				// unless a request is already pending.
				loadBannerAd();
			}
		});
	}

	/**
	 * 广告轮播
	 */
	public static void switchBanner() {
		loadBannerAd();
	}
}
