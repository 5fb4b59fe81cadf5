/*
 * Drives one online evaluation session over a non-blocking TCP channel with an EasyFlow state
 * machine: dnsing, connecting, starting, sendingVoice and gettingResult, then stopped on success
 * or on any failure event. The engine owns the Handler and the flow, and the nested PrivSocket is
 * the flow context. PrivSocket holds the channel, the resolved addresses, partial read and write
 * buffers, timeouts and the result. State-entry handlers post Handler messages, and
 * PrivMessageHandler processes them. External callers reach the session only through onEvent,
 * which acts on eGetResult alone, and through quit, which closes the channel.
 */
package app.oraleval.session;

import android.os.Handler;
import android.util.Log;

import app.EngineException;
import app.frame.Entry;
import app.frame.Frame;
import app.listener.EventListener;
import app.listener.ThreadController;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import com.unisound.edu.oraleval.sdk.sep15.privprotocol.Response;
import com.unisound.edu.oraleval.sdk.sep15.utils.SDKErrorException;
import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;
import au.com.ds.ef.Transition;
import au.com.ds.ef.EventEnum;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class OnlinePrivEngine implements EventListener<OnlinePrivEngine.ExternalEvent> {

	/**
	 * Every constructor call assigns this, so it refers to the most recently built engine.
	 */
	public static OnlinePrivEngine instance;
	public static final String TAG = "OnlinePriv";
	public static final int ERROR_CODE_GENERIC = -1;
	public static final int ERROR_SHORT_WRITE = -2;
	public static final int ERROR_SEND_VOICE = -3;
	public static final int ERROR_STOP = -4;
	public static final int ERROR_READ_RESPONSE = -5;
	public static final int ERROR_READ_STOP_RESPONSE = -6;
	/**
	 * Message codes for the engine's Handler. The state handlers post the same values as literals:
	 * 6 for MSG_SEND_DELAY, 7 for MSG_STOP_CHECK and 5 for MSG_RESULT_TICK.
	 */
	public static final int MSG_CONNECT_CHECK = 2;
	public static final int MSG_POLL = 1;
	public static final int MSG_RESULT_TICK = 5;
	public static final int MSG_SEND_DELAY = 6;
	public static final int MSG_SEND_TICK = 4;
	public static final int MSG_START_CHECK = 3;
	public static final int MSG_STOP_CHECK = 7;
	public static final int SEND_BLOCK_MS = 50;
	public static final int TICK_MS = 100;
	public final static int STOP_DELAY_MS = 200;
	public final static int SEND_DELAY_MS = 350;
	public final static int START_TIMEOUT_MS = 1000;
	public final static int START_TIMEOUT_STEP_MS = 500;
	public final static int STOP_TIMEOUT_STEP_MS = 1000;

	public boolean asyncRecog = false;
	/**
	 * onEvent converts connectTicks to milliseconds by multiplying it by TICK_MS.
	 */
	public int connectTicks = 0;
	public String host;
	public Handler handler;
	public int port;
	/**
	 * Set by quit and by StoppedHandler; once it is true, onEvent drops every external event.
	 */
	public boolean quitting = false;
	public int resultTicks = 0;
	public int sendTicks = 0;
	public PrivSocket socket;
	public int stopTicks = 0;
	public EasyFlow<PrivSocket> stateMachine;

	public OnlinePrivEngine(ThreadController threadController, String host, int port) {
		Log.i(TAG, "new " + OnlinePrivEngine.class.getSimpleName() + "@ t" + Thread.currentThread().getId());
		this.host = host;
		this.port = port;
		this.asyncRecog = threadController.getOptions().isAsyncRecog();
		instance = this;
		// Messages that the state handlers post are processed by PrivMessageHandler, on a handler
		// that the ThreadController creates.
		this.handler = threadController.createHandler(OnlinePrivEngine.class.getSimpleName(), new PrivMessageHandler(this, port, threadController));
		try {
			this.socket = new PrivSocket(this.host, this.port);
			this.socket.setIsAsyncRecog(this.asyncRecog);
			this.socket.setSocket_timeout(threadController.getOptions().getSocketTimeout());
		} catch (Exception ex) {
			EngineException e = new EngineException(EngineException.ErrorType.Device, -1003, ex);
			Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlinePrivError_other, ByteUtils.toMap(e, "error"));
			return;
		}
		// Each success event moves the flow one state forward. Each failure event, and also
		// gotResult, finishes in stopped, so StoppedHandler runs however the session ends.
		this.stateMachine = FlowBuilder.from(SessionState.dnsing).transit(new Transition[]{
				FlowBuilder.on(SocketEvent.dnsOK).to(SessionState.connecting).transit(FlowBuilder.on(SocketEvent.connectOK).to(SessionState.starting).transit(FlowBuilder.on(SocketEvent.startOK).to(SessionState.sendingVoice).transit(FlowBuilder.on(SocketEvent.getResult).to(SessionState.gettingResult).transit(FlowBuilder.on(SocketEvent.gotResult).finish(SessionState.stopped), FlowBuilder.on(SocketEvent.getResultFailed).finish(SessionState.stopped)), FlowBuilder.on(SocketEvent.sendVoiceFailed).finish(SessionState.stopped)), FlowBuilder.on(SocketEvent.startFailed).finish(SessionState.stopped)),
				FlowBuilder.on(SocketEvent.connectFailed).finish(SessionState.stopped)),
				FlowBuilder.on(SocketEvent.dnsFailed).finish(SessionState.stopped)});
		// The entry handlers are registered before start, so the entry into dnsing that start
		// causes already has its action.
		this.stateMachine.whenEnter(SessionState.dnsing, new ResolveDnsAction(this));
		this.stateMachine.whenEnter(SessionState.connecting, new ConnectAction(this));
		this.stateMachine.whenEnter(SessionState.starting, new StartAction(this, threadController));
		this.stateMachine.whenEnter(SessionState.sendingVoice, new SendingVoiceHandler(this));
		this.stateMachine.whenEnter(SessionState.gettingResult, new GettingResultHandler(this));
		this.stateMachine.whenEnter(SessionState.stopped, new StoppedHandler(this));

		// Starts the flow with the socket as its context, which enters dnsing.
		this.stateMachine.start(this.socket);
	}

	public static boolean isAsyncRecog(OnlinePrivEngine engine) {
		return engine.asyncRecog;
	}

	public static String getHost(OnlinePrivEngine engine) {
		return engine.host;
	}

	public static int getPort(OnlinePrivEngine engine) {
		return engine.port;
	}

	@Override
	public void quit() {
		this.quitting = true;
		this.socket.deinit();
	}

	@Override
	public void onEvent(ExternalEvent e, HashMap<String, Object> value) {
		// After quitting, events are ignored. In async recognition mode the Arbitrator also gets
		// exCancel with a Network error whose message gives connectTicks times TICK_MS; for
		// example, 12 ticks reads "connect timeout 1200".
		if (this.quitting) {
			BufferedLog.current.info(TAG, "ignore evternal event:" + e);
			if (this.asyncRecog) {
				EngineException exc = new EngineException(EngineException.ErrorType.Network, ERROR_CODE_GENERIC, new RuntimeException("connect timeout " + connectTicks * TICK_MS));
				Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exCancel, ByteUtils.toMap(exc, "error"));
			}
			return;
		}
		BufferedLog.current.info(TAG, "to handle evternal event:" + e);
		// eGetResult marks the result as needed and fires getResult through safeTrigger, which
		// moves sendingVoice to gettingResult; any other value is only logged.
		if (ExternalEvent.eGetResult.equals(e)) {
			this.socket.needResult(true);
			this.socket.safeTrigger(SocketEvent.getResult);
		} else {
			BufferedLog.current.warn(TAG, "unhandled event:" + e);
		}
	}

	/**
	 * Flow context and connection state for one session. Reads and writes can resume across
	 * Handler ticks because the partial buffers and their positions are kept in fields.
	 */
	static class PrivSocket extends StatefulContext {
		public static final String AsyncResult_Code = "AsyncResult_Code";
		/**
		 * Concurrent because DnsResolveTask fills it from its own thread while the engine reads
		 * it; toConnect and resolvedDns use only the first value.
		 */
		public final ConcurrentHashMap<String, InetSocketAddress> _addr = new ConcurrentHashMap(1);
		/**
		 * Matches any string of at least four characters made only of digits and dots, so dotted
		 * IPv4 literals skip the DNS thread.
		 */
		public static Pattern IP4 = Pattern.compile("([0-9.]+){4}");
		public SocketChannel _sc;
		public ByteBuffer _lastRecvBody = null;
		/**
		 * Fixed 8-byte buffer for a response head, filled over several calls by tryFullRead.
		 */
		public ByteBuffer _lastRecvHead = ByteBuffer.wrap(new byte[8]);
		/**
		 * Outgoing packet buffer, paired with a flag that says whether the buffer has been fully
		 * written; a false flag means the rest must be written before anything new is packed.
		 */
		public ByteBuffer _lastSendBB = ByteBuffer.allocate(1200);
		public boolean _lastSendBBDone = true;
		public String _mp3URL;
		public boolean _needResult;
		public int _nextOpusIdx;
		public String _result;
		public String _resultURL;
		public EngineException lastError;
		public int socket_timeout = 0;
		/**
		 * Compared against the tick count passed to isStartTimeout; toStart can raise it but never
		 * lowers it.
		 */
		public int startTimeout = 1000;
		public int stopTimeout;
		public boolean isAsyncRecog = false;

		public PrivSocket(String dns, int p) {
			super("cOnlinePriv");

			// Literal addresses are stored at once, while names are resolved on a new thread, so
			// _addr may still be empty when connecting begins.
			if (IP4.matcher(dns).matches()) {
				this._addr.put(dns, new InetSocketAddress(dns, p));
			} else {
				new Thread(new DnsResolveTask(this, dns, p)).start();
			}
		}

		/**
		 * Writes once and reports whether the buffer is now drained. A write on a non-blocking
		 * channel may take only part of the buffer, and the caller keeps the buffer to finish on a
		 * later tick.
		 */
		public static boolean tryFullWrite(ByteChannel ch, ByteBuffer bb) throws IOException {
			int wrote = ch.write(bb);
			if (wrote > 0) {
				BufferedLog.current.info(OnlinePrivEngine.TAG, "wrote " + wrote + " bytes to network as required " + bb.limit());
			}
			return bb.limit() == bb.position();
		}

		/**
		 * Closes the channel, ignoring any close error, and clears _sc; a second call does
		 * nothing.
		 */
		public void deinit() {
			SocketChannel channel = this._sc;
			if (channel != null) {
				try {
					channel.close();
				} catch (Exception ex) {
				}
				this._sc = null;
			}
		}

		public EngineException getLastError() {
			return this.lastError;
		}

		public String getResult() {
			return this._result;
		}

		public String getResultURL() {
			return this._resultURL;
		}

		public int getSocket_timeout() {
			return this.socket_timeout;
		}

		public String getURL() {
			return this._mp3URL;
		}

		public boolean isAsyncRecog() {
			return this.isAsyncRecog;
		}

		/**
		 * Completes a pending non-blocking connect, returning false while it is still in progress;
		 * toConnect must have set _sc first.
		 */
		public boolean isConnected() throws IOException {
			return this._sc.finishConnect();
		}

		public boolean isNeedResult() {
			return this._needResult;
		}

		/**
		 * The comparison is strictly greater: with startTimeout 1000, a count of 1000 ticks is not
		 * a timeout and 1001 is.
		 */
		public boolean isStartTimeout(int ticks) {
			return ticks > this.startTimeout;
		}

		public boolean isStopTimeout(int ticks) {
			return ticks > this.stopTimeout;
		}

		public void needResult(boolean needResult) {
			this._needResult = needResult;
		}

		/**
		 * Returns the IP text of the first stored address. It returns null when nothing is stored
		 * yet or the address is unresolved, because getAddress then returns null and the resulting
		 * exception is swallowed.
		 */
		public String resolvedDns() {
			String ret = null;
			try {
				if (this._addr.size() > 0) {
					for (InetSocketAddress address : this._addr.values()) {
						ret = address.getAddress().getHostAddress();
						break;
					}
				}
			} catch (Exception ex) {
			}
			return ret;
		}

		public void setIsAsyncRecog(boolean isAsyncRecog) {
			this.isAsyncRecog = isAsyncRecog;
		}

		public void setLastError(EngineException error) {
			this.lastError = error;
		}

		public void setResult(String result) {
			this._result = result;
		}

		public void setResultURL(String result) {
			this._resultURL = result;
		}

		public void setSocket_timeout(int socketTimeout) {
			this.socket_timeout = socketTimeout;
		}

		public void setURL(String url) {
			this._mp3URL = url;
		}

		/**
		 * Marks a write as pending and drops the audio buffer, so the next toStop builds and sends
		 * the stop frame instead of returning early.
		 */
		public void stopSendVoice() {
			this._lastSendBBDone = false;
			this._lastSendBB = null;
		}

		/**
		 * Opens a non-blocking channel and starts connecting to the first stored address; the
		 * connect normally returns before it finishes, so isConnected must be polled. If _addr is
		 * empty, no connect is issued but null is still returned.
		 */
		public EngineException toConnect() {
			try {
				this._sc = SocketChannel.open();
				this._sc.configureBlocking(false);
				for (InetSocketAddress address : this._addr.values()) {
					this._sc.connect(address);
					break;
				}
				return null;
			} catch (Exception ex) {
				return new EngineException(EngineException.ErrorType.Network, ERROR_CODE_GENERIC, ex);
			}
		}

		/**
		 * Reads one response in steps: each call reads what is available into the head, then into
		 * a body sized from the parsed head. Null means either still waiting or fully parsed; only
		 * failures return an error. When the response is complete, both buffers are reset for the
		 * next one.
		 */
		public EngineException toReadStartResponse(Response response) {
			try {
				// Once the head is full, later calls read nothing into it and parse it again
				// before going on with the body.
				if (!tryFullRead(this._sc, this._lastRecvHead))
					return null;
				response.parseHead(this._lastRecvHead.array());
				if (this._lastRecvBody == null) {
					this._lastRecvBody = ByteBuffer.wrap(new byte[response.bodyLength]);
				}
				if (!tryFullRead(this._sc, this._lastRecvBody))
					return null;
				response.parseBody(this._lastRecvBody.array());
				this._lastRecvHead.clear();
				this._lastRecvBody = null;
				return null;
			} catch (Exception ex) {
				return new EngineException(EngineException.ErrorType.Network, ERROR_READ_RESPONSE, ex);
			}
		}

		/**
		 * Reads a response in steps, as toReadStartResponse does, but leaves both buffers as they
		 * are after the body is parsed.
		 */
		public EngineException toReadStopResponse(Response response) {
			try {
				if (!tryFullRead(this._sc, this._lastRecvHead)) {
					return null;
				}
				response.parseHead(this._lastRecvHead.array());
				if (this._lastRecvBody == null) {
					this._lastRecvBody = ByteBuffer.wrap(new byte[response.bodyLength]);
				}
				if (!tryFullRead(this._sc, this._lastRecvBody))
					return null;
				response.parseBody(this._lastRecvBody.array());
				return null;
			} catch (Exception ex) {
				return new EngineException(EngineException.ErrorType.Network, ERROR_READ_STOP_RESPONSE, ex);
			}
		}

		/**
		 * Packs queued opus frames into framed packets in the 1200-byte buffer and sends them. A
		 * partly written packet is finished first. New packets are built only while the previous
		 * one went out completely, so a short write stops the loop until the next call.
		 */
		public EngineException toSendVoice() {

			try {
				if (!this._lastSendBBDone) {
					this._lastSendBBDone = tryFullWrite(this._sc, this._lastSendBB);
				}
				while (this._lastSendBBDone && this._nextOpusIdx < AudioStore.instance.opusStore.size()) {
					this._lastSendBB.clear();
					Frame.writeHeader(this._lastSendBB);
					// Payload room per packet. A frame is added only while it is strictly smaller
					// than the room left: with 400-byte frames, 1182 drops to 782, then to 382,
					// and the third frame waits for the next packet.
					int remain = 1182;
					while (this._nextOpusIdx < AudioStore.instance.opusStore.size()) {
						byte[] opus = AudioStore.instance.opusStore.get(this._nextOpusIdx, AudioStore.StoreType.onlinePriv);
						if (remain <= opus.length)
							break;
						this._lastSendBB.put(opus);
						remain -= opus.length;
						this._nextOpusIdx++;
					}
					Frame.writeFooter(this._lastSendBB);
					Frame.writeLength(this._lastSendBB);
					// Switches the buffer from filling to draining, so the write sends everything
					// from the header to the length field.
					this._lastSendBB.flip();
					this._lastSendBBDone = tryFullWrite(this._sc, this._lastSendBB);
				}
				return null;
			} catch (Exception ex) {
				return new EngineException(EngineException.ErrorType.Network, ERROR_SEND_VOICE, ex);
			}

		}

		/**
		 * Builds the start frame and sends it in one non-blocking write; a short write is reported
		 * as an error and not retried. Afterwards it derives the timeouts from the length of lmId,
		 * which must not be null because it is read outside the try.
		 */
		public EngineException toStart(String apiKey, String digest, String wavURL, String asrsv, String serial, String lmId, String coreType, String appKey, int session_gap_min) {
			Set<Entry> entries = new HashSet<>(10);
			entries.add(new Entry(2, "opus"));
			entries.add(new Entry(19, apiKey));
			entries.add(new Entry(18, digest));

			if (wavURL != null) {
				entries.add(new Entry(12, wavURL));
			} else {
				// Without a wav URL, key 12 is filled with the digest instead.
				entries.add(new Entry(12, digest));
			}

			entries.add(new Entry(29, "1"));
			entries.add(new Entry(24, lmId));
			entries.add(new Entry(25, coreType));
			entries.add(new Entry(28, asrsv));
			entries.add(new Entry(-38, appKey + ":" + String.valueOf(session_gap_min)));
			// Logged before the serial entry is added, so the serial never appears in the log;
			// HashSet iteration makes the log order arbitrary.
			for (Entry en : entries) {
				BufferedLog.current.info(OnlinePrivEngine.TAG, String.format("%x:%s", en.key, en.value));
			}
			entries.add(new Entry(13, serial));

			try {
				byte[] data = new Frame(1, entries).toBytes();
				int wrote = this._sc.write(ByteBuffer.wrap(data));
				if (wrote != data.length) {
					return new EngineException(EngineException.ErrorType.Network, ERROR_SHORT_WRITE, new RuntimeException("short write for start:" + wrote));
				}
			} catch (Exception ex) {
				return new EngineException(EngineException.ErrorType.Network, ERROR_SHORT_WRITE, ex);
			}

			// Adds 500 for each started block of ten characters: a 25-character lmId gives
			// (25+9)/10 = 3, so 1500, which replaces the default 1000.
			int startTimeoutTicks = (lmId.length() + 9) / 10 * 500;
			if (startTimeoutTicks > this.startTimeout) {
				this.startTimeout = startTimeoutTicks;
			}
			// A configured socket timeout overrides the derived value; without one, the same
			// 25-character id gives 3 * 1000 = 3000.
			if (this.socket_timeout != 0) {
				this.stopTimeout = this.socket_timeout;
			} else {
				this.stopTimeout = (lmId.length() + 9) / 10 * 1000;
			}

			return null;

		}

		/**
		 * Returns true once the stop frame is fully written. A done flag that is already true
		 * returns at once, so stopSendVoice must run first. A short write keeps the buffer and
		 * returns false so the write can be retried, and write failures surface as
		 * SDKErrorException.
		 */
		public boolean toStop() throws SDKErrorException {
			if (this._lastSendBBDone) {
				return true;
			}
			try {
				if (this._lastSendBB == null) {
					// The frame type of the stop request depends on async recognition mode.
					int asyncFlag = this.isAsyncRecog ? 224 : 16;
					this._lastSendBB = ByteBuffer.wrap(new Frame(asyncFlag, new HashSet()).toBytes());
				}
				int wrote = this._sc.write(this._lastSendBB);
				if (this._lastSendBB.hasRemaining()) {
					BufferedLog.current.warn(OnlinePrivEngine.TAG, "short wrote for stop:" + wrote);
					this._lastSendBBDone = false;
				} else {
					this._lastSendBBDone = true;
				}
			} catch (Exception ex) {
				throw new SDKErrorException(new EngineException(EngineException.ErrorType.Network, ERROR_STOP, ex));
			}
			return this._lastSendBBDone;
		}

		/**
		 * Same contract as tryFullWrite, but for reads; a read that returns -1 at end of stream
		 * leaves the buffer unfilled and also returns false.
		 */
		public boolean tryFullRead(ByteChannel ch, ByteBuffer bb) throws IOException {
			int read = ch.read(bb);
			if (read > 0) {
				BufferedLog.current.info(OnlinePrivEngine.TAG, "read " + read + " bytes from network");
			}
			return bb.limit() == bb.position();
		}
	}

	/**
	 * onEvent handles only eGetResult.
	 */
	public enum ExternalEvent {
		eGetResult
	}

	public enum SessionState implements StateEnum {
		dnsing,
		connecting,
		starting,
		sendingVoice,
		gettingResult,
		stopped
	}

	public enum SocketEvent implements EventEnum {
		dnsFailed,
		dnsOK,
		connectFailed,
		connectOK,
		startOK,
		startFailed,
		sendVoiceFailed,
		getResult,
		gotResult,
		getResultFailed
	}
}
