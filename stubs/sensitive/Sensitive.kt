// Stand-in for Flutter's sensitive-content plugin.
package sensitive

import android.view.View

interface SensitivityController {
    fun getContentSensitivity(): Int

    fun setContentSensitivity(sensitivity: Int)
}

class SensitiveContentPlugin(private val view: View) : SensitivityController {
    override fun getContentSensitivity() = view.contentSensitivity

    override fun setContentSensitivity(sensitivity: Int) {
        view.contentSensitivity = sensitivity
    }
}
