/*
 * Holds the typed identifier, the password and an error message in remembered state, and renders a
 * scrolling form around them. Submitting launches LoginSubmit in a coroutine scope tied to this
 * screen, handing it the same state holders and the navigation controller. The error line appears
 * only once that state is non-blank.
 */
package id.draveria.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import id.draveria.app.data.DraveriaApiClient
import kotlinx.coroutines.launch

/** Sign-in with an email or user name and a password; success opens the profile. */
@Composable
internal fun LoginScreen(api: DraveriaApiClient, nav: NavHostController) {
    val identifier = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Empty means no error, and the message line stays hidden until a non-blank text is written.
    val error = remember { mutableStateOf("") }
    // This scope is cancelled when the screen leaves composition, which also cancels a submit that
    // is still running.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Masuk ke akun", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = identifier.value,
            onValueChange = { identifier.value = it },
            label = { Text("Email atau nama pengguna") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The password is only masked on screen; its state holds the plain text.
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        if (error.value.isNotBlank()) Text(error.value, color = MaterialTheme.colorScheme.error)
        // LoginSubmit receives the state holders rather than their values, so it reads the fields
        // as they are when it runs.
        Button(
            onClick = { scope.launch(block = LoginSubmit(error, api, identifier, password, nav)) },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaPrimaryButtonColors(),
        ) { Text("Masuk") }
        TextButton(onClick = { nav.navigate("register") }) { Text("Belum punya akun? Daftar") }
    }
}
