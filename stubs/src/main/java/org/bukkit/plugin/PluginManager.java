/*
 * Stand-in for Bukkit's PluginManager: the plug-ins the server loaded, and their listeners. Events
 * reach the @EventHandler methods in EventPriority order; what a handler throws is reported on the
 * console and the next handler runs, as on the real server.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(JavaPlugin plugin, Listener listener, Method method, EventPriority priority) {
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public void enablePlugin(JavaPlugin plugin) {
		try {
			plugin.setEnabled(true);
		} catch (RuntimeException e) {
			report("Error occurred while enabling " + plugin.getDescription().getName(), e);
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			try {
				plugin.setEnabled(false);
			} catch (RuntimeException e) {
				report("Error occurred while disabling " + plugin.getDescription().getName(), e);
			}
			handlers.removeIf(handler -> handler.plugin() == plugin);
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		if (!plugin.isEnabled()) {
			// Bukkit throws IllegalPluginAccessException here, not IllegalStateException.
			throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		}
		// Only public methods are searched, where Bukkit also takes non-public declared ones and
		// checks for one Event parameter.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(plugin, listener, method, annotation.priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Event event) {
		for (Handler handler : List.copyOf(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					report("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getDescription().getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/**
	 * Prints only the cause's toString, where Bukkit logs the whole stack trace at SEVERE.
	 */
	private static void report(String what, Throwable cause) {
		Bukkit.getConsoleSender().sendMessage(what + ": " + cause);
	}
}
