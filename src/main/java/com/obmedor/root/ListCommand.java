/*
 * Shell command that logs each output line and appends it, untrimmed, to the caller's list;
 * RootChecker.fileExists scans that list once the command finishes.
 */
package com.obmedor.root;

import com.obmedor.roottools.SystemUtil;
import com.obmedor.roottools.shell.Command;

import java.util.List;

class ListCommand extends Command {

	final List results;
	final RootChecker owner;

	ListCommand(final RootChecker owner, final int id, final boolean handlerEnabled,
			final String[] command, final List results) {
		super(id, handlerEnabled, command);
		this.owner = owner;
		this.results = results;
	}

	@Override
	public void commandOutput(final int id, final String line) {
		SystemUtil.log(line);
		this.results.add(line);
	}
}
