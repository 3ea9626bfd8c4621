/*
 * Answers whether a file or binary exists by running shell commands and blocking until each one
 * finishes. fileExists runs ls and scans the captured lines. isBinaryAvailable tries three stages,
 * each only when the ones before found nothing: stat in eight fixed directories, then fileExists
 * in those directories, then fileExists in the PATH directories that SystemUtil returns.
 */
package com.obmedor.root;

import android.util.Log;

import com.obmedor.Utility.DebugLogger;
import com.obmedor.roottools.SystemUtil;
import com.obmedor.roottools.shell.Command;
import com.obmedor.roottools.shell.ShellManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RootChecker {

	public static void start() {
		SystemUtil.setRootChecker(new RootChecker());
	}

	public boolean fileExists(final String filename) {

		List<String> output = new ArrayList<String>();

		// runs "ls" on the path and collects every output line
		final ListCommand command = new ListCommand(this, 0, false, new String[] { "ls " + filename }, output);

		try {
			// Opens a shell when none is open and otherwise queues on the existing one; any
			// exception, including one from opening the shell, makes the answer false.
			if (!ShellManager.isShellOpen())
			{
				ShellManager.openShell().add(command);
				waitForCommand(command);
			}
			else{
				ShellManager.getShell().add(command);
				waitForCommand(command);
			}

		} catch (Exception e) {
			return false;
		}

		for (String line : output) {
			// The match must be exact after trimming: ls /system/bin/su prints /system/bin/su,
			// while for a missing file ls prints an error line that never equals the path.
			if (line.trim().equals(filename))
				return true;
		}
		return false;
	}

	// blocks until the command is finished, logging a stack trace whenever the shell seems stalled
	private void waitForCommand(final Command cmd) {
		// There is no overall timeout: the loop ends only when isFinished is true, and it wakes at
		// least every 2000 ms to log the shell's queue.
		while (!cmd.isFinished())
		{
			SystemUtil.logWithTag("RootTools v3.4",  ShellManager.getShell().getCommands(cmd));
			synchronized (cmd)
			{
				try
				{
					// The state is rechecked under the lock so that a command which finished in
					// the meantime is not waited on for a full two seconds.
					if (!cmd.isFinished())
						cmd.wait(2000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			
			// These branches are diagnostics only: they log which shell state has stalled the
			// command, and the waiting continues regardless.
			if (cmd.isExecuting()!= true && cmd.isFinished() != true)
			{
				if (ShellManager.isExecuting == false && ShellManager.isReading == false)
				{
					Log.e("RootTools v3.4","Waiting for a command to be executed in a shell that is not executing and not reading! \n\n Command: " + cmd.getCommand());
					Exception e = new Exception();
					e.setStackTrace(Thread.currentThread().getStackTrace());
					e.printStackTrace();
					
				}
				else if (ShellManager.isExecuting == true && ShellManager.isReading == false)
				{
					Log.e("RootTools v3.4","Waiting for a command to be executed in a shell that is executing but not reading! \n\n Command: " + cmd.getCommand());
					Exception e = new Exception();
					e.setStackTrace(Thread.currentThread().getStackTrace());
					e.printStackTrace();
	
				}
				else
				{
					Log.e("RootTools v3.4","Waiting for a command to be executed in a shell that is not reading! \n\n Command: " + cmd.getCommand());
					Exception e = new Exception();
					e.setStackTrace(Thread.currentThread().getStackTrace());
					e.printStackTrace();
				}
			}
		}

	}
	public boolean isBinaryAvailable(final String binaryName) {
		boolean found = false;
		/*
		 * Check all the possible locations for the binary
		 */
		final List<String> foundPaths = new ArrayList<String>();
		// Each entry ends in a slash, so where + binaryName forms the path directly; for example,
		// /system/xbin/ + su gives /system/xbin/su.
		final String[] places = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
				"/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
		try {
			DebugLogger.log("Checking for " + binaryName);
			Command command;
			for (final String where : places) {
				command = new FindCommand(this, 0, false, new String[] { "stat " + where + binaryName },
						binaryName, where, foundPaths);
				DebugLogger.log(command.toString());
				// The commands run one at a time and each is waited on, so foundPaths is complete
				// when it is read below; an exception skips straight to the second method.
				SystemUtil.getShell(false).add(command);
				this.waitForCommand(command);
			}
			found = !foundPaths.isEmpty();
		}
		catch (Exception e) {
			DebugLogger.log(binaryName + " was not found, more information MAY be available with Debugging on.");
		}

		/*
		 * if we haven't found it
		 */
		if (!found) {
			DebugLogger.log("Trying second method");
			for (final String where : places) {
				/*
				 * if it's NOT found, check for the next binary
				 */
				if (!fileExists(where + binaryName)) {
					DebugLogger.log(binaryName + " was NOT found here: " + where);
					continue;
				}
				/*
				 * If the binary exists here and is executable, set found = true.
				 */
				DebugLogger.log(binaryName + " was found here: " + where);
				// Existence alone is not enough: this process must also see the file as
				// executable.
				if (new File(where + binaryName).canExecute()) {
					found = true;
					break;
				}
			}
		}

		if (!found) {
			DebugLogger.log("Trying third method");
			try {
				final List<String> paths = SystemUtil.getPathDirectories();
				if (paths != null) {
					for (final String where : paths) {
						// PATH entries have no trailing slash, so one is added here.
						if (!fileExists(where + "/" + binaryName))
						{
							DebugLogger.log(binaryName + " was NOT found here: " + where);
							continue;
						}
						DebugLogger.log(binaryName + " was found here: " + where);

						if (new File(where + "/" + binaryName).canExecute()) {
							found = true;
							break;
						}
					}
				}
			}
			catch (final Exception e) {
				DebugLogger.log(binaryName + " was not found, more information MAY be available with Debugging on.");
			}
		}
		return found;
	}

}
