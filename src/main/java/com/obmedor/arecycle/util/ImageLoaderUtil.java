package com.obmedor.arecycle.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obmedor.arecycle.R;

/**
 * Shows remote images through the ImageLoader that ARecycleApplication configures. The default
 * image shows while loading and when the address is empty or fails.
 */
public class ImageLoaderUtil {
	private static DisplayImageOptions imageOptions = buildOptions(R.drawable.phone_default);
	private static DisplayImageOptions avatarOptions = buildOptions(R.drawable.avatar_large);

	private static DisplayImageOptions buildOptions(int defaultImage) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultImage)
				.showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static void loadImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
	}

	public static void loadAvatar(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, avatarOptions);
	}
}
