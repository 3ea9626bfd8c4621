/*
 * Application subclass that publishes itself and its context through static getters, configures
 * analytics and the shared image loader at startup, and holds an int clean mode whose changes are
 * pushed to registered IntValueListener objects. onCreate seeds the mode from the stored user id,
 * then registers an EvaluateLoader with NetBroadcastReceiver before asking it to load.
 */
package com.obmedor.arecycle;

import android.app.Application;
import android.content.Context;

import com.obmedor.arecycle.callback.EvaluateLoader;
import com.obmedor.arecycle.callback2.IntValueListener;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.receiver.NetBroadcastReceiver;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ARecycleApplication extends Application {
	private UserPropertiesDao storage;

	/**
	 * Returns null until onCreate has run, as getInstance does.
	 */
	public static Context getContext() {
		return appContext;
	}

	public static ARecycleApplication getInstance() {
		return instance;
	}

	static Context appContext;

	private static ARecycleApplication instance;
	
	private List<IntValueListener> listeners = new ArrayList<IntValueListener>();
	
	private int cleanMode;

	private void disableAnalyticsDebug() {
		MobclickAgent.setDebugMode(false);
	}

	private void initImageLoader(){
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this.getApplicationContext());
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache; the LIFO order below makes the newest
		// requests run first.
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoader.getInstance().init(config.build());
	}
	
	public void setCleanMode(int cleanMode) {
		// Listeners fire only on a real change: with mode 1, setCleanMode(1) does nothing, while
		// setCleanMode(2) stores 2 and passes 2 to each listener in list order.
		if(this.cleanMode != cleanMode) {
			this.cleanMode = cleanMode;
			
			for(IntValueListener listener: listeners) {
				listener.onIntValue(cleanMode);
			}
		}
	}
	
	public int getCleanMode() {
		return this.cleanMode;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		// The statics are set first so that everything run later in this method can already use
		// getInstance and getContext.
		instance = this;
		appContext = getApplicationContext();

		disableAnalyticsDebug();
		storage = new UserPropertiesDao(this);
		// The field is assigned directly, so no listener hears this initial value; uid 0 gives
		// mode 2 and any other uid gives mode 1.
		if(storage.getUid()==0){
			this.cleanMode = 2;
		}else {
			this.cleanMode = 1;	
		}
		initImageLoader();
		EvaluateLoader loader = new EvaluateLoader(this);
		NetBroadcastReceiver.callbacks.add(loader);
		loader.load();
	}
}
