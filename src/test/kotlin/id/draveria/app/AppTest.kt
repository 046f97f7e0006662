package id.draveria.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import id.draveria.app.data.DraveriaApiClient
import id.draveria.app.data.SessionStore
import id.draveria.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.net.URI
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs MainActivity against the stub server, reset to its seed before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() = startStub()
    }

    // Effects run on the main thread as in the app; the test default resumes them on the server call's thread.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    /** A client of the app's own kind, sharing the activity's session store. */
    val api: DraveriaApiClient by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        DraveriaApiClient(context.getString(R.string.api_base_url), SessionStore(context))
    }

    fun waitForText(text: String, substring: Boolean = false) {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the screen's vertical list until a node with the text is shown. */
    fun scrollTo(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(verticalList).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(verticalList)[0].performScrollToNode(hasText(text))
    }

    fun click(text: String, substring: Boolean = false) {
        waitForText(text, substring)
        compose.onAllNodesWithText(text, substring)[0].performClick()
    }

    /** Registers a fresh account through the client, which keeps its session for the app. */
    fun signIn(name: String = "pembaca") = runBlocking { api.register(name, "$name@mail.test", "rahasia123") }

    companion object {
        private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

        /** Starts the stub server on the port of the app's base URL, back at its seed. */
        fun startStub() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            StubServer.start(URI(context.getString(R.string.api_base_url)).port).reset()
        }
    }
}
