/*
 * Compares a plugin's installed version with a remote latest version and, when they differ,
 * downloads a replacement jar. Each network step runs in a FutureTask on its own new thread, and
 * the caller blocks for at most five seconds waiting for the result. If a version lookup fails or
 * times out, it returns the installed version instead, so a failed check reads as up to date.
 * getLatest and getLatestByURL supply the versions for isLatest, isLatestByURL and both
 * updatePlugin overloads, and the update methods hand off to startDownload.
 */
package com.solvatro.interface4.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.bukkit.plugin.Plugin;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class VersionUtils {
	
	/**
	 * This is an exact, case-sensitive match, and it is also true when the lookup failed, because
	 * getLatest then returns the installed version.
	 */
	public static boolean isLatest(Plugin plugin, int projectID) {
		return plugin.getDescription().getVersion().equals(getLatest(plugin, projectID));
	}
	
	/**
	 * Compares against the whole first line of the URL's response, with no trimming or parsing.
	 */
	public static boolean isLatestByURL(Plugin plugin, String versionURL) {
		return plugin.getDescription().getVersion().equals(getLatestByURL(plugin, versionURL));
	}
	
	/**
	 * Expects a JSON object with a current_version key; for {"current_version":"2.1"} this returns
	 * "2.1".
	 */
	public static String getVersionFromJSON(String jsonString) {
		JSONObject object = (JSONObject) JSONValue.parse(jsonString);
		return object.get("current_version").toString();
	}
	
	public static String getLatest(Plugin plugin, final int projectID) {
		FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {

			@Override
			public String call() throws Exception {
				URL url = new URL("https://api.spigotmc.org/simple/0.2/index.php?action=getResource&id=" + projectID);
				
				URLConnection connection = url.openConnection();
				
				String fromSite;
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
					// Only the first line is read, so the API's JSON must arrive on a single line.
					fromSite = reader.readLine();
				}
				
				return getVersionFromJSON(fromSite);
			}
			
		});
		
		new Thread(futureTask).start();
		
		try {
			// Blocks the calling thread for five seconds at most; the task is not cancelled, so a
			// slow request keeps running on its own thread after this gives up.
			return futureTask.get(5, TimeUnit.SECONDS);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {}
		
		return plugin.getDescription().getVersion();
		
	}
	
	public static String getLatestByURL(Plugin plugin, final String versionURL) {
		FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {

			@Override
			public String call() throws Exception {
				URL url = new URL(versionURL);
				
				URLConnection connection = url.openConnection();
				
				String fromSite;
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
					fromSite = reader.readLine();
				}
				return fromSite;
			}
			
		});
		
		new Thread(futureTask).start();
		
		try {
			return futureTask.get(5, TimeUnit.SECONDS);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {}
		
		return plugin.getDescription().getVersion();
	}
	
	// Returns null when the plugin is already up to date
	public static Boolean updatePlugin(Plugin plugin, int projectID) {
		// The jar is downloaded from the Spiget API for the same project ID that is used for the
		// version lookup.
		String downloadURL = "https://api.spiget.org/v2/resources/" + projectID + "/download";
		
		String version = null;
		
		try {			
			version = getLatest(plugin, projectID);
		} catch(Exception ex) {
			return false;
		}
		
		// The comparison ignores case. Since a failed lookup returns the installed version, a
		// network failure also ends in null rather than false.
		if(version != null && !version.equalsIgnoreCase(plugin.getDescription().getVersion())) {
			return startDownload(plugin, downloadURL);
		}
		
		return null;	
	}
		
	public static boolean updatePlugin(Plugin plugin, int projectID, String versionURL) {
		String downloadURL = "https://api.spiget.org/v2/resources/" + projectID + "/download";
		
		String version = null;
		
		try {
			version = getLatestByURL(plugin, versionURL);
		} catch(Exception ex) {
			return false;
		}
		
		if(version != null && !version.equalsIgnoreCase(plugin.getDescription().getVersion())) {
			return startDownload(plugin, downloadURL);
		}
		
		// Unlike the other overload, an unchanged version returns false here, so a false result
		// covers both the up-to-date case and a failed download.
		return false;
	}
	
	private static boolean startDownload(Plugin plugin, final String downloadURL) {
		FutureTask<Boolean> futureTask = new FutureTask<Boolean>(new Callable<Boolean>() {

			@Override
			public Boolean call() throws Exception {			
				try {
	    			URL url = new URL(downloadURL);	    			
	    			// The download goes to a file beside the jar, which replaces the jar only once it
	    			// is complete.
	    			File jar = new File("plugins"+File.separator+plugin.getName()+".jar");
	    			File download = new File(jar.getPath()+".part");
	    			
	    			BufferedInputStream in = null;
	    			FileOutputStream out = null;   			
	    			
	    			try {
	        			in = new BufferedInputStream(url.openStream());  			
	            	    out = new FileOutputStream(download);
	            	   
	            	    // Copies the stream in 1024-byte chunks until read returns -1 at end of
	            	    // stream.
	            	    byte[] data = new byte[1024];
	            	    int count;
	            	    
	            	    while ((count = in.read(data, 0, 1024)) != -1) {
	            	        out.write(data, 0, count);
	            	    }   			
	    			} catch(Exception ex) {
	    				return false;
	    			} finally{
	    				// Both streams are closed whether the copy finished or failed; after a
	    				// failure the .part file is left on disk.
	    				if (in != null)
	    					in.close();
	    				if (out != null)
	    					out.close();
	    			}
	    			// A download that outlasted the wait below was already reported as failed.
	    			if (Thread.interrupted())
	    				return false;
	    			// REPLACE_EXISTING lets the finished file overwrite the current jar in place.
	    			Files.move(download.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
	    			return true;
	            } catch(IOException e) {
	            	
	            } 
				return false;
			}}); 

		new Thread(futureTask).start();
		
		try {
			// The five-second limit covers the whole download. On timeout, cancel(true) interrupts
			// the worker thread, and the interrupted check above sees this after the copy.
			return futureTask.get(5, TimeUnit.SECONDS);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			futureTask.cancel(true);
		}
		
		// A timeout, an interruption or an exception from the task all end here with false.
		return false;	
	}

}
