/*
 * Collects a username, email and password into remembered state and sends them to the API client
 * in a coroutine tied to this composition when the button is tapped. A failure's cleaned message
 * shows in the error colour above the button until the next attempt. Success navigates to the
 * profile route and clears the back stack down to home. A text button switches to the login route
 * instead.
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
import id.draveria.app.data.SessionStore
import kotlinx.coroutines.launch

/**
 * A new account from name, email and password. The client keeps the session it hands out in
 * sessionStore, so success is signed in and opens the profile.
 */
@Composable
internal fun RegisterScreen(api: DraveriaApiClient, nav: NavHostController, sessionStore: SessionStore) {
    // Plain remember keeps these values across recompositions; an empty string is the starting
    // value for every field.
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // An empty or blank message means no error row is drawn.
    val error = remember { mutableStateOf("") }
    // The scope is tied to this composition, so a request still running when the screen leaves
    // composition is cancelled with it.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Buat akun", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Nama pengguna") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(email.value, { email.value = it }, label = { Text("Email") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            password.value,
            { password.value = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // The error row only appears once a submit has failed, and it sits between the fields and
        // the button.
        if (error.value.isNotBlank()) Text(error.value, color = MaterialTheme.colorScheme.error)
        Button(
            onClick = {
                scope.launch {
                    // Clearing first keeps an earlier failure's message from showing while the new
                    // request runs.
                    error.value = ""
                    // runCatching turns any thrown exception, including a server refusal, into the
                    // failure branch. popUpTo("home") pops every entry above home (home itself
                    // stays), so from home → profile → register the stack becomes home → profile,
                    // and back from the profile skips this form.
                    runCatching { api.register(name.value, email.value, password.value) }
                        .onSuccess { nav.navigate("profile") { popUpTo("home") } }
                        .onFailure { error.value = it.cleanMessage() }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = draveriaPrimaryButtonColors(),
        ) { Text("Daftar") }
        // This pushes login on top of the register screen without popping it, so back from login
        // returns here.
        TextButton(onClick = { nav.navigate("login") }) { Text("Sudah punya akun? Masuk") }
    }
}
