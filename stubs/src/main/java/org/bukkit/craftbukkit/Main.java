// The stand-in server's start: loads the plugin jars of ./plugins, ticks 20 times a second and runs
// each console line as a command ("reload" among them), until "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugins();
		server.start();
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String commandLine = line;
					if (!line.isBlank()) server.getScheduler().runTask(null, () -> server.dispatchCommand(server.getConsoleSender(), commandLine));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The end of the input stops the server as "stop" does.
			server.getScheduler().runTask(null, server::shutdown);
		});
		console.setDaemon(true);
		console.start();
		while (server.isRunning()) {
			server.tick(1);
			Thread.sleep(50);
		}
		System.exit(0);
	}
}
