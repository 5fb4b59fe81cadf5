/*
 * Resolves a host name away from the calling thread and stores the address in the socket's address
 * map, which toConnect and resolvedDns read later; failures are only logged.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;

import java.net.InetSocketAddress;

public class DnsResolveTask implements Runnable {
	public final OnlinePrivEngine.PrivSocket socket;
	public final String host;
	public final int port;

	public DnsResolveTask(OnlinePrivEngine.PrivSocket softSocket, String dns, int port) {
		this.socket = softSocket;
		this.host = dns;
		this.port = port;
	}

	@Override
	public void run() {
		try {
			// The InetSocketAddress constructor tries to resolve the name; if resolution fails, an
			// unresolved address is still stored, keyed by the host string.
			this.socket._addr.put(this.host, new InetSocketAddress(this.host, this.port));
		} catch (Exception ex) {
			BufferedLog.current.error(OnlinePrivEngine.TAG, "resolve dns", ex);
		}
	}

}
