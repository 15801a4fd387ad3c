package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that returns the input [Intent] when
 * [createIntent] is called and returns an [androidx.activity.result.ActivityResult] from
 * [parseResult]
 */
class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched as given; nothing is copied or added, so any extras or flags
     * must already be set.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * The result code is not checked, so callers must inspect it themselves; the data may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
