// Stand-in for the root-shell library's (RootTools) Shell: one real `sh` process that runs the
// added commands in order and hands each output line to its command.
package com.obmedor.roottools.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ShellManager {
	private static final String MARKER = "-shell-command-done-";
	public static volatile boolean isExecuting = false;
	public static volatile boolean isReading = false;
	private static ShellManager shell;

	private final Process process;
	private final List<Command> commands = new ArrayList<Command>();

	private ShellManager() throws IOException {
		process = new ProcessBuilder("sh").redirectErrorStream(true).start();
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				runCommands();
			}
		}, "ShellManager");
		worker.setDaemon(true);
		worker.start();
	}

	public static synchronized ShellManager openShell() throws IOException {
		if (shell == null) {
			shell = new ShellManager();
		}
		return shell;
	}

	public static ShellManager getShell() {
		return shell;
	}

	public static boolean isShellOpen() {
		return shell != null;
	}

	public Command add(Command command) {
		synchronized (commands) {
			commands.add(command);
			commands.notifyAll();
		}
		return command;
	}

	public String getCommands(Command command) {
		synchronized (commands) {
			return "Command " + command.id + " is at " + commands.indexOf(command) + " of " + commands.size() + " queued commands";
		}
	}

	private void runCommands() {
		Writer in = new OutputStreamWriter(process.getOutputStream());
		BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			while (true) {
				Command command;
				synchronized (commands) {
					while (commands.isEmpty()) {
						commands.wait();
					}
					command = commands.get(0);
				}
				command.executing = true;
				isExecuting = true;
				for (String line : command.command) {
					in.write(line + "\n");
				}
				in.write("echo " + MARKER + "\n");
				in.flush();
				isExecuting = false;
				isReading = true;
				String line;
				while ((line = out.readLine()) != null && !line.endsWith(MARKER)) {
					command.output(command.id, line);
				}
				isReading = false;
				if (line == null) {
					throw new IOException("sh ended");
				}
				if (line.length() > MARKER.length()) {
					command.output(command.id, line.substring(0, line.length() - MARKER.length()));
				}
				synchronized (commands) {
					commands.remove(0);
				}
				command.finish();
			}
		} catch (Exception e) {
			// The shell is gone: every waiting command ends so no caller waits forever.
			synchronized (ShellManager.class) {
				shell = null;
			}
			synchronized (commands) {
				for (Command command : commands) {
					command.finish();
				}
				commands.clear();
			}
			isExecuting = false;
			isReading = false;
		}
	}
}
