package com.obmedor.root;

import com.obmedor.Utility.DebugLogger;
import com.obmedor.roottools.shell.Command;

import java.io.File;
import java.util.List;

/**
 * Adds path to the shared list when stat output names the target and path + target is executable.
 */
class FindCommand extends Command {


	final List found;
	final String target;
	final String path;

	final RootChecker owner;

	FindCommand(final RootChecker owner, final int id, final boolean handlerEnabled,
			final String[] command, final String target, final String path, final List found) {
		super(id, handlerEnabled, command);
		this.owner = owner;
		this.target = target;
		this.path = path;
		this.found = found;
	}

	@Override
	public void output(final int id, final String line) {
		// "stat" prints a "File: " line naming the path when it exists
		if (line.contains("File: ")) {
			if (line.contains(this.target)) {
				if (new File(path + target).canExecute()) {
					// The directory is added, not the full file path.
					this.found.add(this.path);
				}
				DebugLogger.log(this.target + " was found here: " + this.path);
			}
		}
		// Every line is logged whether or not it matched.
		DebugLogger.log(line);
	}
}
