package id.draveria.app.playback

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/** Runs while a video plays on the watch screen, so the app keeps playing when the user leaves it for picture-in-picture. */
class DraveriaPlaybackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    companion object {
        /** True from [start] to [stop]: a video plays on the watch screen. */
        @Volatile
        var running = false
            private set

        fun start(context: Context) {
            running = true
            context.startService(Intent(context, DraveriaPlaybackService::class.java))
        }

        fun stop(context: Context) {
            running = false
            context.stopService(Intent(context, DraveriaPlaybackService::class.java))
        }
    }
}
