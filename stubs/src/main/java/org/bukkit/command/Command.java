/*
 * Stand-in for Bukkit's PluginCommand: a command that a plug-in declares in its plugin.yml. Until an
 * executor is set, the plug-in's own onCommand runs it.
 */
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final String name;
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public Command(String name, JavaPlugin owner) {
		this.name = name;
		this.owner = owner;
		this.executor = owner;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the command; a disabled plug-in's commands are refused, as the real server does. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!owner.isEnabled()) {
			throw new IllegalStateException("Cannot execute command '" + label + "' in plugin " + owner.getDescription().getName() + " - plugin is disabled.");
		}
		return executor.onCommand(sender, this, label, args);
	}
}
