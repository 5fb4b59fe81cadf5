package app.oraleval.session;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.EngineException;
import app.OfflineResults;
import app.listener.EventListener;
import app.listener.ThreadController;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;
import au.com.ds.ef.Transition;

import java.util.HashMap;

import net.sourceforge.lame.Lame;

/**
 * Feeds events from the voice source and engines into one ResultState. It also picks the route a
 * new session starts on from the static fallback state left by earlier sessions.
 */
public class Arbitrator implements EventListener<Arbitrator.ExternalEvent> {
    public static final String ERROR_KEY="error";
    public static final String REASON_KEY="reason";
    public static final String RESULT_KEY="result";
    public static final String URL_KEY="url";
    public static final String DNS_KEY="dns";
    public static final String PORT_KEY="port";
    public static final String AUDIO_SESSION_ID_KEY="audioSessionId";
    public static final String VOICE_DATA_KEY="voiceData";
    public static final String ONLINE_RESULT_URL_KEY="online_result_url";

    public static Arbitrator instance;
    public static final String TAG="Arbitrator";
    public static final int FLAG_ONE = 0x0001;
    public static final int FLAG_TWO = 0x0002;
    /**
     * These fields are static, so the fallback choice outlives this EventBus and steers the next
     * constructor.
     */
    public static long fallbackSwitchTime;
    public static String backupIp;
    /**
     * 900 s × 10^9 gives 9×10^11 ns. The L literal keeps the product in long, since it exceeds
     * int's 2,147,483,647.
     */
    public static final long FALLBACK_TIMEOUT_NANOS = 900 * 1000000000L; // use backup when a failure occurs, use for 15 minutes, and then use original mode again
    public static BackupMode backupMode = BackupMode.fsPriv;
    public static int unusedCounter =0;

