// Stand-in for the photo-album server, which can't be had here. It serves the feed that
// Simple_Image reads, one <item> per image file in a folder, and those files; else 404.
// The app reaches it through http.proxyHost=127.0.0.1 and http.proxyPort=<its port>.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class AlbumServer {

	/** Starts serving the images in folder on 127.0.0.1; port 0 takes a free one. */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// Through a proxy the request line holds the whole URL, so only its path counts
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring(1));
			byte[] body = null;
			if (path.equals("/albums/user0001/feed.rss")) {
				body = feed(folder, exchange.getRequestHeaders().getFirst("Host")).getBytes("UTF-8");
			} else if (path.lastIndexOf('/') == 0 && file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	static String feed(File folder, String host) {
		String[] names = folder.list();
		Arrays.sort(names);
		StringBuilder rss = new StringBuilder("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>\n");
		for (String name : names) {
			rss.append("<item><media:content url=\"http://").append(host).append('/').append(name).append("\"/></item>\n");
		}
		return rss.append("</channel></rss>\n").toString();
	}
}
