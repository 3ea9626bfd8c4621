// Stand-in for the root-shell library's (RootTools) shell command: the lines to run, the output
// callbacks and the done flags that ShellManager sets while a real sh runs it.
package com.obmedor.roottools.shell;

public class Command {
	final int id;
	final boolean handlerEnabled;
	final String[] command;
	volatile boolean executing = false;
	volatile boolean finished = false;

	public Command(int id, boolean handlerEnabled, String... command) {
		this.id = id;
		this.handlerEnabled = handlerEnabled;
		this.command = command;
	}

	/** Called by the shell for each line the command prints; passes it to commandOutput. */
	public void output(int id, String line) {
		commandOutput(id, line);
	}

	public void commandOutput(int id, String line) {
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isExecuting() {
		return executing;
	}

	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		for (String line : command) {
			sb.append(line).append('\n');
		}
		return sb.toString();
	}

	synchronized void finish() {
		executing = false;
		finished = true;
		notifyAll();
	}
}
