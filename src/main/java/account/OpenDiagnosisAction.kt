/*
 * Navigates to the /home/diagnosis route when invoked; if the fragment has no context, for example
 * when it is detached, nothing happens.
 */
package account

import com.module.usermanager.register.ui.PasswordLoginFragment
import navigation.ArouterNavigator

internal class OpenDiagnosisAction(val fragment: PasswordLoginFragment):()->Unit {
    override fun invoke() {
        //打开故障诊断界面
        val context = fragment.context
        if (context != null) {
            ArouterNavigator.navigate(
                context,
                "/home/diagnosis"
            )
        }
    }
}
