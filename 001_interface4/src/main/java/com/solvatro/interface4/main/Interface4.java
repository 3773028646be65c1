/*
 * Entry point of the plugin on a Bukkit server. During load it sets static flags for each
 * supported protection or editing plugin it finds, and it notes an earlier in-process reload
 * through a system property that onDisable sets. On enable it saves the default config, wires the
 * command executor and tab completer, registers three event listeners, starts the protocol and
 * metrics, and builds ProtectionManager from those flags. It can also schedule an update check.
 * The flags must be set before ProtectionManager reads them, so they are set in onLoad, which
 * Bukkit runs before onEnable.
 */
package com.solvatro.interface4.main;

import com.solvatro.interface4.commands.ConstructTabCompleter;
import com.solvatro.interface4.commands.InterfaceCommand;
import com.solvatro.interface4.managers.DPSManager;
import com.solvatro.interface4.managers.DSManager;
import com.solvatro.interface4.managers.UpdateManager;
import com.solvatro.interface4.metrics.Metrics;
import com.solvatro.interface4.protocol.SubstantiationProtocol;
import com.solvatro.interface4.util.PluginUtils;
import com.solvatro.interface4.util.VersionUtils;
import com.solvatro.interface4.util.worldprotection.ProtectionManager;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Interface4 extends JavaPlugin {

    /**
     * attemptHook sets these flags during onLoad, and other code reads them later, such as
     * ProtectionManager's constructor.
     */
    public static boolean WORLDGUARD = false;
    public static boolean TOWNY = false;
    public static boolean LANDS = false;
    public static boolean GRIEFPREVENTION = false;
    public static boolean RESIDENCE = false;
    public static boolean WORLDEDIT = false;
    public static boolean FAWE = false;
    /**
     * Set only when the I4RELOADED system property is already "TRUE" at load, which means an
     * earlier onDisable in this JVM set it.
     */
    public static boolean RELOADED = false;
    
    public void onEnable() {
        saveDefaultConfig();
        
        this.getCommand("interface4").setExecutor(new InterfaceCommand(this));
        this.getCommand("interface4").setTabCompleter(new ConstructTabCompleter(this));
        
        this.getServer().getPluginManager().registerEvents(new UpdateManager(this), this);
        this.getServer().getPluginManager().registerEvents(new DSManager(this), this);
        this.getServer().getPluginManager().registerEvents(new DPSManager(), this);
        
        new SubstantiationProtocol(this);
        @SuppressWarnings("unused")
		Metrics metrics = new Metrics(this, 15255);
        // The constructor adds one handler for each hook flag set in onLoad to a static list that
        // is never cleared, so each further construction adds duplicate handlers.
        new ProtectionManager(); // Register hooks
        
        if(this.getConfig().getBoolean("auto-update")) {
            int PROJECT_ID = 102119;
            // Runs on the main server thread 40 ticks after enable, which is two seconds at the
            // normal 20 ticks per second.
            this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                    try {
                        // Updates only when isLatest returns false, and acts further only when
                        // updatePlugin returns true; any exception thrown along the way stops the
                        // task without output.
                        if(!VersionUtils.isLatest(PluginUtils.getMain("Interface4"), PROJECT_ID)) {
                            if(VersionUtils.updatePlugin(PluginUtils.getMain("Interface4"), PROJECT_ID)) {
                                if(getConfig().getBoolean("auto-restart")) {
                                    log("&cInterface4 has auto-updated. Restarting server to see changes.");
                                    // The server shuts down rather than restarts; the wording of
                                    // the log message leaves bringing it back up to whatever runs
                                    // the server process.
                                    getServer().shutdown();
                                } else
                                    log("&cInterface4 has auto-updated. Please restart server to see changes.");
                            }
                        }
                    } catch(Exception ex) {
                    	// Update failures are silently ignored
                    }
                    
                }
            }, (long)40L);
        }
    }
    
    @Override
    public void onLoad() {
        this.log("Thanks for using Interface4 by ExampleDev");
        // System properties last for the life of the JVM, so they survive a plugin reload but not
        // a full restart.
        if(System.getProperty("I4RELOADED", "").equals("TRUE")) {
        	this.log("&cServer reload detected. This may cause various issues with Interface4 and plugins which it depends upon.");
        	Interface4.RELOADED = true;
        }
        
        // Each check only tests whether the plugin manager knows a plugin with that name at load
        // time.
        if(attemptHook("WorldEdit"))
            WORLDEDIT = true;
        
        if(attemptHook("FastAsyncWorldEdit"))
            FAWE = true;
        
        if(attemptHook("WorldGuard"))
            WORLDGUARD = true;
        
        if(attemptHook("Towny"))
            TOWNY = true;
        
        if(attemptHook("Lands"))
        	LANDS = true;
        
        if(attemptHook("GriefPrevention"))
            GRIEFPREVENTION = true;
        
        if(attemptHook("Residence"))
			RESIDENCE = true;
        
        super.onLoad();
    }
    
    @Override
    public void onDisable() {
    	// onLoad reads this marker if the plugin is loaded again in the same JVM.
    	System.setProperty("I4RELOADED", "TRUE");
        this.getServer().getMessenger().unregisterIncomingPluginChannel(this);
        this.getServer().getMessenger().unregisterOutgoingPluginChannel(this);
        super.onDisable();
    }
    
    /**
     * Logs a green "Hooked into" line and returns true only when the plugin manager finds the
     * named plugin.
     */
    private boolean attemptHook(String pluginName) {
        if(this.getServer().getPluginManager().getPlugin(pluginName) != null) {
            this.log("&aHooked into " + pluginName);
            return true;
        }
        return false;
    }
    
    public String getPrefix() {
        // Turns the '&' codes into Minecraft colour codes, so the prefix ends in gray for the text
        // that follows it.
        return ChatColor.translateAlternateColorCodes('&', "&6Interface4 &8&l> &7");
    }
    
    /**
     * Adds the "[Interface4] " tag and translates '&' codes, so callers pass colours such as "&c"
     * inside the message.
     */
    public void log(String message) {
        this.getServer().getConsoleSender().sendMessage(
        		ChatColor.translateAlternateColorCodes('&', "[Interface4] " + message));
    }
    
}
