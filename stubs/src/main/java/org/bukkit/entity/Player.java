/*
 * Stand-in for Bukkit's Player: what it is sent prints as "[name] text". Ops have every
 * permission, others only those they were given.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

import standin.StandInServer;

public class Player extends CommandSender implements OfflinePlayer {
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private boolean online;
	private boolean playedBefore;
	private boolean flying;
	private boolean allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private World world;

	public Player(String name, PrintStream out) {
		super(name, out);
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public String getDisplayName() {
		return getName();
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	/** Set by the server on each join: false only on the player's very first one. */
	public void join(World world, boolean playedBefore) {
		this.world = world;
		this.playedBefore = playedBefore;
		this.online = true;
	}

	public void quit() {
		online = false;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	/** Creative and spectator may fly, and a spectator always flies; survival and adventure may not. */
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		allowFlight = gameMode == GameMode.CREATIVE || gameMode == GameMode.SPECTATOR;
		flying = gameMode == GameMode.SPECTATOR || allowFlight && flying;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setResourcePack(String url) {
		sendMessage("is asked to load the resource pack " + url);
	}

	public void kickPlayer(String message) {
		super.sendMessage(getName() + " was kicked: " + message);
		((StandInServer) Bukkit.getServer()).quit(this);
	}

	/** The line that the server's status command prints. */
	public String status() {
		return getName() + ": " + gameMode + ", health " + health + ", food " + foodLevel + ", flying " + flying + ", may fly " + allowFlight + ", world " + world.getName();
	}
}