    public ThreadController session;
    public Handler handler;
    public Arbitrator(final ThreadController session) {

        Log.i(TAG,"new "+ Arbitrator.class.getSimpleName()+"@ t" + Thread.currentThread().getId());
        // instance is static and overwritten by each new EventBus, so it always refers to the
        // latest one.
        instance =this;
        this.session = session;
        new AudioStore();
        new VoiceSource(session, session.getOptions().getInputStream(),session.getOptions().isHttpMode());

        handler = session.createHandler(Arbitrator.class.getSimpleName(),new ArbitratorHandler(this));
        state = new ResultState(session.getOptions().isMp3Enabled());
        BufferedLog.current.debug(TAG,"current nanoTime:"+ System.nanoTime());
        // The branch order sets precedence. Configured HTTP mode comes first, then a user address
        // (non-empty name and priority > 0), then private-only, then offline. Only after those are
        // the remembered backup modes consulted, and the last branch builds the full fallback
        // chain.
        if(session.getOptions().isHttpMode()) {
            stateMachine = FlowBuilder.from(ArbitratorState.httpRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped)
                                            ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else if((!TextUtils.isEmpty(session.getName()))&&session.getPriority()>0) {
            BufferedLog.current.debug(TAG,"using user specified addr "+session.getName()+":"+session.getPriority());
            stateMachine = FlowBuilder.from(ArbitratorState.privRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.privDNSErr).finish(ArbitratorState.stopped)
                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).finish(ArbitratorState.stopped)
                    ,FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.privDNSErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else if(session.getOptions().isPrivOnly()) {
            // Private-only forces offline off, which also skips the offline block in onEvent.
            if(session.getOptions().isOfflineEnabled()){
                session.getOptions().setOfflineEnabled(false);
            }
            stateMachine = FlowBuilder.from(ArbitratorState.privRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.privDNSErr).finish(ArbitratorState.stopped)
                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).finish(ArbitratorState.stopped)
                    ,FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.privDNSErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else if(session.getOptions().isOfflineEnabled()) {
            stateMachine = FlowBuilder.from(ArbitratorState.privAndOfflineRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.gotResult).finish(ArbitratorState.stopped),
                                    FlowBuilder.on(ArbitratorTrigger.offlineAndOnlineAllError).finish(ArbitratorState.stopped),
                                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.gotResult).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.offlineAndOnlineAllError).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else if((backupMode.equals(BackupMode.fsHttp)
                        &&(System.nanoTime()-fallbackSwitchTime < FALLBACK_TIMEOUT_NANOS))
        ) { // recently using http backup
            // Reached only if backupMode is fsHttp and less than 900 s have passed since
            // fallbackSwitchTime.
            BufferedLog.current.debug(TAG,"using http backup");
            stateMachine = FlowBuilder.from(ArbitratorState.httpRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else if((backupMode.equals(BackupMode.fsPriv2)
                        &&(System.nanoTime()-fallbackSwitchTime < FALLBACK_TIMEOUT_NANOS))
        ) { // recently using fsPriv2 backup
            // Starts in privRunning_ip_port2 with the backupIp saved from the last private result
            // whose PORT_KEY was not TRUE.
            BufferedLog.current.debug(TAG,"using ip and backup port "+backupIp+":"+80);
            stateMachine = FlowBuilder.from(ArbitratorState.privRunning_ip_port2).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.contentError).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.privErr2).to(ArbitratorState.httpRunning)
                            .transit(
                                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                                            .transit(FlowBuilder.on(ArbitratorTrigger.contentError).finish(ArbitratorState.stopped)
                                                    ,FlowBuilder.on(ArbitratorTrigger.privErr2).to(ArbitratorState.httpRunning)
                                                    ,FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped)
                                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)
                                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                                    FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped),
                                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }else{
            // No recent backup applies, so the shared fallback state is cleared before the full
            // chain is built.
            backupMode = BackupMode.fsPriv;
            fallbackSwitchTime = 0;
            backupIp = null;
            BufferedLog.current.debug(TAG,"using full backup");
            stateMachine = FlowBuilder.from(ArbitratorState.privRunning).transit(new Transition[]{
                    FlowBuilder.on(ArbitratorTrigger.contentError).finish(ArbitratorState.stopped),
                    FlowBuilder.on(ArbitratorTrigger.privDNSErr).to(ArbitratorState.privRunning_ip_port2)
                            .transit(//DNS检测
                                    FlowBuilder.on(ArbitratorTrigger.contentError).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privErr2).to(ArbitratorState.httpRunning)
                                            .transit(FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                                                    ,FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped)
                                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
                                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped))
                                    ,FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                                    ,FlowBuilder.on(ArbitratorTrigger.privDNSErr).to(ArbitratorState.httpRunning)
                                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).to(ArbitratorState.httpRunning)
                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.privConnErr).to(ArbitratorState.privRunning_ip_port2),//Conn检测
                    FlowBuilder.on(ArbitratorTrigger.privErr).to(ArbitratorState.httpRunning),
                    FlowBuilder.on(ArbitratorTrigger.stop).to(ArbitratorState.waittingResult)
                            .transit(FlowBuilder.on(ArbitratorTrigger.contentError).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.privConnErr).to(ArbitratorState.privRunning_ip_port2)
                                    ,FlowBuilder.on(ArbitratorTrigger.privDNSErr).to(ArbitratorState.privRunning_ip_port2)
                                    ,FlowBuilder.on(ArbitratorTrigger.privErr).to(ArbitratorState.privRunning_ip_port2)
                                    ,FlowBuilder.on(ArbitratorTrigger.privErr2).to(ArbitratorState.httpRunning)
                                    ,FlowBuilder.on(ArbitratorTrigger.httpErr).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.gotOnlineResult).finish(ArbitratorState.stopped)
                                    ,FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)),
                    FlowBuilder.on(ArbitratorTrigger.voiceError).finish(ArbitratorState.stopped)
            });
        }

        // Actions are attached for every RunState whichever table was built above, so all tables
        // share one set of actions.
        stateMachine.whenEnter(ArbitratorState.privRunning,new ConnectDefaultAction(this, session));
        stateMachine.whenEnter(ArbitratorState.privRunning_ip_port2,new SwitchToIpPort2Action(this, session));
        stateMachine.whenEnter(ArbitratorState.httpRunning, new SwitchToHttpAction(this, session));
        stateMachine.whenEnter(ArbitratorState.waittingResult, new WaitResultAction(this));
        stateMachine.whenEnter(ArbitratorState.privAndOfflineRunning, new ConnectPrivateAction(this, session));
        stateMachine.whenEnter(ArbitratorState.stopped, new StoppedAction(this,session));
        stateMachine.start(true, state);
    }

    @Override
    public void quit(){}//nothing to do

    /**
     * A true result makes onEvent raise contentError instead of privErr or privErr2. Unknown_word
     * always counts; Server errors count only for the four codes listed.
     */
    public static boolean isIgnorableError(final EngineException exception) {
        if(exception.type.equals(EngineException.ErrorType.Unknown_word)) {
            return true;
        }else if(exception.type.equals(EngineException.ErrorType.Server)&&(exception.code==57351)){
            return true;
        }else if(exception.type.equals(EngineException.ErrorType.Server)&&(exception.code==65527)) {
            return true;
        }else if(exception.type.equals(EngineException.ErrorType.Server)&&(exception.code==8195)) {
            return true;
        }else if(exception.type.equals(EngineException.ErrorType.Server)&&(exception.code==57352)) {
            return true;
        }
        return false;
    }

    @Override
    public void onEvent(ExternalEvent opcode, HashMap<String, Object> map) {
        // cancelled is set by exCancel, after which every event, including late results, is
        // dropped.
        if(cancelled){
            BufferedLog.current.info(TAG,"ignore external event:"+opcode);
            return;
        }else{
            BufferedLog.current.info(TAG,"to handle external event:"+opcode+"@"+ state.getState());
        }
        boolean isHandleFurther = false;
        // With offline enabled, private errors, offline errors and offline results set
        // isHandleFurther, and a private result returns, so none of them reach the switch.
        // gotResult fires as soon as one side has a result while the other has failed.
        if(session.getOptions().isOfflineEnabled()){

            if(opcode.equals(ExternalEvent.exOnlinePrivError_other)
                    || opcode.equals(ExternalEvent.exOnlinePrivError_dns)
                    || opcode.equals(ExternalEvent.exOnlinePrivError_conn)) {
                state.setOnlineError((EngineException) map.get(ERROR_KEY));

                if(state.getOfflineResult()!=null) {
                    state.safeTrigger(ArbitratorTrigger.gotResult);
                }
                isHandleFurther = true;
            }

            if(opcode.equals(ExternalEvent.exOfflineError)) {
                state.setOfflineError((OfflineResults.ErrorCode) map.get(ERROR_KEY));
                isHandleFurther = true;
            }

            // This check runs after either error may have been recorded, so whichever failure
            // arrives second raises offlineAndOnlineAllError and nothing more is done for it.
            if(state.getOnlineError()!=null&& state.getOfflineError()!=null) {
                state.safeTrigger(ArbitratorTrigger.offlineAndOnlineAllError);
                return;
            }

            // In this mode a private result returns here, so backupMode and fallbackSwitchTime
            // stay unchanged.
            if(opcode.equals(ExternalEvent.exOnlinePrivResult)) {
                state.setOnlineResult((String) map.get(RESULT_KEY));
                state.setOnlineUrl((String) map.get(URL_KEY));
                state.safeTrigger(ArbitratorTrigger.gotResult);
                return;
            }

            if(opcode.equals(ExternalEvent.exOfflineResult)) {
                state.setOfflineResult((String) map.get(RESULT_KEY));
                isHandleFurther = true;

                if(state.getOnlineError()!=null) {
                    state.safeTrigger(ArbitratorTrigger.gotResult);
                }

            }
        }



        // Only private errors whose PORT_KEY is not TRUE are handled here. They raise contentError
        // or privErr2 and then return, so the switch below sees private errors only when PORT_KEY
        // is TRUE.
        if(opcode.equals(ExternalEvent.exOnlinePrivError_dns)
                ||opcode.equals(ExternalEvent.exOnlinePrivError_conn)
                ||opcode.equals(ExternalEvent.exOnlinePrivError_other)
        ) {
            if(!Boolean.TRUE.equals(map.get(PORT_KEY))) {
                state.setOnlineError((EngineException) map.get(ERROR_KEY));
                if(isIgnorableError(state.getOnlineError())){
                    state.safeTrigger(ArbitratorTrigger.contentError);
                }else{
                    state.safeTrigger(ArbitratorTrigger.privErr2);
                }

                isHandleFurther = true;
            }
        }
        if(isHandleFurther) {
            return;
        }
        switch (opcode) {
            // The encoder is flushed before falling through to exStop, so trailing MP3 bytes are
            // written before the stop trigger. flushMp3 also closes the encoder. In configured
            // HTTP mode no flush happens.
            case exVoiceSourceEnd:
                session.getState().stop();
                if(session.getOptions().isMp3Enabled()&&!session.getOptions().isHttpMode()) {
                    byte[] remain = state.flushMp3();
                    if(remain!=null && remain.length>0) {
                        session.getState().write(session,remain,0,remain.length);
                    }
                }
                // Without a REASON_KEY the stop reason keeps its UserAction default.
                if(map!=null&&map.get(REASON_KEY)!=null) {
                    state.setStopReason((OfflineResults.StopReason) map.get(REASON_KEY));
                }
                //no break
            case exStop:
                state.needResult(true);
                state.safeTrigger(ArbitratorTrigger.stop);
                break;
            // Reached only when offline is disabled and PORT_KEY is TRUE; every other private
            // error returned above.
            case exOnlinePrivError_dns:
                state.setOnlineError((EngineException) map.get(ERROR_KEY));
                state.safeTrigger(ArbitratorTrigger.privDNSErr);
                break;
            case exOnlinePrivError_conn:
                // Only the conn error records the socket address from DNS_KEY.
                state.setLastSocketAddr((String)map.get(DNS_KEY));
                state.setOnlineError((EngineException) map.get(ERROR_KEY));
                state.safeTrigger(ArbitratorTrigger.privConnErr);
                break;
            case exOnlinePrivError_other:
                state.setOnlineError((EngineException) map.get(ERROR_KEY));

                if(isIgnorableError(state.getOnlineError())){
                    state.safeTrigger(ArbitratorTrigger.contentError);
                }else{
                    state.safeTrigger(ArbitratorTrigger.privErr);
                }
                break;
            case exVoiceData:
                byte[] buf = (byte[]) map.get(VOICE_DATA_KEY);
                // The audio session is started once per EventBus, on the first voice chunk, so
                // AUDIO_SESSION_ID_KEY must hold an Integer at that point.
                if(!audioSessionStarted) {
                    session.getState().startAudio(session, (int)map.get(AUDIO_SESSION_ID_KEY));
                    audioSessionStarted=true;
                }
                // PCM is stored only when offline is enabled. Opus storage happens for every
                // chunk.
                if(session.getOptions().isOfflineEnabled())
                    AudioStore.instance.pcmStore.write(buf);
                AudioStore.instance.opusStore.write(buf, session);

                // The encoder may return nothing for a chunk, so an empty result is not written.
                // Volume below is always taken from the raw PCM.
                if(state._hasMp3) {

                    byte[] mp3 = state.getMp3(buf);
                    
                    if(mp3!=null && mp3.length>0) {
                        session.getState().write(session,mp3,0,mp3.length);
                    }
                }else {
                    session.getState().write(session,buf,0,buf.length);
                }
                if(session.getOptions().isVolumeEnabled()) {
                    session.getState().setVolume(session, computeVolumeLevel(buf, buf.length));
                }
                break;
            case exOpusData:
                byte[] ogg = (byte[]) map.get(VOICE_DATA_KEY);
                AudioStore.instance.opusStore.frames.add(ogg);
                break;
            // Reached only when offline is disabled, since the offline block returns for these
            // events.
            case exOfflineResult:
                state.safeTrigger(ArbitratorTrigger.gotOfflineResult);
                break;
            case exOfflineError:
                state.safeTrigger(ArbitratorTrigger.offlineErr);
                break;
            // Resetting to fsPriv sends the next EventBus to the constructor's last branch instead
            // of the HTTP one.
            case exOnlineHttpError:
                state.setOnlineError((EngineException) map.get(ERROR_KEY));
                state.safeTrigger(ArbitratorTrigger.httpErr);
                backupMode = BackupMode.fsPriv;
                backupIp=null;
                break;
            case exVoiceSourceError:
                session.getState().stop();
                state.setOnlineError((EngineException) map.get(ERROR_KEY));
                state.safeTrigger(ArbitratorTrigger.voiceError);

                break;
            // A result with PORT_KEY TRUE restores fsPriv. Any other private result records
            // fsPriv2 and the DNS_KEY address, so while the window lasts the next EventBus starts
            // in privRunning_ip_port2.
            case exOnlinePrivResult:
                if(Boolean.TRUE.equals(map.get(PORT_KEY))) {
                    backupMode = BackupMode.fsPriv;
                }else {
                    backupMode = BackupMode.fsPriv2;
                    backupIp=(String)map.get(DNS_KEY);
                    // fallbackSwitchTime is set only on the first switch, so further backup
                    // results do not extend the 15-minute window. The constructor's last branch
                    // clears it back to 0.
                    if(fallbackSwitchTime == 0) {
                        fallbackSwitchTime = System.nanoTime();
                        BufferedLog.current.debug(TAG,"switch 2 backup at "+fallbackSwitchTime);
                    }
                }

                state.setOnlineResult((String)map.get(RESULT_KEY));
                state.setOnlineUrl((String)map.get(URL_KEY));
                state.setOnlineResultURL((String)map.get(ONLINE_RESULT_URL_KEY));
                state.safeTrigger(ArbitratorTrigger.gotOnlineResult);
                break;
            // Outside configured HTTP mode, an HTTP result makes later sessions start in
            // httpRunning while the window lasts.
            case exOnlineHttpResult:
                if(!session.getOptions().isHttpMode()) {
                    backupMode = BackupMode.fsHttp;
                    backupIp=null;
                    if(fallbackSwitchTime == 0) {
                        fallbackSwitchTime = System.nanoTime();
                        BufferedLog.current.debug(TAG,"switch 2 backup at "+fallbackSwitchTime);
                    }
                }
                state.setOnlineResult((String)map.get(RESULT_KEY));
                state.setOnlineUrl((String)map.get(URL_KEY));
                state.safeTrigger(ArbitratorTrigger.gotOnlineResult);
                break;
            case exCancel:
                // cancelled is set first so events arriving during teardown are ignored. The
                // engines' static instances are nulled, so reqResult skips them afterwards.
                cancelled = true;
                VoiceSource.current.quit();
                VoiceSource.current = null;
                EngineException en = state.getOnlineError();
                OfflineResults.ErrorCode re = state.getOfflineError();
                String result = state.getOnlineResult();
                String res = state.getOfflineResult();
                OfflineResults.StopReason sr = state.getStopReason();
                String url = state.getOnlineUrl();
                if(OnlineHttpEngine.instance!=null) {
                    OnlineHttpEngine.instance.quit();
                    OnlineHttpEngine.instance =null;
                }
                if(OnlinePrivEngine.instance!=null) {
                    OnlinePrivEngine.instance.quit();
                    OnlinePrivEngine.instance =null;
                }
                if(OfflineEngine.instance!=null) {
                    OfflineEngine.instance.quit();
                    OfflineEngine.instance =null;
                }
                AudioStore.instance.release();
                AudioStore.instance=null;
                OfflineResults.ResultCallback o = session.getState();
                // The Output captured above is handed to a new thread, after the engines and
                // AudioStore have been released.
                Thread t = new Thread(new CancelTask(this,o));
                t.start();
                break;
            default:
                BufferedLog.current.error(TAG,"unhandled event:"+opcode);
        }
    }

    /**
     * Returns a 0–100 level from 16-bit little-endian PCM. ex_2 − ex² is raised to the 0.2 power
     * and doubled: 100,000 gives 10, so level 20. Level 100 needs 50^5 = 312,500,000 or more.
     */
    public static int computeVolumeLevel(final byte[] buffer,final int length) {
        float ex = 0;   //平均值
        float ex_2 = 0; //平方和的平均值
        // An odd trailing byte is skipped.
        for (int i = 0; i < length; i+=2) {
            //两个byte变成一个short
            if(i+1>=length)
                break;
            // The low byte is masked so its sign does not spread. Bytes 0x34, 0x12 give 0x1234 =
            // 4660; bytes 0xFF, 0xFF give −1.
            short audioSample = (short) ((0xFF & (int) buffer[i]) | (0xFF00 & (((int) buffer[i+1]) << 8)));

            ex += audioSample;
            // The product is an int, and 32,768² = 1,073,741,824 still fits.
            ex_2 += audioSample * audioSample;
        }
        // Zero length gives 0/0 = NaN, and (int) of NaN is 0, so an empty buffer reports level 0.
        ex /= length / 2;
        ex_2 /= length / 2;

        //0.2次方，原值很小需要放大
        double tmp = Math.pow(ex_2 - ex * ex, 0.2f);
        int result =  (int) (tmp * 2);

        if (result < 0) {
            result = 0;
        }

        if(result > 100)  {
            result = 100;
        }
        return result;
    }

    public boolean cancelled = false;
    public boolean audioSessionStarted = false;
    public enum ArbitratorState implements StateEnum {
        privRunning,privRunning_ip_port2, httpRunning, waittingResult,privAndOfflineRunning,stopped
    }

    enum ArbitratorTrigger implements EventEnum {
        stop, privDNSErr,privConnErr,privErr,contentError,privErr2, httpErr, gotOnlineResult,
        gotOfflineResult, gotResult,
        offlineErr,
        offlineAndOnlineAllError,
        voiceError
    }

    /**
     * Holds one session's outcome: the errors and results from each route, the stop reason and the
     * MP3 encoder state.
     */
    static class ResultState extends StatefulContext {
        public EngineException onPrivError;
        public OfflineResults.ErrorCode _offlineError;
        public String onlineResult;
        public String _offlineResult;
        public String onlineResultURL;
        public String onlineUrl;
        public OfflineResults.StopReason _stopReason=OfflineResults.StopReason.UserAction;

        public boolean _needResult;

        /**
         * One 10,240-byte buffer is reused by every encode and flush. The results are copied out
         * so the next chunk cannot overwrite what a caller holds.
         */
        public final byte[] _mp3OutputBuf = new byte[10240];
        public boolean _hasMp3;
        public String lastSocketAddr;
        /**
         * A non-zero return from initializeEncoder leaves _hasMp3 false.
         */
        public ResultState(boolean supportMp3) {
            super("cArbitrator");
            if(supportMp3) {
                _hasMp3 = supportMp3;
                int ret = Lame.initializeEncoder(16000, 1);
                if(ret!=0) {
                    BufferedLog.current.error(TAG,"can not initialize mp3 encoder. give up, use pcm instead");
                    _hasMp3 = false;
                }
            }

        }
        public boolean isNeedResult(){
            return _needResult;
        }

        public void needResult(boolean needResult) {
            _needResult = needResult;
        }

        public String getOnlineUrl() {
            return onlineUrl;
        }

        public void setOnlineUrl(String url) {
            this.onlineUrl=url;
        }

        public void setOnlineResultURL(String url) {
            this.onlineResultURL = url;
        }

        public String getOnlineResultURL(){return onlineResultURL;}
        public String getOfflineResult() {
            return _offlineResult;
        }

        public void setOfflineResult(String result) {
            this._offlineResult=result;
        }

        public OfflineResults.ErrorCode getOfflineError() {
            return _offlineError;
        }

        public void setOfflineError(OfflineResults.ErrorCode err) {
            this._offlineError=err;
        }

        public OfflineResults.StopReason getStopReason() {
            return _stopReason;
        }

        public void setStopReason(OfflineResults.StopReason reason) {
            this._stopReason=reason;
        }

        public String getOnlineResult() {
            return onlineResult;
        }

        public void setOnlineResult(String onlineResult) {
            this.onlineResult = onlineResult;
        }

        public void setLastSocketAddr(String dns) {
            this.lastSocketAddr = dns;
        }
        public String getLastSocketAddr(){
            return lastSocketAddr;
        }
        public void setOnlineError(EngineException onlinePrivError) {
            this.onPrivError = onlinePrivError;
        }
        public EngineException getOnlineError() {
            return onPrivError;
        }

        public byte[] getMp3(byte[] buf) {
            // nSamples counts 16-bit samples: a 640-byte chunk gives 320, and an odd last byte is
            // dropped.
            int nSamples = buf.length / 2;
            int numEncodedBytes = Lame.encode(buf, buf, nSamples, _mp3OutputBuf, _mp3OutputBuf.length);
            // A negative count yields null, so callers check for both null and empty.
            if(numEncodedBytes<0) {
                BufferedLog.current.error(TAG,"mp3 encoder error:"+numEncodedBytes);
                return null;
            }
            byte[] returnArray = new byte[numEncodedBytes];
            System.arraycopy(_mp3OutputBuf, 0, returnArray, 0, numEncodedBytes);
            return returnArray;
        }

        /**
         * Closes the encoder after flushing, so this must be the last MP3 call of the session. An
         * error yields an empty array, not null.
         */
        public byte[] flushMp3() {
            int numEncodedBytes = Lame.flushEncoder(_mp3OutputBuf, _mp3OutputBuf.length);
            Lame.closeEncoder();
            if(numEncodedBytes<0) {
                BufferedLog.current.error(TAG,"flush mp3 encoder error:"+numEncodedBytes);
                return new byte[0];
            }
            byte[] returnArray = new byte[numEncodedBytes];
            System.arraycopy(_mp3OutputBuf, 0, returnArray, 0, numEncodedBytes);
            return returnArray;
        }

        /**
         * Asks the voice source to stop and each engine still present for its result. Engines
         * cleared by exCancel are skipped.
         */
        public void reqResult() {
            VoiceSource.current.onEvent(VoiceSource.VoiceSourceEvent.stop,null);
            if(OnlineHttpEngine.instance!=null)OnlineHttpEngine.instance.onEvent(OnlineHttpEngine.OnlineHttpCommand.eGetResult,null);
            if(OnlinePrivEngine.instance!=null)OnlinePrivEngine.instance.onEvent(OnlinePrivEngine.ExternalEvent.eGetResult,null);
            if(OfflineEngine.instance!=null)OfflineEngine.instance.onEvent(OfflineEngine.OfflineEvent.eGetResult,null);
            return;
        }

    }
    public ResultState state;

    public EasyFlow<ResultState> stateMachine;
    public static enum ExternalEvent {
        exOnlinePrivError_dns,exOnlinePrivError_conn, exOnlinePrivError_other, exVoiceSourceError, exVoiceSourceEnd, exOnlineHttpError,exOnlineHttpResult,
        exStop, exOnlinePrivResult, exVoiceData, exOfflineResult, exOfflineError, exCancel,exOpusData
    }

    enum BackupMode {
        fsPriv,fsPriv2, fsHttp
    }

}
