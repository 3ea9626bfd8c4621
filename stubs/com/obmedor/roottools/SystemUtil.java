// Stand-in for the root-shell library's (RootTools) entry class: the registered root checker, the
// shared shell, PATH lookup and logging. Root and plain shells are the same `sh` here.
package com.obmedor.roottools;

import android.util.Log;

import com.obmedor.root.RootChecker;
import com.obmedor.roottools.shell.ShellManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SystemUtil {
	private static RootChecker rootChecker;

	public static void setRootChecker(RootChecker checker) {
		rootChecker = checker;
	}

	/** True when the registered checker finds an executable su. */
	public static boolean isRootAvailable() {
		return rootChecker.isBinaryAvailable("su");
	}

	public static ShellManager getShell(boolean root) throws IOException {
		return ShellManager.openShell();
	}

	public static List<String> getPathDirectories() {
		String path = System.getenv("PATH");
		return path == null ? null : Arrays.asList(path.split(":"));
	}

	public static void log(String msg) {
		Log.d("RootTools", msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.d(tag, msg);
	}
}
