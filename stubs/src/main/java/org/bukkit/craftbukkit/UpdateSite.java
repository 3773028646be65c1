// Stand-in of the plugin update site that VersionUtils reads. It answers the resource address
// (https://api.spigotmc.org/simple/0.2/index.php?action=getResource&id=N) with the JSON line in
// N.json and the download address (https://api.spiget.org/v2/resources/N/download) with N.jar, both
// from the folder that the system property "update-site" names (default ./update-site). A resource
// that the folder lacks, and every other https address, fails as it does with no network.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateSite extends URLStreamHandler {
	private static final Pattern ADDRESS = Pattern.compile("https://api\\.spigotmc\\.org/simple/0\\.2/index\\.php\\?action=getResource&id=(\\d+)"
			+ "|https://api\\.spiget\\.org/v2/resources/(\\d+)/download");
	private static boolean installed;

	/** Takes over https for this JVM; once is enough for every server in it. */
	public static synchronized void install() {
		if (installed) return;
		URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new UpdateSite() : null);
		installed = true;
	}

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		Matcher address = ADDRESS.matcher(url.toString());
		File file = !address.matches() ? null
				: new File(System.getProperty("update-site", "update-site"), address.group(1) != null ? address.group(1) + ".json" : address.group(2) + ".jar");
		if (file == null || !file.exists()) throw new UnknownHostException(url.getHost());
		return file.toURI().toURL().openConnection();
	}
}
