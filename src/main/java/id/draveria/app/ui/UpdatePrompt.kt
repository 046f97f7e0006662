/*
 * On first composition, reads the installed long version code and asks the server for its latest
 * version. The dialog appears only when the server's code is greater, because only then is the
 * newer state filled. Dismissing, tapping the later button or tapping download all clear that
 * state. Download opens the server's URL first.
 */
package id.draveria.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.pm.PackageInfoCompat
import id.draveria.app.data.AppVersion
import id.draveria.app.data.DraveriaApiClient

/** Asks once per start to download the server's app version when it is newer than the installed one. */
@Composable
internal fun UpdatePrompt(api: DraveriaApiClient) {
    val context = LocalContext.current
    // Null means no dialog. Any non-null value both shows the prompt and supplies its name and
    // download URL.
    val newer = remember { mutableStateOf<AppVersion?>(null) }
    // Set on the download tap, so the button is disabled and its label can change for the rest of
    // this composition.
    val updating = remember { mutableStateOf(false) }
    // Keyed on api, so the check runs once while this composable stays in composition with the
    // same client.
    LaunchedEffect(api) {
        val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // A failed request leaves newer null, so no prompt appears. With the installed code at 1,
        // any server code of 2 or more shows the dialog.
        runCatching { api.appVersion() }.onSuccess { if (it.versionCode > installed) newer.value = it }
    }
    // Returning early emits nothing, which removes the dialog once newer is cleared.
    val version = newer.value ?: return
    AlertDialog(
        onDismissRequest = { newer.value = null },
        title = { Text("Pembaruan tersedia") },
        text = { Text("Versi ${version.versionName} sudah tersedia. Unduh sekarang?") },
        confirmButton = {
            Button(
                onClick = {
                    updating.value = true
                    context.openWebUrl(version.downloadUrl)
                    newer.value = null
                },
                enabled = !updating.value,
                colors = draveriaPrimaryButtonColors(),
            ) { UpdatePromptButtonLabel(updating.value) }
        },
        dismissButton = { TextButton(onClick = { newer.value = null }) { Text("Nanti") } },
    )
}
