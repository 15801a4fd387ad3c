package br.com.velrerix.presentation.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import br.com.velrerix.models.player.Audio;
import br.com.velrerix.models.player.MusicPlayer;
import br.com.velrerix.models.player.Player;
import br.com.velrerix.presentation.base.activity.BaseSplashActivity;
import br.com.velrerix.xmission.R;

import c0.NotificationCompat;

import analytics.Logger;

/**
 * Serviço responsável por reproduzir o áudio de alguma mídia.
 */
public class MediaPlayerService extends Service implements Player, Player.Callback {

    public static final String logTag = Logger.makeTag(MediaPlayerService.class);

    /**
     * Exposes no methods; clients that bind only keep the service alive and must reach the player
     * through other means.
     */
    public final Binder binder = new MediaPlayerBinder();

    public Player player;
    public Audio currentAudio;

    public RemoteViews expandedRemoteViews;
    public RemoteViews compactRemoteViews;

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.log(logTag, "Creating player service.");

        // The player is a shared singleton, so state set here survives this service and is seen by
        // any other holder of the instance.
        player = MusicPlayer.getInstance();
        // Registering here means onStarted and onPaused rebuild the foreground notification;
        // STOP_SERVICE unregisters before stopping so the stop does not redraw it.
        player.registerCallback(this);
    }

    /**
     * Cria um canal de notificacao para a plataforma >= Oreo.
     */
    public final void createNotificationChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id must match the one passed to NotificationCompat.Builder in
        // showForegroundNotification, or the notification has no channel on Oreo and later.
        NotificationChannel channel = new NotificationChannel("channel_play_music", "Áudio", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Esse canal é responsável por tocar áudios.");
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        manager.createNotificationChannel(channel);
    }

    /**
     * Constrói a notificação expandida para controle de mídia.
     *
     * @return Notificação expandida montada.
     */
    public final RemoteViews buildExpandedRemoteView() {
        // The RemoteViews is created once and then mutated on every call, so each rebuild
        // overwrites title, author and icon in place.
        if (expandedRemoteViews == null) {
            expandedRemoteViews = new RemoteViews(getPackageName(), R.layout.remote_view_music_player);
        }

        // constrói remote view com informações da mídia que está tocando.
        expandedRemoteViews.setTextViewText(R.id.remote_view_music_player_txt_title, currentAudio.getTitle());
        expandedRemoteViews.setTextViewText(R.id.remote_view_music_player_txt_author, currentAudio.getAuthor());

        // construir o remote view de acordo com o status do player, se está tocando ou nao
        expandedRemoteViews.setOnClickPendingIntent(R.id.remote_view_music_player_layout_close, createServicePendingIntent("br.com.velrerix.xmission.ACTION.STOP_SERVICE"));
        expandedRemoteViews.setOnClickPendingIntent(R.id.remote_view_music_player_layout_play_or_pause, createServicePendingIntent("br.com.velrerix.xmission.ACTION.PLAY_TOGGLE"));

        // The icon shows the action the button will perform: pause while playing, play while
        // stopped.
        if (player.isPlaying()) {
            expandedRemoteViews.setImageViewResource(R.id.remote_view_music_player_img_play_or_pause, R.drawable.ic_pause_black_36dp);
        }
        else {
            expandedRemoteViews.setImageViewResource(R.id.remote_view_music_player_img_play_or_pause, R.drawable.ic_play_arrow_black_36dp);
        }

        return expandedRemoteViews;
    }

    /**
     * Constrói a notificação compacta, para controle de mídia.
     *
     * @return Notificação compacta montada para mostar quando em mídia.
     */
    public final RemoteViews buildCompactRemoteView() {
        // Same reuse rule as the expanded view: created once, refreshed on each call.
        if (compactRemoteViews == null) {
            compactRemoteViews = new RemoteViews(getPackageName(), R.layout.remote_view_music_player_small);
        }

        // Also depends on currentAudio having been set by onStarted.
        compactRemoteViews.setTextViewText(R.id.remote_view_music_player_small_txt_title, currentAudio.getTitle());
        compactRemoteViews.setTextViewText(R.id.remote_view_music_player_small_txt_author, currentAudio.getAuthor());

        // These action strings must match the ones checked in onStartCommand, or the buttons do
        // nothing.
        compactRemoteViews.setOnClickPendingIntent(R.id.remote_view_music_player_small_btn_stop, createServicePendingIntent("br.com.velrerix.xmission.ACTION.STOP_SERVICE"));
        compactRemoteViews.setOnClickPendingIntent(R.id.remote_view_music_player_small_btn_play_or_pause, createServicePendingIntent("br.com.velrerix.xmission.ACTION.PLAY_TOGGLE"));

        if (player.isPlaying()) {
            compactRemoteViews.setImageViewResource(R.id.remote_view_music_player_small_img_play_or_pause, R.drawable.ic_pause_black_24dp);
        }
        else {
            compactRemoteViews.setImageViewResource(R.id.remote_view_music_player_small_img_play_or_pause, R.drawable.ic_play_arrow_black_24dp);
        }

        return compactRemoteViews;
    }

    /**
     * Constrói uma PendingIntent para o serviço.
     *
     * @param action Ação a ser executada pela Intent.
     *
     * @return PendingIntent construída.
     */
    public final PendingIntent createServicePendingIntent(String action) {
        // constroi a intent.
        Intent intent = new Intent(this, MediaPlayerService.class);
        intent.setAction(action);

        // constrói um pending intent a partir da intent gerada.
        return PendingIntent.getService(this, 0, intent, 0);
    }

    /**
     * Cria e/ou atualiza a notificação em foreground, para que o serviço não seja morto
     * quando tocando áudios.
     */
    public final void showForegroundNotification() {
        // crie a intent de acordo com a Activity que deve ser aberta quando o usuário clicar na notificação
        Intent activityIntent = new Intent(this, BaseSplashActivity.class);

        // Request code 0 and no flags, so a repeated call returns the same PendingIntent rather
        // than a new one.
        PendingIntent activityPendingIntent = PendingIntent.getActivity(this, 0, activityIntent, 0);

        // Channels exist only from Oreo; on older platforms the channel id given to the builder is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // cria a notificação e a transforma em foreground.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_play_music")
                .K(R.drawable.ic_music_note_white_24dp)
                .S(System.currentTimeMillis())
                .q(activityPendingIntent)
                .u(buildCompactRemoteView())
                .t(buildExpandedRemoteView())
                .H(2)
                .F(true);

        // Both remote views are rebuilt before this point, so the notification reflects the
        // current play state.
        Notification notification = builder.c();

        // Fixed id 1, so each call replaces the same notification instead of stacking new ones.
        startForeground(1, notification);
    }

    //region Player methods.

    @Override
    public Audio getCurrentAudio() {
        // teria que fazer esse null check? esse método não deveria ser utilizado caso o player não estivesse criado
        // ou registrado.
        return player != null ? player.getCurrentAudio() : null;
    }

    @Override
    public int getDuration() {
        // Unlike getCurrentAudio and stop, these delegates assume onCreate has already assigned
        // the player.
        return player.getDuration();
    }

    @Override
    public int getProgress() {
        return player.getProgress();
    }

    @Override
    public void change(Audio audio) {
        player.change(audio);
    }

    @Override
    public void changeToDisk(Audio audio) {
        player.changeToDisk(audio);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void prepare(Audio audio) {
        player.prepare(audio);
    }

    @Override
    public boolean isPlaying(Audio audio) {
        return player.isPlaying(audio);
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public boolean pause() {
        return player.pause();
    }

    @Override
    public boolean stop() {
        // Null-safe, returning false when no player is assigned.
        return player != null && player.stop();
    }

    @Override
    public void registerCallback(Callback callback) {
        player.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        player.unregisterCallback(callback);
    }

    @Override
    public void releasePlayer() {
        player.releasePlayer();
    }

    //endregion

    //region Player.Callback methods

    @Override
    public void onStarted(Audio audio) {
        // Must be stored before the notification is built, since both remote views read its title
        // and author.
        currentAudio = audio;
        showForegroundNotification();
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onPaused() {
        // Rebuilding on pause swaps the button icon back to play and keeps the service in the
        // foreground.
        showForegroundNotification();
    }

    @Override
    public void onPrepareStatusChange(boolean prepared) {
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    //endregion

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // caso a intenção seja nula, não existe um handler para ela.
        if (intent != null) {
            String action = intent.getAction();

            // Reached through the notification buttons; each tap toggles using the player's
            // current state.
            if ("br.com.velrerix.xmission.ACTION.PLAY_TOGGLE".equals(action)) {
                if (player.isPlaying()) {
                    player.pause();
                }
                else {
                    player.play();
                }
            } else if ("br.com.velrerix.xmission.ACTION.STOP_SERVICE".equals(action)) {
                // Unregister first, so the stop does not trigger callbacks that would recreate the
                // notification being removed.
                player.unregisterCallback(this);
                player.stop();
                // Passing true also removes the notification before the service ends itself.
                stopForeground(true);
                stopSelf();
            }
        }

        // tenha em mente que o onStartCommand será chamado à cada chamada de startService();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(logTag, "Destroying player service.");
        // Releases the shared singleton player, which affects any other holder of the same
        // instance.
        player.releasePlayer();
    }

    //region Classes de suporte

    /**
     * Binder para o serviço.
     */
    public class MediaPlayerBinder extends Binder {
    }

    //endregion
}
