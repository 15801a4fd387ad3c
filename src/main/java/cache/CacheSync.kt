/*
 * A single background thread runs the scheduled tasks in the order they were submitted, so two
 * tasks never overlap. Tasks only ever receive the application context, so an activity passed to
 * schedule is not held while its task waits in the queue.
 */
package cache

import android.content.Context
import java.util.concurrent.Executors

/** Runs the cache's upkeep off the main thread, one task after the other. */
object CacheSync {

    /** Work done on the cached content. */
    interface Task {
        fun run(context: Context)
    }

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun schedule(task: Task, context: Context) {
        val appContext = context.applicationContext
        executor.execute { task.run(appContext) }
    }
}
