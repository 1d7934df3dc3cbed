// Stand-in for Flutter's process-text plugin.
package processtext

import android.app.Activity
import android.content.Intent
import channel.MethodResult

interface ProcessTextHandler {
    fun queryTextActions(): Map<String, String>

    fun processTextAction(id: String, text: String, readOnly: Boolean, result: MethodResult)
}

class ProcessTextPlugin(private val activity: Activity) : ProcessTextHandler {
    private val pending = HashMap<Int, MethodResult>()
    private var nextRequestCode = 1

    private fun textActivities() =
        activity.packageManager.queryIntentActivities(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)

    override fun queryTextActions() =
        textActivities().associate { it.activityInfo.name to it.loadLabel(activity.packageManager).toString() }

    override fun processTextAction(id: String, text: String, readOnly: Boolean, result: MethodResult) {
        // The activities are queried afresh on each call; Flutter's plugin instead answers with an
        // error unless queryTextActions ran first.
        val info = textActivities().firstOrNull { it.activityInfo.name == id }?.activityInfo
            ?: return result.error("error", "Text processing activity not found", null)
        val requestCode = nextRequestCode++
        pending[requestCode] = result
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setClassName(info.packageName, info.name).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly)
        activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val result = pending.remove(requestCode) ?: return false
        result.success(if (resultCode == Activity.RESULT_OK) data?.getStringExtra(Intent.EXTRA_PROCESS_TEXT) else null)
        return true
    }
}
