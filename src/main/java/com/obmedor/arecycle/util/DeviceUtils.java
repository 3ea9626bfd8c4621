/*
 * Collects the device's external storage mount points and reports total and free bytes for a
 * directory's filesystem. It also holds small checks that validate an email address and compare
 * this app's package with the package of the front task. The storage path list starts with the
 * primary external storage directory, then adds writable directories parsed from the output of the
 * shell `mount` command.
 */
package com.obmedor.arecycle.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.obmedor.arecycle.model.StorageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {

	/**
	 * 获取当前系统的所有外部存储设备，包括SDCARD在内,返回绝对路径列表
	 */
	public static List<String> getExternalStoragePaths() {

		List<String> paths = new ArrayList<String>();

		File sdcard = Environment.getExternalStorageDirectory();

		// The primary directory is added first, and only when it is mounted, exists, is a
		// directory and is writable.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)
				&& sdcard.exists() && sdcard.isDirectory() && sdcard.canWrite()) {
			paths.add(sdcard.getAbsolutePath());
		}

		try {
			Process mount = Runtime.getRuntime().exec("mount");
			InputStream inputStream = mount.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader reader = new BufferedReader(inputStreamReader);
			for (String line = reader.readLine(); line != null; line = reader
					.readLine()) {
				// A line is kept only if it contains "fat", "fuse" or "storage" and none of the
				// excluded words that follow; the checks are plain substring tests anywhere in the
				// line.
				if (!line.contains("fat") && !line.contains("fuse")
						&& !line.contains("storage"))
					continue;

				if (line.contains("secure"))
					continue;

				if (line.contains("asec"))
					continue;
				if (line.contains("firmware"))
					continue;
				if (line.contains("shell"))
					continue;
				if (line.contains("obb"))
					continue;
				if (line.contains("legacy"))
					continue;
				if (line.contains("data"))
					continue;

				// The second field split on single spaces is taken as the mount point, so a line
				// such as "dev /mnt/ext vfat rw" yields "/mnt/ext"; repeated spaces would produce
				// empty fields and shift this index.
				String[] parts = line.split(" ");
				int length = parts.length;
				if (length <= 1)
					continue;

				String mountPoint = parts[1];
				if (mountPoint.contains("/") && !mountPoint.contains("data")
						&& !mountPoint.contains("Data")) {
					File mountRoot = new File(mountPoint);
					if (mountRoot.exists() && mountRoot.isDirectory()
							&& mountRoot.canWrite()
							&& !mountPoint.equals(sdcard.getAbsolutePath())) {
						paths.add(mountPoint);
					}
				}
			}
			reader.close();
			mount.destroy();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return paths;
	}

	/**
	 * 获取数据存储设备的容量与可用空间
	 */
	public static StorageInfo getDataStorageInfo() {
		File path = Environment.getDataDirectory();
		return getStorageInfo(path);
	}

	/**
	 * 获取外部存储设备的容量与可用空间
	 */
	public static StorageInfo getExternalStorageInfo() {
		return getStorageInfo(Environment.getExternalStorageDirectory());
	}

	/**
	 * Both sizes are block counts times block size in long arithmetic, so 4096-byte blocks with
	 * 1000 in total give total = 4096000 bytes.
	 */
	public static StorageInfo getStorageInfo(File dir) {
		StorageInfo sInfo = new StorageInfo();
		StatFs sf = new StatFs(dir.getPath());
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		long availCount = sf.getAvailableBlocks();
		sInfo.total = blockSize * blockCount;
		sInfo.available = availCount * blockSize;
		return sInfo;
	}

	/**
	 * 判断Email地址是否有效
	 */
	public static boolean isValidEmail(String email) {
		// The local part is runs of letters and digits, each optionally followed by one of '-',
		// '_', '|' or '.', and must end in a letter or digit; each domain label may hold one
		// hyphenated segment, and the final label needs two or more letters, so "a.b@x-y.com"
		// matches; with both anchors present, find() acts as a whole-string match.
		String rule = "^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(rule);
		Matcher matcher = pattern.matcher(email);
		return matcher.find();
	}

	/**
	 * 判断当前App是否在顶层
	 */
	public static boolean isAppOnTop(Context context) {
		return getAppPackageName(context).equals(getTopActivityPackage(context));
	}

	/**
	 * 获取App的包名
	 */
	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 获取在最顶端运行的Activity包名
	 */
	public static final String getTopActivityPackage(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// At most one task is requested, the frontmost, and get(0) expects the list to be
		// non-empty.
		List<RunningTaskInfo> tasks = am.getRunningTasks(1);
		return tasks.get(0).topActivity.getPackageName();

	}
}
